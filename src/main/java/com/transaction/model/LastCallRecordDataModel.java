/*
 * Holds the time of the last call, mapped from the JSON key last_calltime and kept as an unparsed
 * string.
 */
package com.transaction.model;

import com.google.gson.annotations.SerializedName;

public class LastCallRecordDataModel {
    @SerializedName("last_calltime")
    private String lastCallTime;

    public String getLastCallTime() {
        return lastCallTime;
    }

    public void setLastCallTime(String lastCallTime) {
        this.lastCallTime = lastCallTime;
    }
}
