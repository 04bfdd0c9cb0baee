package com.transaction.global;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private static final String PREF_NAME = "com.transaction.pref";
    private static final String KEY_RECORDING = "recording";
    private static final String KEY_CALL_USER_ID = "call.user_id";
    private static final String KEY_CALL_LEAD_ID = "call.lead_id";
    private static final String KEY_CALL_MOBILE = "call.mobile";
    private static final String KEY_CALL_DATE = "call.date";
    private static final String KEY_CALL_TIME = "call.time";
    private static final String KEY_LEAD_PHONE = "lead_phone";

    private final SharedPreferences preferences;

    public SharedPref(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getDataFromPref(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    public void setDataInPref(String key, String value) {
        preferences.edit().putString(key, value == null ? "" : value).apply();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getRecordingValue() {
        return preferences.getBoolean(KEY_RECORDING, false);
    }

    public void setRecordingValue(boolean value) {
        preferences.edit().putBoolean(KEY_RECORDING, value).apply();
    }

    public void setCallRecordData(String userId, String leadId, String mobile, String date, String time) {
        preferences.edit()
                .putString(KEY_CALL_USER_ID, userId == null ? "" : userId)
                .putString(KEY_CALL_LEAD_ID, leadId == null ? "" : leadId)
                .putString(KEY_CALL_MOBILE, mobile == null ? "" : mobile)
                .putString(KEY_CALL_DATE, date == null ? "" : date)
                .putString(KEY_CALL_TIME, time == null ? "" : time)
                .apply();
    }

    public String getLeadId() {
        return getDataFromPref(KEY_CALL_LEAD_ID);
    }

    public String getMobile() {
        return getDataFromPref(KEY_CALL_MOBILE);
    }

    public String getLeadMobile() {
        return getDataFromPref(KEY_LEAD_PHONE);
    }
}
