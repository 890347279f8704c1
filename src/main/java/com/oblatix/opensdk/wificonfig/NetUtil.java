package com.oblatix.opensdk.wificonfig;

/**
 * Holds the listener type used by NativeApi.startSeedTest.
 */
public class NetUtil {

	/**
	 * Told once when a speed test ends. It is called from a native thread, not the caller's.
	 */
	public interface onSpeedListener {
		/**
		 * @param result
		 *            0 when the TCP connect succeeded, otherwise an error code
		 * @param costMs
		 *            milliseconds the TCP connect took
		 */
		void onSpeed(int result, long costMs);
	}
}
