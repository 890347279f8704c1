/*
 * Hands out the three callback implementations the base SDK talks to: auth, streaming and logging.
 * The auth callback is a concrete class created on first use, so its getter never returns null.
 * The streaming and logging ones are loaded by class name through reflection and are null when
 * that class is absent. All three are created lazily under one shared lock.
 */
package com.oblatix.opensdk.base;

import android.content.Context;

import com.oblatix.opensdk.auth.BaseAuthCallBackImp;

public class EZBaseCoreCallBack {

    private static BaseAuthCallBackImp authCallBackImp;

    /**
     * Shared by all three getters. Java monitors are reentrant, so getEZStreamCallBack can log
     * through LogUtil on the same thread without deadlock, even though LogUtil takes this lock
     * again via getXLogCallBack.
     */
    static Object sLock = new Object();

    public static BaseAuthCallBack getAuthCallBack() {
        synchronized (sLock) {
            if (authCallBackImp == null) {
                authCallBackImp = new BaseAuthCallBackImp();
            }
            return authCallBackImp;
        }
    }

    private static final String TAG = "EZBaseCoreCallBack";

    private static EZStreamCallBack s_EZStreamCallBack;

    public static EZStreamCallBack getEZStreamCallBack() {
        synchronized (sLock) {
            if (s_EZStreamCallBack == null) {
                // A failed load leaves the field null, so every later call retries the class
                // lookup and returns null again until it succeeds.
                try {
                    String className = "com.oblatix.opensdk.player.EZStreamCallBackImp";
                    Class<?> classObj = Class.forName(className);
                    if (s_EZStreamCallBack == null || s_EZStreamCallBack.getClass() != classObj) {
                        s_EZStreamCallBack = (EZStreamCallBack) classObj.newInstance();
                    }
                } catch (ClassNotFoundException e) {
                    LogUtil.printErrStackTrace(TAG, e);
                    return null;
                } catch (InstantiationException e) {
                    LogUtil.printErrStackTrace(TAG, e);
                    return null;
                } catch (IllegalAccessException e) {
                    LogUtil.printErrStackTrace(TAG, e);
                    return null;
                }
            }
            return s_EZStreamCallBack;
        }
    }

    private static XLogCallBack s_XLogCallBack;

    public static XLogCallBack getXLogCallBack() {
        synchronized (sLock) {
            if (s_XLogCallBack == null) {
                try {
                    String className = "com.oblatix.opensdk.xlog.XLogCallBackImp";
                    Class<?> classObj = Class.forName(className);
                    if (s_XLogCallBack == null || s_XLogCallBack.getClass() != classObj) {
                        s_XLogCallBack = (EZBaseCoreCallBack.XLogCallBack) classObj.newInstance();
                    }
                } catch (ClassNotFoundException e) {
                    // Failures return null without logging, because LogUtil calls this getter to
                    // pick its output and logging from here would call back into it.
                    return null;
                } catch (InstantiationException e) {
                    return null;
                } catch (IllegalAccessException e) {
                    return null;
                }
            }
            return s_XLogCallBack;
        }
    }

    /**
     * Supplies the token and server domains that EZBaseConfig and EZBaseCore read; an empty domain
     * makes EZBaseConfig fall back to its custom address.
     */
    public interface BaseAuthCallBack {
        public String getAccessToken();

        public String getAuthDomain();

        public void setAccessToken(String accessToken);

        public String getAreaDomain();

        public boolean refreshToken();

        public void needAuthAccessToken();
    }

    /**
     * Logging back end that LogUtil forwards to; EZBaseCore uses it to set debug mode and to get a
     * log path that, if non-empty, is uploaded.
     */
    public interface XLogCallBack {
        public void d(String tag, String msg);

        public void e(String tag, String msg);

        public void i(String tag, String msg);

        public void v(String tag, String msg);

        public void w(String tag, String msg);

        public void d(String tag, String msg, Exception e);

        public void e(String tag, String msg, Exception e);

        public void w(String tag, String msg, Exception e);

        public void w(String tag, Exception e);

        public void printErrStackTrace(String tag, final Throwable e, String printFLog, Object... args);

        public void printErrStackTrace(String tag, final Throwable e);

        public void setDebug();

        public void showNotifaction(Context context, int iconResId);

        public String initLogParams(Context context, String appKey);
    }

    /**
     * Streaming hooks; EZBaseCore calls initEZStream during initSDK and clearEZStreamToken when
     * clearing cached data.
     */
    public interface EZStreamCallBack {

        public void getEZStreamToken();

        public void clearEZStreamToken();

        public void initEZServerInfo(String serverAddress, String serverId, int serverPort, int serverTimeout);

        public void startPreConnect(String serverAddress);

        public void clearPreConnect(String serverAddress);

        public void initEZStream();
    }
}
