package com.oblatix.opensdk.xlog;

import android.content.Context;

import com.oblatix.opensdk.base.EZBaseCoreCallBack;

/**
 * Test stand-in for the app's log module, found by EZBaseCoreCallBack through its class name. It
 * is present for every test in the JVM, so it logs nothing and hands out no log folder unless a
 * test sets logDir.
 */
public class XLogCallBackImp implements EZBaseCoreCallBack.XLogCallBack {
    /**
     * volatile because the SDK reads these on its own threads while a test sets them.
     */
    public static volatile String logDir;
    public static volatile String lastVerbose;

    @Override public void d(String tag, String msg) {}
    @Override public void e(String tag, String msg) {}
    @Override public void i(String tag, String msg) {}
    /**
     * Only verbose output is kept, for the log routing check.
     */
    @Override public void v(String tag, String msg) { lastVerbose = tag + ": " + msg; }
    @Override public void w(String tag, String msg) {}
    @Override public void d(String tag, String msg, Exception e) {}
    @Override public void e(String tag, String msg, Exception e) {}
    @Override public void w(String tag, String msg, Exception e) {}
    @Override public void w(String tag, Exception e) {}
    @Override public void printErrStackTrace(String tag, Throwable e, String printFLog, Object... args) {}
    @Override public void printErrStackTrace(String tag, Throwable e) {}
    @Override public void setDebug() {}
    @Override public void showNotifaction(Context context, int iconResId) {}

    @Override
    public String initLogParams(Context context, String appKey) {
        // This is null unless a test set logDir.
        return logDir;
    }
}
