/*
 * Constants for building global error codes and operation ids. A component's raw code is added to
 * that component's base, and an operation id names the stage that produced it. Several bases
 * derive from STREAM_ERROR_BASE (300000): stream sdk 320000, stream client 390000, cas 390000 -
 * 10000 = 380000, and rtsp 350000. Tts and new tts both resolve to 360000.
 */
package com.oblatix.opensdk.base.error.layer;

/**
 * <p/> 错误码定义
 */
public class ErrorDefine {

    /**
     * 错误码基准
     */
    /*web错误码*/
    public final static int WEB_ERROR_BASE = 100000;
    /*内部信息*/
    public final static int INNER_ERROR_BASE = 400000;
    /*stream错误码*/
    public final static int STREAM_ERROR_BASE = 300000;
    /*npc-client错误*/
    public final static int NPC_CLIENT_ERROR_BASE = 500000;
    /*stream sdk错误码*/
    public final static int STREAMSDK_ERROR_BASE = STREAM_ERROR_BASE + 20000;
    /*stream client错误码*/
    public final static int STREAMCLIENT_ERROR_BASE = STREAMSDK_ERROR_BASE + 70000;
    /*cas错误码*/
    public final static int CAS_ERROR_BASE = STREAMCLIENT_ERROR_BASE - 10000;
    /*rtsp错误码*/
    public final static int RTSP_ERROR_BASE = STREAM_ERROR_BASE + 50000;
    /*tts错误码*/
    public final static int TTS_ERROR_BASE = STREAM_ERROR_BASE + 60000;
    /*新tts错误码*/
    public final static int NEW_TTS_ERROR_BASE = STREAM_ERROR_BASE + 60000;
    /**
     * 错误码操作流程
     */
    public final static int OPERATION_NO_REPORT = -1;
    /**
     * Web and inner operations take single-digit ids. The stream operations run 31 to 36, in the
     * same order as their bases above, and the NPC client uses 50.
     */
    public final static int OPERATION_WEB = 1;
    public final static int OPERATION_INNER = 2;
    /*stream sdk操作*/
    public final static int OPERATION_STREAM_STREAMSDK = 31;
    /*stream client操作*/
    public final static int OPERATION_STREAM_STREAMCLIENT = 32;
    /*cas操作*/
    public final static int OPERATION_STREAM_CAS = 33;
    /*rtsp操作*/
    public final static int OPERATION_STREAM_RTSP = 34;
    /*tts操作*/
    public final static int OPERATION_STREAM_TTS = 35;
    /*新tts操作*/
    public final static int OPERATION_STREAM_NEW_TTS = 36;
    /*NPC Stream client操作*/
    public final static int OPERATION_STREAM_NPC = 50;

}
