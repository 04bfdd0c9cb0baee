package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One project of the broker search. The contact fields are filled by the app after joining as channel partner.
 */
public class SearchPropertyResponseModel implements Serializable {
    @SerializedName("project_id")
    private String projectId;
    @SerializedName("project_name")
    private String projectName;
    @SerializedName("builder_name")
    private String builderName;
    @SerializedName("project_address")
    private String projectAddress;
    @SerializedName("project_image")
    private String projectImage;
    @SerializedName("size_range")
    private String sizeRange;
    @SerializedName("availability")
    private String availability;
    @SerializedName("price_start_from")
    private String priceStartFrom;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("address")
    private String address;
    @SerializedName("join_channel_partner_button")
    private boolean join_channel_partner_button;

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getBuilderName() {
        return builderName;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public String getProjectImage() {
        return projectImage;
    }

    public String getSizeRange() {
        return sizeRange;
    }

    public String getAvailability() {
        return availability;
    }

    public String getPriceStartFrom() {
        return priceStartFrom;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isJoin_channel_partner_button() {
        return join_channel_partner_button;
    }

    public void setJoin_channel_partner_button(boolean join_channel_partner_button) {
        this.join_channel_partner_button = join_channel_partner_button;
    }
}
