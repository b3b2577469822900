package com.evlalio.baselib.util;

import android.util.Log;

/**
 * Log output that init(debug) switches on or off.
 */
public class Logger {
    /**
     * False until init(true), so nothing is logged before init.
     */
    private static boolean debug;

    public static void init(boolean debug) {
        Logger.debug = debug;
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }
}
