package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The project list arrives under the JSON key code.
 */
public class ProjectDocumentResponseModel {
    @SerializedName("code")
    private ArrayList<ProjectDetailModel> projectDetailModelArrayList;

    public ArrayList<ProjectDetailModel> getProjectDetailModelArrayList() {
        return projectDetailModelArrayList;
    }
}
