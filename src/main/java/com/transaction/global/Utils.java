package com.transaction.global;

import android.app.Activity;
import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static String MessageRead(int priceList, int builderMessage, int brochure, int floorPlan) {
        return "{\"price_list\":" + priceList
                + ",\"builder_message\":" + builderMessage
                + ",\"brochure\":" + brochure
                + ",\"floor_plan\":" + floorPlan + "}";
    }

    public static String doubleToStringNoDecimal(String value) {
        if (value == null) {
            return "";
        }
        try {
            double number = Double.parseDouble(value.trim());
            return new DecimalFormat("#,##0").format(number);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isEmailValid(CharSequence email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
    }

    public static String getCurrentTime1() {
        return new SimpleDateFormat("hh:mm a", Locale.US).format(new Date());
    }

    public static String toBaseUrl(String url) {
        if (url == null) {
            return null;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        int pathStart = url.indexOf('/', scheme + 3);
        if (pathStart < 0) {
            return Constants.BASE_URL;
        }
        String path = url.substring(pathStart);
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        String base = Constants.BASE_URL.endsWith("/") ? Constants.BASE_URL : Constants.BASE_URL + "/";
        return base + path;
    }
}
