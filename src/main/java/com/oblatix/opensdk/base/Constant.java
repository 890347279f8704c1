/*
 * Shared SDK constants: a preferences file name, a platform type code, a broadcast action string
 * and the serial number length.
 */
package com.oblatix.opensdk.base;

public class Constant {
    // sharepreference
    public final static String VIDEOGO_PREFERENCE_NAME = "videoGo";

    public static final int ANDROID_TYPE = 13;

    public static final String OAUTH_SUCCESS_ACTION = "com.videogo.action.OAUTH_SUCCESS_ACTION";
    /**
     * 序列号长度
     */
    public static final int SERIAL_NO_LENGTH = 9;
}
