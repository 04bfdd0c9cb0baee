package com.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * One lead of the site visit lists.
 */
public class SiteVisitDataModel {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("client_status")
    private String clientStatus;
    @SerializedName("reminder")
    private String reminder;
    @SerializedName("purpose")
    private String purpose;
    @SerializedName("notes")
    private String notes;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getClientStatus() {
        return clientStatus;
    }

    public String getReminder() {
        return reminder;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getNotes() {
        return notes;
    }
}
