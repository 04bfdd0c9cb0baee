/*
 * Runs a mobile-number login screen. Once the view exists it binds the views, creates a loader
 * dialog and the app signature helper, and sets three click handlers. The login button first
 * validates the number and the terms checkbox. It then sends the number and the first app
 * signature to the server, and a reply with code 1 opens the OTP screen with the number, the
 * returned OTP and the SMS-permission flag. The terms link shows the bundled terms page in a
 * web-view dialog, the sign-up link opens the sign-up screen, and a permission result updates the
 * SMS flag and repeats the server request.
 */
package com.transaction.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.getset.validateOtp;
import com.transaction.global.AppSignatureHashHelper;
import com.transaction.global.GlobalLog;
import com.transaction.ui.OtpVerificationMobileLoginActivity;
import com.transaction.ui.SignupActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MobileLoginFragment extends AbstractFragment {

    private static final String TAG ="MobileLoginFragment" ;
    View view;
    Unbinder unbinder;
    /**
     * Starts true and changes only in onRequestPermissionsResult for request code 1. goToOtpScreen
     * passes it on as HAS_SMS_RECEIVE_PERMISSION.
     */
    boolean hasSMSReceivePermission = true;
    /**
     * The annotated view fields are filled by ButterKnife in initView and set back to null by
     * unbind in onDestroyView, so they are only usable between those two points.
     */
    @BindView(R.id.etMobile)     EditText etMobile;
    @BindView(R.id.coordinatorLayout)    LinearLayout coordinatorLayout;
    @BindView(R.id.chb_tc)     CheckBox chb_tc;
    @BindView(R.id.tv_terms_conditions)     TextView tv_terms_conditions;
    @BindView(R.id.btnLogin)                      Button btnLogin;
    @BindView(R.id.tv_privacyPolicy)      TextView tvPrivacyPolicy;
    @BindView(R.id.linSignupBtn)      LinearLayout linSignupBtn;
   /**
    * Created in initView. The first entry of its signature list is sent with every login request.
    */
   AppSignatureHashHelper appSignatureHashHelper;
   /**
    * Loader created once in initView and shared by both request methods; every response and
    * failure path dismisses it.
    */
   Dialog dialog;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mobile_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Kept in a field because initView binds against this root view rather than taking it as a
        // parameter.
        this.view = view;
        initView();

    }

    private void initView()
    {
        // The returned Unbinder is kept for onDestroyView. This must run before any bound field is
        // touched below.
        unbinder = ButterKnife.bind(this, view);
        // OR-ing in the underline flag keeps the existing paint flags and adds underlining on top.
        tvPrivacyPolicy.setPaintFlags(tvPrivacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
         dialog=commonUtils.createCustomLoader(getActivity(),false);
         //---- Hash Key Generator for current APK
        appSignatureHashHelper = new AppSignatureHashHelper(getContext());
        // Reading index 0 requires the helper to return at least one signature; an empty list
        // would throw here, before any click handler is set.
        Log.d(TAG, "Apps_Hash_Key: " + appSignatureHashHelper.getAppSignatures().get(0));

        //---- Terms & Condition PopUp Dialog
        tv_terms_conditions.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                final AlertDialog alertDialog = dialogBuilder.create();
                // Showing the dialog first lets AlertDialog install its own layout, so the custom
                // layout set just after replaces it instead of being overwritten.
                alertDialog.show();
                    View customLayout = getLayoutInflater().inflate(R.layout.privacy_policy_dialog_box, null);
                    alertDialog.getWindow().setContentView(customLayout);
                    final WebView webview = customLayout.findViewById(R.id.webView);
                final ProgressBar progressBar = customLayout.findViewById(R.id.progressbar);
                final ImageView close = customLayout.findViewById(R.id.close);
                webview.getSettings().setJavaScriptEnabled(true);
                webview.getSettings().setPluginState(WebSettings.PluginState.ON);
                webview.getSettings().setBuiltInZoomControls(true);
                // Loads a page packaged in the app's assets. The client set below shows the
                // progress bar when the page starts and hides it when the page finishes.
                webview.loadUrl("file:///android_asset/terms_and_condition.html");
                webview.setWebViewClient(new WebViewClient() {

                    public void onPageStarted(WebView view, String url, Bitmap favicon) {

                        super.onPageStarted(view, url, favicon);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    public void onPageFinished(WebView view, String url) {

                        super.onPageFinished(view, url);
                        progressBar.setVisibility(View.GONE);
                    }
                });

                close.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        alertDialog.cancel();
                        alertDialog.dismiss();
                    }
                });
            }
        });
        //----- SignUp
        linSignupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), SignupActivity.class);
               intent.putExtra("PDF_LINK","privacy_policy");
                startActivity(intent);

            }
        });

        //----- Login Btn
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LoginUser();
            }
        });

    }
    /**
     * Only a successful hasFieldValidated leads to the request; on failure that method has already
     * shown the reason.
     */
    private void LoginUser() {
        if(hasFieldValidated()) {
            mobileLoginApi();
        }
    }
    /**
     * Same flow as mobileLoginApi, but it sends through validateMobilee and cancels the call in
     * onFailure.
     */
    private void mobileLoginApii() {

        if(commonUtils.isNetworkAvailable()) {
            commonUtils.showCustomDialog(dialog,getActivity());
                    Call<validateOtp> call = sbAppInterface.validateMobilee(etMobile.getText().toString(),
                            appSignatureHashHelper.getAppSignatures().get(0));
                    call.enqueue(new Callback<validateOtp>() {
                        @Override
                        public void onResponse(Call<validateOtp> call, Response<validateOtp> response) {

                            commonUtils.dismissCustomDialog(dialog);
                            GlobalLog.e("====" + response.isSuccessful());
                            if (response.isSuccessful()) {
                                validateOtp modelValidateOtp = response.body();

                                if (modelValidateOtp.getCode() == 1) {

                                    goToOtpScreen(modelValidateOtp.getOtp() + "");

                                } else {
                                    commonUtils.snackbar(coordinatorLayout, modelValidateOtp.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<validateOtp> call, Throwable t) {
                            call.cancel();
                            GlobalLog.e(TAG, "ERROR : " + t.toString());
                            commonUtils.errorSnackbar(coordinatorLayout);
                            commonUtils.dismissCustomDialog(dialog);
                        }
                    });
                } else {
                    commonUtils.internetConnectionSnackbar(coordinatorLayout);
                }
            }
    private void mobileLoginApi() {

        // When offline, no loader is shown and no request is made; only the connection snackbar
        // appears.
        if(commonUtils.isNetworkAvailable()) {

            commonUtils.showCustomDialog(dialog,getActivity());
            // Add App_Signature_Key in the api call..
            Call<validateOtp> call = sbAppInterface.validateMobile(etMobile.getText().toString(),appSignatureHashHelper.getAppSignatures().get(0));
            call.enqueue(new Callback<validateOtp>() {
                @Override
                public void onResponse(Call<validateOtp> call, Response<validateOtp> response) {

                    // The loader is closed before anything else, so every HTTP reply ends it. For
                    // a status that is not successful nothing further happens and no message is
                    // shown.
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());
                    if (response.isSuccessful()) {
                        validateOtp modelValidateOtp = response.body();

                        // Only code 1 leads to the OTP screen, and any other code shows the
                        // server's message. Concatenating with an empty string turns whatever
                        // getOtp returns into text, so a numeric 4821 becomes "4821".
                        if (modelValidateOtp.getCode() == 1) {

                            goToOtpScreen(modelValidateOtp.getOtp() + "");

                        } else {
                            commonUtils.snackbar(coordinatorLayout, modelValidateOtp.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<validateOtp> call, Throwable t) {
                    // A network or parsing failure shows a generic error and closes the loader,
                    // and the request is not retried.
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorSnackbar(coordinatorLayout);
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        } else {
            commonUtils.internetConnectionSnackbar(coordinatorLayout);
        }
    }
    /* Mobile Validation */
    private boolean hasFieldValidated() {
        boolean isValidated = false;

            if (etMobile.length() == 0) {
            etMobile.requestFocus();
                commonUtils.snackbar(coordinatorLayout, "Please Enter Mobile Number");
            }else if (etMobile.length() < 10) {
                etMobile.requestFocus();
                commonUtils.snackbar(coordinatorLayout, "Please Enter Valid Mobile Number");
        } else if (!chb_tc.isChecked()) {
            chb_tc.requestFocus();
                commonUtils.snackbar(coordinatorLayout, "Please Accept Terms & Conditions");
            } else {
                isValidated = true;
            }

            return isValidated;
        }



    /**
     * Runs from the response callback and dereferences getActivity(), so the fragment must still
     * be attached when the reply arrives. The typed number is read again here rather than taken
     * from the request.
     */
    private void goToOtpScreen(final String otp) {
        commonUtils.snackbar(coordinatorLayout, getActivity().getString(R.string.otp_sent));
        Intent intent = new Intent(getActivity(), OtpVerificationMobileLoginActivity.class);
        intent.putExtra("mobile", etMobile.getText().toString());
        intent.putExtra("otp", otp);
        intent.putExtra("HAS_SMS_RECEIVE_PERMISSION", hasSMSReceivePermission);
        startActivity(intent);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. The binding class throws IllegalStateException if unbind is
        // called a second time.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 updates the flag. An empty grantResults array, as when the request
        // is interrupted, sets it to false.
        if (requestCode == 1) {
            hasSMSReceivePermission = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
        // Runs for any request code and skips hasFieldValidated, so the request is sent with
        // whatever number is currently in the field.
        mobileLoginApi();
    }

}
