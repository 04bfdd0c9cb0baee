/*
 * Holds the details of one project as read from JSON: identifying text, address and builder
 * fields, size, price and date strings, document values with their extension fields, coordinates,
 * a button flag and a list of ProjectImage entries. Each field is bound to its key by
 * @SerializedName. Every accessor simply stores or returns the value, with no parsing or checking.
 * Since almost everything is a string, numeric values such as coordinates or unit counts must be
 * converted by the caller.
 */
package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchProjectDetailResponseModel {
    @SerializedName("project_id")
    @Expose
    private String projectId;
    @SerializedName("project_name")
    @Expose
    private String projectName;
    @SerializedName("project_highlights")
    @Expose
    private String projectHighlights;
    @SerializedName("project_type")
    @Expose
    private String projectType;
    @SerializedName("project_address")
    @Expose
    private String projectAddress;
    /**
     * Starts as null and stays null if the key is absent, so callers must check before iterating.
     * The getter returns the list itself, not a copy.
     */
    @SerializedName("project_image")
    @Expose
    private ArrayList<ProjectImage> projectImage = null;
    @SerializedName("builder_name")
    @Expose
    private String builderName;
    @SerializedName("builder_info")
    @Expose
    private String builderInfo;
    @SerializedName("size_range")
    @Expose
    private String sizeRange;
    /**
     * Price, dates, land area and the tower and unit counts all arrive as text. An empty or
     * non-numeric value passes through unchanged.
     */
    @SerializedName("price_start_from")
    @Expose
    private String priceStartFrom;
    @SerializedName("launch_date")
    @Expose
    private String launchDate;
    @SerializedName("expected_completion_date")
    @Expose
    private String expectedCompletionDate;
    @SerializedName("land_area")
    @Expose
    private String landArea;
    @SerializedName("no_of_towers")
    @Expose
    private String noOfTowers;
    @SerializedName("total_units")
    @Expose
    private String totalUnits;
    @SerializedName("availability")
    @Expose
    private String availability;
    @SerializedName("rera_id")
    @Expose
    private String reraId;
    /**
     * The three office_ document values have separate keys. Brochure and rtcard each have a
     * matching _extn key further down, but office_bba has none.
     */
    @SerializedName("office_brochure")
    @Expose
    private String officeBrochure;
    @SerializedName("office_rtcard")
    @Expose
    private String officeRtcard;
    @SerializedName("office_bba")
    @Expose
    private String officeBba;
    @SerializedName("youtube_link")
    @Expose
    private String youtubeLink;
    /**
     * Coordinates are strings; a value such as "28.6" must be parsed, e.g. with
     * Double.parseDouble, which throws NumberFormatException on non-numeric text and
     * NullPointerException on null.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    /**
     * A boxed Boolean, so an absent key leaves null. Using it directly in an if condition would
     * unbox and throw NullPointerException, so compare with Boolean.TRUE.equals(...) or check for
     * null first.
     */
    @SerializedName("join_channel_partner_button")
    @Expose
    private Boolean joinChannelPartnerButton;

    /**
     * Unlike most fields here, these two keep their snake_case names in both the field and the
     * accessors.
     */
    @SerializedName("office_brochure_extn")
    @Expose
    private String office_brochure_extn;
    @SerializedName("office_rtcard_extn")
    @Expose
    private String office_rtcard_extn;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectHighlights() {
        return projectHighlights;
    }

    public void setProjectHighlights(String projectHighlights) {
        this.projectHighlights = projectHighlights;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public ArrayList<ProjectImage> getProjectImage() {
        return projectImage;
    }

    public void setProjectImage(ArrayList<ProjectImage> projectImage) {
        this.projectImage = projectImage;
    }

    public String getBuilderName() {
        return builderName;
    }

    public void setBuilderName(String builderName) {
        this.builderName = builderName;
    }

    public String getBuilderInfo() {
        return builderInfo;
    }

    public void setBuilderInfo(String builderInfo) {
        this.builderInfo = builderInfo;
    }

    public String getSizeRange() {
        return sizeRange;
    }

    public void setSizeRange(String sizeRange) {
        this.sizeRange = sizeRange;
    }

    public String getPriceStartFrom() {
        return priceStartFrom;
    }

    public void setPriceStartFrom(String priceStartFrom) {
        this.priceStartFrom = priceStartFrom;
    }

    public String getLaunchDate() {
        return launchDate;
    }

    public void setLaunchDate(String launchDate) {
        this.launchDate = launchDate;
    }

    public String getExpectedCompletionDate() {
        return expectedCompletionDate;
    }

    public void setExpectedCompletionDate(String expectedCompletionDate) {
        this.expectedCompletionDate = expectedCompletionDate;
    }

    public String getLandArea() {
        return landArea;
    }

    public void setLandArea(String landArea) {
        this.landArea = landArea;
    }

    public String getNoOfTowers() {
        return noOfTowers;
    }

    public void setNoOfTowers(String noOfTowers) {
        this.noOfTowers = noOfTowers;
    }

    public String getTotalUnits() {
        return totalUnits;
    }

    public void setTotalUnits(String totalUnits) {
        this.totalUnits = totalUnits;
    }

    public String getAvailability() {
        return availability;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public String getReraId() {
        return reraId;
    }

    public void setReraId(String reraId) {
        this.reraId = reraId;
    }

    public String getOfficeBrochure() {
        return officeBrochure;
    }

    public void setOfficeBrochure(String officeBrochure) {
        this.officeBrochure = officeBrochure;
    }

    public String getOfficeRtcard() {
        return officeRtcard;
    }

    public void setOfficeRtcard(String officeRtcard) {
        this.officeRtcard = officeRtcard;
    }

    public String getOfficeBba() {
        return officeBba;
    }

    public void setOfficeBba(String officeBba) {
        this.officeBba = officeBba;
    }

    public String getYoutubeLink() {
        return youtubeLink;
    }

    public void setYoutubeLink(String youtubeLink) {
        this.youtubeLink = youtubeLink;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Boolean getJoinChannelPartnerButton() {
        return joinChannelPartnerButton;
    }

    public void setJoinChannelPartnerButton(Boolean joinChannelPartnerButton) {
        this.joinChannelPartnerButton = joinChannelPartnerButton;
    }

    public String getOffice_brochure_extn() {
        return office_brochure_extn;
    }

    public void setOffice_brochure_extn(String office_brochure_extn) {
        this.office_brochure_extn = office_brochure_extn;
    }

    public String getOffice_rtcard_extn() {
        return office_rtcard_extn;
    }

    public void setOffice_rtcard_extn(String office_rtcard_extn) {
        this.office_rtcard_extn = office_rtcard_extn;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing
     * SearchProjectDetailResponseModel. Each element of the project_image array maps to one of
     * these, with its own project_id and image_name.
     */
    public class ProjectImage {
        private final static long serialVersionUID = 7087114692464063647L;
        @SerializedName("project_id")
        @Expose
        private String projectId;
        @SerializedName("image_name")
        @Expose
        private String imageName;

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }


        /**
         * Returns the stored name as given. No path or host is added here, so building a full
         * image address is left to callers.
         */
        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

    }
}
