package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One builder of a city: the organisation name shown in the spinner and its id.
 */
public class BuilderListByCityModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("userorgname")
    @Expose
    private String userorgname;

    public String getId() {
        return id;
    }

    public String getUserorgname() {
        return userorgname;
    }
}
