package com.dalsabex.streamclient;

import android.text.TextUtils;

public class  StreamClient{
	public static final int   STREAM_CLN_INVALID_HANDLE = 0;
	
	/**
	 * These lengths limit strings on the native side; longer values may be cut off or rejected.
	 */
	public static final  int CLIENT_STREAM_SVR_ADDR_LEN =127;  //取流信息服务器地址长度
    public static final  int CLIENT_STREAM_SVR_INFO_LEN =36;// 取流信息长度
    public static final  int CLIENT_STREAM_EXTENSION_LEN =128; // 扩展参数长度
        	
/**
 * 设置so库路径.注意: 
 * 		本SDK依赖libgnustl_shared.so，存在2种使用方式。
 * 一：使用本SDK已经提供的so库。
 * 需要指定so库的绝对路径，路径直接拼接so文件名，必须以分隔符('/')结尾。
 *	若用户想要使用此种方式，必须在调用getInstance()之前调用此方法。
 * 二：使用系统库路径中的so库
 *	若用户使用此种方式，不能调用此方法。
 */
	public static void setLoadLibraryAbsPath(String path){
		mLoadLibraryAbsPath = path;
	}
	
	/**
	 * Has to be set before the first getInstance call, because once the libraries have loaded, in
	 * the constructor, they are not loaded again.
	 */
	private static String mLoadLibraryAbsPath = null;
	
	
	private static StreamClient mStreamClient = null;
	private static boolean mLibraryLoaded = false;
	
	/**
	 * Libraries load in dependency order, so gnustl_shared comes before the SDK that needs it.
	 * Load errors are only printed, and the native methods then fail later with
	 * UnsatisfiedLinkError.
	 */
	private StreamClient(){
		if(TextUtils.isEmpty(mLoadLibraryAbsPath)){
			try{
				System.loadLibrary("gnustl_shared");
				System.loadLibrary("hpr");
				System.loadLibrary("protobuf-lite");
				System.loadLibrary("StreamClientSDK");
				mLibraryLoaded = true;
			}
			catch(UnsatisfiedLinkError e){
				e.printStackTrace();	
			}	
			catch(SecurityException e){
				e.printStackTrace();
			}
		}
		else{
			try{
				
				// The path is joined to the file name directly, so it must end with '/'.
				System.load(mLoadLibraryAbsPath + "libgnustl_shared.so");
				System.load(mLoadLibraryAbsPath + "libhpr.so");
				System.load(mLoadLibraryAbsPath + "libprotobuf-lite.so");
				System.load(mLoadLibraryAbsPath + "libStreamClientSDK.so");
				mLibraryLoaded = true;
			}
			catch(UnsatisfiedLinkError e){
				e.printStackTrace();	
			}	
			catch(SecurityException e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * Lazy singleton without synchronization; concurrent first calls can each create an instance
	 * and load the libraries more than once. An instance whose libraries failed to load is not
	 * kept, so the next call loads again.
	 */
	public static StreamClient getInstance() {
		if (mStreamClient == null || !mLibraryLoaded) {
			mStreamClient = new StreamClient();
		}
		return mStreamClient;
	}
	
	public native boolean initCrashReport();
	public native boolean setLogPrint(boolean bLog); 
	
	/**
	 * Returns a handle that is passed to every other native call; STREAM_CLN_INVALID_HANDLE (0)
	 * means creation failed.
	 */
	public native long creatStreamClient(StreamClientCallback streamClientCallback);
	public native void deleteStreamClient(long handle);
	public native int startStreamProces(long handle,CLN_STREAM_INFO_S param);
	public native int stopStreamProcess(long handle,int reason);
	public native String queryRealStreamSrvInfo(long handle, int ispType, int channelMode);
	/**
	 * The elapsed time for timeType is written into pTimeCost, which needs at least one element.
	 */
	public native int queryStreamClnCountTime(long handle,int  timeType, long[] pTimeCost);
	
}
