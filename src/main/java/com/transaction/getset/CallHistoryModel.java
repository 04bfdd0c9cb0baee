package com.transaction.getset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Recorded calls of one lead. Each Data row wraps an AppUserCallRecording object.
 */
public class CallHistoryModel {
    @SerializedName("data")
    @Expose
    private ArrayList<Data> data = null;

    public ArrayList<Data> getData() {
        return data;
    }

    public static class Data {
        @SerializedName("AppUserCallRecording")
        @Expose
        private AppUserCallRecording appUserCallRecording;

        public AppUserCallRecording getAppUserCallRecording() {
            return appUserCallRecording;
        }
    }

    /**
     * call_duration is a number of seconds sent as text; callers parse it with Integer.parseInt.
     */
    public static class AppUserCallRecording {
        @SerializedName("phoneno")
        @Expose
        private String phoneno;
        @SerializedName("call_date")
        @Expose
        private String call_date;
        @SerializedName("call_time")
        @Expose
        private String call_time;
        @SerializedName("call_duration")
        @Expose
        private String call_duration;
        @SerializedName("file")
        @Expose
        private String file;

        public String getPhoneno() {
            return phoneno;
        }

        public String getCall_date() {
            return call_date;
        }

        public String getCall_time() {
            return call_time;
        }

        public String getCall_duration() {
            return call_duration;
        }

        public String getFile() {
            return file;
        }
    }
}
