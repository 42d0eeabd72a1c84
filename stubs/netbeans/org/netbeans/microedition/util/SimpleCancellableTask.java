/*
 * Stand-in for the NetBeans MIDP components library (not served by any registry):
 * runs its Executable and keeps whether it failed.
 */
package org.netbeans.microedition.util;

public class SimpleCancellableTask implements Runnable {
    
    private Executable executable;
    private boolean failed;
    
    public void setExecutable(Executable executable) {
        this.executable = executable;
    }
    
    public void run() {
        try {
            executable.execute();
            failed = false;
        } catch (Exception e) {
            failed = true;
        }
    }
    
    public boolean hasFailed() {
        return failed;
    }
    
}
