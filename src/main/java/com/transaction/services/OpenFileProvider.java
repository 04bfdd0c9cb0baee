package com.transaction.services;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

public class OpenFileProvider extends ContentProvider {
    private static final String FILE_PROVIDER_AUTHORITY = "open_file_provider";
    private static final String[] DEFAULT_PROJECTION = new String[]{"_data", "_display_name", "_size"};

    public static Uri prepareSingleFileProviderFile(String filePath) {
        String encodedFilePath = new String(Base64.encode(filePath.getBytes(), Base64.URL_SAFE));
        Uri uri = Uri.parse("content://" + FILE_PROVIDER_AUTHORITY + "/" + encodedFilePath);
        return uri;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        String fileName = getFileName(uri);
        if(fileName == null) {
            return null;
        }

        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileName));
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String fileName = getFileName(uri);
        if(fileName == null) {
            return null;
        }

        return ParcelFileDescriptor.open(new File(fileName), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String s1, String[] strings1, String s2) {
        String filePath = getFileName(uri);
        if(filePath == null) {
            return null;
        }

        if(projection == null) {
            projection = DEFAULT_PROJECTION;
        }

        MatrixCursor ret = new MatrixCursor(projection);
        Object[] values = new Object[projection.length];

        for(int i = 0, length = projection.length; i < length; ++i) {
            String column = projection[i];

            switch(column) {
                case "_data":
                    values[i] = uri.toString();
                    break;
                case "_display_name":
                    values[i] = extractFileName(uri);
                    break;
                case "_size":
                    File file = new File(filePath);
                    values[i] = file.length();
                    break;
            }
        }

        ret.addRow(values);
        return ret;
    }

    // The last path segment holds the URL-safe Base64 encoded file path
    private static String getFileName(Uri uri) {
        String path =  uri.getLastPathSegment();
        return path != null ? new String(Base64.decode(path, Base64.URL_SAFE)) : null;
    }

    private static String extractFileName(Uri uri) {
        String path = getFileName(uri);
        return path;
    }
}
