/*
 * Int codes for the steps a stream goes through, in ascending order: initial, VTM, proxy, VTDU,
 * data and end.
 */
package com.dalsabex.streamclient;

public class Stream_Step {
	/**
	 * SS_INIT is -1, so the VTM, proxy and VTDU steps share the values 0 to 2 with
	 * STREAM_SRV_TYPE_E.
	 */
	public    static final int     SS_INIT                          =    -1;
	public    static final int     SS_VTM                           =     0;
	public    static final int     SS_PROXY                         =     1;
	public    static final int     SS_VTDU                          =     2;
	public    static final int     SS_DATA                          =     3;
	public    static final int     SS_END                           =     4;
}
