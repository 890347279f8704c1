/*
 * Static entry point for Wi-Fi provisioning that forwards every call to the one shared
 * EZWiFiConfigImp instance. Each start method first stores the device serial, network name and
 * password, then registers its callback, and only then starts. Smart mode and the mode-selecting
 * overload report through EZStartConfigWifiCallback. The AP methods report through
 * APWifiConfig.APConfigCallback.
 */
package com.videogo.openapi;

import com.oblatix.opensdk.base.LogUtil;
import com.oblatix.opensdk.wificonfig.APWifiConfig;
import com.oblatix.opensdk.wificonfig.EZWiFiConfigImp;
import com.oblatix.opensdk.wificonfig.EZWiFiConfigMode;
import com.oblatix.opensdk.wificonfig.EZWifiConfigStatus;

/**
 * WiFi配置辅助类
 *
 */
public class EZWifiConfigManager {

    private static final String TAG = "EZWifiConfiugManager";

    // Smart模式配网使用
    // @Desc 开始配网  stopConfigWiFi()方法中停止配网
    public static void startConfigWifi(String deviceSerial, String wifiSSID, String wifiKey, EZStartConfigWifiCallback back) {
        LogUtil.i(TAG, "Enter startConfigWifi  EZStartConfigWifiCallback");
        EZWiFiConfigImp.getInstance().setParams(deviceSerial, wifiSSID, wifiKey);
        EZWiFiConfigImp.getInstance().setConfigWifiCallback(back);
        EZWiFiConfigImp.getInstance().startConfigWifi(EZWiFiConfigMode.EZWiFiConfigSmart);
    }

    /**
     * The value goes to the shared instance unchanged, so zero or negative seconds are not
     * rejected here.
     */
    public static void setTimeOut(int sec){
        EZWiFiConfigImp.getInstance().setTimeout(sec);
    }

    /**
     * Smart and mode-based provisioning report progress here as a string paired with a status
     * value.
     */
    public interface EZStartConfigWifiCallback{
        void onStartConfigWifiCallback(String s, EZWifiConfigStatus ezWifiConfigStatus);
    }

    // 按指定模式配网
    public static void startConfigWifi(String deviceSerial, String wifiSSID, String wifiKey,int mode ,EZStartConfigWifiCallback back) {
        LogUtil.i(TAG, "Enter startConfigWifi  EZStartConfigWifiCallback");
        EZWiFiConfigImp.getInstance().setParams(deviceSerial, wifiSSID, wifiKey);
        EZWiFiConfigImp.getInstance().setConfigWifiCallback(back);
        // The integer mode is passed through without any range check in this class.
        EZWiFiConfigImp.getInstance().startConfigWifi(mode);
    }
    // @Desc 停止配网
    public static boolean stopConfigWiFi() {
        LogUtil.i(TAG, "Enter stopConfigWiFi");
        EZWiFiConfigImp.getInstance().stopConfigWifi();
        // Returns true every time, whatever stopConfigWifi did.
        return true;
    }

    // 停止AP模式配网
    public static void stopAPConfigWifiWithSsid() {
        EZWiFiConfigImp.getInstance().stopAPConfigWifi();
    }

    // 开始连接设备的热点进行信息配置
    public static void startAPConfigWifiWithSsid(String deviceSsid, String pwd, String deviceSerial, String verifyCode,
                                                 APWifiConfig.APConfigCallback apConfigCallback) {
        // In AP mode the device hotspot SSID and password fill the same setParams slots that Smart
        // mode uses for the home Wi-Fi name and key.
        EZWiFiConfigImp.getInstance().setParams(deviceSerial, deviceSsid, pwd);
        EZWiFiConfigImp.getInstance().setAPConfigWifiCallback(apConfigCallback);
        EZWiFiConfigImp.getInstance().startAPConfigWifi(verifyCode);

    }

    // 开始连接设备的热点进行信息配置
    public static void startAPConfigWifiWithSsid(String deviceSsid, String pwd, String deviceSerial, String verifyCode,
                                                 String wifiName, String wifiPwd, boolean
                                                         connWifi, APWifiConfig.APConfigCallback apConfigCallback) {
        EZWiFiConfigImp.getInstance().setParams(deviceSerial, deviceSsid, pwd);
        EZWiFiConfigImp.getInstance().setAPConfigWifiCallback(apConfigCallback);
        // Unlike the shorter overload, this one also passes the target Wi-Fi name, its password
        // and the connWifi flag along with the verify code.
        EZWiFiConfigImp.getInstance().startAPConfigWifi(verifyCode, wifiName, wifiPwd, connWifi);
    }
}
