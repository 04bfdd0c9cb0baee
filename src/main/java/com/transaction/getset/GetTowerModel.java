package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Towers of a project; inventory_id identifies the tower in later calls.
 */
public class GetTowerModel {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("tower_name")
        @Expose
        private String tower_name;
        @SerializedName("inventory_id")
        @Expose
        private String inventory_id;

        public String getTower_name() {
            return tower_name;
        }

        public String getInventory_id() {
            return inventory_id;
        }
    }
}
