package com.transaction.dagger.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.transaction.global.CommonUtils;
import com.transaction.global.SharedPref;
import com.transaction.global.Validation;

import dagger.Module;
import dagger.Provides;

import java.text.DecimalFormat;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetModule {

    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private final String baseUrl;

    public NetModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences(Application application) {
        return application.getSharedPreferences(application.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public Cache provideOkHttpCache(Application application) {
        return new Cache(application.getCacheDir(), CACHE_SIZE);
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(Cache cache) {
        return new OkHttpClient.Builder()
                .cache(cache)
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                // Answers on the main thread, as Retrofit does by itself only when it finds a Dalvik VM.
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
    }

    @Provides
    @Singleton
    public SharedPref providePref(Application application) {
        return new SharedPref(application);
    }

    @Provides
    @Singleton
    public CommonUtils provideCommonUtils(Application application, Gson gson, SharedPref sharedPref) {
        return new CommonUtils(application, gson, sharedPref);
    }

    @Provides
    @Singleton
    public Validation provideValidation(Application application) {
        return new Validation(application);
    }

    @Provides
    @Singleton
    public DecimalFormat provideDecimalFormat() {
        return new DecimalFormat("#,##0");
    }
}
