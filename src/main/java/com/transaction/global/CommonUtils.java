package com.transaction.global;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.transaction.R;

public class CommonUtils {

    private final Application application;

    public CommonUtils(Application application, Gson gson, SharedPref sharedPref) {
        this.application = application;
    }

    public Dialog createCustomLoader(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    public void showCustomDialog(Dialog dialog, Context context) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }

    public void dismissCustomDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                GlobalLog.e("CommonUtils", "dismissCustomDialog: " + e.getMessage());
            }
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public void errorToast() {
        Toast.makeText(application, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }

    public void internetConnectionToast() {
        Toast.makeText(application, R.string.no_internet, Toast.LENGTH_SHORT).show();
    }

    public void snackbar(View view, String message) {
        String text = message == null ? "" : message;
        if (view == null) {
            Toast.makeText(application, text, Toast.LENGTH_LONG).show();
            return;
        }
        try {
            Snackbar.make(view, text, Snackbar.LENGTH_LONG).show();
        } catch (IllegalArgumentException e) {
            // Snackbar finds no parent once the view has been detached: show a toast instead.
            Toast.makeText(application, text, Toast.LENGTH_LONG).show();
        }
    }

    public void errorSnackbar(View view) {
        snackbar(view, application.getString(R.string.something_went_wrong));
    }

    public void internetConnectionSnackbar(View view) {
        snackbar(view, application.getString(R.string.no_internet));
    }

    public void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{10}");
    }
}
