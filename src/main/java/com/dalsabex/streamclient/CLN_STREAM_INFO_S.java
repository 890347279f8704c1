/*
 * Record passed to the native StreamClient.startStreamProces, bundling a stream URL, a real-time
 * request, a playback request and proxy settings.
 */
package com.dalsabex.streamclient;

public class CLN_STREAM_INFO_S {
	public  int  infoType;
    public  String  streamUrl;   	
    public  CLN_REALSTREAM_INFO_S real;
    public  CLN_PLAYBACKSTREAM_INFO_S playback;
    
    public  boolean needProxy;
    public  String  peerToken;
    public  String  clientInfo;   
}
