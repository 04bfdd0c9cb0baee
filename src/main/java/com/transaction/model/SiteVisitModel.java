package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The site visit list arrives under the JSON key code.
 */
public class SiteVisitModel {
    @SerializedName("code")
    private ArrayList<SiteVisitDataModel> siteVisitDataModels;

    public ArrayList<SiteVisitDataModel> getSiteVisitDataModels() {
        return siteVisitDataModels;
    }
}
