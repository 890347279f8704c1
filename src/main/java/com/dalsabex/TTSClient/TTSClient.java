/*
 * Loads three native libraries and exposes JNI entry points for creating, starting, feeding and
 * stopping talk sessions, plus constants for command and audio codec types. Library loading
 * happens in the private constructor, which is reached only through getInstance. Any custom load
 * path must therefore be set before the first getInstance call. The native methods are only usable
 * on an instance whose libraries loaded.
 */
package com.dalsabex.TTSClient;

import android.text.TextUtils;

//所有事件通知回调接口在TTSClientCallback回调中，不要修改
//接口方法名
//需要事件通知的调用接口的实例对象
public class TTSClient {

    //talk数据命令类型
    public static final int TTS_DATA_NOMAL_CMD = 0x4100;
    public static final int TTS_DATA_PRESS_CMD = 0x4200;
    public static final int TTS_DATA_UNPRESS_CMD = 0x4201;

    //返回值错误码,等于TTS_START_BASE_CODE，表示成功，失败返回错误码
    public static final int TTS_START_BASE_CODE = 1000;
    //音频类型
    public static final int AUDIO_CODE_TYPE_G722_1 = 0;
    public static final int AUDIO_CODE_TYPE_G711_MU = 1;
    public static final int AUDIO_CODE_TYPE_G711_A = 2;
    public static final int AUDIO_CODE_TYPE_G723 = 3;
    public static final int AUDIO_CODE_TYPE_MP1L2 = 4;
    public static final int AUDIO_CODE_TYPE_MP2L2 = 5;
    public static final int AUDIO_CODE_TYPE_G726 = 6;
    public static final int AUDIO_CODE_TYPE_AAC = 7;
    public static final int AUDIO_CODE_TYPE_RAW = 99; // used for capture tts

    /**
     * Used as a raw prefix joined straight to each file name, so it must end with a separator:
     * "/data/libs/" yields "/data/libs/libhpr.so", while "/data/libs" would yield
     * "/data/libslibhpr.so".
     */
    private static String mLoadLibraryAbsPath = null;
    private static TTSClient mTTSClient = null;
    /**
     * Becomes true only after all three loads in one constructor call succeed, and nothing resets
     * it afterwards.
     */
    private static boolean mLibraryLoaded = false;
    public static void setLoadLibraryAbsPath(String loadLibraryAbsPath) {
        TTSClient.mLoadLibraryAbsPath = loadLibraryAbsPath;
    }

    private TTSClient() {
        // A null or empty path falls back to the system search by short name, where "hpr" resolves
        // to libhpr.so.
        if (TextUtils.isEmpty(TTSClient.mLoadLibraryAbsPath)) {
            try {
                // The loads run in a fixed order, and the first failure skips the remaining ones,
                // leaving mLibraryLoaded false.
                System.loadLibrary("gnustl_shared");
                System.loadLibrary("hpr");
                System.loadLibrary("TTSClientSDK");
                mLibraryLoaded = true;
            } catch (UnsatisfiedLinkError e) {
                // Load failures are only printed, and the half-built instance is still returned.
                // Calling a native method on it then throws UnsatisfiedLinkError.
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        } else {
            try {
                System.load(TTSClient.mLoadLibraryAbsPath + "libgnustl_shared.so");
                System.load(TTSClient.mLoadLibraryAbsPath + "libhpr.so");
                System.load(TTSClient.mLoadLibraryAbsPath + "libTTSClientSDK.so");
                mLibraryLoaded = true;
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lazy singleton without synchronization, so concurrent first calls can each construct and
     * load libraries. An instance whose libraries failed to load is not kept, so the next call
     * loads again; once they have loaded, later path changes are ignored.
     */
    public static TTSClient getInstance() {
        if (mTTSClient == null || !mLibraryLoaded)
            mTTSClient = new TTSClient();

        return mTTSClient;
    }

    public native boolean initLib();

    public native boolean initCrashReport();

    public native boolean setLogPrint(boolean islogprint);

    public native boolean finiLib();

    public native int createTalk(TTSClientCallback ttsCallback);

    public native boolean destroyTalk(int dwTalkID);

    public native int startTalk(int dwTalkID, String ip);

    public native int startTalkEx(int dwTalkID, String ip);

    public native boolean stopTalk(int dwTalkID);

    public native boolean inputAudioData(int dwTalkID, byte[] pDataBuffer, int dwDataLen);

    public native boolean inputAudioDataEx(int dwTalkID, byte[] pDataBuffer, int offsetLen, int dwDataLen);
}
