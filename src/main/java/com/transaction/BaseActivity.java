package com.transaction;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.transaction.global.CommonUtils;
import com.transaction.global.SharedPref;
import com.transaction.global.Validation;
import com.transaction.rest.SBAppInterface;

import java.text.DecimalFormat;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class BaseActivity extends AppCompatActivity {

    @Inject
    public SharedPreferences sharedPreferences;

    @Inject
    public SBAppInterface sbAppInterface;

    @Inject
    public Gson gson;

    @Inject
    public CommonUtils commonUtils;

    @Inject
    public SharedPref sharedPref;

    @Inject
    public Validation validation;

    @Inject
    public DecimalFormat decimalFormat;

    @Inject
    public Retrofit retrofit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((App) getApplication()).getNetComponent().inject(this);
        super.onCreate(savedInstanceState);
    }

    /** The screens draw their own title (appBarTitle), so the toolbar as action bar shows none. */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
