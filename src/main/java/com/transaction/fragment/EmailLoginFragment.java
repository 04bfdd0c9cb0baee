/*
 * Provides the email login screen, with a terms dialog and a link to sign up. onViewCreated keeps
 * the view and calls initView, which binds the views and wires the listeners. Login runs
 * hasFieldValidated and then, if the network is available, calls the validateEmail endpoint. A
 * response code of 1 saves the user fields to shared preferences, where DashboardFragment later
 * reads "user.type". It then starts InventoryDashBoardActivity and finishes the host. The loader
 * created in initView is shown for the duration of the request, and onDestroyView releases the
 * bindings made in initView.
 */
package com.transaction.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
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

import com.google.gson.Gson;
import com.transaction.AbstractFragment;
import com.transaction.R;
import com.transaction.getset.validateEmail;
import com.transaction.global.GlobalLog;
import com.transaction.global.Utils;
import com.transaction.ui.InventoryDashBoardActivity;
import com.transaction.ui.SignupActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailLoginFragment extends AbstractFragment {

    private static final String TAG = EmailLoginFragment.class.getSimpleName();
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.etPassword)
    EditText etPassword;
    Unbinder unbinder;
    @BindView(R.id.coordinatorLayout)
    LinearLayout coordinatorLayout;
    @BindView(R.id.linSignupBtn)
    LinearLayout linSignupBtn;
    @BindView(R.id.chb_tc)
    CheckBox chb_tc;
    @BindView(R.id.tv_terms_conditions)
    TextView tv_terms_conditions;
    @BindView(R.id.tv_privacyPolicy)
    TextView tvPrivacyPolicy;
    private Dialog dialog;
    /**
     * Kept so that initView can bind against the view created in onCreateView.
     */
    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This only inflates the layout. Binding and listener setup wait for onViewCreated.
        return inflater.inflate(R.layout.fragment_email_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initView();
    }

    private void initView() {
        unbinder = ButterKnife.bind(this, view);
        // ORing in the underline flag keeps the paint flags the view already had.
        tvPrivacyPolicy.setPaintFlags(tvPrivacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        tv_terms_conditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext());
                final AlertDialog alertDialog = dialogBuilder.create();
                // show() comes first because an AlertDialog installs its own content when first
                // shown. Setting the window content afterwards replaces that with the custom
                // layout.
                alertDialog.show();
                View customLayout = getLayoutInflater().inflate(R.layout.privacy_policy_dialog_box, null);
                alertDialog.getWindow().setContentView(customLayout);

                WebView webview = customLayout.findViewById(R.id.webView);
                final ProgressBar progressBar = customLayout.findViewById(R.id.progressbar);
                ImageView close = customLayout.findViewById(R.id.close);

                webview.getSettings().setJavaScriptEnabled(true);
                webview.getSettings().setPluginState(WebSettings.PluginState.ON);
                webview.getSettings().setBuiltInZoomControls(true);
                // Loads a bundled asset page. The client set below shows the progress bar when a
                // page starts loading and hides it when the page finishes.
                webview.loadUrl("file:///android_asset/terms_and_condition.html");
                webview.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        progressBar.setVisibility(View.GONE);
                    }
                });

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The close icon both cancels and dismisses the dialog.
                        alertDialog.cancel();
                        alertDialog.dismiss();
                    }
                });
            }
        });

        linSignupBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SignupActivity.class);
                // Passes "privacy_policy" under "PDF_LINK" to SignupActivity.
                intent.putExtra("PDF_LINK", "privacy_policy");
                startActivity(intent);
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginUser();
            }
        });
    }

    private void LoginUser() {
        // Nothing is sent, and the loader is not shown, unless all field checks pass.
        if (hasFieldValidated()) {
            if (commonUtils.isNetworkAvailable()) {
                commonUtils.showCustomDialog(dialog, getActivity());

                // Sends the raw text of both fields.
                Call<validateEmail> call = sbAppInterface.validateEmail(etEmail.getText().toString(), etPassword.getText().toString());
                call.enqueue(new Callback<validateEmail>() {
                    @Override
                    public void onResponse(Call<validateEmail> call, Response<validateEmail> response) {
                        commonUtils.dismissCustomDialog(dialog);
                        GlobalLog.e("====" + response.isSuccessful());
                        if (response.isSuccessful()) {
                            validateEmail modelvalidateEmail = response.body();
                            // Code 1 means login succeeded. Any other code shows the server's
                            // message and stays on this screen.
                            if (modelvalidateEmail.getCode() == 1) {
                                sharedPref.setDataInPref("user.id", modelvalidateEmail.getData().getUserId());
                                sharedPref.setDataInPref("user.type", modelvalidateEmail.getData().getUserType());
                                sharedPref.setDataInPref("builder.id", modelvalidateEmail.getData().getBuilderId());
                                sharedPref.setDataInPref("inv.details", modelvalidateEmail.getData().getUserInvStatus());
                                sharedPref.setDataInPref("price.calc", modelvalidateEmail.getData().getUserCalStatus());
                                sharedPref.setBoolean("INVHTMLVIEWMODULE", modelvalidateEmail.getData().isInvHtmlViewModule());
                                // Marks the device as logged in, next to the user fields stored
                                // above.
                                sharedPref.setBoolean("registered", true);

                                Gson gson = new Gson();
                                String loginResponseString = gson.toJson(modelvalidateEmail);
                                Log.e("loginResponseString", loginResponseString);
                                // The whole response is also stored as a JSON string, in addition
                                // to the single fields above.
                                sharedPref.setDataInPref("LOGIN_RESPONSE_JSON", loginResponseString);
                                Intent intent = new Intent(getContext(), InventoryDashBoardActivity.class);
                                intent.putExtra("SelectedButton", "PriceCalculator");
                                startActivity(intent);
                                // Finishing the host removes the login screen from the activity
                                // stack.
                                getActivity().finish();
                            } else {
                                commonUtils.snackbar(coordinatorLayout, modelvalidateEmail.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<validateEmail> call, Throwable t) {
                        GlobalLog.e(TAG, "ERROR : " + t.toString());
                        commonUtils.errorSnackbar(coordinatorLayout);
                        // The loader is dismissed on failure as well, so it never stays on screen.
                        commonUtils.dismissCustomDialog(dialog);
                    }
                });
            } else {
                commonUtils.internetConnectionSnackbar(coordinatorLayout);
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, which focuses that field and shows a
     * message. For example, an empty email shows "Please Enter Email" and skips the other checks.
     * The method returns true only when all four checks pass.
     */
    private boolean hasFieldValidated() {
        boolean isValidated = false;
        if (etEmail.length() == 0) {
            etEmail.requestFocus();
            commonUtils.snackbar(coordinatorLayout, "Please Enter Email");
        } else if (!Utils.isEmailValid(etEmail.getText())) {
            etEmail.requestFocus();
            commonUtils.snackbar(coordinatorLayout, "Please Enter Valid Email");
        } else if (etPassword.length() == 0) {
            etPassword.requestFocus();
            commonUtils.snackbar(coordinatorLayout, "Please Enter Password");
        } else if (!chb_tc.isChecked()) {
            chb_tc.requestFocus();
            commonUtils.snackbar(coordinatorLayout, "Please Accept Terms & Conditions");
        } else isValidated = true;
        return isValidated;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in initView. Any later use of the bound fields would find
        // null.
        unbinder.unbind();
    }
}
