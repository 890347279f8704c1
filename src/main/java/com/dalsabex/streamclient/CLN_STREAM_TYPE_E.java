/*
 * Int codes, not an enum, for the kinds of stream packet: idle, file header, data, end of stream
 * and stream key.
 */
package com.dalsabex.streamclient;

public class CLN_STREAM_TYPE_E {
	public static final int  CLN_STREAM_TYPE_IDLE   =  0;
	public static final int  CLN_STREAM_TYPE_HEADER =  1;       //文件头
	public static final int  CLN_STREAM_TYPE_DATA   =  2;
	public static final int  CLN_STREAM_TYPE_END    =  3;        //流结束
	public static final int  CLN_STREAM_TYPE_STREAMKEY = 6 ; 
	/**
	 * BUTT is one past the highest code, 6; the values 4 and 5 are not defined here.
	 */
	public static final  int CLN_STREAM_TYPE_BUTT    =  7;
	  
	
}
