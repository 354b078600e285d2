/*
 * Forwards each message to Android's Log at info level under its tag.
 */
package com.qiyukf.nimlib.log;

import android.util.Log;

public final class LogUtil {
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
