package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Link to the web inventory page; data is a single object, not a list.
 */
public class InventoryWebViewResponseModel {
    @SerializedName("code")
    @Expose
    private int code;
    @SerializedName("data")
    @Expose
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("webview_link")
        @Expose
        private String webviewLink;

        public String getWebviewLink() {
            return webviewLink;
        }
    }
}
