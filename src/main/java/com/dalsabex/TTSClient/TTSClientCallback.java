package com.dalsabex.TTSClient;

/**
 * Event and data notifications for a talk created with TTSClient.createTalk. These methods are
 * called from native code, so their names and signatures must not change.
 */
public interface TTSClientCallback {

    /**
     * A talk changed state (started, stopped, destroyed or failed).
     *
     * @param dwTalkID  talk id returned by createTalk
     * @param event     event code
     * @param errorCode 0 when there is no error
     */
    public void onEvent(int dwTalkID, int event, int errorCode);

    /**
     * Audio from the other end of the talk arrived.
     *
     * @param dwTalkID talk id returned by createTalk
     * @param data     the audio bytes
     * @param dataLen  number of valid bytes in data
     */
    public void onRecvData(int dwTalkID, byte[] data, int dataLen);
}
