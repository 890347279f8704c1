/*
 * Starts and stops the SDK through one shared instance and keeps process-wide state in static
 * fields: application context, app key, log switch, network type and connectivity flag. initSDK
 * must run first, since it stores the context that releaseSDK and the network receiver use and
 * opens the local database. Optional logging and streaming parts are reached through
 * EZBaseCoreCallBack and skipped when absent.
 */
package com.oblatix.opensdk.base;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.oblatix.opensdk.base.data.CameraManager;
import com.oblatix.opensdk.base.data.DeviceManager;
import com.oblatix.opensdk.base.data.EZDatabaseHelper;
import com.oblatix.opensdk.base.data.EZDatabaseManager;
import com.oblatix.opensdk.base.data.FileCacheDeviceInfoManager;
import com.oblatix.opensdk.base.ezdclog.EZDcLogManager;

public class EZBaseCore {
    /**
     * Created eagerly at class load; getInstance always returns this object.
     */
    private static EZBaseCore mInstance = new EZBaseCore();
    public static Context s_Application;

    public static String s_mAppKey;
    /**
     * LogUtil reads this to decide whether debug, verbose and warning output goes to Logcat when
     * no xlog callback is present.
     */
    public static boolean LOGGING = false;
    public static final String VERSION = "v5.0.4.20181127";
    private static final String TAG = "EZBaseCoreManager";
    public static EZBaseCore getInstance() {
        return mInstance;
    }

    /**
     * Treats the process as the main one when its name cannot be found or the lookup throws, so
     * log setup in initSDK errs toward running.
     */
    private boolean isAppMainProcess(Context context) {
        try {
            int pid = android.os.Process.myPid();
            Log.i(TAG,"isAppMainProcess pid = " + pid);
            String processName = getAppNameByPID(context, pid);
            if (TextUtils.isEmpty(processName)) {
                return true;
            } else {
                // The main process's name equals the package name; a process named with a suffix
                // such as ":remote" after the package name fails this check.
                return context.getPackageName().equalsIgnoreCase(processName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * Scans running processes for the given pid and returns an empty string when none matches.
     */
    private String getAppNameByPID(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            Log.i(TAG,"getAppNameByPID pid = " + pid + " " + processInfo.pid);
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }

    /**
     * 初始化SDK
     *
     * @param context Android Application上下文参数。
     * @param appKey  appkey
     */
    public void initSDK(Context context, String appKey) {
        // Stored statically so that releaseSDK and other classes can reach the context after this
        // call.
        s_Application = context.getApplicationContext();
        s_mAppKey = appKey;

        EZDatabaseManager.initializeInstance(new EZDatabaseHelper(context.getApplicationContext()));
        // Log setup and the upload of earlier log files run only in the main process, so extra app
        // processes do not repeat them.
        if (isAppMainProcess(context) && EZBaseCoreCallBack.getXLogCallBack() != null) {
            String path = EZBaseCoreCallBack.getXLogCallBack().initLogParams(context.getApplicationContext(), appKey);
            if (!TextUtils.isEmpty(path)) {
                EZDcLogManager.getInstance().uploadLogFiles(context.getApplicationContext(), appKey, path);
            }
        }
        if (EZBaseCoreCallBack.getEZStreamCallBack() != null) {
            EZBaseCoreCallBack.getEZStreamCallBack().initEZStream();
        }
        // Only starts the configuration fetch in the background; the result is not awaited here.
        EZBaseConfig.getEZSDKConfigurationSync();
        // Registers the receiver at most once, so calling initSDK again does not add a second
        // registration.
        if (mNetworkChangeListener == null) {
            mNetworkChangeListener = new EZNetworkChangeListener();
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            s_Application.registerReceiver(mNetworkChangeListener, filter);
        }
        FileCacheDeviceInfoManager.getDeviceCacheDetailInfo();

    }

    /**
     * Written by the network receiver; false until the first connectivity broadcast reports a
     * connected network.
     */
    public static boolean isNetConnect = false;

    public void enableP2P(boolean enable) {
        EZBaseConfig.setEnableP2p(enable);
    }

    /**
     * 释放SDK
     */
    public void releaseSDK() {
        // The null check keeps a repeated call from unregistering twice, and clearing the field
        // lets a later initSDK register again.
        if (mNetworkChangeListener != null) {
            s_Application.unregisterReceiver(mNetworkChangeListener);
            mNetworkChangeListener = null;
        }
    }

    /***
     * 获取SDK唯一ID
     */
    public String getTerminalId() {
        return SharedPreferencesUtils.getTerminalId();
    }

    /***
     * 获取SDK版本号
     */
    public String getVersion() {
        return VERSION;
    }

    /***
     * returns whether the user is logined
     */
    public boolean isLogin() {
        // True only when the auth callback holds a non-empty access token.
        return EZBaseCoreCallBack.getAuthCallBack() != null &&
                !TextUtils.isEmpty(EZBaseCoreCallBack.getAuthCallBack().getAccessToken());
    }

    /***
     * 清除缓存数据，包括预联、设备和通道缓存、Token令牌
     */
    public void clearCacheData() {
        LogUtil.i(TAG, "Enter clearCacheData: ");
        DeviceManager.getInstance().clearPreConnect();
        CameraManager.getInstance().clearCamera();
        DeviceManager.getInstance().clearDevice();
        if (EZBaseCoreCallBack.getEZStreamCallBack() != null) {
            EZBaseCoreCallBack.getEZStreamCallBack().clearEZStreamToken();
        }
        FileCacheDeviceInfoManager.clearDevice();
        FileCacheDeviceInfoManager.clearCamera();
    }

    public static String s_NetType = "UNKNOWN";

    /***
     * 是否开启SDK内部日志
     * @param isopenlog 是否开启
     */
    public void showSDKLog(boolean isopenlog) {
        Log.d(TAG, "showSDKLog = " + isopenlog);
        // LogUtil also reads this flag; turning it off does not undo the xlog debug mode set
        // earlier.
        LOGGING = isopenlog;
        if (isopenlog && EZBaseCoreCallBack.getXLogCallBack() != null) {
            EZBaseCoreCallBack.getXLogCallBack().setDebug();
        }
    }
    private EZNetworkChangeListener mNetworkChangeListener;

    class EZNetworkChangeListener extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The network type is refreshed for Wi-Fi state and network state broadcasts too,
            // while the connection handling below runs only for connectivity changes.
            s_NetType = Utils.getNetTypeName(context);
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                LogUtil.i(TAG, "CONNECTIVITY_ACTION");
                // Pre-connections are dropped on every connectivity change and restarted only once
                // a connected network is found below.
                DeviceManager.getInstance().clearPreConnect();
                NetworkInfo info = cm.getActiveNetworkInfo();

                if (null != info) {

                    if (info.isConnected()) {
                        isNetConnect = true;
                        DeviceManager.getInstance().startPreConnect();
                        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                            LogUtil.d(TAG, "当前WiFi连接可用 ");
                        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                            LogUtil.d(TAG, "当前移动网络连接可用 ");
                        }
                    } else {
                        LogUtil.d(TAG, "当前没有网络连接，请确保你已经打开网络 ");
                        isNetConnect = false;
                    }
                } else {
                    Log.d(TAG, "当前没有网络连接，请确保你已经打开网络 ");
                    isNetConnect = false;
                }
            }
        }
    }

    private class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

    private void initNetListener() {
    }
}
