package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payment plans of a project unit. Here code is text and callers compare it with "1".
 */
public class GetPaymentPlanModel {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public String getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("plan_id")
        @Expose
        private String plan_id;
        @SerializedName("plan_name")
        @Expose
        private String plan_name;

        public String getPlan_id() {
            return plan_id;
        }

        public String getPlan_name() {
            return plan_name;
        }
    }
}
