/*
 * Wraps the list of resale records that Gson reads from the response key code.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReSaleRecordView {
    @SerializedName("code")
    public ArrayList<ReSaleRecordModel> reSaleRecordModels;
}
