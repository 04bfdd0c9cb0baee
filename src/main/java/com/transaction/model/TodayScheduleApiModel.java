package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Today's schedule counts; code 1 means the list is usable.
 */
public class TodayScheduleApiModel {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private ArrayList<TodayScheduleApiDataModel> scheduleApiDataModelArrayList;

    public int getCode() {
        return code;
    }

    public ArrayList<TodayScheduleApiDataModel> getScheduleApiDataModelArrayList() {
        return scheduleApiDataModelArrayList;
    }
}
