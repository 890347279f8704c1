/*
 * Int codes, not an enum, for stream client events, running from start through connect failure,
 * empty proxy, closed connection, failed signal send or proxy reply, keepalive timeout and VTDU
 * retry, to end.
 */
package com.dalsabex.streamclient;

public class Event_Type {

    public    static final int      ET_START                       =     0;
    public    static final int      ET_CONNECT_FAIL                =     1;
    public	  static final int      ET_PROXY_EMPTY				 =	   2;	
	public	  static final int      ET_CONNECTION_CLOSE			 = 	   3;
    public    static final int      ET_SEND_SIGNAL_FAIL            =     4;
    public    static final int      ET_PROXY_SIGNAL_REPLY_FAIL	  =       5;
    public    static final int      ET_KEEPALIVE_TIMEOUT           =     6;
    public    static final int      ET_RETRY_VTDU                  =     7;
    /**
     * ET_END is the highest code, 8; the codes run from 0 without gaps.
     */
    public    static final int      ET_END                         =     8;
	
}
