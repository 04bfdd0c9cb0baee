package com.transaction.ui;

import android.content.Intent;
import android.os.Bundle;

import com.transaction.BaseActivity;

/**
 * Launcher: a signed-in user goes on through the call-log permission gate, a signed-out one to
 * the sign-in screen. "comefrom" tells that a notification opened the app.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String comeFrom = getIntent().getStringExtra("comefrom");
        Intent intent;
        if (sharedPref.getBoolean("registered")) {
            intent = new Intent(this, CallPermissionActivity.class);
            if (comeFrom != null) intent.putExtra("comefrom", comeFrom);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }
}
