/*
 * Lazily created process-wide singleton holding an integer destroy state, which starts at -1 and
 * is read and written directly by callers.
 */
package com.obberex.app.bric.tools;

public class AppDestroyTool {
    public static volatile AppDestroyTool INSTANCE;
    public int destroyState = -1;

    public static AppDestroyTool getInstance() {
        // Double-checked locking: the volatile field lets the second check under the lock see
        // another thread's instance, so only one instance is built.
        if(INSTANCE == null) {
            synchronized (AppDestroyTool.class) {
                if(INSTANCE == null) {
                    INSTANCE = new AppDestroyTool();
                }
            }
        }
        return INSTANCE;
    }
}
