package com.transaction.networking;

import android.os.Handler;
import android.os.Looper;

import com.transaction.global.GlobalLog;
import com.transaction.global.Utils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class BaseHttpClient {

    private static final String TAG = "BaseHttpClient";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface TaskCompleteListener<T> {
        void onSuccess(T result);

        void onFailure();
    }

    public void doMultiPart(String url, RequestBody requestBody, TaskCompleteListener<String> listener) {
        post(url, requestBody, listener);
    }

    public void doPost(String url, JSONObject jsonObject, TaskCompleteListener<String> listener) {
        if (jsonObject == null) {
            GlobalLog.e(TAG, "doPost: no request body for " + url);
            mainHandler.post(listener::onFailure);
            return;
        }
        post(url, RequestBody.create(JSON, jsonObject.toString()), listener);
    }

    public void doPost1(String url, RequestBody requestBody, TaskCompleteListener<String> listener) {
        post(url, requestBody, listener);
    }

    private void post(String url, RequestBody requestBody, TaskCompleteListener<String> listener) {
        Request request;
        try {
            request = new Request.Builder()
                    .url(Utils.toBaseUrl(url))
                    .post(requestBody)
                    .build();
        } catch (IllegalArgumentException e) {
            GlobalLog.e(TAG, "bad url " + url + ": " + e.getMessage());
            mainHandler.post(listener::onFailure);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                GlobalLog.e(TAG, "onFailure " + call.request().url() + ": " + e);
                mainHandler.post(listener::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                try (ResponseBody responseBody = response.body()) {
                    if (response.isSuccessful() && responseBody != null) {
                        body = responseBody.string();
                    }
                } catch (IOException e) {
                    GlobalLog.e(TAG, "onResponse " + call.request().url() + ": " + e);
                }
                if (body == null || body.isEmpty()) {
                    GlobalLog.e(TAG, "failed " + call.request().url() + ": HTTP " + response.code());
                    mainHandler.post(listener::onFailure);
                    return;
                }
                final String result = body;
                mainHandler.post(() -> listener.onSuccess(result));
            }
        });
    }
}
