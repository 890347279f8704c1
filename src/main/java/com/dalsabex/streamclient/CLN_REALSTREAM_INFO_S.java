/*
 * Plain holder for one real-time stream request, with public mutable fields and no logic; an
 * instance is carried in the real field of CLN_STREAM_INFO_S.
 */
package com.dalsabex.streamclient;

public class CLN_REALSTREAM_INFO_S {	
	public String  serial;        
	public int  channelNumber;
	public int  streamType;
	public int  streamSrvPort;  
	public int  clnType;        
	public int  clnIspType;     
	public String  authSsn;
	public String  streamSvrAddr;
	public int  authType;
	public String  extensionParas;	
}
