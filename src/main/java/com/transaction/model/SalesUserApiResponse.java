/*
 * Gson reads a response's message text and, under the key code, a list of SalesUserResponse
 * entries; both sit behind plain accessors.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SalesUserApiResponse {
    @SerializedName("message")
    private String message;
    /**
     * A response without code leaves this list null, so callers must check before iterating.
     */
    @SerializedName("code")
    private ArrayList<SalesUserResponse> salesUserResponseArrayList;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<SalesUserResponse> getSalesUserResponseArrayList() {
        return salesUserResponseArrayList;
    }

    public void setSalesUserResponseArrayList(ArrayList<SalesUserResponse> salesUserResponseArrayList) {
        this.salesUserResponseArrayList = salesUserResponseArrayList;
    }
}
