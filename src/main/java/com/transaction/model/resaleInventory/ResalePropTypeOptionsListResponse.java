package com.transaction.model.resaleInventory;

import com.google.gson.annotations.SerializedName;

/**
 * One property type option (sub-type) of the add-inventory form.
 */
public class ResalePropTypeOptionsListResponse {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
