package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The image list arrives under the JSON key code.
 */
public class ProjectImagesApiResponse {
    @SerializedName("code")
    public ArrayList<ProjectImagesApiDataResponse> projectImagesApiDataResponses;
}
