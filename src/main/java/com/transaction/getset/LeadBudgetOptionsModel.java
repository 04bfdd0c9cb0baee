package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One budget option of the lead form.
 */
public class LeadBudgetOptionsModel {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("budget_name")
    @Expose
    private String budgetName;

    public String getId() {
        return id;
    }

    public String getBudgetName() {
        return budgetName;
    }
}
