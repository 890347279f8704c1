/*
 * Wraps one shared Wi-Fi configuration API object in static methods, so callers reach it without
 * holding a reference. initEZWiFiConfigManager must run first to fill the static field. Every
 * other method checks that field, and until it is set they only log a debug message and return
 * false, -2 or nothing. Once set, each call is forwarded unchanged to the matching method of the
 * held object.
 */
package com.videogo.openapi;

import android.content.Context;
import android.util.Log;

import com.oblatix.opensdk.wificonfig.APWifiConfig;
import com.oblatix.opensdk.wificonfig.EZWiFiConfig;
import com.oblatix.opensdk.wificonfig.EZWiFiConfigApi;

public class EZWiFiConfigManager {

    private static final String TAG = "EZWiFiConfigManager";

    /**
     * Stays null until initEZWiFiConfigManager runs, and this null is what every guard below
     * tests.
     */
    private static EZWiFiConfigApi mEZWiFiConfigApi;

    /**
     * Each call replaces the held object with whatever EZWiFiConfig.getInstance returns for this
     * context.
     */
    public static void initEZWiFiConfigManager(Context context){
        mEZWiFiConfigApi = EZWiFiConfig.getInstance(context);
    }

    /**
     * When initialized, passes deviceSerial, ssid and password in that order and returns the
     * delegate's boolean. The context argument is not forwarded.
     */
    public static boolean setParams(Context context, String deviceSerial, String ssid, String password){
        if(mEZWiFiConfigApi == null){
            Log.d(TAG,"need initEZWiFiConfigManager");
            return false;
        }
        return mEZWiFiConfigApi.setParams(deviceSerial, ssid, password);
    }

    /**
     * The -2 here only marks the uninitialized case. Any other value comes straight from the
     * delegate's startSmartConfig.
     */
    public static int startSmartConfig(){
        if(mEZWiFiConfigApi == null){
            Log.d(TAG,"need initEZWiFiConfigManager");
            return -2;
        }
        return mEZWiFiConfigApi.startSmartConfig();
    }

    /**
     * Uses the same -2 guard result as startSmartConfig.
     */
    public static int stopSmartConfig(){
        if(mEZWiFiConfigApi == null){
            Log.d(TAG,"need initEZWiFiConfigManager");
            return -2;
        }
        return mEZWiFiConfigApi.stopSmartConfig();
    }

    /**
     * Being void, this gives the caller no sign of the uninitialized case apart from the debug
     * log.
     */
    public static void startSoundWaveConfig(){
        if(mEZWiFiConfigApi == null){
            Log.d(TAG,"need initEZWiFiConfigManager");
            return;
        }
        mEZWiFiConfigApi.startSoundWaveConfig();
    }

    public static void stopSoundWaveConfig(){
        if(mEZWiFiConfigApi == null){
            Log.d(TAG,"need initEZWiFiConfigManager");
            return;
        }
        mEZWiFiConfigApi.stopSoundWaveConfig();
    }

    /**
     * The listener is handed to the delegate as is, and the delegate's boolean result is returned.
     */
    public static boolean startSADPSearchResult(EZWiFiConfigApi.SadpDeviceFoundListener sadpDeviceFoundListener){
        if(mEZWiFiConfigApi == null){
            Log.d(TAG,"need initEZWiFiConfigManager");
            return false;
        }
        return mEZWiFiConfigApi.startSADPSearchResult(sadpDeviceFoundListener);
    }

    public static boolean startAPConfigSearchResult(APWifiConfig.APConfigCallback apConfigCallback){
        if(mEZWiFiConfigApi == null){
            Log.d(TAG,"need initEZWiFiConfigManager");
            return false;
        }
        return mEZWiFiConfigApi.startAPConfigSearchResult(apConfigCallback);
    }

    public static boolean stopSADPSearch(){
        if(mEZWiFiConfigApi == null){
            Log.d(TAG,"need initEZWiFiConfigManager");
            return false;
        }
        return mEZWiFiConfigApi.stopSADPSearch();
    }

    /**
     * Like the other void methods, an uninitialized call drops the listener with only a log line.
     */
    public static void startBonjourResult(EZWiFiConfigApi.BanjourDeviceFoundListener deviceFoundListener){
        if(mEZWiFiConfigApi == null){
            Log.d(TAG,"need initEZWiFiConfigManager");
            return;
        }
        mEZWiFiConfigApi.startBonjourResult(deviceFoundListener);
    }

    public static void stopBonjour(){
        if(mEZWiFiConfigApi == null){
            Log.d(TAG,"need initEZWiFiConfigManager");
            return;
        }
        mEZWiFiConfigApi.stopBonjour();
    }

    public static void startAPConfig(Context context, String verifyCode){
        if(mEZWiFiConfigApi == null){
            Log.d(TAG,"need initEZWiFiConfigManager");
            return;
        }
        mEZWiFiConfigApi.startAPConfig(context, verifyCode);
    }

    /**
     * Unlike the two-argument overload, this also forwards the router name, password and
     * auto-connect flag to the delegate.
     */
    public static void startAPConfig(Context context, String verifyCode, String routerName, String routerPassword, boolean isAutoConnectDeviceHotSpot) {
        if (mEZWiFiConfigApi == null) {
            Log.d(TAG, "need initEZWiFiConfigManager");
            return;
        }
        mEZWiFiConfigApi.startAPConfig(context, verifyCode, routerName, routerPassword, isAutoConnectDeviceHotSpot);
    }

    public static void stopAPConfig(){
        if(mEZWiFiConfigApi == null){
            Log.d(TAG,"need initEZWiFiConfigManager");
            return;
        }
        mEZWiFiConfigApi.stopAPConfig();
    }

}
