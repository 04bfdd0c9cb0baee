package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city of the city list; the code is the id sent back to the server.
 */
public class GetCityListModel {
    @SerializedName("city_name")
    @Expose
    private String cityName;
    @SerializedName("city_code")
    @Expose
    private String cityCode;

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }
}
