/*
 * Gson fills this serializable holder from JSON keys for a project's first video link, image name,
 * brochure, rtcard and bba entries, each kept as a raw string behind a getter and setter pair with
 * no checks or conversion.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectDocumentsModel implements Serializable {
    @SerializedName("youtube_link1")
    private String youtubeLink1;

    public String getYoutubeLink1() {
        return youtubeLink1;
    }

    public void setYoutubeLink1(String youtubeLink1) {
        this.youtubeLink1 = youtubeLink1;
    }

    /**
     * Here office_brochure maps to a single field, whereas ProjectDocsApiDataResponse reads three
     * numbered brochure keys.
     */
    @SerializedName("image_name")
    private String imageName;
    @SerializedName("office_brochure")
    private String officeBrochure;
    @SerializedName("office_rtcard")
    private String officeRtCard;
    @SerializedName("office_bba")
    private String officeBba;

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getOfficeBrochure() {
        return officeBrochure;
    }

    public void setOfficeBrochure(String officeBrochure) {
        this.officeBrochure = officeBrochure;
    }

    public String getOfficeRtCard() {
        return officeRtCard;
    }

    public void setOfficeRtCard(String officeRtCard) {
        this.officeRtCard = officeRtCard;
    }

    public String getOfficeBba() {
        return officeBba;
    }

    public void setOfficeBba(String officeBba) {
        this.officeBba = officeBba;
    }
}
