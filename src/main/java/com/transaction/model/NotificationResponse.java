package com.transaction.model;

import com.google.gson.annotations.SerializedName;

/**
 * One reminder of the notifications list.
 */
public class NotificationResponse {
    @SerializedName("reminder_text")
    private String reminderText;
    @SerializedName("reminder_date")
    private String reminderDate;

    public String getReminderText() {
        return reminderText;
    }

    public String getReminderDate() {
        return reminderDate;
    }
}
