/*
 * Adds operation id, error, cost and sequence to the base fields.
 */
package com.oblatix.opensdk.base.ezdclog.params;

public class EZLogStreamBaseParams extends BaseParams{
    public String OpId;
    public int Err;
    public int Cost;
    public int Seq;

}
