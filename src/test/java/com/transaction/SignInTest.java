package com.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.transaction.fragment.MobileLoginFragment;
import com.transaction.global.SharedPref;
import com.transaction.ui.InventoryDashBoardActivity;
import com.transaction.ui.OtpVerificationMobileLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppRun {

    @Test
    public void emailSignInOpensHubWithUser() {
        Activity hub = signIn();
        assertTrue(hub instanceof InventoryDashBoardActivity);
        TextView userName = hub.findViewById(com.google.android.material.R.id.navigation_header_container)
                .findViewById(R.id.nav_user_name);
        assertEquals("Asha Broker", userName.getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyFieldIsRefused() {
        Activity main = next(launch());
        ((EditText) main.findViewById(R.id.etEmail)).setText("asha@example.com");
        ((CheckBox) main.findViewById(R.id.chb_tc)).setChecked(true);
        main.findViewById(R.id.btnLogin).performClick();
        waitForSnackbar(main, "Please Enter Password");

        ((EditText) main.findViewById(R.id.etPassword)).setText("wrong-one");
        main.findViewById(R.id.btnLogin).performClick();
        waitForSnackbar(main, "Invalid email or password");
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(new SharedPref(main).getBoolean("registered"));
    }

    @Test
    public void mobileSignInWithOtpAndResend() {
        Activity main = next(launch());
        View mobileTab = mobileLogin(main, "9876543210");
        mobileTab.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity otpScreen = next(main);
        assertTrue(otpScreen instanceof OtpVerificationMobileLoginActivity);
        String firstOtp = lastOtpSentTo(backend, "9876543210");

        EditText etOtp = otpScreen.findViewById(R.id.etOTP);
        etOtp.setText(firstOtp.equals("0000") ? "1111" : "0000");
        waitForSnackbar(otpScreen, "Invalid OTP");
        assertNull(shadowOf(otpScreen).getNextStartedActivity());

        View resend = otpScreen.findViewById(R.id.btnResend);
        assertFalse(resend.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(resend.isEnabled());
        int sent = backend.store.table("sms").size();
        resend.performClick();
        waitFor(() -> backend.store.table("sms").size() > sent && !resend.isEnabled());
        String newOtp = lastOtpSentTo(backend, "9876543210");

        // The test plays Play services' SMS Retriever: the new SMS fills the code in.
        Intent retrieved = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        retrieved.putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        retrieved.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, lastSmsTo(backend, "9876543210"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SmsRetriever.SEND_PERMISSION);
        RuntimeEnvironment.getApplication().sendBroadcast(retrieved);
        idle();
        assertEquals(newOtp, etOtp.getText().toString());
        waitFor(() -> shadowOf(otpScreen).peekNextStartedActivity() != null);
        Activity hub = next(otpScreen);
        assertTrue(hub instanceof InventoryDashBoardActivity);
        assertTrue(otpScreen.isFinishing());
        assertEquals("1", new SharedPref(hub).getDataFromPref("user.id"));
    }

    /** Opens the mobile tab, types the number and ticks the terms; returns the tab's view. */
    static View mobileLogin(Activity main, String mobile) {
        ((TabLayout) main.findViewById(R.id.tl_signupLogin)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MobileLoginFragment) tab = f.getView();
        }
        ((EditText) tab.findViewById(R.id.etMobile)).setText(mobile);
        ((CheckBox) tab.findViewById(R.id.chb_tc)).setChecked(true);
        return tab;
    }

    /** The code in the last SMS the backend sent to the number, read as the user reads it. */
    static String lastOtpSentTo(com.transaction.backend.Backend backend, String mobile) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("OTP is (\\d{4})").matcher(lastSmsTo(backend, mobile));
        assertTrue(m.find());
        return m.group(1);
    }

    static String lastSmsTo(com.transaction.backend.Backend backend, String mobile) {
        String message = null;
        for (JsonObject sms : backend.store.table("sms")) {
            if (mobile.equals(sms.get("mobile").getAsString())) message = sms.get("message").getAsString();
        }
        return message;
    }
}
