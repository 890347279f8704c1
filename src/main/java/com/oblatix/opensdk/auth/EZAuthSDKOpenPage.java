package com.oblatix.opensdk.auth;

/**
 * Pages of the platform's app that sendOpenPage opens.
 */
public enum EZAuthSDKOpenPage {
	/**
	 * sendOpenPage ignores any constant it has no branch for, so a new page also needs a branch
	 * there.
	 */
	OpenPage_DeviceList,
	OpenPage_AlarmList
}
