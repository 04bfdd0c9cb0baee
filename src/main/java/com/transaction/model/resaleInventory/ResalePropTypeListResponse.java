package com.transaction.model.resaleInventory;

import com.google.gson.annotations.SerializedName;

/**
 * One property type option; its numeric id selects the type options.
 */
public class ResalePropTypeListResponse {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
