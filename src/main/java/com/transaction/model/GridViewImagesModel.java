package com.transaction.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the images-by-project call, read by GridImagesActivity.
 */
public class GridViewImagesModel {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("image_name")
        private String image_name;

        public String getImage_name() {
            return image_name;
        }
    }
}
