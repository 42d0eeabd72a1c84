package isl;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.Spacer;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.netbeans.microedition.lcdui.SplashScreen;
import org.netbeans.microedition.lcdui.WaitScreen;
import org.netbeans.microedition.util.Executable;
import org.netbeans.microedition.util.SimpleCancellableTask;

public class islmobilesms extends MIDlet implements CommandListener, ItemCommandListener  {
    
    private boolean midletPaused = false;
    String username, password, sender, receiver, message, ISLCode, url;    
    private Command exitCommand;
    private Command okCommand;
    private Command okCommand1;
    private Command backCommand;
    private Command backCommand2;
    private Command backCommand3;
    private Command backCommand1;
    private Command okCommand2;
    private Command okCommand3;
    private Command okCommand4;
    private Command okCommand5;
    private Command okCommand6;
    private Command okCommand7;
    private Command okCommand8;
    private Command backCommand4;
    private Command okCommand9;
    private Command okCommand10;
    private Command okCommand12;
    private Command okCommand11;
    private Command exitCommand1;
    private Command okCommand14;
    private Command okCommand13;
    private Command okCommand15;
    private Command backCommand5;
    private Command okCommand16;
    private SplashScreen splashScreen;
    private List list;
    private Form form1;
    private TextField textField;
    private Spacer spacer;
    private TextField textField1;
    private TextField textField21;
    private ChoiceGroup choiceGroup2;
    private Form form2;
    private TextField textField2;
    private Spacer spacer2;
    private TextField textField10;
    private Form form3;
    private TextField textField8;
    private TextField textField7;
    private TextField textField24;
    private Form form4;
    private TextField textField5;
    private TextField textField4;
    private TextField textField6;
    private ChoiceGroup choiceGroup;
    private Form form5;
    private TextField textField9;
    private WaitScreen waitScreen;
    private Alert alert4;
    private Alert alert3;
    private Alert alert2;
    private Form form6;
    private TextField textField13;
    private TextField textField14;
    private TextField textField11;
    private TextField textField12;
    private TextField textField25;
    private Form form8;
    private TextField textField19;
    private TextField textField18;
    private Form form9;
    private ChoiceGroup choiceGroup1;
    private Alert alert6;
    private WaitScreen waitScreen1;
    private Alert alert5;
    private Form form10;
    private TextField textField22;
    private TextField textField23;
    private Alert alert1;
    private WaitScreen waitScreen2;
    private Form form;
    private StringItem stringItem;
    private SimpleCancellableTask task;
    private Image image1;
    private Font font;
    private SimpleCancellableTask task1;
    private SimpleCancellableTask task2;
    private Font font1;
    
    /**
     * Replaces every non-overlapping occurrence of _searchStr in _text, scanning left to right,
     * and never rescans the inserted text. For example replace("aaa", "aa", "b") gives "ba", and
     * replace("a b", " ", "%20") gives "a%20b". _searchStr must not be empty: an empty search
     * string matches at the same position every time, and the loop never ends. A null _text or
     * _searchStr throws NullPointerException.
     */
    public static String replace(String _text, String _searchStr, String _replacementStr) {
        // String buffer to store str
        StringBuffer sb = new StringBuffer();
        // Search for search
        int searchStringPos = _text.indexOf(_searchStr);
        int startPos = 0;
        int searchStringLength = _searchStr.length();
        // Iterate to add string
        while (searchStringPos != -1) {
            sb.append(_text.substring(startPos, searchStringPos)).append(_replacementStr);
            // Scanning resumes after the match in the original text, so text inserted by the
            // replacement can never be matched again.
            startPos = searchStringPos + searchStringLength;
            searchStringPos = _text.indexOf(_searchStr, startPos);
        }
        // Create string
        sb.append(_text.substring(startPos, _text.length()));
        return sb.toString();
    }
    
    
    /**
     * The islmobilesms constructor.
     */
    public islmobilesms() {
    }
    
    
    /**
     * Initilizes the application.
     * It is called only once when the MIDlet is started. The method is called before the <code>startMIDlet</code> method.
     */
    private void initialize() {
    }
    
    
    /**
     * Performs an action assigned to the Mobile Device - MIDlet Started point.
     */
    public void startMIDlet() {
        switchDisplayable(null, getSplashScreen());
    }
    
    
    /**
     * Performs an action assigned to the Mobile Device - MIDlet Resumed point.
     */
    public void resumeMIDlet() {
    }
    
    
    /**
     * Switches a current displayable in a display. The <code>display</code> instance is taken from <code>getDisplay</code> method. This method is used by all actions in the design for switching displayable.
     * @param alert the Alert which is temporarily set to the display; if <code>null</code>, then <code>nextDisplayable</code> is set immediately
     * @param nextDisplayable the Displayable to be set
     */
    public void switchDisplayable(Alert alert, Displayable nextDisplayable) {
        Display display = getDisplay();
        // With no alert, nextDisplayable is shown directly. If nextDisplayable is itself an Alert,
        // the display returns to the previous screen when it is dismissed, and every error path
        // here relies on that.
        if (alert == null) {
            display.setCurrent(nextDisplayable);
        } else {
            // After the alert is dismissed or times out, nextDisplayable is shown.
            // Display.setCurrent rejects an Alert as nextDisplayable in this two-argument form.
            display.setCurrent(alert, nextDisplayable);
        }
    }
    
    
    /**
     * Called by a system to indicated that a command has been invoked on a particular displayable.
     * @param command the Command that ws invoked
     * @param displayable the Displayable where the command was invoked
     */
    public void commandAction(Command command, Displayable displayable) {
        // Some commands are shared between screens, such as backCommand on form1 and form6.
        // Dispatch therefore tests the displayable first and the command second.
        if (displayable == form) {
            if (command == okCommand16) {
                switchDisplayable(null, getList());
            }
        } else if (displayable == form1) {
            if (command == backCommand) {
                switchDisplayable(null, getList());
            } else if (command == okCommand11) {
                new Thread() { public void run() { // the network request runs off the phone's event thread
                HttpConnection c = null;
                InputStream is = null;
                try
                {
                    // Records 4 and 5 hold the gateway account, which is separate from the local
                    // login in records 1 and 2. RecordStore.getRecord returns null for a record
                    // that holds no data. So if these records were never filled, the length lookup
                    // throws NullPointerException, and the catch below shows it as an error alert.
                    RecordStore rs = RecordStore.openRecordStore("ISLBulkSMS", true);
                    username = new String(rs.getRecord(4), 0, rs.getRecord(4).length);
                    // Stored credentials only have their spaces escaped. Unlike the sender and the
                    // message, they get no percent or punctuation escapes.
                    username = replace(username, " ", "%20");
                    password = new String(rs.getRecord(5), 0, rs.getRecord(5).length);
                    password = replace(password, " ", "%20");
                    sender = replace(replace(textField.getString(), "%", "%25"), " ", "%20");
                    // Only spaces are escaped in the receiver list, so every other character typed
                    // here reaches the URL unchanged.
                    receiver = replace(textField21.getString(), " ", "%20");
                    // The percent sign must be escaped before anything else, because every later
                    // replacement inserts a "%" of its own. In the other order a space would first
                    // become "%20" and then "%2520". For example "50% off" comes out as
                    // "50%25%20off".
                    message = replace(replace(textField1.getString(), "%", "%25"), " ", "%20");
                    // These escapes run after the percent pass, so the "%" each one inserts is
                    // never escaped a second time. After the whole chain "a=b&c" is sent as
                    // "a%3Db%26c".
                    message = replace(message, "=","%3D");
                    message = replace(message, "&","%26");
                    message = replace(message, "+","%2B");
                    message = replace(message, "#","%23");
                    message = replace(message, "?","%3F");
                    
                    // The sender gets the same five escapes as the message, after its percent and
                    // space passes in the assignment above.
                    sender = replace(sender, "=","%3D");
                    sender = replace(sender, "&","%26");
                    sender = replace(sender, "+","%2B");
                    sender = replace(sender, "#","%23");
                    sender = replace(sender, "?","%3F");
                    
                    String Msgtype = "";
                    // choiceGroup2 is EXCLUSIVE with "Normal" at index 0, so exactly one entry is
                    // always selected. Anything other than index 0 means "Flash".
                    if(choiceGroup2.isSelected(0)) {
                        Msgtype = "Normal";
                    }else{
                        Msgtype = "Flash";
                    }
                    // The values are joined by "&" in a fixed order: username, password, message,
                    // receivers, sender, the literal "Mobile", then the message type. None of them
                    // carries a parameter name, so only their position tells them apart.
                    url = "http://www.textgateway.example/BulKsmsApp.aspx?ActionSource=FromClient=1?XMLStrings=" + username + "&" + password + "&" + message + "&" + receiver + "&" + sender + "&Mobile&" + Msgtype;
                    
                    StringBuffer b = new StringBuffer();
                    long len = 0;
                    int ch = 0;
                    c = (HttpConnection)Connector.open(url);
                    // Identifies the client to the server as a MIDP 1.0 / CLDC 1.0 device.
                    c.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
                    is = c.openInputStream();
                    len = c.getLength();
                    // getLength() returns -1 when the response has no declared length, and then
                    // the body is read to the end of the stream. With a known length the loop
                    // reads at most len bytes and stops early if the stream ends first.
                    if(len != -1) {
                        // Each byte is cast straight to a char, so the text is correct only for
                        // single-byte characters. The status codes compared below are plain
                        // digits.
                        for(int i = 0;i < len;i++)
                            if((ch = is.read()) != -1)
                                b.append((char)ch);
                    }
                    else {
                        while((ch = is.read()) != -1) {
                            len = is.available();
                            b.append((char)ch);
                        }
                    }
                    is.close();
                    c.close();
                    
                    // The reply must be exactly the bare code. Any extra character, such as a
                    // trailing newline, drops through to the generic "Message Not Sent" branch.
                    if(b.toString().equals("1801")) {
                        // Message Sent
                        switchDisplayable(null, getAlert5());
                        
                    }
                    else if(b.toString().equals("1306")) {
                        // An Alert set on its own returns to the screen that was current before
                        // it, here the send form, once it is dismissed. Alert.FOREVER keeps it up
                        // until the user dismisses it.
                        Alert alerterr = new Alert("Error", "Insufficient Balance, call 08000000000 for help.", null, null);
                        alerterr.setTimeout(Alert.FOREVER);
                        switchDisplayable(null, alerterr);
                    }
                    else if(b.toString().equals("1304")) {
                        Alert alerterr = new Alert("Error", "Your Account has been Suspended, Call 08000000000 for more.", null, null);
                        alerterr.setTimeout(Alert.FOREVER);
                        switchDisplayable(null, alerterr);
                    }
                    else if(b.toString().equals("1305")) {
                        Alert alerterr = new Alert("Error", "Your Account does not Support the Operation.", null, null);
                        alerterr.setTimeout(Alert.FOREVER);
                        switchDisplayable(null, alerterr);
                    }
                    else if(b.toString().equals("1303")) {
                        Alert alerterr = new Alert("Error", "Wrong Credentials, call 08000000000 for help.", null, null);
                        alerterr.setTimeout(Alert.FOREVER);
                        switchDisplayable(null, alerterr);
                    }
                    else if(b.toString().equals("1308")) {
                        Alert alerterr = new Alert("Error", "Request Time-Out", null, null);
                        alerterr.setTimeout(Alert.FOREVER);
                        switchDisplayable(null, alerterr);
                    }
                    else {
                        Alert alerterr = new Alert("Error", "Message Not Sent", null, null);
                        alerterr.setTimeout(Alert.FOREVER);
                        switchDisplayable(null, alerterr);
                    }
                }
                catch (Exception e)
                {
                    // Any failure in the store, the URL or the connection ends up here, and the
                    // exception text becomes the alert message.
                    Alert alerterr = new Alert("Error", e.toString(), null, null);
                    alerterr.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, alerterr);
                }
                } }.start();
            }
        } else if (displayable == form10) {
            if (command == exitCommand1) {
                exitMIDlet();
            } else if (command == okCommand14) {
                String Username = textField22.getString();
                String Password = textField23.getString();
                try
                {
                    
                    RecordStore rs = RecordStore.openRecordStore("ISLBulkSMS", true);
                    
                    String usernamelog = new String(rs.getRecord(1), 0, rs.getRecord(1).length);
                    String passlog = new String(rs.getRecord(2), 0, rs.getRecord(2).length);
                    rs.closeRecordStore ();
                    
                    // The comparison is exact and case-sensitive against records 1 and 2. The
                    // first-run setup seeds these records, and Change Password rewrites them.
                    if(Username.equals(usernamelog) && Password.equals(passlog)) {
                        switchDisplayable(null, getList());
                    } else {
                        switchDisplayable(null, getAlert1());
                    }
                }
                catch (Exception e)
                {
                    Alert alerterr = new Alert("Error", e.toString(), null, null);
                    alerterr.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, alerterr);
                }
            }
        } else if (displayable == form2) {
            if (command == backCommand3) {
                switchDisplayable(null, getList());
            } else if (command == okCommand5) {
                new Thread() { public void run() { // the network request runs off the phone's event thread
                HttpConnection c = null;
                InputStream is = null;
                try
                {
                    RecordStore rs = RecordStore.openRecordStore("ISLBulkSMS", true);
                    username = new String(rs.getRecord(4), 0, rs.getRecord(4).length);
                    username = replace(username, " ", "%20");
                    password = new String(rs.getRecord(5), 0, rs.getRecord(5).length);
                    password = replace(password, " ", "%20");
                    message = replace(textField2.getString(), " ", "%20");
                    // Record 6 is read the same way as records 4 and 5, so an empty record 6 also
                    // ends in the catch below.
                    ISLCode = new String(rs.getRecord(6), 0, rs.getRecord(6).length);
                    // The message is the pin, the stored code and the card brand, joined by
                    // escaped spaces. For pin "1234 5678", code "AB" and brand "MTN-500" it
                    // becomes "1234%205678%20AB%20MTN-500". Only spaces are escaped, here and in
                    // the code from record 6.
                    message = message + "%20" + replace(ISLCode, " ", "%20");
                    message = message + "%20" + replace(textField10.getString(), " ", "%20");
                    
                    // The receiver and sender slots carry fixed literals and the type slot is
                    // "Recharge". Only the credentials and the composed message change from one
                    // request to the next.
                    url = "http://www.textgateway.example/BulKsmsApp.aspx?ActionSource=FromClient=1?XMLStrings=" + username + "&" + password + "&" + message + "&" + "234-8000000000" + "&" + "Recharge" + "&" + "Mobile&Recharge";
                    
                    StringBuffer b = new StringBuffer();
                    long len = 0;
                    int ch = 0;
                    c = (HttpConnection)Connector.open(url);
                    c.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
                    is = c.openInputStream();
                    len = c.getLength();
                    if(len != -1) {
                        for(int i = 0;i < len;i++)
                            if((ch = is.read()) != -1)
                                b.append((char)ch);
                    }
                    else {
                        while((ch = is.read()) != -1) {
                            len = is.available();
                            b.append((char)ch);
                        }
                    }
                    is.close();
                    c.close();
                    
                    // Recharge request sent
                    if(b.toString().equals("1801")) {
                        Alert alerterr = new Alert("Success", "Request Sent Successfully.", null, null);
                        alerterr.setTimeout(Alert.FOREVER);
                        switchDisplayable(null, alerterr);
                    }
                    else if(b.toString().equals("1306")) {
                        Alert alerterr = new Alert("Error", "Insufficient Balance, call 08000000000 for help.", null, null);
                        alerterr.setTimeout(Alert.FOREVER);
                        switchDisplayable(null, alerterr);
                    }
                    else if(b.toString().equals("1304")) {
                        Alert alerterr = new Alert("Error", "Your Account has been Suspended, call 08000000000 for help.", null, null);
                        alerterr.setTimeout(Alert.FOREVER);
                        switchDisplayable(null, alerterr);
                    }
                    else if(b.toString().equals("1303")) {
                        Alert alerterr = new Alert("Error", "Wrong Credentials, call 08000000000 for help.", null, null);
                        alerterr.setTimeout(Alert.FOREVER);
                        switchDisplayable(null, alerterr);
                    }
                    else {
                        // Unknown replies are shown with the raw reply text in brackets, so the
                        // user can quote the code.
                        Alert alerterr = new Alert("Error", "Request Not Sent  (" + b.toString() + "), call 08000000000 for help.", null, null);
                        alerterr.setTimeout(Alert.FOREVER);
                        switchDisplayable(null, alerterr);
                    }
                }
                catch (Exception e)
                {
                    Alert alerterr = new Alert("Error", e.toString(), null, null);
                    alerterr.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, alerterr);
                }
                } }.start();
            }
        } else if (displayable == form3) {
            if (command == backCommand1) {
                switchDisplayable(null, getList());
            } else if (command == okCommand15) {
                // The new password is typed on form3 (textField8) and confirmed on form5
                // (textField9). okCommand3 compares the two.
                switchDisplayable(null, getForm5());
            }
        } else if (displayable == form4) {
            if (command == backCommand2) {
                switchDisplayable(null, getList());
            } else if (command == okCommand4) {
                try
                {
                    RecordStore rs = RecordStore.openRecordStore("ISLBulkSMS", true);
                    // Records 4, 5 and 6 are overwritten on every save, even with empty text. A
                    // record saved empty holds no data, and later getRecord calls return null for
                    // it.
                    rs.setRecord(4, textField4.getString().getBytes(), 0, textField4.getString().getBytes().length);
                    rs.setRecord(5, textField5.getString().getBytes(), 0, textField5.getString().getBytes().length);
                    rs.setRecord(6, textField6.getString().getBytes(), 0, textField6.getString().getBytes().length);
                    // current settings
                    String ChoiceResult = "";
                    // choiceGroup is MULTIPLE with a single entry, so index 0 is the "Show Login
                    // Window" tick. It is stored as the text "True" or "False" in record 7, the
                    // only values the splash handler distinguishes.
                    if (choiceGroup.isSelected(0)) {
                        ChoiceResult = "True";
                        rs.setRecord(7, ChoiceResult.getBytes(), 0, ChoiceResult.getBytes().length);
                    } else {
                        ChoiceResult = "False";
                        rs.setRecord(7, ChoiceResult.getBytes(), 0, ChoiceResult.getBytes().length);
                    }
                    rs.closeRecordStore ();
                }
                catch (Exception e)
                {
                    Alert alerterr = new Alert("Error", e.toString(), null, null);
                    alerterr.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, alerterr);
                }
                // alert2 times out after 1500 ms, and then the menu appears.
                switchDisplayable(getAlert2(), getList());
            }
        } else if (displayable == form5) {
            if (command == backCommand5) {
                switchDisplayable(null, getForm3());
            } else if (command == okCommand3) {
                // The new password and its confirmation must match before the store is opened. A
                // mismatch shows alert4 and returns to the confirm form.
                if(textField8.getString().equals(textField9.getString())) {
                    try
                    {
                        RecordStore rs = RecordStore.openRecordStore("ISLBulkSMS", true);
                        
                        String passlog = new String(rs.getRecord(2), 0, rs.getRecord(2).length);
                        // The old password must equal record 2. On success, record 1 takes the
                        // username typed on form3, so the login name can change in the same step,
                        // and record 2 takes the confirmed password.
                        if(textField7.getString().equals(passlog)) {
                            rs.setRecord(1, textField24.getString().getBytes(), 0, textField24.getString().getBytes().length);
                            rs.setRecord(2, textField9.getString().getBytes(), 0, textField9.getString().getBytes().length);
                            
                            rs.closeRecordStore ();
                            
                            switchDisplayable(getAlert3(), getList());
                        } else {
                            Alert alerterr = new Alert("Error", "Invalid Old Password", null, null);
                            alerterr.setTimeout(Alert.FOREVER);
                            // Passing form5 as the next displayable brings the user back to the
                            // confirm form after the alert, so they can retry.
                            switchDisplayable(alerterr, getForm5());
                        }
                    }
                    catch (Exception e)
                    {
                        Alert alerterr = new Alert("Error", e.toString(), null, null);
                        alerterr.setTimeout(Alert.FOREVER);
                        switchDisplayable(null, alerterr);
                    }
                } else {
                    switchDisplayable(getAlert4(), getForm5());
                }
            }
        } else if (displayable == form6) {
            // form6 reuses form1's backCommand; the displayable check above keeps the two handlers
            // apart.
            if (command == backCommand) {
                switchDisplayable(null, getList());
            } else if (command == okCommand6) {
                // Registration spans two forms. The cached form6 fields keep their text, so the
                // Finish handler on form8 can still read them.
                switchDisplayable(null, getForm8());
            }
        } else if (displayable == form8) {
            if (command == backCommand4) {
                switchDisplayable(null, getForm6());
            } else if (command == okCommand8) {
                new Thread() { public void run() { // the network request runs off the phone's event thread
                HttpConnection c = null;
                InputStream is = null;
                try
                {
                    // The store is opened before the request but written only if the server
                    // reports success.
                    RecordStore rs = RecordStore.openRecordStore("ISLBulkSMS", true);
                    
                    // Surname and other names go out as one value joined by an escaped space. The
                    // remaining entries follow in a fixed order between single-letter literals:
                    // names, N, phone, C, city, Z, email, username, password, Y. Only spaces are
                    // escaped.
                    url = "http://www.textgateway.example/registerm.aspx?ActionSource=FromClient=1?XMLStrings=" + replace(textField11.getString(), " ", "%20") + "%20" + replace(textField12.getString(), " ", "%20") + "&" + "N" + "&" + replace(textField13.getString(), " ", "%20") + "&" + "C" + "&" + replace(textField25.getString(), " ", "%20") + "&" + "Z" + "&" + replace(textField14.getString(), " ", "%20") + "&" + replace(textField18.getString(), " ", "%20") + "&" + replace(textField19.getString(), " ", "%20") + "&" + "Y";
                    
                    StringBuffer b = new StringBuffer();
                    long len = 0;
                    int ch = 0;
                    c = (HttpConnection)Connector.open(url);
                    c.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
                    is = c.openInputStream();
                    len = c.getLength();
                    if(len != -1) {
                        for(int i = 0;i < len;i++)
                            if((ch = is.read()) != -1)
                                b.append((char)ch);
                    }
                    else {
                        while((ch = is.read()) != -1) {
                            len = is.available();
                            b.append((char)ch);
                        }
                    }
                    is.close();
                    c.close();
                    
                    // Registration accepted
                    if(b.toString().equals("1501")) {
                        try
                        {
                            // Storing the new username and password in records 4 and 5 means that
                            // Send SMS, Recharge, Check Credit and Activate use the newly
                            // registered account without a visit to Settings.
                            rs.setRecord(4, textField18.getString().getBytes(), 0, textField18.getString().getBytes().length);
                            rs.setRecord(5, textField19.getString().getBytes(), 0, textField19.getString().getBytes().length);
                            rs.closeRecordStore ();
                            
                            Alert alerterr = new Alert("Success", "Registration Successful", null, null);
                            alerterr.setTimeout(Alert.FOREVER);
                            switchDisplayable(null, alerterr);
                        }
                        catch (Exception e)
                        {
                            Alert alerterr = new Alert("Error", e.toString(), null, null);
                            alerterr.setTimeout(Alert.FOREVER);
                            switchDisplayable(null, alerterr);
                        }
                    }
                    else if(b.toString().equals("1502")) {
                        Alert alerterr = new Alert("Error", "Account Registered Previously", null, null);
                        alerterr.setTimeout(Alert.FOREVER);
                        switchDisplayable(null, alerterr);
                    }
                    else if(b.toString().equals("1508")) {
                        Alert alerterr = new Alert("Error", "Required Field Missing", null, null);
                        alerterr.setTimeout(Alert.FOREVER);
                        switchDisplayable(null, alerterr);
                    } else {
                        Alert alerterr = new Alert("Error", "Registration Failed! (" + b.toString() + ")", null, null);
                        alerterr.setTimeout(Alert.FOREVER);
                        switchDisplayable(null, alerterr);
                    }
                }
                catch (Exception e)
                {
                    Alert alerterr = new Alert("Error", e.toString(), null, null);
                    alerterr.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, alerterr);
                }
                } }.start();
            }
        } else if (displayable == list) {
            // An IMPLICIT list delivers SELECT_COMMAND when an entry is picked. The extra OK
            // command takes the same route.
            if (command == List.SELECT_COMMAND) {
                listAction();
            } else if (command == okCommand1) {
                listAction();
            }
        } else if (displayable == splashScreen) {
            if (command == SplashScreen.DISMISS_COMMAND) {
                try
                {
                    // The settings store acts as a first-run marker. Opening it with create set to
                    // true makes an empty store on first launch, so getRecord(1) throws and the
                    // catch below runs the setup. Once record 1 exists this read succeeds and the
                    // setup is skipped.
                    RecordStore rs = RecordStore.openRecordStore("ISLBulkSMSSett", true);
                    byte[] x = rs.getRecord(1);
                    String appt = new String(x, 0, x.length);
                    rs.closeRecordStore ();
                } catch (Exception e)
                {
                    // First run: create the settings marker and the empty records
                    try
                    {
                        RecordStore rs = RecordStore.openRecordStore("ISLBulkSMSSett", true);
                        String appt = "Yes";
                        byte[] bytes = appt.getBytes();
                        rs.addRecord(bytes, 0, bytes.length); // Record #1 - first-run marker
                        
                        // On a new store addRecord hands out ids 1, 2, 3 and so on in order. These
                        // thirteen adds therefore fix the ids that every getRecord and setRecord
                        // in this class uses. If the store already held records, the new ids would
                        // continue from the highest one and the layout would no longer match.
                        RecordStore rs2 = RecordStore.openRecordStore("ISLBulkSMS", true);
                        String appte = "";
                        byte[] bytes2 = appte.getBytes();
                        rs2.addRecord(bytes2, 0, bytes2.length); // Record #1 - login username
                        rs2.addRecord(bytes2, 0, bytes2.length); // Record #2 - login password
                        rs2.addRecord(bytes2, 0, bytes2.length); // Record #3
                        rs2.addRecord(bytes2, 0, bytes2.length); // Record #4 - web service username
                        rs2.addRecord(bytes2, 0, bytes2.length); // Record #5 - web service password
                        rs2.addRecord(bytes2, 0, bytes2.length); // Record #6 - ISL code
                        rs2.addRecord(bytes2, 0, bytes2.length); // Record #7 - show login window
                        rs2.addRecord(bytes2, 0, bytes2.length); // Record #8
                        rs2.addRecord(bytes2, 0, bytes2.length); // Record #9
                        rs2.addRecord(bytes2, 0, bytes2.length); // Record #10
                        rs2.addRecord(bytes2, 0, bytes2.length); // Record #11
                        rs2.addRecord(bytes2, 0, bytes2.length); // Record #12
                        rs2.addRecord(bytes2, 0, bytes2.length); // Record #13
                        // The login pair and the flag are written only after all thirteen records
                        // exist, because setRecord needs the id to be present already. Record 7
                        // starts as "False", so the first launch goes straight to the menu.
                        rs2.setRecord(1, "Admin".getBytes(), 0, "Admin".getBytes().length);
                        rs2.setRecord(2, "admin".getBytes(), 0, "admin".getBytes().length);
                        rs2.setRecord(7, "False".getBytes(), 0, "False".getBytes().length);
                        rs2.closeRecordStore ();
                        
                    } catch (Exception es)
                    {
                        Alert alerterr = new Alert("Error", e.toString(), null, null);
                        alerterr.setTimeout(Alert.FOREVER);
                        switchDisplayable(null, alerterr);
                    }
                }
                
                // This runs on every dismissal of the splash and after the setup above, so record
                // 7 exists by the time it is read here.
                try
                {
                    RecordStore rs = RecordStore.openRecordStore("ISLBulkSMS", true);
                    
                    // Only the exact text "True" leads to the login form. "False" or any other
                    // stored text leads to the menu.
                    String canLogin = new String(rs.getRecord(7), 0, rs.getRecord(7).length);
                    if (canLogin.equals("True")) {
                        switchDisplayable(null, getForm10());
                    } else {
                        switchDisplayable(null, getList());
                    }
                    rs.closeRecordStore ();
                }
                catch (Exception e)
                {
                    Alert alerterr = new Alert("Error", e.toString(), null, null);
                    alerterr.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, alerterr);
                }
            }
        } else if (displayable == waitScreen) {
            if (command == WaitScreen.FAILURE_COMMAND) {
            } else if (command == WaitScreen.SUCCESS_COMMAND) {
                switchDisplayable(null, getList());
            }
        } else if (displayable == waitScreen1) {
            if (command == WaitScreen.FAILURE_COMMAND) {
            } else if (command == WaitScreen.SUCCESS_COMMAND) {
            }
        } else if (displayable == waitScreen2) {
            if (command == WaitScreen.FAILURE_COMMAND) {
            } else if (command == WaitScreen.SUCCESS_COMMAND) {
            }
        }
    }
    
    /**
     * Returns an initiliazed instance of exitCommand component.
     * @return the initialized component instance
     */
    public Command getExitCommand() {
        if (exitCommand == null) {
            exitCommand = new Command("Exit", Command.EXIT, 0);
        }
        return exitCommand;
    }
    
    /**
     * Returns an initiliazed instance of okCommand component.
     * @return the initialized component instance
     */
    public Command getOkCommand() {
        if (okCommand == null) {
            okCommand = new Command("Send", Command.OK, 0);
        }
        return okCommand;
    }
    
    /**
     * Returns an initiliazed instance of splashScreen component.
     * @return the initialized component instance
     */
    public SplashScreen getSplashScreen() {
        if (splashScreen == null) {
            // Dismissing the splash delivers DISMISS_COMMAND. That is where the first-run setup
            // runs and where the login form or the menu is chosen.
            splashScreen = new SplashScreen(getDisplay());
            splashScreen.setTitle("Welcome to SmartText");
            splashScreen.setCommandListener(this);
            splashScreen.setFullScreenMode(true);
            splashScreen.setImage(getImage1());
            splashScreen.setText("Welcome to SmartText SMS");
            splashScreen.setTextFont(getFont());
        }
        return splashScreen;
    }
    
    /**
     * Returns an initiliazed instance of okCommand1 component.
     * @return the initialized component instance
     */
    public Command getOkCommand1() {
        if (okCommand1 == null) {
            okCommand1 = new Command("Ok", Command.OK, 0);
        }
        return okCommand1;
    }
    
    /**
     * This method should return an instance of List component.
     * @return an instance of List component. 
     */
    public List getList() {
        if (list == null) {
            // Entry 0, "Send SMS", starts selected. The labels here are the strings listAction
            // matches.
            list = new List("Choose an Action", Choice.IMPLICIT);
            list.append("Send SMS", null);
            list.append("Recharge Account", null);
            list.append("Change Password", null);
            list.append("Check Credit", null);
            list.append("Settings", null);
            list.append("Register", null);
            list.append("Activate", null);
            list.append("Help", null);
            list.append("Shutdown", null);
            list.addCommand(getOkCommand1());
            list.setCommandListener(this);
            list.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
            list.setSelectedFlags(new boolean[] { true, false, false, false, false, false, false, false, false });
        }
        return list;
    }
    
    /**
     * Performs an action assigned to the selected list element in the list component.
     */
    public void listAction() {
        // The branches match the visible labels. The text appended in getList and the strings
        // compared here must change together, or a menu entry does nothing.
        String __selectedString = getList().getString(getList().getSelectedIndex());
        
        if (__selectedString != null) {
            if (__selectedString.equals("Send SMS")) {
                switchDisplayable(null, getForm1());
            } else if (__selectedString.equals("Recharge Account")) {
                switchDisplayable(null, getForm2());
            } else if (__selectedString.equals("Change Password")) {
                try
                {
                    RecordStore rs = RecordStore.openRecordStore("ISLBulkSMS", true);
                    // The username is filled in from record 1 each time Change Password is chosen,
                    // not only when form3 is first built.
                    textField24.setString(new String(rs.getRecord(1), 0, rs.getRecord(1).length));
                    rs.closeRecordStore ();
                }
                catch (Exception e)
                {
                    Alert alerterr = new Alert("Error", e.toString(), null, null);
                    alerterr.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, alerterr);
                }
                switchDisplayable(null, getForm3());
            } else if (__selectedString.equals("Check Credit")) {
                new Thread() { public void run() { // the network request runs off the phone's event thread
                HttpConnection c = null;
                InputStream is = null;
                try
                {
                    RecordStore rs = RecordStore.openRecordStore("ISLBulkSMS", true);
                    username = new String(rs.getRecord(4), 0, rs.getRecord(4).length);
                    username = replace(username, " ", "%20");
                    password = new String(rs.getRecord(5), 0, rs.getRecord(5).length);
                    password = replace(password, " ", "%20");
                    
                    String url2 = "http://www.textgateway.example/acctbalsm.aspx?ActionSource=FromClient=1?XMLStrings=" + username + "&" + password;
                    
                    StringBuffer b = new StringBuffer();
                    long len = 0;
                    int ch = 0;
                    c = (HttpConnection)Connector.open(url2);
                    c.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
                    is = c.openInputStream();
                    len = c.getLength();
                    if(len != -1) {
                        for(int i = 0;i < len;i++)
                            if((ch = is.read()) != -1)
                                b.append((char)ch);
                    }
                    else {
                        while((ch = is.read()) != -1) {
                            len = is.available();
                            b.append((char)ch);
                        }
                    }
                    is.close();
                    c.close();
                    
                    // The raw reply body becomes the alert text as it arrives, with no check of
                    // its content.
                    Alert Alertblc = new Alert("From ISL", b.toString(), null, AlertType.INFO);
                    Alertblc.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, Alertblc);
                }
                catch (Exception e)
                {
                    Alert alerterr = new Alert("Error", e.toString(), null, null);
                    alerterr.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, alerterr);
                }
                } }.start();
            } else if (__selectedString.equals("Settings")) {
                try
                {
                    RecordStore rs = RecordStore.openRecordStore("ISLBulkSMS", true);
                    // The form shows the stored values each time Settings is opened, not only when
                    // form4 is first built.
                    textField4.setString(new String(rs.getRecord(4), 0, rs.getRecord(4).length));
                    textField5.setString(new String(rs.getRecord(5), 0, rs.getRecord(5).length));
                    textField6.setString(new String(rs.getRecord(6), 0, rs.getRecord(6).length));
                    // current settings
                    String canLogin = new String(rs.getRecord(7), 0, rs.getRecord(7).length);
                    if (canLogin.equals("True")) {
                        choiceGroup.setSelectedIndex(0, true);
                    } else {
                        choiceGroup.setSelectedIndex(0, false);
                    }
                    rs.closeRecordStore ();
                }
                catch (Exception e)
                {
                    Alert alerterr = new Alert("Error", e.toString(), null, null);
                    alerterr.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, alerterr);
                }
                switchDisplayable(null, getForm4());
            } else if (__selectedString.equals("Register")) {
                switchDisplayable(null, getForm6());
            } else if (__selectedString.equals("Activate")) {
                new Thread() { public void run() { // the network request runs off the phone's event thread
                HttpConnection c = null;
                InputStream is = null;
                try
                {
                    RecordStore rs = RecordStore.openRecordStore("ISLBulkSMS", true);
                    username = new String(rs.getRecord(4), 0, rs.getRecord(4).length);
                    username = replace(username, " ", "%20");
                    password = new String(rs.getRecord(5), 0, rs.getRecord(5).length);
                    password = replace(password, " ", "%20");
                    ISLCode = new String(rs.getRecord(6), 0, rs.getRecord(6).length);
                    
                    // The code from record 6 is appended exactly as stored, without escaping
                    // spaces.
                    String url2 = "http://www.textgateway.example/activatem.aspx?ActionSource=FromClient=1?XMLStrings=" + username + "&" + password + "&" + ISLCode;
                    
                    StringBuffer b = new StringBuffer();
                    long len = 0;
                    int ch = 0;
                    c = (HttpConnection)Connector.open(url2);
                    c.setRequestProperty("User-Agent", "Profile/MIDP-1.0 Configuration/CLDC-1.0");
                    is = c.openInputStream();
                    len = c.getLength();
                    if(len != -1) {
                        for(int i = 0;i < len;i++)
                            if((ch = is.read()) != -1)
                                b.append((char)ch);
                    }
                    else {
                        while((ch = is.read()) != -1) {
                            len = is.available();
                            b.append((char)ch);
                        }
                    }
                    is.close();
                    c.close();
                    
                    Alert Alertblc = new Alert("From ISL", b.toString(), null, AlertType.INFO);
                    Alertblc.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, Alertblc);
                }
                catch (Exception e)
                {
                    Alert alerterr = new Alert("Error", e.toString(), null, null);
                    alerterr.setTimeout(Alert.FOREVER);
                    switchDisplayable(null, alerterr);
                }
                } }.start();
            } else if (__selectedString.equals("Help")) {
                switchDisplayable(null, getForm());
            } else if (__selectedString.equals("Shutdown")) {
                exitMIDlet();
            }
        }
    }
    
    /**
     * Called by a system to indicated that a command has been invoked on a particular item.
     * @param command the Command that was invoked
     * @param item the Item where the command was invoked
     */
    public void commandAction(Command command, Item item) {
        // The Add command on the receiver field only shows form1 again.
        if (item == textField21) {
            if (command == okCommand12) {
                switchDisplayable(null, getForm1());
            }
        }
    }
    
    /**
     * Returns an initiliazed instance of backCommand component.
     * @return the initialized component instance
     */
    public Command getBackCommand() {
        if (backCommand == null) {
            backCommand = new Command("Back", Command.BACK, 0);
        }
        return backCommand;
    }
    
    /**
     * Returns an initiliazed instance of backCommand1 component.
     * @return the initialized component instance
     */
    public Command getBackCommand1() {
        if (backCommand1 == null) {
            backCommand1 = new Command("Back", Command.BACK, 0);
        }
        return backCommand1;
    }
    
    /**
     * Returns an initiliazed instance of backCommand2 component.
     * @return the initialized component instance
     */
    public Command getBackCommand2() {
        if (backCommand2 == null) {
            backCommand2 = new Command("Back", Command.BACK, 0);
        }
        return backCommand2;
    }
    
    /**
     * Returns an initiliazed instance of backCommand3 component.
     * @return the initialized component instance
     */
    public Command getBackCommand3() {
        if (backCommand3 == null) {
            backCommand3 = new Command("Back", Command.BACK, 0);
        }
        return backCommand3;
    }
    
    /**
     * This method should return an instance of Form component.
     * @return an instance of Form component. 
     */
    public Form getForm1() {
        if (form1 == null) {
            form1 = new Form("Send SMS", new Item[] {getTextField(), getSpacer(), getTextField1(), getTextField21(), getChoiceGroup2()});
            form1.addCommand(getBackCommand());
            form1.addCommand(getOkCommand11());
            form1.setCommandListener(this);
        }
        return form1;
    }
    
    /**
     * Returns an initiliazed instance of textField component.
     * @return the initialized component instance
     */
    public TextField getTextField() {
        if (textField == null) {
            // The sender ID is limited to 15 characters before escaping. INITIAL_CAPS_WORD is a
            // modifier on the default ANY constraint.
            textField = new TextField("Sender ID:", "", 15, TextField.INITIAL_CAPS_WORD);
            textField.setLayout(Item.LAYOUT_DEFAULT);
        }
        return textField;
    }
    
    /**
     * Returns an initiliazed instance of spacer component.
     * @return the initialized component instance
     */
    public Spacer getSpacer() {
        if (spacer == null) {
            // A minimum width of 16 pixels and a height of 1 pixel.
            spacer = new Spacer(16, 1);
        }
        return spacer;
    }
    
    /**
     * Returns an initiliazed instance of textField1 component.
     * @return the initialized component instance
     */
    public TextField getTextField1() {
        if (textField1 == null) {
            // The 800-character limit applies before escaping. Every escaped character takes three
            // characters in the URL.
            textField1 = new TextField("Message:", "", 800, TextField.ANY);
            textField1.setLayout(Item.LAYOUT_DEFAULT);
            // A preferred size of -1, -1 leaves both dimensions unlocked, so the item takes its
            // natural size.
            textField1.setPreferredSize(-1, -1);
        }
        return textField1;
    }
    
    /**
     * This method should return an instance of Form component.
     * @return an instance of Form component. 
     */
    public Form getForm2() {
        if (form2 == null) {
            form2 = new Form("Recharge Account", new Item[] {getTextField2(), getSpacer2(), getTextField10()});
            form2.addCommand(getBackCommand3());
            form2.addCommand(getOkCommand5());
            form2.setCommandListener(this);
        }
        return form2;
    }
    
    /**
     * Returns an initiliazed instance of textField2 component.
     * @return the initialized component instance
     */
    public TextField getTextField2() {
        if (textField2 == null) {
            textField2 = new TextField("Card Pin:", "", 32, TextField.ANY);
        }
        return textField2;
    }
    
    /**
     * This method should return an instance of Form component.
     * @return an instance of Form component. 
     */
    public Form getForm3() {
        if (form3 == null) {
            form3 = new Form("Change Password", new Item[] {getTextField24(), getTextField7(), getTextField8()});
            form3.addCommand(getBackCommand1());
            form3.addCommand(getOkCommand15());
            form3.setCommandListener(this);
            // Record 1 fills the username field only when the form is first built.
            try
            {
                RecordStore rs = RecordStore.openRecordStore("ISLBulkSMS", true);
                textField24.setString(new String(rs.getRecord(1), 0, rs.getRecord(1).length));
                rs.closeRecordStore ();
            }
            catch (Exception e)
            {
                Alert alerterr = new Alert("Error", e.toString(), null, null);
                alerterr.setTimeout(Alert.FOREVER);
                switchDisplayable(null, alerterr);
            }
        }
        return form3;
    }
    
    /**
     * This method should return an instance of Form component.
     * @return an instance of Form component. 
     */
    public Form getForm4() {
        if (form4 == null) {
            form4 = new Form("Network Credentials", new Item[] {getTextField4(), getTextField5(), getTextField6(), getChoiceGroup()});
            form4.addCommand(getBackCommand2());
            form4.addCommand(getOkCommand4());
            form4.setCommandListener(this);
            
            try
            {
                RecordStore rs = RecordStore.openRecordStore("ISLBulkSMS", true);
                // These are read only when form4 is first built; later visits are refreshed by
                // listAction. An empty record 4, 5 or 6 makes getRecord return null, and the catch
                // below shows the resulting exception.
                textField4.setString(new String(rs.getRecord(4), 0, rs.getRecord(4).length));
                textField5.setString(new String(rs.getRecord(5), 0, rs.getRecord(5).length));
                textField6.setString(new String(rs.getRecord(6), 0, rs.getRecord(6).length));
                // current settings
                String canLogin = new String(rs.getRecord(7), 0, rs.getRecord(7).length);
                if (canLogin.equals("True")) {
                    choiceGroup.setSelectedIndex(0, true);
                } else {
                    choiceGroup.setSelectedIndex(0, false);
                }
                rs.closeRecordStore ();
            }
            catch (Exception e)
            {
                Alert alerterr = new Alert("Error", e.toString(), null, null);
                alerterr.setTimeout(Alert.FOREVER);
                switchDisplayable(null, alerterr);
            }
        }
        return form4;
    }
    
    /**
     * Returns an initiliazed instance of okCommand2 component.
     * @return the initialized component instance
     */
    public Command getOkCommand2() {
        if (okCommand2 == null) {
            okCommand2 = new Command("Ok", Command.OK, 0);
        }
        return okCommand2;
    }
    
    /**
     * Returns an initiliazed instance of okCommand3 component.
     * @return the initialized component instance
     */
    public Command getOkCommand3() {
        if (okCommand3 == null) {
            okCommand3 = new Command("Ok", Command.OK, 0);
        }
        return okCommand3;
    }
    
    /**
     * Returns an initiliazed instance of textField7 component.
     * @return the initialized component instance
     */
    public TextField getTextField7() {
        if (textField7 == null) {
            textField7 = new TextField("Old Password:", "", 32, TextField.PASSWORD);
        }
        return textField7;
    }
    
    /**
     * Returns an initiliazed instance of textField8 component.
     * @return the initialized component instance
     */
    public TextField getTextField8() {
        if (textField8 == null) {
            textField8 = new TextField("New Password", "", 32, TextField.PASSWORD);
        }
        return textField8;
    }
    
    /**
     * Returns an initiliazed instance of textField4 component.
     * @return the initialized component instance
     */
    public TextField getTextField4() {
        if (textField4 == null) {
            textField4 = new TextField("Username:", "", 32, TextField.ANY);
        }
        return textField4;
    }
    
    /**
     * Returns an initiliazed instance of textField5 component.
     * @return the initialized component instance
     */
    public TextField getTextField5() {
        if (textField5 == null) {
            textField5 = new TextField("Password", "", 32, TextField.PASSWORD);
        }
        return textField5;
    }
    
    /**
     * Returns an initiliazed instance of textField6 component.
     * @return the initialized component instance
     */
    public TextField getTextField6() {
        if (textField6 == null) {
            textField6 = new TextField("ISL Code:", "", 32, TextField.ANY);
            textField6.setPreferredSize(-1, -1);
        }
        return textField6;
    }
    
    /**
     * This method should return an instance of Form component.
     * @return an instance of Form component. 
     */
    public Form getForm5() {
        if (form5 == null) {
            form5 = new Form("Confirm Password", new Item[] {getTextField9()});
            form5.addCommand(getOkCommand3());
            form5.addCommand(getBackCommand5());
            form5.setCommandListener(this);
        }
        return form5;
    }
    
    /**
     * Returns an initiliazed instance of textField9 component.
     * @return the initialized component instance
     */
    public TextField getTextField9() {
        if (textField9 == null) {
            textField9 = new TextField("Confirm Password:", "", 32, TextField.PASSWORD);
        }
        return textField9;
    }
    
    /**
     * This method returns Task instance.
     * This method should be called only from within WaitScreen component initialization method.
     * @return the task instance
     */
    public SimpleCancellableTask getTask() {
        if (task == null) {
            task = new SimpleCancellableTask();
            task.setExecutable(new Executable() {
                public void execute() throws Exception {
                    islmobilesms.this.login();
                }
            });
        }
        return task;
    }
    
    /**
     * Returns an initiliazed instance of okCommand4 component.
     * @return the initialized component instance
     */
    public Command getOkCommand4() {
        if (okCommand4 == null) {
            okCommand4 = new Command("Save", Command.OK, 0);
        }
        return okCommand4;
    }
    
    
    /**
     * Returns an initiliazed instance of alert2 component.
     * @return the initialized component instance
     */
    public Alert getAlert2() {
        if (alert2 == null) {
            alert2 = new Alert("Success", "Settings Saved Successfully!", null, AlertType.INFO);
            // After 1500 ms the display moves on to the next displayable given with the alert.
            alert2.setTimeout(1500);
        }
        return alert2;
    }
    
    /**
     * Returns an initiliazed instance of alert3 component.
     * @return the initialized component instance
     */
    public Alert getAlert3() {
        if (alert3 == null) {
            alert3 = new Alert("Success", "Password Successfully Changed", null, AlertType.INFO);
            alert3.setTimeout(1500);
        }
        return alert3;
    }
    
    /**
     * Returns an initiliazed instance of alert4 component.
     * @return the initialized component instance
     */
    public Alert getAlert4() {
        if (alert4 == null) {
            alert4 = new Alert("Error", "Password Mis-matched", null, AlertType.ERROR);
            alert4.setTimeout(1500);
        }
        return alert4;
    }
    
    /**
     * Returns an initiliazed instance of okCommand5 component.
     * @return the initialized component instance
     */
    public Command getOkCommand5() {
        if (okCommand5 == null) {
            okCommand5 = new Command("Ok", Command.OK, 0);
        }
        return okCommand5;
    }
    
    /**
     * Returns an initiliazed instance of spacer2 component.
     * @return the initialized component instance
     */
    public Spacer getSpacer2() {
        if (spacer2 == null) {
            spacer2 = new Spacer(16, 1);
        }
        return spacer2;
    }
    
    /**
     * Returns an initiliazed instance of textField10 component.
     * @return the initialized component instance
     */
    public TextField getTextField10() {
        if (textField10 == null) {
            textField10 = new TextField("Card Brand:", "", 32, TextField.ANY);
        }
        return textField10;
    }
    
    /**
     * Returns an initiliazed instance of font component.
     * @return the initialized component instance
     */
    public Font getFont() {
        if (font == null) {
            font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        }
        return font;
    }
    
    /**
     * Returns an initiliazed instance of image1 component.
     * @return the initialized component instance
     */
    public Image getImage1() {
        if (image1 == null) {
            try {
                // If the resource is missing, image1 stays null and the splash shows without an
                // image. The next call tries to load it again.
                image1 = Image.createImage("/icon.png");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image1;
    }
    
    /**
     * This method should return an instance of ChoiceGroup component.
     * @return an instance of ChoiceGroup component. 
     */
    public ChoiceGroup getChoiceGroup() {
        if (choiceGroup == null) {
            choiceGroup = new ChoiceGroup("General Settings", Choice.MULTIPLE);
            choiceGroup.append("Show Login Window", null);
            choiceGroup.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
            // Starts unticked; getForm4 and listAction then set it from record 7.
            choiceGroup.setSelectedFlags(new boolean[] { false });
        }
        return choiceGroup;
    }
    
    /**
     * Returns an initiliazed instance of okCommand6 component.
     * @return the initialized component instance
     */
    public Command getOkCommand6() {
        if (okCommand6 == null) {
            // The long label "Next" is the same as the short one.
            okCommand6 = new Command("Next", "Next", Command.OK, 0);
        }
        return okCommand6;
    }
    
    /**
     * Returns an initiliazed instance of okCommand7 component.
     * @return the initialized component instance
     */
    public Command getOkCommand7() {
        if (okCommand7 == null) {
            okCommand7 = new Command("Next", Command.OK, 0);
        }
        return okCommand7;
    }
    
    /**
     * Returns an initiliazed instance of okCommand8 component.
     * @return the initialized component instance
     */
    public Command getOkCommand8() {
        if (okCommand8 == null) {
            okCommand8 = new Command("Finish", "Finish", Command.OK, 0);
        }
        return okCommand8;
    }
    
    /**
     * This method should return an instance of Form component.
     * @return an instance of Form component. 
     */
    public Form getForm6() {
        if (form6 == null) {
            form6 = new Form("Registration", new Item[] {getTextField11(), getTextField12(), getTextField13(), getTextField14(), getTextField25()});
            form6.addCommand(getOkCommand6());
            form6.addCommand(getBackCommand());
            form6.setCommandListener(this);
        }
        return form6;
    }
    
    /**
     * Returns an initiliazed instance of textField11 component.
     * @return the initialized component instance
     */
    public TextField getTextField11() {
        if (textField11 == null) {
            textField11 = new TextField("Surname:", "", 32, TextField.ANY);
        }
        return textField11;
    }
    
    /**
     * Returns an initiliazed instance of textField12 component.
     * @return the initialized component instance
     */
    public TextField getTextField12() {
        if (textField12 == null) {
            textField12 = new TextField("Other Names:", "", 32, TextField.ANY);
        }
        return textField12;
    }
    
    /**
     * Returns an initiliazed instance of textField13 component.
     * @return the initialized component instance
     */
    public TextField getTextField13() {
        if (textField13 == null) {
            textField13 = new TextField("Phone:", "", 32, TextField.PHONENUMBER);
        }
        return textField13;
    }
    
    /**
     * This method should return an instance of Form component.
     * @return an instance of Form component. 
     */
    public Form getForm8() {
        if (form8 == null) {
            form8 = new Form("Registration", new Item[] {getTextField18(), getTextField19()});
            form8.addCommand(getOkCommand8());
            form8.addCommand(getBackCommand4());
            form8.setCommandListener(this);
        }
        return form8;
    }
    
    /**
     * Returns an initiliazed instance of okCommand9 component.
     * @return the initialized component instance
     */
    public Command getOkCommand9() {
        if (okCommand9 == null) {
            okCommand9 = new Command("Add", Command.OK, 0);
        }
        return okCommand9;
    }
    
    /**
     * Returns an initiliazed instance of textField21 component.
     * @return the initialized component instance
     */
    public TextField getTextField21() {
        if (textField21 == null) {
            // Up to 560 characters of receivers. The basic Latin input mode is only the starting
            // mode, and the user can switch it.
            textField21 = new TextField("Receiver:", "", 560, TextField.ANY);
            textField21.addCommand(getOkCommand12());
            textField21.setItemCommandListener(this);
            textField21.setInitialInputMode("UCB_BASIC_LATIN");
            textField21.setPreferredSize(-1, -1);
        }
        return textField21;
    }
    
    /**
     * Returns an initiliazed instance of textField14 component.
     * @return the initialized component instance
     */
    public TextField getTextField14() {
        if (textField14 == null) {
            textField14 = new TextField("Email:", "", 32, TextField.EMAILADDR);
        }
        return textField14;
    }
    
    /**
     * Returns an initiliazed instance of textField18 component.
     * @return the initialized component instance
     */
    public TextField getTextField18() {
        if (textField18 == null) {
            textField18 = new TextField("Username:", "", 32, TextField.ANY);
        }
        return textField18;
    }
    
    /**
     * Returns an initiliazed instance of textField19 component.
     * @return the initialized component instance
     */
    public TextField getTextField19() {
        if (textField19 == null) {
            textField19 = new TextField("Password:", "", 32, TextField.PASSWORD);
        }
        return textField19;
    }
    
    /**
     * Returns an initiliazed instance of backCommand4 component.
     * @return the initialized component instance
     */
    public Command getBackCommand4() {
        if (backCommand4 == null) {
            backCommand4 = new Command("Back", Command.BACK, 0);
        }
        return backCommand4;
    }
    
    /**
     * This method should return an instance of Form component.
     * @return an instance of Form component. 
     */
    public Form getForm9() {
        if (form9 == null) {
            form9 = new Form("Phonebook", new Item[] {getChoiceGroup1()});
        }
        return form9;
    }
    
    /**
     * This method should return an instance of ChoiceGroup component.
     * @return an instance of ChoiceGroup component. 
     */
    public ChoiceGroup getChoiceGroup1() {
        if (choiceGroup1 == null) {
            choiceGroup1 = new ChoiceGroup("", Choice.MULTIPLE);
            choiceGroup1.append("First Element", null);
            choiceGroup1.setSelectedFlags(new boolean[] { false });
        }
        return choiceGroup1;
    }
    
    /**
     * Returns an initiliazed instance of okCommand10 component.
     * @return the initialized component instance
     */
    public Command getOkCommand10() {
        if (okCommand10 == null) {
            okCommand10 = new Command("Continue", Command.OK, 0);
        }
        return okCommand10;
    }
    
    /**
     * Returns an initiliazed instance of alert5 component.
     * @return the initialized component instance
     */
    public Alert getAlert5() {
        if (alert5 == null) {
            // This alert has no next displayable, so after dismissal the send form returns.
            alert5 = new Alert("Success!", "Message Sent Successfully", null, AlertType.INFO);
            alert5.setTimeout(Alert.FOREVER);
        }
        return alert5;
    }
    
    /**
     * Returns an initiliazed instance of alert6 component.
     * @return the initialized component instance
     */
    public Alert getAlert6() {
        if (alert6 == null) {
            alert6 = new Alert("Error", "Error Sending Message", null, AlertType.ERROR);
            alert6.setTimeout(Alert.FOREVER);
        }
        return alert6;
    }
    
    /**
     * This method returns Task instance.
     * This method should be called only from within WaitScreen component initialization method.
     * @return the task instance
     */
    public SimpleCancellableTask getTask1() {
        if (task1 == null) {
            task1 = new SimpleCancellableTask();
            task1.setExecutable(new Executable() {
                public void execute() throws Exception {
                }
            });
        }
        return task1;
    }
    
    /**
     * Returns an initiliazed instance of okCommand11 component.
     * @return the initialized component instance
     */
    public Command getOkCommand11() {
        if (okCommand11 == null) {
            okCommand11 = new Command("Send", "Send", Command.OK, 0);
        }
        return okCommand11;
    }
    
    /**
     * Returns an initiliazed instance of okCommand12 component.
     * @return the initialized component instance
     */
    public Command getOkCommand12() {
        if (okCommand12 == null) {
            okCommand12 = new Command("Add", Command.OK, 0);
        }
        return okCommand12;
    }
    
    /**
     * Returns an initiliazed instance of okCommand13 component.
     * @return the initialized component instance
     */
    public Command getOkCommand13() {
        if (okCommand13 == null) {
            okCommand13 = new Command("Continue", Command.OK, 0);
        }
        return okCommand13;
    }
    
    /**
     * Returns an initiliazed instance of okCommand14 component.
     * @return the initialized component instance
     */
    public Command getOkCommand14() {
        if (okCommand14 == null) {
            okCommand14 = new Command("Login", "Login", Command.OK, 0);
        }
        return okCommand14;
    }
    
    /**
     * Returns an initiliazed instance of exitCommand1 component.
     * @return the initialized component instance
     */
    public Command getExitCommand1() {
        if (exitCommand1 == null) {
            exitCommand1 = new Command("Exit", "Exit", Command.EXIT, 0);
        }
        return exitCommand1;
    }
    
    /**
     * This method should return an instance of Form component.
     * @return an instance of Form component. 
     */
    public Form getForm10() {
        if (form10 == null) {
            form10 = new Form("Login", new Item[] {getTextField22(), getTextField23()});
            form10.addCommand(getOkCommand14());
            form10.addCommand(getExitCommand1());
            form10.setCommandListener(this);
        }
        return form10;
    }
    
    /**
     * Returns an initiliazed instance of textField22 component.
     * @return the initialized component instance
     */
    public TextField getTextField22() {
        if (textField22 == null) {
            textField22 = new TextField("Username:", "", 32, TextField.ANY);
        }
        return textField22;
    }
    
    /**
     * Returns an initiliazed instance of textField23 component.
     * @return the initialized component instance
     */
    public TextField getTextField23() {
        if (textField23 == null) {
            textField23 = new TextField("Password:", "", 32, TextField.PASSWORD);
        }
        return textField23;
    }
    
    /**
     * Returns an initiliazed instance of alert1 component.
     * @return the initialized component instance
     */
    public Alert getAlert1() {
        if (alert1 == null) {
            alert1 = new Alert("Error", "Invalid Username or Password!", null, AlertType.ERROR);
            alert1.setTimeout(Alert.FOREVER);
        }
        return alert1;
    }
    
    /**
     * Returns an initiliazed instance of textField24 component.
     * @return the initialized component instance
     */
    public TextField getTextField24() {
        if (textField24 == null) {
            textField24 = new TextField("Username:", "", 32, TextField.ANY);
        }
        return textField24;
    }
    
    /**
     * Returns an initiliazed instance of backCommand5 component.
     * @return the initialized component instance
     */
    public Command getBackCommand5() {
        if (backCommand5 == null) {
            backCommand5 = new Command("Back", Command.BACK, 0);
        }
        return backCommand5;
    }
    
    /**
     * Returns an initiliazed instance of okCommand15 component.
     * @return the initialized component instance
     */
    public Command getOkCommand15() {
        if (okCommand15 == null) {
            okCommand15 = new Command("Ok", Command.OK, 0);
        }
        return okCommand15;
    }
    
    /**
     * This method should return an instance of ChoiceGroup component.
     * @return an instance of ChoiceGroup component. 
     */
    public ChoiceGroup getChoiceGroup2() {
        if (choiceGroup2 == null) {
            choiceGroup2 = new ChoiceGroup("Type:", Choice.EXCLUSIVE);
            choiceGroup2.append("Normal", null);
            choiceGroup2.append("Flash", null);
            choiceGroup2.setFitPolicy(Choice.TEXT_WRAP_DEFAULT);
            // "Normal" is preselected, so the send handler always finds one selected entry.
            choiceGroup2.setSelectedFlags(new boolean[] { true, false });
        }
        return choiceGroup2;
    }
    
    /**
     * Returns an initiliazed instance of waitScreen2 component.
     * @return the initialized component instance
     */
    public WaitScreen getWaitScreen2() {
        if (waitScreen2 == null) {
            waitScreen2 = new WaitScreen(getDisplay());
            waitScreen2.setTitle("");
            waitScreen2.setCommandListener(this);
            waitScreen2.setText("Please wait ...");
            waitScreen2.setTextFont(getFont());
            waitScreen2.setTask(getTask2());
        }
        return waitScreen2;
    }
    
    /**
     * This method returns Task instance.
     * This method should be called only from within WaitScreen component initialization method.
     * @return the task instance
     */
    public SimpleCancellableTask getTask2() {
        if (task2 == null) {
            task2 = new SimpleCancellableTask();
            task2.setExecutable(new Executable() {
                public void execute() throws Exception {
                }
            });
        }
        return task2;
    }
    
    /**
     * Returns an initiliazed instance of waitScreen component.
     * @return the initialized component instance
     */
    public WaitScreen getWaitScreen() {
        if (waitScreen == null) {
            waitScreen = new WaitScreen(getDisplay());
            waitScreen.setTitle("");
            waitScreen.setCommandListener(this);
            waitScreen.setText("Please Wait");
            waitScreen.setTask(getTask());
        }
        return waitScreen;
    }
    
    /**
     * Returns an initiliazed instance of waitScreen1 component.
     * @return the initialized component instance
     */
    public WaitScreen getWaitScreen1() {
        if (waitScreen1 == null) {
            waitScreen1 = new WaitScreen(getDisplay());
            waitScreen1.setTitle("Sending ...");
            waitScreen1.setCommandListener(this);
            waitScreen1.setText("Sending Message ...");
            waitScreen1.setTask(getTask1());
        }
        return waitScreen1;
    }
    
    /**
     * Returns an initiliazed instance of textField25 component.
     * @return the initialized component instance
     */
    public TextField getTextField25() {
        if (textField25 == null) {
            textField25 = new TextField("City:", "", 32, TextField.ANY);
        }
        return textField25;
    }
    
    /**
     * This method should return an instance of Form component.
     * @return an instance of Form component. 
     */
    public Form getForm() {
        if (form == null) {
            form = new Form("Help", new Item[] {getStringItem()});
            form.addCommand(getOkCommand16());
            form.setCommandListener(this);
        }
        return form;
    }
    
    /**
     * Returns an initiliazed instance of stringItem component.
     * @return the initialized component instance
     */
    public StringItem getStringItem() {
        if (stringItem == null) {
            stringItem = new StringItem("How to Use:", "Install the program on your phone, \nLaunch from where you installed it, \nClick on the Register Menu, \nComplete the Registration form and click finish to submit. \nRecharge your account with the appropriate amount by entering \nthe card pin and brand e.g MTN-500 \nClick on OK to recharge your Account. \nClick on the Activate menu to activate your newly registered Account. \n Please call 08000000000 for further enquires.");
            stringItem.setFont(getFont1());
        }
        return stringItem;
    }
    
    /**
     * Returns an initiliazed instance of font1 component.
     * @return the initialized component instance
     */
    public Font getFont1() {
        if (font1 == null) {
            font1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_SMALL);
        }
        return font1;
    }
    
    /**
     * Returns an initiliazed instance of okCommand16 component.
     * @return the initialized component instance
     */
    public Command getOkCommand16() {
        if (okCommand16 == null) {
            okCommand16 = new Command("Ok", "Ok", Command.OK, 0);
        }
        return okCommand16;
    }
    
    
    /**
     * Returns a display instance.
     * @return the display instance.
     */
    public Display getDisplay () {
        return Display.getDisplay(this);
    }
    
    
    /**
     * Exits MIDlet.
     */
    public void exitMIDlet() {
        // setCurrent(null) asks the platform to move the MIDlet to the background. destroyApp is
        // called here because the platform does not call it after notifyDestroyed, which must come
        // last.
        switchDisplayable (null, null);
        destroyApp(true);
        notifyDestroyed();
    }
    
    
    /**
     * Called when MIDlet is started.
     * Checks whether the MIDlet have been already started and initialize/starts or resumes the MIDlet.
     */
    public void startApp() {
        // startApp runs again after every pauseApp. The flag makes the splash and its setup run
        // only on the first start, so a resume keeps the current screen.
        if (midletPaused) {
            resumeMIDlet ();
        } else {
            initialize ();
            startMIDlet ();
        }
        midletPaused = false;
    }
    
    
    /**
     * Called when MIDlet is paused.
     */
    public void pauseApp() {
        midletPaused = true;
    }
    
    
    /**
     * Called to signal the MIDlet to terminate.
     * @param unconditional if true, then the MIDlet has to be unconditionally terminated and all resources has to be released.
     */
    public void destroyApp(boolean unconditional) {
    }
    
    private void login() throws Exception {
        throw new Exception("The login was not successful");
    }
    
}
