/*
 * Main play-stream log record covering device, channel, play type, quality, timing, encryption and
 * result; systemName tags it as play_main.
 */
package com.oblatix.opensdk.base.ezdclog.params;

import com.google.gson.annotations.Expose;

public class EZLogStreamClientParams extends BaseParams {
    public String systemName = "open_netstream_play_main";

// 设备序列号
    public String Serial;

// 通道号
    public int Channel;

    //拉流类型。【0：预览 1：回放】
    public int PlTp;

    //是否检查是否成功。【0：不需要，1：需要】
    public int Sync=0;

    //流畅低清，高清。
// 【0：流畅 1：标清，2：高清（省流量）（或者0：流畅，1：标清，2:高清，3:超清）】
    public int VdLv;

    //设备预连接个数
    public int PrepCt;

// 回放请求流是 需要的参数
    public int FcSType = 0;

    public String Time;

    @Expose
    public long timebyLong;

    //序列号
    public int Seq;

    //操作id
    public String OpId;

    public int Via=-1;

    public int Cost;
    public int Err;

    // 加密级别【0：未知。1:AES-128. 2：原数据，不加密.:3:AES-256.】
    public int Enc;
    /**
     * ErrCd and RequestCt start at -2 and -1, and Via at -1, so an unset value differs from zero,
     * unlike Err and Cost.
     */
    public int ErrCd = -2;

    public int RequestCt = -1;
}
