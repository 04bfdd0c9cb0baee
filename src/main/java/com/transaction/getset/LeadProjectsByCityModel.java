package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Projects of one city for the project autocomplete of the lead and inventory forms.
 */
public class LeadProjectsByCityModel {
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("project_id")
        @Expose
        private String projectId;
        @SerializedName("project_name")
        @Expose
        private String projectName;

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }
    }
}
