package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Projects of a builder (or of the user); code 1 means the list is usable.
 */
public class GetProjectModel {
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
        @SerializedName("project_id")
        @Expose
        private String project_id;
        @SerializedName("project_name")
        @Expose
        private String project_name;

        public String getProject_id() {
            return project_id;
        }

        public String getProject_name() {
            return project_name;
        }
    }
}
