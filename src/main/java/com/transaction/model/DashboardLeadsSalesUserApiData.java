/*
 * Gson model pairing a sales user's name entry with that user's lead counts for a dashboard.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

public class DashboardLeadsSalesUserApiData {
    @SerializedName("su")
    private DashBoardLeadSalesName dashBoardLeadSalesName;

    /**
     * The counts object sits under the literal JSON key "0", while the name entry sits under "su";
     * both keys must match the server exactly.
     */
    @SerializedName("0")
    private DashboardLeadsSalesUserApiResponseData dashboardLeadsSalesUserApiResponseData;

    public DashBoardLeadSalesName getDashBoardLeadSalesName() {
        return dashBoardLeadSalesName;
    }

    public void setDashBoardLeadSalesName(DashBoardLeadSalesName dashBoardLeadSalesName) {
        this.dashBoardLeadSalesName = dashBoardLeadSalesName;
    }

    public DashboardLeadsSalesUserApiResponseData getDashboardLeadsSalesUserApiResponseData() {
        return dashboardLeadsSalesUserApiResponseData;
    }

    public void setDashboardLeadsSalesUserApiResponseData(DashboardLeadsSalesUserApiResponseData dashboardLeadsSalesUserApiResponseData) {
        this.dashboardLeadsSalesUserApiResponseData = dashboardLeadsSalesUserApiResponseData;
    }
}
