package com.dalsabex.streamclient;

/**
 * These methods are called from native code, so their names and signatures must not change.
 */
public interface StreamClientCallback {
	public void onFnGetSignalProccessResult(long m_cmsOcxHandle, int interfaceType, int errorCode);
	public void onFnPopRecvData(long m_cmsOcxHandle,int dataType, int length, byte[] dataPacket,int headerLength);
	public void onEventFunc(long m_cmsOcxHandle, int event,int streamType);
}
