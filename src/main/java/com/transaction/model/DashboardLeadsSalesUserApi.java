package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Lead counts per sales user. code is text here and callers compare it with "1".
 */
public class DashboardLeadsSalesUserApi {
    @SerializedName("code")
    private String code;
    @SerializedName("data")
    private ArrayList<DashboardLeadsSalesUserApiData> dashboardLeadsSalesUserApiData;

    public String getCode() {
        return code;
    }

    public ArrayList<DashboardLeadsSalesUserApiData> getDashboardLeadsSalesUserApiData() {
        return dashboardLeadsSalesUserApiData;
    }
}
