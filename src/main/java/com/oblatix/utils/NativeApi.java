/*
 * Declares static native methods implemented in the ezutils library, which the static block loads
 * on first class initialization, so calling any of them requires that load to succeed.
 */
package com.oblatix.utils;

import com.oblatix.opensdk.wificonfig.NetUtil;

public class NativeApi {
	
	/**设置是否开启uitl库中的日志打印*/
	public static native void setLogPrintEnable(boolean enable);

	/** 生成声波配网波形 */
	public static native boolean generateWifiConfigWave(String wavFilePath, byte[] ssid, byte[] password, int productId);
	
	public static native int startSeedTest(String serverIP, int port, int directConn, NetUtil.onSpeedListener listener);
	
	public static native void cancelSeedTest();

	public static native long startTest();
	
	/**
	 * Pass the handle value that startTest returned.
	 */
	public static native void stopTest(long handle);
	
	static {
		System.loadLibrary("ezutils");
	}
}
