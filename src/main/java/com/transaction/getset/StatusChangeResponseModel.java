package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a flat status change: who changed it and when.
 */
public class StatusChangeResponseModel {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("user_name")
    @Expose
    private String user_name;
    @SerializedName("updated_date")
    @Expose
    private String updated_date;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUpdated_date() {
        return updated_date;
    }
}
