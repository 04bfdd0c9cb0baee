package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Units of a project. Code is text (callers parse it) and each data entry is "unitLabel/propertyId".
 */
public class GetUnitProjectModel {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("data")
    @Expose
    private List<String> data = null;

    public String getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
