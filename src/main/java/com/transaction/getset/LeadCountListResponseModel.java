/*
 * Carries a response with a code, a message and one FollowupData object holding five string
 * totals, each field bound to its JSON key through Gson annotations.
 */
package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeadCountListResponseModel {


    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Read from the key followupdata although the accessors are named getData and setData. If the
     * key in the response differs, the mapping simply fails and this stays null.
     */
    @SerializedName("followupdata")
    @Expose
    private FollowupData data = null;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Boxed Integer, so an absent code key yields null, and unboxing that result into an int
     * throws NullPointerException.
     */
    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }


    public FollowupData getData() {
        return data;
    }

    public void setData(FollowupData data) {
        this.data = data;
    }

    public class FollowupData implements Serializable {


        /**
         * The totals arrive as strings, so they must be parsed before any arithmetic. A missing
         * key leaves its getter returning null.
         */
        @SerializedName("total_L")

        @Expose
        private String total_L;


        @SerializedName("total_FUP")

        @Expose
        private String total_FUP;

        @SerializedName("total_NA")

        @Expose
        private String total_NA;

        @SerializedName("total_JNK")

        @Expose
        private String total_JNK;

        @SerializedName("total_CLSD")

        @Expose
        private String total_CLSD;

        public String getTotal_L() {
            return total_L;
        }

        public void setTotal_L(String total_L) {
            this.total_L = total_L;
        }

        public String getTotal_FUP() {
            return total_FUP;
        }

        public void setTotal_FUP(String total_FUP) {
            this.total_FUP = total_FUP;
        }

        public String getTotal_NA() {
            return total_NA;
        }

        public void setTotal_NA(String total_NA) {
            this.total_NA = total_NA;
        }

        public String getTotal_JNK() {
            return total_JNK;
        }

        public void setTotal_JNK(String total_JNK) {
            this.total_JNK = total_JNK;
        }

        public String getTotal_CLSD() {
            return total_CLSD;
        }

        public void setTotal_CLSD(String total_CLSD) {
            this.total_CLSD = total_CLSD;
        }
    }


}
