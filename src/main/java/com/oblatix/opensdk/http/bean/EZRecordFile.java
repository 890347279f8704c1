package com.oblatix.opensdk.http.bean;

/**
 * A recorded stretch of video; times are epoch milliseconds.
 */
public class EZRecordFile {
    private String alarmId;
    /**
     * Both times are epoch milliseconds, so a one-minute clip has endTime - startTime = 60000.
     */
    private long startTime;
    private long endTime;
    private int recType;

    public String getAlarmId() {
        return alarmId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getRecType() {
        return recType;
    }
}
