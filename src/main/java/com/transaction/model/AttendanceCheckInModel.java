package com.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * Request body of check-in and check-out. Times and date are the text the caller formats.
 */
public class AttendanceCheckInModel {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("latitude")
    private double latitude;
    @SerializedName("longitude")
    private double longitude;
    @SerializedName("checkin_time")
    private String checkinTime;
    @SerializedName("checkout_time")
    private String checkoutTime;
    @SerializedName("current_date")
    private String currentDate;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setCheckoutTime(String checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }
}
