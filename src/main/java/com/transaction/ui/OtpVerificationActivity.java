/*
 * Screen for entering the one-time code sent to a mobile number during signup. Typing four
 * characters, or having one filled in from SMS, triggers a multipart POST to the verify endpoint.
 * A success response shows a toast and, after two seconds, opens MainActivity in a new cleared
 * task. The resend button stays disabled during a 30-second countdown, and each successful resend
 * restarts it. The SMS receivers are registered and unregistered in the lifecycle callbacks so
 * they are active only while needed.
 */
package com.transaction.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.global.AppSignatureHashHelper;
import com.transaction.global.MyDebug;
import com.transaction.global.SmsReceiver;
import com.transaction.networking.BaseHttpClient;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpVerificationActivity  extends BaseActivity implements SmsReceiver.OTPReceiveListener {
    EditText etOTP;
    Button btnResend, btnChange;
    String sentOTP;
    String mobile;
    /**
     * Set in onCreate and used as the Context inside network and Handler callbacks, where this
     * refers to the anonymous class.
     */
    OtpVerificationActivity instance;
    private AppCompatImageView ivHamburgerMenu;
    public static final String TAG = MainActivity.class.getSimpleName();
    private SmsReceiver smsReceiver;
    private boolean hasSMSReceivePermission;
    /**
     * Registered with LocalBroadcastManager for the "otp" action in onResume and removed in
     * onPause.
     */
    private BroadcastReceiver receiver = new SmsReceiver();
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        instance = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);
        ivHamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A single loader dialog is shared by both requests, and each response path dismisses it.
        dialog = commonUtils.createCustomLoader(this, false);
        Intent thisIntent = getIntent();
        // The number taken from the launching Intent is sent with both the resend and verify
        // requests.
        mobile = thisIntent.getStringExtra("mobile");
        hasSMSReceivePermission = thisIntent.getBooleanExtra("HAS_SMS_RECEIVE_PERMISSION", false);


        etOTP = findViewById(R.id.etOTP);
        etOTP.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Verification starts whenever an edit leaves exactly four characters, including
                // text set from code. For example, typing "1234" calls VerifyOTP once the fourth
                // digit is entered.
                if (etOTP.getText().toString().length() == 4) {
                    VerifyOTP();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnResend = findViewById(R.id.btnResend);
        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendOTP();
            }
        });

        btnChange = findViewById(R.id.btnChange);
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Resend starts disabled until the first countdown ends.
        runTimerTask();

        checkSMSReadPermissions();
        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);
        // Logs the first app signature hash; get(0) throws if the helper returns an empty list.
        Log.d(TAG, "Apps_Hash_Key: " + appSignatureHashHelper.getAppSignatures().get(0));

        startSMSListener();
    }

    private void startSMSListener() {
        try {
            // Any exception is only printed, which leaves smsReceiver null; onOTPReceived and
            // onDestroy check for that.
            smsReceiver = SmsReceiver.listen(this, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void runTimerTask() {
        btnResend.setEnabled(false);
        // Runs for 30 s with roughly one-second ticks. The label shows whole seconds by integer
        // division, so 29500 ms remaining displays "Resend in 29".
        new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(final long millisUntilFinished) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnResend.setText("Resend in " + millisUntilFinished / 1000);
                    }
                });
            }

            @Override
            public void onFinish() {
                // The button only becomes clickable again when the countdown finishes.
                btnResend.setText("Resend");
                btnResend.setEnabled(true);
            }
        }.start();
    }

    private void SendOTP() {
        // The loader blocks the screen until the request finishes; the failure, success and
        // parse-error paths each dismiss it.
        commonUtils.showCustomDialog(dialog, this);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mobile", mobile)
                .build();
        String requestUrl = "https://www.app.example/servicesv4/validateMobile";

        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doMultiPart(requestUrl, requestBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onFailure() {
                commonUtils.dismissCustomDialog(dialog);
            }

            @Override
            public void onSuccess(String object) {
                try {
                    commonUtils.dismissCustomDialog(dialog);
                    JSONObject jobj = new JSONObject(object);

                    // A code of 1 means the server sent a new code: it is stored in sentOTP and
                    // the countdown restarts. Any other code shows the server's message.
                    if (jobj.getInt("code") == 1) {
                        sentOTP = jobj.getString("otp");
                        runTimerTask();
                    } else {
                        Toast.makeText(OtpVerificationActivity.this, jobj.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a missing "code" field, ends here, and the dialog is
                    // dismissed so the screen does not stay blocked.
                    e.printStackTrace();
                    commonUtils.dismissCustomDialog(dialog);
                }

            }
        });
    }

    private void VerifyOTP() {
        // Sends the mobile number together with the current contents of the code field.
        commonUtils.showCustomDialog(dialog, this);
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("mobile", mobile)
                .addFormDataPart("otp", etOTP.getText().toString())
                .build();
        String requestUrl = "https://www.app.example/servicesv4/verifyOtpSignup";
        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doMultiPart(requestUrl, requestBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onFailure() {
                commonUtils.dismissCustomDialog(dialog);
            }

            @Override
            public void onSuccess(String object) {
                try {
                    MyDebug.e("JSONObject", String.valueOf(object));
                    JSONObject jobj = new JSONObject(object);
                    // Only a code of 1 counts as verified. Otherwise the server's message is shown
                    // and the loader is dismissed.
                    if (jobj.getInt("code") == 1) {
                        Toast.makeText(instance, "OTF verified successfully.. signing in..", Toast.LENGTH_SHORT).show();

                        // Each getString throws JSONException when "data" or the key is missing,
                        // so a partial response goes to the catch block and the loader is
                        // dismissed.
                        String userId = jobj.getJSONObject("data").getString("user_id");
                        String userType = jobj.getJSONObject("data").getString("user_type");
                        String userBuilderId = jobj.getJSONObject("data").getString("builder_id");
                        String userInvStatus = jobj.getJSONObject("data").getString("UserInvStatus");
                        String userCalStatus = jobj.getJSONObject("data").getString("UserCalStatus");

                        // The loader stays visible for 2000 ms after the toast and is dismissed
                        // just before the screen changes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                commonUtils.dismissCustomDialog(dialog);
                                Intent intent = new Intent(instance, MainActivity.class);
                                intent.putExtra("isFrom", "signup");
                                // NEW_TASK together with CLEAR_TASK removes the signup screens
                                // from the back stack, so Back cannot return to this activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }, 2000);
                    } else {
                        Toast.makeText(instance, jobj.getString("message"), Toast.LENGTH_LONG).show();
                        commonUtils.dismissCustomDialog(dialog);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    commonUtils.dismissCustomDialog(dialog);
                }
            }
        });
    }

    private void checkSMSReadPermissions() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Binds the SMS listener only for request code 1 with the first permission granted; an
        // empty result array, which can come from a cancelled request, is skipped.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (requestCode == 1)) {
            bindSMSListener();
        }
    }

    private void bindSMSListener() {
        SmsReceiver.bindListener(new SmsReceiver.SmsListener() {
            @Override
            public void messageReceived(String messageText) {


                // Takes the text after the first "is". For "Your code is 4821", split gives ["Your
                // code ", " 4821"], and trimming index 1 yields "4821".
                if (messageText.indexOf("is") != -1) {
                    String[] stringSplit = messageText.split("is");
                    String otp = stringSplit[1].trim();
                    // Setting the text also fires the watcher, which starts verification on its
                    // own when the code has four characters.
                    etOTP.setText(otp);
                    VerifyOTP();
                }
            }
        });
    }

    @Override
    public void onResume() {

        // Registered on resume and removed in onPause, so the "otp" receiver only listens while
        // the activity is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("otp"));
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }


    // ************* ADDITIONAL METHODS FOR AutoFill *****************

    @Override
    public void onOTPReceived(String otp) {
        Log.d(TAG, "OTP Received");
        // Setting the text fires the TextWatcher, so a four-character code starts verification
        // without a tap.
        etOTP.setText(otp);

        // Stops listening after the first code, as long as startSMSListener succeeded in creating
        // a receiver.
        if(smsReceiver!=null)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver);
    }

    @Override
    public void onOTPTimeOut() {
        // Shown when the SMS listener reports that no code arrived in time.
        showToast("OTP Time out");
    }

    @Override
    public void onOTPReceivedError(String error) {
        showToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the SmsReceiver listener on teardown; the null check covers the case where
        // startSMSListener failed.
        if(smsReceiver!=null)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(smsReceiver);
    }

    /**
     * Short toast used by the SMS listener callbacks.
     */
    private void showToast(String msg){
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show();
    }
}
