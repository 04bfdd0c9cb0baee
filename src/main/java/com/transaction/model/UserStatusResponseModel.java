package com.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * Account status of the user; code 1 found, -1 not found.
 */
public class UserStatusResponseModel {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * userStatus is "true" or "false" as text.
     */
    public static class Data {
        @SerializedName("UserStatus")
        private String userStatus;
        @SerializedName("UserInvStatus")
        private String userInvStatus;
        @SerializedName("UserCalStatus")
        private String userCalStatus;

        public String getUserStatus() {
            return userStatus;
        }

        public String getUserInvStatus() {
            return userInvStatus;
        }

        public String getUserCalStatus() {
            return userCalStatus;
        }
    }
}
