/*
 * Gson wrapper whose JSON key "code" holds an object, not a number, which is parsed into the call
 * dashboard counts.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

public class CalldashboardApiModel {
    @SerializedName("code")
    private CallDashboardDataApiModel callDashboardDataApiModel;

    public CallDashboardDataApiModel getCallDashboardDataApiModel() {
        return callDashboardDataApiModel;
    }

    public void setCallDashboardDataApiModel(CallDashboardDataApiModel callDashboardDataApiModel) {
        this.callDashboardDataApiModel = callDashboardDataApiModel;
    }
}
