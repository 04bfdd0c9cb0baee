package com.transaction.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever's SMS_RETRIEVED broadcast: hands the 4-digit code to the OTP listener
 * and the whole message text to the bound SmsListener.
 */
public class SmsReceiver extends BroadcastReceiver {

    public interface OTPReceiveListener {
        void onOTPReceived(String otp);

        void onOTPTimeOut();

        void onOTPReceivedError(String error);
    }

    public interface SmsListener {
        void messageReceived(String messageText);
    }

    private static SmsListener smsListener;
    private OTPReceiveListener otpListener;

    public static void bindListener(SmsListener listener) {
        smsListener = listener;
    }

    public void setOTPListener(OTPReceiveListener listener) {
        otpListener = listener;
    }

    /** Registers a receiver that hands the retrieved code to the listener, and starts the SMS Retriever. */
    public static SmsReceiver listen(Context context, OTPReceiveListener listener) {
        SmsReceiver receiver = new SmsReceiver();
        receiver.setOTPListener(listener);
        ContextCompat.registerReceiver(context, receiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
        SmsRetriever.getClient(context).startSmsRetriever();
        return receiver;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) return;
        Bundle extras = intent.getExtras();
        Status status = extras == null ? null : (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null) return;
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, "");
                if (smsListener != null) smsListener.messageReceived(message);
                Matcher code = Pattern.compile("\\b(\\d{4})\\b").matcher(message);
                if (otpListener != null) {
                    if (code.find()) otpListener.onOTPReceived(code.group(1));
                    else otpListener.onOTPReceivedError("No OTP in the message");
                }
                break;
            case CommonStatusCodes.TIMEOUT:
                if (otpListener != null) otpListener.onOTPTimeOut();
                break;
            default:
                if (otpListener != null) otpListener.onOTPReceivedError(status.toString());
        }
    }
}
