/*
 * Budget option with id and name, as public Gson-mapped fields.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

public class LeadBudgetResponse {
    @SerializedName("id")
    public String id;
    @SerializedName("budget_name")
    public String budgetName;
}
