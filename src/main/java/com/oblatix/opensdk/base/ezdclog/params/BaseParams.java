/*
 * Common public fields that each log parameter class here inherits, set directly by callers.
 */
package com.oblatix.opensdk.base.ezdclog.params;

public class BaseParams {
    public String AppId;
    public String MacId;
    public String Ver;
    public String PlatAddr;
    public int CltType;
    public String ExterVer;
    public String StartTime;

}
