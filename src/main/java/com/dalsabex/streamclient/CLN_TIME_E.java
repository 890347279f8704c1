/*
 * Int indices, not an enum, naming the timing figures the client can report: the reply and
 * processing times of the VTM, proxy and VTDU servers, and the time spent checking for IPv6.
 */
package com.dalsabex.streamclient;

public class CLN_TIME_E {
//       time type
    public   static final int       CLN_TIME_VTM_HOST             =             0;      //vtm host 回复时间
    public   static final int       CLN_TIME_VTM_PROCESS          =             1;      //vtm 处理时间
    public   static final int       CLN_TIME_PROXY_HOST           =             2;      //proxy host回复时间        
    public   static final int       CLN_TIME_PROXY_PROCESS        =            3;       // proxy处理时间
    public   static final int       CLN_TIME_VTDU_HOST            =             4;      //vtdu host回复时间 
    public   static final int       CLN_TIME_VTDU_PROCESS         =             5;      //vtdu处理时间
    public   static final int       CLN_TIME_CHECK_ISIPV6         =             6;      //检查IPv6耗时
    /**
     * BUTT equals the number of time types, 7, so it can bound a loop or size an array indexed by
     * these values.
     */
    public   static final int       CLN_TIME_BUTT                  =            7;
}
