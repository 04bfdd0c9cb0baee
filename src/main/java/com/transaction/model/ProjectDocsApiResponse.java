package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The document list arrives under the JSON key code.
 */
public class ProjectDocsApiResponse {
    @SerializedName("code")
    public List<ProjectDocsApiDataResponse> projectDocsApiDataResponses;
}
