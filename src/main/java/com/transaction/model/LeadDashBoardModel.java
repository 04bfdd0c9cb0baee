/*
 * Gson wrapper whose JSON key "code" carries an object, parsed into the lead dashboard counts; the
 * field stays null if the key is absent.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

public class LeadDashBoardModel {
    @SerializedName("code")
    private LeadDashBoardCodeModel leadDashBoardCodeModel;

    public LeadDashBoardCodeModel getLeadDashBoardCodeModel() {
        return leadDashBoardCodeModel;
    }

    public void setLeadDashBoardCodeModel(LeadDashBoardCodeModel leadDashBoardCodeModel) {
        this.leadDashBoardCodeModel = leadDashBoardCodeModel;
    }
}
