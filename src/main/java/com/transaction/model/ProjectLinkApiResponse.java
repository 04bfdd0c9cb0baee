package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The video link list arrives under the JSON key code.
 */
public class ProjectLinkApiResponse {
    @SerializedName("code")
    public List<ProjectLinkApiDataResponse> projectLinkApiDataResponses;
}
