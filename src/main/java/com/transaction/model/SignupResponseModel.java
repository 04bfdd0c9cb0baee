package com.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the broker signup; status is "success" when it worked.
 */
public class SignupResponseModel {
    @SerializedName("status")
    private String status;
    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
