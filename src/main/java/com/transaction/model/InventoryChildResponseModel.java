/*
 * Gson model of one inventory unit: area, configuration, flat number, position, status code, the
 * editor and the last update time, all as strings.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

public class InventoryChildResponseModel {
    @SerializedName("area")
    private String area;
    @SerializedName("config")
    private String config;
    @SerializedName("editedBy")
    private String editedBy;
    @SerializedName("flat_no")
    private String flat_no;
    @SerializedName("position")
    private String position;
    /**
     * Status code is text; compare it as a string or parse it first, and expect null when the key
     * is absent.
     */
    @SerializedName("status_code")
    private String status_code;
    /**
     * The update time is kept as received, unparsed.
     */
    @SerializedName("updated_date")
    private String updated_date;

    public String getEditedBy() {
        return editedBy;
    }

    public void setEditedBy(String editedBy) {
        this.editedBy = editedBy;
    }

    public String getFlat_no() {
        return flat_no;
    }

    public void setFlat_no(String flat_no) {
        this.flat_no = flat_no;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getUpdated_date() {
        return updated_date;
    }

    public void setUpdated_date(String updated_date) {
        this.updated_date = updated_date;
    }
}
