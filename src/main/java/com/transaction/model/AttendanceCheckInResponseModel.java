package com.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to check-in or check-out; callers compare message with "Success".
 */
public class AttendanceCheckInResponseModel {
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
