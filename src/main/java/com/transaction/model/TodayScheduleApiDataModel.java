/*
 * Gson fills one row per user: a name, a user id, follow-up and new-lead figures, and four values
 * read from the keys 9_to_12, 12_to_3, 3_to_6 and 6_to_8, all kept as strings with plain
 * accessors.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

public class TodayScheduleApiDataModel {

    @SerializedName("name")
    private String name;

    @SerializedName("followup")
    private String followup;

    @SerializedName("newleads")
    private String newleads;

    /**
     * Java field names cannot start with a digit, so SerializedName binds keys such as 9_to_12 to
     * fields named like Value9To12.
     */
    @SerializedName("9_to_12")
    private String Value9To12;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * userid is declared between the other fields but after its accessors; the order changes
     * nothing in how Gson maps it.
     */
    @SerializedName("userid")
    private String userid;

    @SerializedName("12_to_3")
    private String Value12To3;

    @SerializedName("3_to_6")
    private String Value3To6;

    @SerializedName("6_to_8")
    private String Value6To8;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFollowup() {
        return followup;
    }

    public void setFollowup(String followup) {
        this.followup = followup;
    }

    public String getNewleads() {
        return newleads;
    }

    public void setNewleads(String newleads) {
        this.newleads = newleads;
    }

    public String getValue9To12() {
        return Value9To12;
    }

    public void setValue9To12(String value9To12) {
        // The setters assign the capitalized fields directly, since the parameter names differ in
        // case and do not shadow them.
        Value9To12 = value9To12;
    }

    public String getValue12To3() {
        return Value12To3;
    }

    public void setValue12To3(String value12To3) {
        Value12To3 = value12To3;
    }

    public String getValue3To6() {
        return Value3To6;
    }

    public void setValue3To6(String value3To6) {
        Value3To6 = value3To6;
    }

    public String getValue6To8() {
        return Value6To8;
    }

    public void setValue6To8(String value6To8) {
        Value6To8 = value6To8;
    }
}
