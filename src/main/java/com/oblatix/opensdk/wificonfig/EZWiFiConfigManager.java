/*
 * Exposes Wi-Fi provisioning as static calls that each forward unchanged to one shared
 * EZWiFiConfigApi instance held in a static field. initEZWiFiConfigManager must run before any
 * other method: every other method dereferences that field and would throw NullPointerException
 * while it is still null. Return values from the instance are passed straight back to the caller.
 */
package com.oblatix.opensdk.wificonfig;

import android.content.Context;

public class EZWiFiConfigManager {
	private static final String TAG = "EZWiFiConfigManager";
	/**
	 * Set only by initEZWiFiConfigManager; a later call replaces it with whatever
	 * EZWiFiConfig.getInstance returns for the new context.
	 */
	private static EZWiFiConfigApi mEZWiFiConfigApi;

	/**
	 * 初始化配网
	 *
	 * @param ac
	 */
	public static void initEZWiFiConfigManager(Context ac) {
		mEZWiFiConfigApi = EZWiFiConfig.getInstance(ac);
	}

	/**
	 * 传入WIFI参数
	 * 
	 * @param deviceSerial
	 * @param ssid
	 * @param password
	 */
	public static boolean setParams(String deviceSerial,
			String ssid, String password) {
		// The arguments go to the shared instance as given, with no null check here.
		return mEZWiFiConfigApi.setParams(deviceSerial, ssid,
				password);
	}

	/**
	 * 开启smartconfig配网模式
	 */
	public static int startSmartConfig() {
		// The int result comes back unchanged from the shared instance, which defines what it
		// means.
		return mEZWiFiConfigApi.startSmartConfig();
	}

	/**
	 * 关闭smartconfig配网模式
	 */
	public static int stopSmartConfig() {
		return mEZWiFiConfigApi.stopSmartConfig();
	}

	/**
	 * 开启声波配网模式
	 */
	public static void startSoundWaveConfig() {
		mEZWiFiConfigApi.startSoundWaveConfig();
	}

	/**
	 * 停止声波配网模式
	 */
	public static void stopSoundWaveConfig() {
		mEZWiFiConfigApi.stopSoundWaveConfig();
	}

	/**
	 * 开始SADP搜索
	 *
	 * @param mListener
	 */
	public static boolean startSADPSearchResult(
			EZWiFiConfigApi.SadpDeviceFoundListener mListener) {
		return mEZWiFiConfigApi.startSADPSearchResult(mListener);
	}

	/**
	 * 开始ap config方式搜索设备
	 *
	 * @param mCallback
	 */
	public static boolean startAPConfigSearchResult(
			APWifiConfig.APConfigCallback mCallback) {
		return mEZWiFiConfigApi.startAPConfigSearchResult(mCallback);
	}

	/**
	 * 停止SADP搜索
	 */
	public static boolean stopSADPSearch() {
		return mEZWiFiConfigApi.stopSADPSearch();
	}

	/**
	 * 开始Bonjour-Mdns 服务发现
	 *
	 * @param mListener
	 */
	public static void startBonjourResult(
			EZWiFiConfigApi.BanjourDeviceFoundListener mListener) {
		mEZWiFiConfigApi.startBonjourResult(mListener);
	}

	/**
	 * 停止Bonjour mDNS 服务获取
	 */
	public static void stopBonjour() {
		mEZWiFiConfigApi.stopBonjour();
	}

	/**
	 * 开始ApConfig配网模式
	 */
	public static void startAPConfig(Context ac, String verifyCode) {
		mEZWiFiConfigApi.startAPConfig(ac, verifyCode);
	}

	/**
	 * 开始ApConfig配网模式
	 */
	public static void startAPConfig(Context ac, String verifyCode,
									 String routerName, String routerPassword, boolean isAutoConnectDeviceHotSpot) {
		// Differs from the two-argument overload only by also passing the router credentials and
		// the auto-connect flag.
		mEZWiFiConfigApi.startAPConfig(ac, verifyCode, routerName, routerPassword, isAutoConnectDeviceHotSpot);
	}

	/**
	 * 停止ApConfig配网模式
	 */
	public static void stopAPConfig() {
		mEZWiFiConfigApi.stopAPConfig();
	}
}
