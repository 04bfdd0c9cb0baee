package com.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * One team user; toString gives the name, as the spinner shows it.
 */
public class TeamUserApiDataModel {
    @SerializedName("userid")
    private String userid;
    @SerializedName("name")
    private String name;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
