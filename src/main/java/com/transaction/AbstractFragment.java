package com.transaction;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.transaction.global.CommonUtils;
import com.transaction.global.SharedPref;
import com.transaction.global.Validation;
import com.transaction.rest.SBAppInterface;

import java.text.DecimalFormat;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class AbstractFragment extends Fragment {

    @Inject
    public CommonUtils commonUtils;

    @Inject
    public SBAppInterface sbAppInterface;

    @Inject
    public Gson gson;

    @Inject
    public SharedPref sharedPref;

    @Inject
    public DecimalFormat decimalFormat;

    @Inject
    public Validation validation;

    @Inject
    public Retrofit retrofit;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ((App) requireActivity().getApplication()).getNetComponent().inject(this);
    }
}
