package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Flat areas of a tower or wing for the inventory filter.
 */
public class GetAreaModel {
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
        @SerializedName("flat_area")
        @Expose
        private String flat_area;

        public String getFlat_area() {
            return flat_area;
        }
    }
}
