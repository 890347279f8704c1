/*
 * VTDU stream log record; only adds its own systemName tag.
 */
package com.oblatix.opensdk.base.ezdclog.params;

public class EZLogStreamVTDUParams extends EZLogStreamBaseParams {
    public String systemName = "open_netstream_play_vtdu";



}
