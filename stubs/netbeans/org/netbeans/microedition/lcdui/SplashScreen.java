/*
 * Stand-in for the NetBeans MIDP components library (not served by any registry):
 * a splash canvas; a key press or a tap hands DISMISS_COMMAND to its command listener.
 */
package org.netbeans.microedition.lcdui;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;

public class SplashScreen extends InfoScreen {
    
    public static final Command DISMISS_COMMAND = new Command("Dismiss", Command.OK, 0);
    
    public SplashScreen(Display display) {
    }
    
    protected void keyPressed(int keyCode) {
        listener.commandAction(DISMISS_COMMAND, this);
    }
    
    protected void pointerPressed(int x, int y) {
        listener.commandAction(DISMISS_COMMAND, this);
    }
    
}
