/*
 * Gson wrapper whose "code" key holds the last-call record; it has only a getter, so Gson fills
 * the field reflectively.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

public class LastCallRecordApiModel {
    @SerializedName("code")
    private LastCallRecordDataModel lastCallRecordDataModel;

    public LastCallRecordDataModel getLastCallRecordDataModel() {
        return lastCallRecordDataModel;
    }
}
