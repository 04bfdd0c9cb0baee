package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to adding a project name typed in the lead form; only the new id is read.
 */
public class LeadAddNewProjectModel {
    @SerializedName("project_id")
    @Expose
    private String projectId;

    public String getProjectId() {
        return projectId;
    }
}
