/*
 * Gson maps the two YouTube link keys of a response onto these public string fields.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

public class ProjectLinkApiDataResponse {

    @SerializedName("youtube_link1")
    public String youtubeLink1;

    @SerializedName("youtube_link2")
    public String youtubeLink2;
}
