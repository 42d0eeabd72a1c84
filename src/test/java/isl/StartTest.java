/*
 * Checks the first start: the splash comes first, and its first dismissal creates both record
 * stores with the default login and settings, then shows the menu, or the Login form once record 7
 * is "True".
 */
package isl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.jupiter.api.Test;

class StartTest extends PhoneTest {

    @Test
    void firstDismissalOfTheSplashCreatesTheRecordsAndShowsTheMenu() throws Exception {
        assertEquals("Welcome to SmartText", text(shown()));
        assertEquals("Choose an Action", text(dismissSplash()));
        assertEquals("Yes", record("ISLBulkSMSSett", 1));
        assertEquals("Admin", record("ISLBulkSMS", 1));
        assertEquals("admin", record("ISLBulkSMS", 2));
        assertEquals("False", record("ISLBulkSMS", 7));
        // The first dismissal leaves 13 records in ISLBulkSMS.
        assertEquals(13, RecordStore.openRecordStore("ISLBulkSMS", false).getNumRecords());
    }

    @Test
    void withTheLoginWindowOnTheDismissalShowsTheLoginForm() throws Exception {
        dismissSplash();
        setRecord(7, "True");
        assertEquals("Login", text(dismissSplash()));
        assertEquals("Admin", record("ISLBulkSMS", 1));
    }
}
