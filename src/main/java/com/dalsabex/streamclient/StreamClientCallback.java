/*
 * Listener given to StreamClient.creatStreamClient; each method gets the long client handle, along
 * with a signal result, received data with its header length, or an event.
 */
package com.dalsabex.streamclient;

public interface StreamClientCallback {
	public void onFnGetSignalProccessResult(long handle, int interfaceType, int errorCode);
	public void onFnPopRecvData(long handle,int dataType, int length, byte[] dataPacket,int headerLength);
	public void onEventFunc(long handle, int event,int streamType);
}
