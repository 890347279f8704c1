package com.oblatix.opensdk.auth;

/**
 * The platform's apps that sign-in and pages can be handed off to.
 */
public enum EZAuthPlatform {
	/**
	 * EZAuthHelper.getScheme gives OBLATIX_INTERNATIONAL its own scheme; everything else gets the
	 * default.
	 */
	OBLATIX,
	OBLATIX_INTERNATIONAL
}
