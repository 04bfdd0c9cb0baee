package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Flat status labels offered for a tower or wing.
 */
public class GetStatusModel {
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
        @SerializedName("flat_status")
        @Expose
        private String flat_status;

        public String getFlat_status() {
            return flat_status;
        }
    }
}
