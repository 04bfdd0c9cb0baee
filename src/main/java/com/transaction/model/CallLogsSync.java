package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Request body of the call log sync: the device's calls made since the last synced call, in the
 * same row shape the call lists come back in.
 */
public class CallLogsSync {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("calllogs")
    private ArrayList<CallLogs> callLogsArrayList;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCallLogsArrayList(ArrayList<CallLogs> callLogsArrayList) {
        this.callLogsArrayList = callLogsArrayList;
    }
}
