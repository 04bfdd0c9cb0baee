package com.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * One sales user a lead can be reassigned to.
 */
public class SalesUserResponse {
    @SerializedName("sales_id")
    private String salesId;
    @SerializedName("sales_name")
    private String salesName;

    public String getSalesId() {
        return salesId;
    }

    public String getSalesName() {
        return salesName;
    }
}
