/*
 * P2P punch stream log record; only adds its own systemName tag.
 */
package com.oblatix.opensdk.base.ezdclog.params;

public class EZLogStreamp2pPunchParams extends EZLogStreamBaseParams {
    public String systemName = "open_netstream_punch";



}
