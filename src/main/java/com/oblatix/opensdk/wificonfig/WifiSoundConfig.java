package com.oblatix.opensdk.wificonfig;

import com.oblatix.utils.NativeApi;

/**
 * Builds a sound-wave WiFi config file by passing SSID and password bytes to native code.
 */
public class WifiSoundConfig {
	static String TAG = "EZUtils";

	/**
	 * Generate wav file from specified SSID, PASSWORD, productId.
	 * 
	 * @param wavFilePath
	 *            The path at which to store the wav file
	 * @param ssid
	 *            SSID of the user's router
	 * @param password
	 *            Password of the user's router
	 * @param productId
	 *            Product id passed to the wave generator
	 * */
	
	public static boolean generateWifiConfigWave(String wavFilePath,
			String ssid, String password, int productId) {
		// Any null argument returns false before native code is reached, so false can mean bad
		// input as well as a failed generation.
		if (null == wavFilePath || null == ssid || null == password) {
			return false;
		}
		// getBytes() uses the platform default charset, so non-ASCII SSIDs may encode differently
		// than with the byte[] overload.
		return NativeApi.generateWifiConfigWave(wavFilePath, ssid.getBytes(),
				password.getBytes(), productId);
	}

	/**
	 * Generate wav file from specified ssid, password, productId.
	 * 
	 * @param wavFilePath
	 *            : The path at which to store the wav file
	 * @param ssid
	 *            : SSID of the user's router
	 * @param password
	 *            : Password of the user's router
	 * @param productId
	 *            : Product id passed to the wave generator
	 * */
	
	public static boolean generateWifiConfigWave(String wavFilePath,
			byte[] ssid, byte[] password, int productId) {
		// Empty arrays pass this check and reach native code unchanged.
		if (null == wavFilePath || null == ssid || null == password) {
			return false;
		}
		return NativeApi.generateWifiConfigWave(wavFilePath, ssid, password,
				productId);
	}
}
