package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Flats of one tower grouped by floor. Gson fills data with an ArrayList, which callers rely on when casting.
 */
public class InventoryParentResponseModel {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("tower")
    private String tower;
    /**
     * 1 lets the user change a flat status.
     */
    @SerializedName("user_inv_permission_stat")
    private int user_inv_permission_stat;
    @SerializedName("data")
    private List<Data> data = null;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getTower() {
        return tower;
    }

    public int getUser_inv_permission_stat() {
        return user_inv_permission_stat;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One floor and its flats.
     */
    public static class Data {
        @SerializedName("floor_id")
        private String floor_id;
        @SerializedName("child")
        private ArrayList<InventoryChildResponseModel> child;

        public String getFloor_id() {
            return floor_id;
        }

        public ArrayList<InventoryChildResponseModel> getChild() {
            return child;
        }
    }
}
