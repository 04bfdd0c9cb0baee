package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The call log list arrives under the JSON key code, not a key named after logs.
 */
public class CallLogApiResponse {
    @SerializedName("code")
    private ArrayList<CallLogs> callLogsArrayList;

    public ArrayList<CallLogs> getCallLogsArrayList() {
        return callLogsArrayList;
    }
}
