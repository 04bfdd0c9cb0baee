/*
 * Pairs one sales user id, written to JSON as sales_id, with a list of lead strings under
 * leadsjson, for Gson to serialize or parse.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReAssignModel {
    @SerializedName("sales_id")
    private String selectedTeamUser;

    public String getSelectedTeamUser() {
        return selectedTeamUser;
    }

    public void setSelectedTeamUser(String selectedTeamUser) {
        this.selectedTeamUser = selectedTeamUser;
    }

    /**
     * The getter returns the stored list itself, so changes made to it show up in the model.
     */
    @SerializedName("leadsjson")
    private ArrayList<String> leadsJson;

    public ArrayList<String> getLeadsJson() {
        return leadsJson;
    }

    public void setLeadsJson(ArrayList<String> leadsJson) {
        this.leadsJson = leadsJson;
    }
}
