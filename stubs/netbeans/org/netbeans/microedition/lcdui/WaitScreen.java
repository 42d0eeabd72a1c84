/*
 * Stand-in for the NetBeans MIDP components library (not served by any registry):
 * a canvas that, each time it is shown, runs its task on a thread of its own, then hands
 * SUCCESS_COMMAND, or FAILURE_COMMAND when the task failed, to its command listener.
 */
package org.netbeans.microedition.lcdui;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;

import org.netbeans.microedition.util.SimpleCancellableTask;

public class WaitScreen extends InfoScreen {
    
    public static final Command SUCCESS_COMMAND = new Command("Success", Command.OK, 0);
    public static final Command FAILURE_COMMAND = new Command("Failure", Command.CANCEL, 0);
    
    private final Display display;
    private SimpleCancellableTask task;
    
    public WaitScreen(Display display) {
        this.display = display;
    }
    
    public void setTask(SimpleCancellableTask task) {
        this.task = task;
    }
    
    protected void showNotify() {
        new Thread(new Runnable() {
            public void run() {
                task.run();
                final Command done = task.hasFailed() ? FAILURE_COMMAND : SUCCESS_COMMAND;
                display.callSerially(new Runnable() {
                    public void run() {
                        listener.commandAction(done, WaitScreen.this);
                    }
                });
            }
        }).start();
    }
    
}
