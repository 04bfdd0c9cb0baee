package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the mobile login request; otp is the code sent by SMS.
 */
public class validateOtp {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("message")
    @Expose
    private String message;

    public int getCode() {
        return code;
    }

    public String getOtp() {
        return otp;
    }

    public String getMessage() {
        return message;
    }
}
