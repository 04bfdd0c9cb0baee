/*
 * Gson fills imageName from image_name, while localImgPath has no mapping annotation.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

public class ProjectImagesApiDataResponse {

    @SerializedName("image_name")
    public String imageName;

    public String localImgPath;
}
