package com.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * One project of the project info tab.
 */
public class ProjectDetailModel {
    @SerializedName("project_id")
    private String projectId;
    @SerializedName("project_name")
    private String projectName;
    @SerializedName("project_documents")
    private ProjectDocumentsModel projectDocumentsModel;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public ProjectDocumentsModel getProjectDocumentsModel() {
        return projectDocumentsModel;
    }
}
