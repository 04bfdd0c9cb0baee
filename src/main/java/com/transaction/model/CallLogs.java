package com.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * One call of the call log list; every value is text as the server sends it.
 */
public class CallLogs {
    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("call_duration")
    private String callDuration;
    @SerializedName("call_type")
    private String callType;
    @SerializedName("call_time")
    private String callTime;

    public CallLogs(String name, String mobile, String callDuration, String callType, String callTime) {
        this.name = name;
        this.mobile = mobile;
        this.callDuration = callDuration;
        this.callType = callType;
        this.callTime = callTime;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCallDuration() {
        return callDuration;
    }

    public String getCallType() {
        return callType;
    }

    public String getCallTime() {
        return callTime;
    }
}
