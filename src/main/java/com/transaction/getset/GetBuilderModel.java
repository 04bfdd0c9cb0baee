package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Builders visible to the user; code 1 means the list is usable.
 */
public class GetBuilderModel {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("builder_name")
        @Expose
        private String builderName;
        @SerializedName("builder_id")
        @Expose
        private String builderId;

        public String getBuilderName() {
            return builderName;
        }

        public String getBuilderId() {
            return builderId;
        }
    }
}
