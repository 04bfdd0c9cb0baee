/*
 * Asks for call-log access, plus phone state and, on Android 13 and later, notifications. Once
 * that is granted, it asks the server for the user's status to pick the next screen. The
 * registered flag from shared preferences is read once in onCreate and combined with the server
 * status. On code 1, two status values from the response are stored in shared preferences for
 * later screens. Only an active, registered user goes straight to the inventory dashboard; the
 * other handled outcomes start MainActivity after a two-second delay with the task cleared.
 */
package com.transaction.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.global.GlobalLog;
import com.transaction.model.UserStatusResponseModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallPermissionActivity extends BaseActivity {
    private AppCompatButton accessAllowBtn;

    private AppCompatTextView privacyPolicy;
    /**
     * Filled from the server response and compared ignoring case with "true" and "false".
     */
    public String userStatus = "";
    /**
     * Read once at creation, so a later change to the stored flag is not seen here.
     */
    boolean isRegistered = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_permission);
        accessAllowBtn = findViewById(R.id.access_allow_btn);
        privacyPolicy = findViewById(R.id.privacy_policy);
        isRegistered = sharedPref.getBoolean("registered");

        accessAllowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Permission is requested only when the check reports it as not granted; once it
                // is granted, the tap goes straight to the status check.
                if (ContextCompat.checkSelfPermission(CallPermissionActivity.this, Manifest.permission.READ_CALL_LOG)
                    != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1000 ties this request to the check in
                    // onRequestPermissionsResult; the call-log permission is first in both arrays
                    // because only the first result is examined there.
                    ActivityCompat.requestPermissions(CallPermissionActivity.this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                            ? new String[] {Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS}
                            : new String[] {Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE}, 1000);
                } else checkForStatusAPI();
            }
        });
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the privacy policy page in whichever app handles web links.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.propertyapp.example/privacy-policy"));
                startActivity(browserIntent);
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the call-log grant decides. A denied phone-state or notification permission still
        // lets the status check run, while a denied call-log permission leaves the user here to
        // tap again.
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkForStatusAPI();
        }
    }

    //Used to check user status
    private void checkForStatusAPI() {
        String userID = sharedPref.getDataFromPref("user.id");
        // The stored user id is sent as it is; an absent id is not checked here.
        Call<UserStatusResponseModel> call = sbAppInterface.getUserStatus(userID);
        call.enqueue(new Callback<UserStatusResponseModel>() {
            @Override
            public void onResponse(Call<UserStatusResponseModel> call, Response<UserStatusResponseModel> response) {
                GlobalLog.e("====" + response.isSuccessful());
                if (response.isSuccessful()) {
                    // Code 1 routes by status and code -1 routes to MainActivity after a delay;
                    // any other code in a successful response does nothing and leaves this screen
                    // open.
                    if (response.body().getCode() == 1) {
                        UserStatusResponseModel userStatusResponseModel = response.body();
                        userStatus = userStatusResponseModel.getData().getUserStatus();
                        sharedPref.setDataInPref("inv.details", userStatusResponseModel.getData().getUserInvStatus());
                        sharedPref.setDataInPref("price.calc", userStatusResponseModel.getData().getUserCalStatus());

                        // Only "true" with a registered user skips the delay; "true" with an
                        // unregistered user falls to the last branch and reaches MainActivity
                        // after two seconds.
                        if (userStatus.equalsIgnoreCase("true") && isRegistered) {
                            Intent intent = new Intent(CallPermissionActivity.this, InventoryDashBoardActivity.class);
                            // This extra tells the dashboard to open on the price calculator.
                            intent.putExtra("SelectedButton", "PriceCalculator");
                            startActivity(intent);
                            // finishAffinity closes this and the activities below it in the same
                            // task, so back does not return here.
                            finishAffinity();
                        } else if (userStatus.equalsIgnoreCase("false")) {
                            Toast.makeText(CallPermissionActivity.this, userStatusResponseModel.getMessage(), Toast.LENGTH_SHORT).show();
                            // The delay gives the toast with the server message time to show
                            // before the task is cleared and MainActivity starts.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(CallPermissionActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    finishAffinity();
                                }
                            }, 2000);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(CallPermissionActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    finishAffinity();
                                }
                            }, 2000);
                        }
                    } else if (response.body().getCode() == -1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(CallPermissionActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                finish();
                            }
                        }, 2000);
                    }
                } else {
                        // An unsuccessful HTTP status gets the same delayed route to MainActivity.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startActivity(new Intent(CallPermissionActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                finish();
                            }
                        }, 2000);
                }
            }

            @Override
            public void onFailure(Call<UserStatusResponseModel> call, Throwable t) {
                // On a failed request the user sees a toast and stays here, so tapping the button
                // again retries.
                Toast.makeText(CallPermissionActivity.this, "error", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
