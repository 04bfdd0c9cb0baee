package com.transaction.global;

import android.util.Log;

public class GlobalLog {

    private static final String TAG = "GlobalLog";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag == null ? TAG : tag, String.valueOf(message));
    }
}
