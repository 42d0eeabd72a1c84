/*
 * Drives the actions that need no gateway: Settings, the login form, Change Password, Help,
 * Shutdown and the menu's OK key. Each test gets a fresh phone from PhoneTest and dismisses the
 * splash first, so the ISLBulkSMS records exist. Each test then reads or writes those records
 * directly to set up a case or check what a form saved.
 */
package isl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.jupiter.api.Test;

class OnPhoneJobsTest extends PhoneTest {

    @Test
    void settingsShowAndSaveTheNetworkCredentials() throws Exception {
        dismissSplash();
        // Records 4 to 7 hold the gateway username, the password, the ISL code and the
        // login-window flag, which is stored as "True" or "False".
        setRecord(4, "user");
        setRecord(5, "pass");
        setRecord(6, "123456");
        setRecord(7, "True");
        assertEquals("Network Credentials", text(choose("Settings")));
        assertEquals("user", midlet.getTextField4().getString());
        assertEquals("pass", midlet.getTextField5().getString());
        assertEquals("123456", midlet.getTextField6().getString());
        assertTrue(midlet.getChoiceGroup().isSelected(0));

        midlet.getTextField4().setString("other");
        // Unchecking the only choice is what makes OK save record 7 as "False".
        midlet.getChoiceGroup().setSelectedIndex(0, false);
        assertEquals("Settings Saved Successfully!", text(press(midlet.getOkCommand4(), midlet.getForm4())));
        assertEquals("other", record("ISLBulkSMS", 4));
        assertEquals("123456", record("ISLBulkSMS", 6));
        assertEquals("False", record("ISLBulkSMS", 7));
        // Waits out the confirmation alert, after which the menu is shown.
        Thread.sleep(2000);
        assertEquals("Choose an Action", text(shown()));
    }

    @Test
    void loginChecksTheUsernameAndPasswordAndExitEndsTheMidlet() throws Exception {
        dismissSplash();
        choose("Settings");
        // Turns the login window on and saves it, so the next dismissal of the splash shows the
        // Login form and not the menu.
        midlet.getChoiceGroup().setSelectedIndex(0, true);
        press(midlet.getOkCommand4(), midlet.getForm4());
        Displayable login = dismissSplash();
        assertEquals("Login", text(login));

        Displayable refused = logIn("Admin", "wrong");
        assertEquals("Invalid Username or Password!", text(refused));
        assertEquals("Login", text(dismiss(refused)));
        // The defaults from the first start, Admin and admin, are accepted.
        assertEquals("Choose an Action", text(logIn("Admin", "admin")));

        // Exit pressed on the Login form ends the midlet; ended() sees that the current MIDlet is
        // no longer this one.
        midlet.commandAction(midlet.getExitCommand1(), login);
        assertTrue(ended());
    }

    @Test
    void changePasswordChecksTheOldAndTheConfirmedPassword() throws Exception {
        dismissSplash();
        assertEquals("Change Password", text(choose("Change Password")));
        assertEquals("Admin", midlet.getTextField24().getString());
        midlet.getTextField7().setString("admin");
        midlet.getTextField8().setString("secret");
        assertEquals("Confirm Password", text(press(midlet.getOkCommand15(), midlet.getForm3())));

        midlet.getTextField9().setString("other");
        // A confirmation that differs from the new password is reported even though the old
        // password is right.
        assertEquals("Password Mis-matched", text(press(midlet.getOkCommand3(), midlet.getForm5())));
        midlet.getTextField9().setString("secret");
        midlet.getTextField7().setString("wrong");
        // With a matching confirmation but a wrong old password, record 2 keeps "admin".
        assertEquals("Invalid Old Password", text(press(midlet.getOkCommand3(), midlet.getForm5())));
        assertEquals("admin", record("ISLBulkSMS", 2));

        midlet.getTextField7().setString("admin");
        assertEquals("Password Successfully Changed", text(press(midlet.getOkCommand3(), midlet.getForm5())));
        assertEquals("Admin", record("ISLBulkSMS", 1));
        assertEquals("secret", record("ISLBulkSMS", 2));
        // The new password now logs in and the old one is refused.
        assertEquals("Choose an Action", text(logIn("Admin", "secret")));
        assertEquals("Invalid Username or Password!", text(logIn("Admin", "admin")));
    }

    @Test
    void helpShowsHowToUseAndOkReturnsToTheMenu() throws Exception {
        dismissSplash();
        Form help = (Form) choose("Help");
        assertEquals("Help", help.getTitle());
        assertTrue(((StringItem) help.get(0)).getText().contains("Click on the Register Menu"));
        assertEquals("Choose an Action", text(press(midlet.getOkCommand16(), help)));
    }

    @Test
    void shutdownEndsTheMidlet() throws Exception {
        dismissSplash();
        // Index 8 of the main menu is Shutdown; selecting it and running listAction ends the
        // midlet.
        midlet.getList().setSelectedIndex(8, true);
        assertEquals("Shutdown", midlet.getList().getString(8));
        assertFalse(ended());
        midlet.listAction();
        assertTrue(ended());
    }

    @Test
    void theMenusOkKeyOpensTheSelectedAction() throws Exception {
        dismissSplash();
        midlet.getList().setSelectedIndex(5, true);
        // The OK soft key on the menu opens the selected entry, here index 5, Registration, just
        // as the select key does.
        assertEquals("Registration", text(press(midlet.getOkCommand1(), midlet.getList())));
    }

    private Displayable logIn(String username, String password) throws InterruptedException {
        // Fills the fields of form 10 and presses its OK key; the Login form need not be on screen
        // for this.
        midlet.getTextField22().setString(username);
        midlet.getTextField23().setString(password);
        return press(midlet.getOkCommand14(), midlet.getForm10());
    }
}
