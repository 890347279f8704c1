/*
 * Local device info log record; systemName tags it as localinfo.
 */
package com.oblatix.opensdk.base.ezdclog.params;

public class EZLogLocalInfoParams extends BaseParams {
    public String systemName = "open_netstream_localinfo";

    public String OS;
    public String PhoneType;


}
