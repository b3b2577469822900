// Stand-in for the JPush client (cn.jpush.android.api) JPushInterface. There is no push server here:
// it records the calls and sends nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static boolean debugMode;
    /** The context given to init; null until init is called. */
    public static Context context;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        JPushInterface.context = context;
    }
}
