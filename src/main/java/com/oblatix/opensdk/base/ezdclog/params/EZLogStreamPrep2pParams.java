/*
 * Prep2p stream log record; only adds its own systemName tag.
 */
package com.oblatix.opensdk.base.ezdclog.params;

public class EZLogStreamPrep2pParams extends EZLogStreamBaseParams {
    public String systemName = "open_netstream_play_prep2p";



}
