package com.transaction.adapter;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

/**
 * Thumbnails of the images picked on the device, one tile per file path.
 */
public class GalleryAdapter extends ImageGalleryAdapter {

    public GalleryAdapter(Context context, ArrayList<String> paths) {
        super(context, paths);
    }

    @Override
    protected Object source(String path) {
        return new File(path);
    }
}
