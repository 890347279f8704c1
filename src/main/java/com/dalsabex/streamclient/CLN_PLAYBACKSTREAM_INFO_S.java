/*
 * Plain holder for one playback stream request, with public mutable fields and no logic; an
 * instance is carried in the playback field of CLN_STREAM_INFO_S.
 */
package com.dalsabex.streamclient;

public class CLN_PLAYBACKSTREAM_INFO_S {
	public String serial;
	public int  channelNumber; 
	public int  streamSrvPort;  
	public int  clnType;        
	public int  clnIspType;     
	public   String  authSsn;      
	public   String  startTime;    
	public   String  stopTime;    
	public   String  chnSerial;    
	public   String  streamSvrAddr;
	public   String  permanentCode;
	public int  	authType;
}
