/*
 * Holds one broadcast action string shared as an intent constant.
 */
package com.oblatix.opensdk.base;

/**
 * Intent相关常量
 */
public class IntentConsts {
    public static final String OAUTH_SUCCESS_ACTION = "com.videogo.action.OAUTH_SUCCESS_ACTION";
}
