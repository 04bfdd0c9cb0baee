/*
 * Gson model of a call-record reply: a message, a numeric code, a web URL and a file name.
 */
package com.transaction.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallRecordModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boxed Integer, so it is null when the key is absent, and unboxing it then throws.
     */
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("web_url")
    @Expose
    private String web_url;
    @SerializedName("file_name")
    @Expose
    private String file_name;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
