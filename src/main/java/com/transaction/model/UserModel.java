package com.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of the call and dashboard calls. Unset values are left out of the JSON.
 */
public class UserModel {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("time")
    private String time;
    @SerializedName("date_from")
    private String dateFrom;
    @SerializedName("date_to")
    private String dateTo;
    @SerializedName("days")
    private String days;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
