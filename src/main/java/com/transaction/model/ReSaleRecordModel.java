/*
 * Gson-mapped record for one resale entry: property status, current and expected rent, a
 * from-date, notes, expected price, user id and resale inventory id, all kept as strings exactly
 * as they appear in the JSON. Each field has a plain getter and setter with no validation or
 * conversion.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

public class ReSaleRecordModel {
    /**
     * The propertyStatus accessors come before the field they use, which Java allows because
     * fields are resolved at class level.
     */
    public String getPropertyStatus() {
        return propertyStatus;
    }

    public void setPropertyStatus(String propertyStatus) {
        this.propertyStatus = propertyStatus;
    }

    @SerializedName("property_status")
    private String propertyStatus;

    @SerializedName("current_rent")
    private String currentRent;

    @SerializedName("expected_rent")
    private String expectedRent;

    /**
     * dateFrom keeps the raw date_from string; no date format is checked or parsed here.
     */
    @SerializedName("date_from")
    private String dateFrom;

    @SerializedName("notes")
    private String notes;

    /**
     * Prices and rents are text, so a missing key leaves null and an empty value stays empty.
     */
    @SerializedName("expected_price")
    private String expectedPrice;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("resale_inv_id")
    private String resaleInvId;

    public String getCurrentRent() {
        return currentRent;
    }

    public void setCurrentRent(String currentRent) {
        this.currentRent = currentRent;
    }

    public String getExpectedRent() {
        return expectedRent;
    }

    public void setExpectedRent(String expectedRent) {
        this.expectedRent = expectedRent;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getExpectedPrice() {
        return expectedPrice;
    }

    public void setExpectedPrice(String expectedPrice) {
        this.expectedPrice = expectedPrice;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getResaleInvId() {
        return resaleInvId;
    }

    public void setResaleInvId(String resaleInvId) {
        this.resaleInvId = resaleInvId;
    }
}
