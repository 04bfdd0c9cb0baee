package com.transaction.global;

import android.util.Log;

public class MyDebug {

    private static final String TAG = "MyDebug";

    public static void e(String tag, String message) {
        Log.e(tag == null ? TAG : tag, String.valueOf(message));
    }
}
