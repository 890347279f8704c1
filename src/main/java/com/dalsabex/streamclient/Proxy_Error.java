/*
 * Int error codes for the proxy stage, in the unbroken range 0x51 to 0x5a (81 to 90), covering an
 * empty token or proxy, no encryption, a forced stream type, connect timeout or rejection, a
 * redirect reply, preview errors and process timeout.
 */
package com.dalsabex.streamclient;

public class Proxy_Error {
	 public    static final int      PROXY_INFO_EMPTY_TOKEN                =  0x51;
	 public    static final int      PROXY_INFO_NOT_ENCRYPT                =  0x52;
	 public    static final int      PROXY_INFO_FORCE_STREAM_TYPE          =  0x53;          
	 public    static final int      PROXY_INFO_EMPTY_PROXY                =  0x54;
	 public    static final int      PROXY_INFO_CONNECT_TIMEOUT            =  0x55;
	 public    static final int      PROXY_INFO_CONNECT_REJECT             =  0x56;
	 public    static final int      PROXY_INFO_RSP_REDIRECT               =  0x57;
	 public    static final int      PROXY_INFO_PREVIEW_CONNECT_ERR        =  0x58;
	 public    static final int      PROXY_INFO_PREVIEW_TIMEOUT            =  0x59;
	 /**
	  * Unlike the other constant classes, no BUTT bound follows, so a range check has to use 0x5a
	  * itself.
	  */
	 public    static final int      PROXY_INFO_PROCESS_TIMEOUT            =  0x5a;
	 
	
	
}
