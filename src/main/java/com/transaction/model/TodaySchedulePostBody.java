package com.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of today's schedule.
 */
public class TodaySchedulePostBody {
    @SerializedName("user_id")
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
