/*
 * Int constants, not an enum, for three kinds of stream information: 1 for a URL, 2 for a
 * real-time request and 3 for a playback request.
 */
package com.dalsabex.streamclient;

public class CLN_STREAM_INFO_TYPE_E {
     public static final int  CLN_STREAM_INFO_TYPE_URL      =    1              ;    //URL type         
     public static final int  CLN_STREAM_INFO_TYPE_REAL     =    2              ;    //RealStreamInfo  
     public static final int  CLN_STREAM_INFO_TYPE_PLAYBACK =    3              ;    //PlayBackStreamInfo
}
