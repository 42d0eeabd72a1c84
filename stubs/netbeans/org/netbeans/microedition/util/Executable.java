/*
 * Stand-in for the NetBeans MIDP components library (not served by any registry):
 * the piece of work that a SimpleCancellableTask runs.
 */
package org.netbeans.microedition.util;

public interface Executable {
    
    void execute() throws Exception;
    
}
