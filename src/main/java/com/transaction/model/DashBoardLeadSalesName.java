package com.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "su" object of a dashboard row; only the name is read.
 */
public class DashBoardLeadSalesName {
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
