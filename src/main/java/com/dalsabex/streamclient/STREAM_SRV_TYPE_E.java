/*
 * Int codes 0 to 2 for the VTM, proxy and VTDU stream servers, with BUTT one past the last.
 */
package com.dalsabex.streamclient;

public class STREAM_SRV_TYPE_E {
	public static final int STREAM_SRV_TYPE_VTM = 0;
	public static final int STREAM_SRV_TYPE_ANTPROXY = 1;
	public static final int STREAM_SRV_TYPE_VTDU = 2;
	public static final int STREAM_SRV_TYPE_BUTT = 3;
}
