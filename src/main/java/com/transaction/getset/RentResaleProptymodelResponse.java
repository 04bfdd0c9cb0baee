package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Rent records of one resale property. Callers only count the rows, so they stay untyped.
 */
public class RentResaleProptymodelResponse {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("data")
    @Expose
    private List<Object> data = null;

    public int getCode() {
        return code;
    }

    public List<Object> getData() {
        return data;
    }
}
