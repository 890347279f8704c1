/*
 * Routes SDK log calls either to the xlog callback, when its implementation class is present, or
 * to Android Logcat. With the callback, every message is forwarded whatever the log switch says.
 * Without it, debug, verbose and warning output and stack traces appear only when
 * EZBaseCore.LOGGING is on, while error and info output always appears.
 */
package com.oblatix.opensdk.base;

import android.util.Log;

public class LogUtil {

    /**
     * Each call goes through the locked getter in EZBaseCoreCallBack, and a missing implementation
     * class is looked up again every time.
     */
    private static boolean isUseXlog() {
        return EZBaseCoreCallBack.getXLogCallBack() != null;
    }
    public static void d(String tag, String msg) {
        if (isUseXlog()) {
            EZBaseCoreCallBack.getXLogCallBack().d(tag, msg);
        } else {
            if (EZBaseCore.LOGGING) {
                Log.d(tag, msg);
            }
        }
    }
    public static void e(String tag, String msg) {
        if (isUseXlog()) {
            EZBaseCoreCallBack.getXLogCallBack().e(tag, msg);
        } else {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isUseXlog()) {
            EZBaseCoreCallBack.getXLogCallBack().i(tag, msg);
        } else {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (isUseXlog()) {
            EZBaseCoreCallBack.getXLogCallBack().v(tag, msg);
        } else {
            if (EZBaseCore.LOGGING) {
                Log.v(tag, msg);
            }
        }
    }

    public static void w(String tag, String msg) {
        if (isUseXlog()) {
            EZBaseCoreCallBack.getXLogCallBack().w(tag, msg);
        } else {
            if (EZBaseCore.LOGGING) {
                Log.w(tag, msg);
            }
        }
    }


    public static void d(String tag, String msg, Exception e) {
        if (isUseXlog()) {
            EZBaseCoreCallBack.getXLogCallBack().d(tag, msg, e);
        } else {
            if (EZBaseCore.LOGGING) {
                Log.d(tag, msg, e);
            }
        }
    }

    public static void printErrStackTrace(String tag, Throwable tr) {
        if (isUseXlog()) {
            // Passes a fixed label string as the third argument and no variadic arguments.
            EZBaseCoreCallBack.getXLogCallBack().printErrStackTrace(tag, tr, "printErrStackTrace");
        } else {
            if (EZBaseCore.LOGGING) {
                tr.printStackTrace();
            }
        }
    }

    public static void e(String tag, String msg, Exception e) {
        if (isUseXlog()) {
            EZBaseCoreCallBack.getXLogCallBack().e(tag, msg, e);
        } else {
            // Without xlog only the stack trace is printed, always and to standard error; msg is
            // not written.
            e.printStackTrace();
        }
    }

    public static void w(String tag, String msg, Exception e) {
        if (isUseXlog()) {
            EZBaseCoreCallBack.getXLogCallBack().w(tag, msg, e);
        } else {
            if (EZBaseCore.LOGGING) {
                Log.w(tag, msg, e);
            }
        }
    }

    public static void w(String tag, Exception e) {
        if (isUseXlog()) {
            // Forwards through the three-argument xlog w with a fixed message string.
            EZBaseCoreCallBack.getXLogCallBack().w(tag, "w", e);
        } else {
            if (EZBaseCore.LOGGING) {
                Log.w(tag, e);
            }
        }
    }
}
