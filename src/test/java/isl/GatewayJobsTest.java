/*
 * Runs the gateway program as a separate JVM on a free local port, and points this JVM's standard
 * HTTP proxy properties at it, so HTTP connections here that use those settings reach that
 * process. A daemon thread copies each output line of the process into a queue, and consoleLine
 * reads from it the ISL codes and the sent messages that the gateway prints. The process and its
 * in-memory accounts last for the whole class, so each test registers a username of its own. The
 * helpers below fill the midlet's forms through PhoneTest, then wait for the alert that carries
 * the gateway's answer.
 */
package isl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The jobs that talk to the text gateway, its stand-in started as the README starts it. */
class GatewayJobsTest extends PhoneTest {

    /**
     * Shared by every test in the class and ended only in stopGateway, so accounts made by one
     * test still exist in the next.
     */
    static Process gateway;
    /**
     * Holds the process's output lines in order; consoleLine removes each line it reads, whether
     * it matches or not, so a line is never seen twice.
     */
    static final BlockingQueue<String> console = new LinkedBlockingQueue<>();

    @BeforeAll
    static void startGateway() throws Exception {
        int port;
        // Port 0 lets the OS pick a free port; the socket is closed again before the gateway
        // starts, so the gateway can bind that port itself.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // Runs the source file with the launcher of the running Java installation; the path is
        // relative, so the tests must run from the project root. Standard error is merged into
        // standard output so that it also lands in the queue.
        gateway = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/gateway/TextGateway.java", String.valueOf(port)).redirectErrorStream(true).start();
        // Drains the process's output; if nothing read it, the process could block once the pipe
        // buffer filled.
        Thread reader = new Thread(() -> {
            try (BufferedReader out = new BufferedReader(new InputStreamReader(gateway.getInputStream()))) {
                for (String line; (line = out.readLine()) != null; ) {
                    console.add(line);
                }
            } catch (Exception e) {
                // the stand-in has stopped
            }
        });
        // Daemon, so the thread does not keep the test JVM alive after the process is destroyed.
        reader.setDaemon(true);
        reader.start();
        // Blocks until the gateway reports that it is listening, so no test sends a request before
        // the server is up.
        consoleLine("listening");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @AfterAll
    static void stopGateway() {
        gateway.destroy();
    }

    static String consoleLine(String containing) throws InterruptedException {
        // Waits up to 30 seconds for each next line and skips lines that do not match. Thirty
        // seconds of silence makes poll return null, which ends the loop and fails the test.
        for (String line; (line = console.poll(30, TimeUnit.SECONDS)) != null; ) {
            if (line.contains(containing)) {
                return line;
            }
        }
        throw new AssertionError("the text gateway stand-in printed no line with " + containing);
    }

    @Test
    void registerSavesTheGatewayUsernameAndPassword() throws Exception {
        assertEquals("Registration Successful", register("ada", "ada@example.com"));
        // Records 4 and 5 of the ISLBulkSMS store hold the gateway username and the password "pw"
        // that register types.
        assertEquals("ada", record("ISLBulkSMS", 4));
        assertEquals("pw", record("ISLBulkSMS", 5));
    }

    @Test
    void activateSendsTheIslCodeSavedInSettings() throws Exception {
        register("bola", "bola@example.com");
        assertEquals("Account Activated", activate(islCode("bola")));
    }

    @Test
    void rechargeCreditsTheCardsAmount() throws Exception {
        register("chidi", "chidi@example.com");
        activate(islCode("chidi"));
        // The gateway reads the amount after the last dash of the brand, so "MTN-500" adds 500 to
        // the balance.
        assertEquals("Request Sent Successfully.", recharge("1234", "MTN-500"));
    }

    @Test
    void checkCreditShowsTheBalanceThenTheMenu() throws Exception {
        register("dayo", "dayo@example.com");
        choose("Check Credit");
        Displayable balance = answer();
        // A new account starts with a balance of 0.
        assertEquals("Balance: 0", text(balance));
        assertEquals("Choose an Action", text(dismiss(balance)));
    }

    @Test
    void sendSmsDebitsOneUnitPerReceiver() throws Exception {
        register("emeka", "emeka@example.com");
        activate(islCode("emeka"));
        recharge("1234", "MTN-500");
        // The &, ? and % in the text check that the message arrives intact through the query
        // string.
        Displayable sent = sendSms("Hi & bye? 50% off", "08011111111,08022222222");
        assertEquals("Message Sent Successfully", text(sent));
        // The gateway prints the type, then the sender name, the receivers and the text; the match
        // looks for the sender field typed by sendSms.
        assertEquals("Normal SMS from Emeka to 08011111111,08022222222: Hi & bye? 50% off", consoleLine("SMS from Emeka"));
        assertEquals("Send SMS", text(dismiss(sent)));
        choose("Check Credit");
        // Two receivers cost one unit each, so 500 − 2 = 498.
        assertEquals("Balance: 498", text(answer()));
    }

    @Test
    void registrationErrorsAreShown() throws Exception {
        register("funmi", "funmi@example.com");
        // Registering the same username again is refused, and an empty email is reported as a
        // missing field.
        assertEquals("Account Registered Previously", register("funmi", "funmi@example.com"));
        assertEquals("Required Field Missing", register("gozie", ""));
    }

    @Test
    void sendSmsErrorsAreShown() throws Exception {
        register("hauwa", "hauwa@example.com");
        // The checks come in order. An account that is not yet activated is refused first. Once
        // activated, a balance of 0 is short of the one unit needed for one receiver. A changed
        // password in record 5 then fails the credential check.
        assertEquals("Your Account does not Support the Operation.", text(sendSms("Hi", "08011111111")));
        activate(islCode("hauwa"));
        assertEquals("Insufficient Balance, call 08000000000 for help.", text(sendSms("Hi", "08011111111")));
        setRecord(5, "wrong");
        assertEquals("Wrong Credentials, call 08000000000 for help.", text(sendSms("Hi", "08011111111")));
    }

    @Test
    void theKeysReturnWhileTheGatewayIsSlowToAnswer() throws Exception {
        register("ikenna", "ikenna@example.com");
        String gatewayPort = System.getProperty("http.proxyPort");
        // A plain socket that accepts a connection but sends nothing until the test writes, so the
        // request hangs for as long as the test likes.
        try (ServerSocket slowGateway = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(slowGateway.getLocalPort()));
            // Choosing the action must return within 5 seconds while no answer has come, which
            // holds only if the request runs off the thread that handles the keys.
            assertTimeoutPreemptively(Duration.ofSeconds(5), () -> choose("Check Credit"));
            try (Socket request = slowGateway.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(request.getInputStream()));
                // Reads the request line and headers up to the blank line that ends them.
                while (!in.readLine().isEmpty()) {
                    // the request's lines
                }
                // An HTTP/1.0 answer with no Content-Length; closing the socket at the end of the
                // try block marks the end of the body "Balance: 7".
                request.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\nBalance: 7".getBytes());
            }
            assertEquals("Balance: 7", text(answer()));
        } finally {
            // Restores the real gateway's port even if an assertion failed, since the property is
            // JVM-wide and the later tests need it.
            System.setProperty("http.proxyPort", gatewayPort);
        }
    }

    /** Registers through the two Registration forms, then goes back to the menu; the alert's text. */
    private String register(String username, String email) throws Exception {
        // A second dismissal of the splash also leads past it, as StartTest shows, so register can
        // be called twice in one test.
        dismissSplash();
        choose("Register");
        midlet.getTextField11().setString("Doe");
        midlet.getTextField12().setString("Ada Obi");
        midlet.getTextField13().setString("08012345678");
        midlet.getTextField14().setString(email);
        midlet.getTextField25().setString("Lagos");
        press(midlet.getOkCommand6(), midlet.getForm6());
        midlet.getTextField18().setString(username);
        midlet.getTextField19().setString("pw");
        press(midlet.getOkCommand8(), midlet.getForm8());
        // Taken before the alert is dismissed, so its text can still be returned after the two
        // back presses have brought the phone back to the menu.
        Displayable answer = answer();
        dismiss(answer);
        press(midlet.getBackCommand4(), midlet.getForm8());
        press(midlet.getBackCommand(), midlet.getForm6());
        return text(answer);
    }

    private String islCode(String username) throws InterruptedException {
        // The gateway prints "ISL code for <user> (<name>, <phone>): <code>". The trailing space
        // keeps one username from matching a longer one that starts with it. The code is the word
        // after the last space.
        String line = consoleLine("ISL code for " + username + " ");
        return line.substring(line.lastIndexOf(' ') + 1);
    }

    /** Saves the ISL code in Settings, then chooses Activate; the alert's text. */
    private String activate(String code) throws Exception {
        choose("Settings");
        // Text field 6 is the ISL code field of the Settings form, which OK saves to record 6.
        midlet.getTextField6().setString(code);
        press(midlet.getOkCommand4(), midlet.getForm4());
        choose("Activate");
        return text(answer());
    }

    private String recharge(String pin, String brand) throws Exception {
        choose("Recharge Account");
        midlet.getTextField2().setString(pin);
        midlet.getTextField10().setString(brand);
        press(midlet.getOkCommand5(), midlet.getForm2());
        return text(answer());
    }

    private Displayable sendSms(String message, String receivers) throws Exception {
        choose("Send SMS");
        // Sets the sender name, the text and a comma-separated list of receivers.
        midlet.getTextField().setString("Emeka");
        midlet.getTextField1().setString(message);
        midlet.getTextField21().setString(receivers);
        press(midlet.getOkCommand11(), midlet.getForm1());
        return answer();
    }

    /** Waits for the alert with the gateway's answer, the request running apart from the keys. */
    private Displayable answer() throws InterruptedException {
        // Polls 300 times at 100 ms, about 30 seconds. Only an alert with timeout FOREVER counts,
        // so an alert that dismisses itself on a timer is not taken for the answer.
        for (int i = 0; i < 300; i++) {
            Displayable shown = shown();
            if (shown instanceof Alert && ((Alert) shown).getTimeout() == Alert.FOREVER) {
                return shown;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the gateway's answer was never shown");
    }
}
