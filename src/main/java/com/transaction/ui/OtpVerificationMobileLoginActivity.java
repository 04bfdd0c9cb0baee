/*
 * Verifies a one-time code for the mobile number passed in the "mobile" extra and then logs the
 * user in. Typing into the code field, or SmsReceiver filling it through onOTPReceived, starts
 * VerifyOTPAndLoginUser once the field holds four characters. On code 1 it writes the user's ids,
 * flags and the whole response into shared preferences, then opens InventoryDashBoardActivity. A
 * 30-second countdown keeps Resend disabled, and SendOTP asks the server for a new code and
 * restarts that countdown when it succeeds. One loader dialog is shown before each network call
 * and dismissed in that call's callbacks.
 */
package com.transaction.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.getset.validateEmail;
import com.transaction.global.AppSignatureHashHelper;
import com.transaction.global.GlobalLog;
import com.transaction.global.SmsReceiver;
import com.transaction.networking.BaseHttpClient;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpVerificationMobileLoginActivity extends BaseActivity implements SmsReceiver.OTPReceiveListener{

    /**
     * Reference to this activity, used as the Toast context inside the anonymous HTTP listener
     * where this would mean the listener.
     */
    OtpVerificationMobileLoginActivity instance;
    EditText etOTP;
    String mobile;
    private Dialog dialog;
    RelativeLayout relParent;
    private AppCompatImageView ivHamburgerMenu;
    private boolean hasSMSReceivePermission;
    Button btnResend, btnChange;
    /**
     * Holds the code from the last resend response whose code was 1.
     */
    String sentOTP;

    public static final String TAG = MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        instance =   this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);

        ivHamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // One loader dialog is created here and reused by both SendOTP and VerifyOTPAndLoginUser.
        dialog = commonUtils.createCustomLoader((OtpVerificationMobileLoginActivity.this), false);

        // Sent as the form field on resend and as the first argument to verifyOtp; it is null if
        // the launching intent lacks the extra.
        mobile=getIntent().getStringExtra("mobile");
        relParent=findViewById(R.id.relParent);
        etOTP=findViewById(R.id.etOTP);
        etOTP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's whole text rather than the changed span, so any edit that
                // leaves exactly four characters starts verification, including pasting or
                // setText.
                if(etOTP.getText().toString().length()==4) {
                    VerifyOTPAndLoginUser();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnResend=findViewById(R.id.btnResend);
        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendOTP();
            }
        });

        btnChange=findViewById(R.id.btnChange);
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Resend stays disabled for the first 30 seconds after the screen opens.
        runTimerTask();

        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);

        // Logs only the first hash from the helper's list.
        Log.d(TAG, "Apps_Hash_Key: " + appSignatureHashHelper.getAppSignatures().get(0));

        startSMSListener();

    }

    /**
     * Registers this activity as SmsReceiver's OTPReceiveListener; a registration exception is
     * printed and swallowed, so manual entry still works.
     */
    private void startSMSListener() {
        try {
            SmsReceiver.listen(this, this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Disables Resend and counts down 30 s in 1 s ticks, labelling the button "Resend in N" with
     * whole seconds left (e.g. 29500 ms shows 29), then re-enables it as "Resend". Each call
     * starts a new, independent timer.
     */
    private void runTimerTask() {
        btnResend.setEnabled(false);
        new CountDownTimer(30 * 1000, 1000) {
            @Override
            public void onTick(final long millisUntilFinished) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        btnResend.setText("Resend in " + String.valueOf(millisUntilFinished / 1000));
                    }
                });
            }

            @Override
            public void onFinish() {
                btnResend.setText("Resend");
                btnResend.setEnabled(true);
            }
        }.start();
    }

    /**
     * Posts the mobile number as a multipart form. A JSON reply with code 1 stores its otp and
     * restarts the 30 s lockout, and any other code shows the server's message in a long toast.
     */
    private void SendOTP() {
        commonUtils.showCustomDialog(dialog, this);

        RequestBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mobile", mobile)
                .build();

        String requestUrl = "https://www.property-portal.example/servicesv4/validateMobile";

        BaseHttpClient baseHttpClient = new BaseHttpClient();
        baseHttpClient.doMultiPart(requestUrl, requestBody, new BaseHttpClient.TaskCompleteListener<String>() {
            @Override
            public void onFailure() {
                // On a transport failure only the loader is closed, and the user sees no message.
                commonUtils.dismissCustomDialog(dialog);
            }

            @Override
            public void onSuccess(String object) {
                try {
                    // Dismissed before parsing so the loader closes even when the reply is not
                    // valid JSON; the catch dismisses again.
                    commonUtils.dismissCustomDialog(dialog);
                    JSONObject jobj = new JSONObject(object);

                    if(jobj.getInt("code") == 1){
                        sentOTP=jobj.getString("otp");
                        runTimerTask();
                    } else {
                        Toast.makeText(instance, jobj.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    commonUtils.dismissCustomDialog(dialog);
                }
            }
        });
    }

    /**
     * Sends the mobile and the field's current text to verifyOtp through Retrofit only when a
     * network is available. Otherwise it shows the no-internet snackbar and makes no request.
     */
    private void VerifyOTPAndLoginUser() {

        if(commonUtils.isNetworkAvailable()) {

            commonUtils.showCustomDialog(dialog, this);

            Call<validateEmail> call = sbAppInterface.verifyOtp(mobile, etOTP.getText().toString());
            call.enqueue(new Callback<validateEmail>() {

                @Override
                public void onResponse(Call<validateEmail> call, Response<validateEmail> response) {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());

                    // A non-2xx response just dismisses the loader and shows nothing.
                    if (response.isSuccessful()) {
                        validateEmail modelvalidateEmail = response.body();
                        // Code 1 means the login succeeded; any other code shows the server's
                        // message in a snackbar.
                        if (modelvalidateEmail.getCode() == 1) {

                            // Each field of the response data is saved under its own preference
                            // key before "registered" is set to true.
                            sharedPref.setDataInPref("user.id", modelvalidateEmail.getData().getUserId());
                            sharedPref.setDataInPref("user.type", modelvalidateEmail.getData().getUserType());

                            sharedPref.setDataInPref("builder.id",modelvalidateEmail.getData().getBuilderId());

                            sharedPref.setDataInPref("inv.details", modelvalidateEmail.getData().getUserInvStatus());
                            sharedPref.setDataInPref("price.calc", modelvalidateEmail.getData().getUserCalStatus());
                            sharedPref.setBoolean("INVHTMLVIEWMODULE", modelvalidateEmail.getData().isInvHtmlViewModule());

                            sharedPref.setBoolean("registered", true);

                            //Sharing the response through pref manager
                            Gson gson = new Gson();
                            String loginResponseString = gson.toJson(modelvalidateEmail);
                            Log.e("loginResponseString", loginResponseString);
                            // The full response is also kept as Gson JSON under
                            // LOGIN_RESPONSE_JSON, so the whole model can be rebuilt from
                            // preferences.
                            sharedPref.setDataInPref("LOGIN_RESPONSE_JSON", loginResponseString);
                            Intent i = new Intent(OtpVerificationMobileLoginActivity.this, InventoryDashBoardActivity.class);
                            // Opens the dashboard with PriceCalculator selected, and finish drops
                            // this screen from the back stack.
                            i.putExtra("SelectedButton", "PriceCalculator");
                            startActivity(i);

                            finish();
                        } else {
                            commonUtils.snackbar(relParent, modelvalidateEmail.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<validateEmail> call, Throwable t) {
                    GlobalLog.e("Error", "ERROR : " + t.toString());

                    // Transport failures show the generic error snackbar before the loader closes.
                    commonUtils.errorSnackbar(relParent);
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionSnackbar(relParent);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (grantResults.length > 0) {
            int grantResult = grantResults[0];
        }
    }

    /**
     * Splits an incoming message on every "is", takes the piece after the first one and trims it,
     * so "Your OTP is 1234" gives "1234". It then puts that into the field and verifies it.
     */
    private void bindSMSListener() {

        SmsReceiver.bindListener(new SmsReceiver.SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                String coded = "is";
                if (messageText.indexOf(coded) != -1) {
                    String getOtpCode = messageText.split(coded)[1];
                    getOtpCode = getOtpCode.trim();
                    etOTP.setText(getOtpCode);
                    VerifyOTPAndLoginUser();

                }

            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only fills the field; the TextWatcher starts verification when the text has four characters.
     */
    @Override
    public void onOTPReceived(String otp) {
        Log.d(TAG, "OTP Received");
        etOTP.setText(otp);
    }

    @Override
    public void onOTPTimeOut() {
        // Reported by SmsReceiver when no code arrives in its wait period.
        showToast("OTP Time out");
    }

    @Override
    public void onOTPReceivedError(String error) {
        showToast(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

}
