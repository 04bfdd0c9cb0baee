package com.transaction.global;

import android.content.Context;
import android.os.Environment;

public class FileUtils {

    public static String getAbsulutePath(Context context) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}
