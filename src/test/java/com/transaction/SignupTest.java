package com.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.backend.Store;
import com.transaction.ui.InventoryDashBoardActivity;
import com.transaction.ui.MainActivity;
import com.transaction.ui.OtpVerificationActivity;
import com.transaction.ui.SignupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignupTest extends AppRun {

    @Test
    public void brokerSignsUpWithSmsOtpThenSignsInByMobile() {
        Activity main = next(launch());
        main.findViewById(R.id.linSignupBtn).performClick();
        Activity signup = next(main);
        assertTrue(signup instanceof SignupActivity);
        MaterialSpinner city = signup.findViewById(R.id.spnrSelectCity);
        waitFor(() -> city.getItems() != null && city.getItems().size() == 3);
        assertEquals("Mumbai", city.getItems().get(2).toString());

        ((EditText) signup.findViewById(R.id.edtName)).setText("Kiran Agent");
        ((EditText) signup.findViewById(R.id.edtEmail)).setText("kiran@example.com");
        ((EditText) signup.findViewById(R.id.edtMobile)).setText("9123456789");
        ((EditText) signup.findViewById(R.id.edtOrganization)).setText("Kiran Homes");
        ((CheckBox) signup.findViewById(R.id.chb_tc)).setChecked(true);
        signup.findViewById(R.id.linSignupBtn).performClick();
        waitForSnackbar(signup, "Please select city");

        city.expand();
        city.getListView().performItemClick(null, 1, 1);
        assertEquals(2, city.getSelectedIndex());
        signup.findViewById(R.id.linSignupBtn).performClick();
        idle();
        waitFor(() -> shadowOf(signup).peekNextStartedActivity() != null);
        Activity otpScreen = next(signup);
        assertTrue(otpScreen instanceof OtpVerificationActivity);
        assertTrue(signup.isFinishing());
        JsonObject user = backend.store.first("users", "mobile", "9123456789");
        assertEquals("2", Store.str(user, "city"));
        assertEquals("Kiran Homes", Store.str(user, "org_name"));
        assertEquals("0", Store.str(user, "status"));

        // The test plays Play services' SMS Retriever (which holds SEND_PERMISSION): it hands the
        // app the SMS that the backend sent.
        String sms = null;
        for (JsonObject s : backend.store.table("sms")) if ("9123456789".equals(Store.str(s, "mobile"))) sms = Store.str(s, "message");
        assertNotNull(sms);
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        retrieved.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        retrieved.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, sms);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        RuntimeEnvironment.getApplication().sendBroadcast(retrieved);
        idle();
        assertEquals(SignInTest.lastOtpSentTo(backend, "9123456789"),
                ((EditText) otpScreen.findViewById(R.id.etOTP)).getText().toString());
        waitFor(() -> "OTF verified successfully.. signing in..".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toMain = shadowOf(otpScreen).peekNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals("signup", toMain.getStringExtra("isFrom"));
        assertEquals("1", Store.str(user, "status"));

        Activity signIn = next(otpScreen);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.signup_done), ShadowToast.getTextOfLatestToast());
        View mobileTab = SignInTest.mobileLogin(signIn, "9123456789");
        mobileTab.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        Activity loginOtp = next(signIn);
        ((EditText) loginOtp.findViewById(R.id.etOTP)).setText(SignInTest.lastOtpSentTo(backend, "9123456789"));
        waitFor(() -> shadowOf(loginOtp).peekNextStartedActivity() != null);
        Activity hub = next(loginOtp);
        assertTrue(hub instanceof InventoryDashBoardActivity);
        TextView userName = hub.findViewById(com.google.android.material.R.id.navigation_header_container)
                .findViewById(R.id.nav_user_name);
        assertEquals("Kiran Agent", userName.getText().toString());
    }

    @Test
    public void termsAndPrivacyOpenFromSignInAndSignup() throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("terms_and_condition.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Terms &amp; Conditions"));
        }
        Activity main = next(launch());
        main.findViewById(R.id.tv_terms_conditions).performClick();
        idle();
        assertEquals("file:///android_asset/terms_and_condition.html", shownPage());
        closeDialog();

        main.findViewById(R.id.linSignupBtn).performClick();
        Activity signup = next(main);
        signup.findViewById(R.id.tv_terms_conditions).performClick();
        idle();
        assertEquals("file:///android_asset/terms_and_condition.html", shownPage());
        closeDialog();
        signup.findViewById(R.id.tvPrivacyPolicy).performClick();
        idle();
        assertEquals("https://www.propertyportal.example/privacy-policy", shownPage());
        closeDialog();
    }

    private static String shownPage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        WebView webView = dialog.getWindow().findViewById(R.id.webView);
        return shadowOf(webView).getLastLoadedUrl();
    }

    private void closeDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getWindow().findViewById(R.id.close).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }
}
