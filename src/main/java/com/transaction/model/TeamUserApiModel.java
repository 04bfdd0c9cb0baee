package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Team users of the logged-in user; code 1 means the list is usable.
 */
public class TeamUserApiModel {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private ArrayList<TeamUserApiDataModel> teamUserApiDataModelArrayList;

    public int getCode() {
        return code;
    }

    public ArrayList<TeamUserApiDataModel> getTeamUserApiDataModelArrayList() {
        return teamUserApiDataModelArrayList;
    }
}
