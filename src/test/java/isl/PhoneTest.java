package isl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.rms.RecordStore;

import org.junit.jupiter.api.BeforeEach;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.netbeans.microedition.lcdui.SplashScreen;

/**
 * Runs the MIDlet on the phone, MicroEmulator's Headless with its record stores in memory,
 * a new phone for each test, and works it through its own soft keys and menu.
 */
abstract class PhoneTest {

    islmobilesms midlet;

    @BeforeEach
    void startPhone() {
        Headless.main(new String[] {"--usesystemclassloader", "isl.islmobilesms"});
        midlet = (islmobilesms) MIDletBridge.getCurrentMIDlet();
    }

    /** Presses a soft key on a screen and returns what the phone then shows. */
    Displayable press(Command command, Displayable screen) throws InterruptedException {
        // Runs on the test thread; shown then waits for the screen change this asks for.
        midlet.commandAction(command, screen);
        return shown();
    }

    /** Dismisses the splash screen, as the first key press does. */
    Displayable dismissSplash() throws InterruptedException {
        return press(SplashScreen.DISMISS_COMMAND, midlet.getSplashScreen());
    }

    /** Chooses an action of the main menu with the select key. */
    Displayable choose(String action) throws InterruptedException {
        List list = midlet.getList();
        // Selects the entry with that name. When none matches, listAction opens whatever was
        // selected before.
        for (int i = 0; i < list.size(); i++) {
            if (list.getString(i).equals(action)) {
                list.setSelectedIndex(i, true);
            }
        }
        midlet.listAction();
        return shown();
    }

    /** Presses an alert's OK key and returns what the phone then shows. */
    Displayable dismiss(Displayable alert) throws InterruptedException {
        MIDletBridge.getMIDletAccess(midlet).getDisplayAccess().commandAction(Alert.DISMISS_COMMAND, alert);
        return shown();
    }

    /** What the phone shows once the screen changes asked for so far are done. */
    Displayable shown() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // callSerially runs after the calls queued before it, so the count-down means those screen
        // changes are done. Being stuck past 10 seconds fails the test.
        midlet.getDisplay().callSerially(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return midlet.getDisplay().getCurrent();
    }

    /** An alert's text, or a screen's title. */
    static String text(Displayable shown) {
        return shown instanceof Alert ? ((Alert) shown).getString() : shown.getTitle();
    }

    static String record(String store, int id) throws Exception {
        // The store must already exist, as it does after the first splash dismissal.
        RecordStore rs = RecordStore.openRecordStore(store, false);
        String value = new String(rs.getRecord(id));
        rs.closeRecordStore();
        return value;
    }

    static void setRecord(int id, String value) throws Exception {
        RecordStore rs = RecordStore.openRecordStore("ISLBulkSMS", false);
        // value.length() counts chars, so values must have one byte per char, as ASCII ones do.
        rs.setRecord(id, value.getBytes(), 0, value.length());
        rs.closeRecordStore();
    }

    boolean ended() {
        return MIDletBridge.getCurrentMIDlet() != midlet;
    }
}
