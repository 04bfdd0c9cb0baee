/*
 * Runs the registration form: on creation it binds the views, creates the loader dialog, wires the
 * click and touch listeners, logs the first app signature hash and fetches the city list that
 * fills the spinner. A tap on the signup button runs validateFields, which checks the network and
 * then each field in a fixed order, and only calls apiSignup if every check passes. apiSignup maps
 * the spinner position back into cityResponseList and sends the form together with the signature
 * hash. A "success" status opens OTP verification with the mobile number and closes this screen;
 * any other status shows the server's message in a snackbar.
 */
package com.transaction.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.getset.GetCityListModel;
import com.transaction.global.AppSignatureHashHelper;
import com.transaction.global.GlobalLog;
import com.transaction.model.SignupResponseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick method serves the signup button, the privacy link and the terms link, and tells them
 * apart by view id. commonUtils and sbAppInterface are not declared here, so they come from
 * BaseActivity.
 */
public class SignupActivity extends BaseActivity implements View.OnClickListener
{
    private static final String TAG = "SignupActivity";

    @BindView(R.id.rootConstraintLayout)
    ConstraintLayout rootConstraintLayout;

    @BindView(R.id.edtName)
    EditText edtName;

    @BindView(R.id.edtEmail)
    EditText edtEmail;

    @BindView(R.id.edtMobile)
    EditText edtMobile;

    @BindView(R.id.spnrSelectCity)
    MaterialSpinner spnrSelectCity;

    @BindView(R.id.edtReraNo)
    EditText edtReraNo;

    @BindView(R.id.edtOrganization)
    EditText edtOrganization;

    @BindView(R.id.linSignupBtn)
    LinearLayout linSignupBtn;

    @BindView(R.id.chb_tc)
    CheckBox chb_tc;

    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;

    @BindView(R.id.tv_terms_conditions)
    TextView tv_terms_conditions;

    /**
     * Cities from the last non-empty fetch, in server order. Spinner position i+1 shows entry i,
     * because the spinner has an extra placeholder at position 0.
     */
    List<GetCityListModel> cityResponseList = new ArrayList<>();

    public String userStatus = "";

    boolean isRegistered;

    /**
     * Loader created once in onCreate. It is shown before each request and dismissed in both
     * onResponse and onFailure, so it closes whichever way the call ends.
     */
    private Dialog dialog;

    AppSignatureHashHelper appSignatureHashHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);

        ButterKnife.bind(this);

        // Must exist before apiFetchCityList runs at the end of onCreate, because that method
        // shows this dialog.
        dialog = commonUtils.createCustomLoader(this, false);

        tv_terms_conditions.setOnClickListener(this);

        linSignupBtn.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);

        // Hides the soft keyboard when the city spinner is touched. Returning false does not
        // consume the event, so the spinner still opens its list.
        spnrSelectCity.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                commonUtils.hideKeyboard(SignupActivity.this);
                return false;
            }
        });

        // apiSignup reads the first entry of the same signature list and sends it with the form.
        appSignatureHashHelper = new AppSignatureHashHelper(this);
        Log.d(TAG, "Apps_Hash_Key: "+appSignatureHashHelper.getAppSignatures().get(0));

        apiFetchCityList();
    }

    /**
     * Checks stop at the first failure, so only one snackbar message appears per tap. The network
     * is checked first, so an offline tap only shows the connection toast. Text fields are
     * trimmed, so input made only of spaces counts as empty.
     */
    public void validateFields()
    {
        if (commonUtils.isNetworkAvailable())
        {
            if (edtName.getText().toString().trim().length() == 0)
            {
                commonUtils.snackbar(rootConstraintLayout, "Please enter your name");
                return;
            }
            else if (edtEmail.getText().toString().trim().length() == 0)
            {
                commonUtils.snackbar(rootConstraintLayout, "Please enter your email address");
                return;
            }
            else if (!Patterns.EMAIL_ADDRESS.matcher(edtEmail.getText().toString().trim()).matches())
            {
                commonUtils.snackbar(rootConstraintLayout, "Please enter a valid email address");
                return;
            }
            else if (edtMobile.getText().toString().trim().length() == 0)
            {
                commonUtils.snackbar(rootConstraintLayout, "Please enter mobile number");
                return;
            }
            else if (edtOrganization.getText().toString().trim().length() == 0)
            {
                commonUtils.snackbar(rootConstraintLayout, "Please enter organization name");
                return;
            }
            else if (spnrSelectCity.getSelectedIndex() == 0)
            {
                commonUtils.snackbar(rootConstraintLayout, "Please select city");
                return;
            }
            else if (! chb_tc.isChecked())
            {
                // Moves focus to the unchecked box before the message so the user sees which
                // control to fix.
                chb_tc.requestFocus();
                commonUtils.snackbar(rootConstraintLayout,"Please Accept Terms & Conditions");
                return;
            }
            // apiSignup checks the network again before it sends the request.
            apiSignup();
        }
        else
        {
            commonUtils.internetConnectionToast();
        }
    }

    @Override
    public void onClick(View v)
    {
        // Each case builds its own views when it is tapped, so every tap on a policy link creates
        // a new dialog.
        switch (v.getId())
        {
            case R.id.linSignupBtn:
                validateFields();
                break;

            case R.id.rootConstraintLayout:
                commonUtils.hideKeyboard(this);
                break;

            case R.id.tvPrivacyPolicy:

                    // The dialog is created empty and shown before its window content is replaced.
                    // Showing it installs the default AlertDialog content, which would otherwise
                    // overwrite the custom layout.
                    final AlertDialog.Builder privacyDialogBuilder = new AlertDialog.Builder(this);
                    final AlertDialog privacyAlertDialog = privacyDialogBuilder.create();
                    privacyAlertDialog.show();

                    LayoutInflater privacyInflater = getLayoutInflater();
                    final View privacyLayout = privacyInflater.inflate(R.layout.privacy_policy_dialog_box, null);
                    privacyAlertDialog.getWindow().setContentView(privacyLayout);

                    WebView privacyWebView = (WebView) privacyLayout.findViewById(R.id.webView);
                    final ProgressBar privacyProgressBar = (ProgressBar) privacyLayout.findViewById(R.id.progressbar);
                    ImageView privacyClose = (ImageView) privacyLayout.findViewById(R.id.close);

                    privacyWebView.getSettings().setJavaScriptEnabled(true);
                    privacyWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                    privacyWebView.getSettings().setBuiltInZoomControls(true);
                    privacyWebView.loadUrl("https://www.propertyportal.example/privacy-policy");

                    // The progress bar stays visible from the start of a page load until that page
                    // finishes.
                    privacyWebView.setWebViewClient(new WebViewClient()
                    {
                        public void onPageStarted(WebView webView, String url, Bitmap favicon)
                        {
                            super.onPageStarted(webView, url, favicon);
                            privacyProgressBar.setVisibility(View.VISIBLE);
                        }

                        public void onPageFinished(WebView webView, String url)
                        {
                            super.onPageFinished(webView, url);
                            privacyProgressBar.setVisibility(View.GONE);
                        }

                    });

                    privacyClose.setOnClickListener(new View.OnClickListener()
                    {
                        public void onClick(View v)
                        {
                            // Closes the dialog that this close icon belongs to.
                            privacyAlertDialog.cancel();
                            privacyAlertDialog.dismiss();
                        }
                    });

                    break;


                    case R.id.tv_terms_conditions:

                    final AlertDialog.Builder termsDialogBuilder = new AlertDialog.Builder(this);
                    final AlertDialog termsAlertDialog = termsDialogBuilder.create();
                    termsAlertDialog.show();

                    LayoutInflater termsInflater = getLayoutInflater();
                    // The terms dialog reuses the privacy dialog layout and the same WebView
                    // settings. Only the page it loads is different.
                    final View termsLayout = termsInflater.inflate(R.layout.privacy_policy_dialog_box, null);
                    termsAlertDialog.getWindow().setContentView(termsLayout);

                    WebView termsWebView = (WebView) termsLayout.findViewById(R.id.webView);
                    final ProgressBar termsProgressBar = (ProgressBar) termsLayout.findViewById(R.id.progressbar);
                    ImageView termsClose = (ImageView) termsLayout.findViewById(R.id.close);

                    termsWebView.getSettings().setJavaScriptEnabled(true);
                    termsWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
                    termsWebView.getSettings().setBuiltInZoomControls(true);

                        // Loads a page bundled in the app's assets, so unlike the privacy page it
                        // needs no network.
                        termsWebView.loadUrl("file:///android_asset/terms_and_condition.html");

                    termsWebView.setWebViewClient(new WebViewClient()
                    {
                        public void onPageStarted(WebView webView, String url, Bitmap favicon)
                        {
                            super.onPageStarted(webView, url, favicon);
                            termsProgressBar.setVisibility(View.VISIBLE);
                        }

                        public void onPageFinished(WebView webView, String url)
                        {
                            super.onPageFinished(webView, url);
                            termsProgressBar.setVisibility(View.GONE);
                        }

                    });

                    termsClose.setOnClickListener(new View.OnClickListener()
                    {
                        public void onClick(View v)
                        {
                            termsAlertDialog.cancel();
                            termsAlertDialog.dismiss();
                        }
                    });

                    break;

        }
    }

    /**
     * Fills the spinner with a placeholder followed by each city name in order. For example,
     * cities [A, B] give the items ["Select City", A, B], and spinner position 2 then maps to
     * cityResponseList.get(1), which is B.
     */
    private void apiFetchCityList()
    {
        if (commonUtils.isNetworkAvailable())
        {
            commonUtils.showCustomDialog(dialog, this);

            Call<List<GetCityListModel>> call = sbAppInterface.getCityList();
            call.enqueue(new Callback<List<GetCityListModel>>()
            {
                @Override
                public void onResponse(Call<List<GetCityListModel>> call, Response<List<GetCityListModel>> response)
                {
                    // Dismissed before the success check, so the loader also closes on an HTTP
                    // error. An error status only logs; it shows no message.
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());

                    if (response.isSuccessful())
                    {
                        List<GetCityListModel> cityListModel = response.body();
                        // A null or empty body keeps the earlier list and spinner items and shows
                        // the "no city" message instead.
                        if (cityListModel != null && cityListModel.size() > 0)
                        {
                            // Replaces the list reference, so the indexes used in apiSignup refer
                            // to the same list that built the spinner items.
                            cityResponseList = cityListModel;

                            // One slot longer than the city list, to make room for the
                            // placeholder.
                            String[] cityNames = new String[cityResponseList.size() + 1];

                            cityNames[0] = "Select City";

                            for (int i = 0; i < cityResponseList.size(); i++)
                            {
                                cityNames[i+1] = cityResponseList.get(i).getCityName();
                            }

                            spnrSelectCity.setItems(cityNames);
                        }
                        else
                        {
                            commonUtils.snackbar(rootConstraintLayout, getString(R.string.msg_no_city));
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<GetCityListModel>> call, Throwable t)
                {
                    GlobalLog.e(TAG, "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        }
        else
        {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Reads the trimmed form values that validateFields has already checked. It is also called
     * from onRequestPermissionsResult.
     */
    private void apiSignup()
    {
        final String name = edtName.getText().toString().trim();
        final String email = edtEmail.getText().toString().trim();
        final String mobile = edtMobile.getText().toString().trim();
        final String org_name = edtOrganization.getText().toString().trim();

        // Subtracting 1 undoes the placeholder offset. For example, spinner position 3 reads
        // cityResponseList.get(2). The request sends the city's code, not the name shown in the
        // spinner.
        String city = cityResponseList.get(spnrSelectCity.getSelectedIndex() - 1).getCityCode();

        if (commonUtils.isNetworkAvailable())
        {
            commonUtils.showCustomDialog(dialog, this);

            // The arguments go in the order name, organization, email, mobile, city code,
            // signature hash, which must match the order in the getSignupResponse declaration.
            Call<SignupResponseModel> call = sbAppInterface.getSignupResponse(name,org_name,email, mobile,city,appSignatureHashHelper.getAppSignatures().get(0));
            call.enqueue(new Callback<SignupResponseModel>()
            {
                @Override
                public void onResponse(Call<SignupResponseModel> call, Response<SignupResponseModel> response)
                {
                    commonUtils.dismissCustomDialog(dialog);
                    GlobalLog.e("====" + response.isSuccessful());

                    if (response.isSuccessful())
                    {
                        SignupResponseModel signupResponseModel = response.body();
                        // The literal is the receiver, so a null status goes to the else branch
                        // instead of throwing. Any case of "success" is accepted.
                        if ("success".equalsIgnoreCase(signupResponseModel.getStatus()))
                        {

                            Intent intent = new Intent(SignupActivity.this, OtpVerificationActivity.class);
                            // The OTP screen gets the trimmed mobile number and the permission
                            // flag. finish() removes this form from the back stack.
                            intent.putExtra("mobile",mobile);
                            intent.putExtra("HAS_SMS_RECEIVE_PERMISSION", hasSMSReceivePermission);
                            startActivity(intent);
                            finish();
                        }
                        else
                        {
                            commonUtils.snackbar(rootConstraintLayout, signupResponseModel.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<SignupResponseModel> call, Throwable t)
                {
                    GlobalLog.e(TAG + " area", "ERROR : " + t.toString());
                    commonUtils.errorToast();
                    commonUtils.dismissCustomDialog(dialog);
                }
            });
        }
        else
        {
            commonUtils.internetConnectionToast();
        }
    }

    /**
     * Starts true, and onRequestPermissionsResult only ever sets it to true. Its value is passed
     * to OtpVerificationActivity as the HAS_SMS_RECEIVE_PERMISSION extra.
     */
    boolean hasSMSReceivePermission = true;

    private void checkSMSReadPermissions()
    {
    }

    /**
     * Only request code 1 with a first result of granted changes the flag. apiSignup is called
     * after every permission result, whatever the code or outcome.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch(requestCode)
        {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    hasSMSReceivePermission = true;

                }
        }

        apiSignup();
    }
}
