package com.oblatix.opensdk.base.error.layer;

/**
 * <p/>EZLayer错误码基准定义
 */
public class EZBaseError {

    /**
     * 错误码基准
     */
    /*cas错误码*/
    public final static int EZ_ERROR_CAS_BASE = 10000;
    /*P2P状态返回值*/
    public final static int EZ_ERROR_CAS_P2P_STATUS_BASE = 19000;
    /*私有协议*/
    public final static int EZ_ERROR_PRIVATE_STREAM_BASE = 20000;
    /*tts错误码*/
    public final static int EZ_ERROR_TTS_BASE = 30000;
    /*新tts错误码*/
    public final static int EZ_ERROR_NEW_TTS_BASE = 40000;
    /*海康远程接口错误码*/
    public final static int EZ_ERROR_HCNETSDK_BASE = 50000;

}
