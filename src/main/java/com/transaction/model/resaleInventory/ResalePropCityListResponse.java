package com.transaction.model.resaleInventory;

import com.google.gson.annotations.SerializedName;

/**
 * One city option of the add-inventory form; the code is sent back.
 */
public class ResalePropCityListResponse {
    @SerializedName("city_name")
    private String cityName;
    @SerializedName("city_code")
    private String cityCode;

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }
}
