package com.transaction;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.transaction.getset.PushTokenResponseDataModel;
import com.transaction.global.GlobalLog;
import com.transaction.global.SharedPref;
import com.transaction.rest.NetworkClient;
import com.transaction.rest.SBAppInterface;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the device's FCM token (pref "fcm.token") and registers it for the signed-in user with
 * registerPushToken (servicesv4/fp_pn). FCM hands a new token to the registered messaging
 * service, MyFirebaseMessagingService, which extends this class.
 */
public class FirebaseIDService extends FirebaseMessagingService {

    private static final String TAG = "FirebaseIDService";

    @Inject
    SharedPref sharedPref;

    @Override
    public void onCreate() {
        super.onCreate();
        ((App) getApplication()).getNetComponent().inject(this);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        sharedPref.setDataInPref("fcm.token", token);
        registerToken(this, sharedPref);
    }

    /**
     * Sends the stored token for the signed-in user; the hub calls it too, as FCM hands the
     * first token over before sign-in.
     */
    public static void registerToken(Context context, SharedPref sharedPref) {
        String userId = sharedPref.getDataFromPref("user.id");
        String token = sharedPref.getDataFromPref("fcm.token");
        if (userId.isEmpty() || token.isEmpty()) return;
        NetworkClient.getRetrofitClient(context).create(SBAppInterface.class).registerPushToken(userId, token)
                .enqueue(new Callback<PushTokenResponseDataModel>() {
                    @Override
                    public void onResponse(Call<PushTokenResponseDataModel> call, Response<PushTokenResponseDataModel> response) {
                        GlobalLog.e(TAG, "push token sent: " + response.code());
                    }

                    @Override
                    public void onFailure(Call<PushTokenResponseDataModel> call, Throwable t) {
                        GlobalLog.e(TAG, t.toString());
                    }
                });
    }
}
