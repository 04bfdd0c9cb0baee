/*
 * Displays an image file, given by path in the KEY_INTENT_PATH extra, in a zoomable view that is
 * bound through ButterKnife.
 */
package com.transaction.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.custom.ZoomageView;

import java.io.File;

public class ZoomableImageViewActivity extends BaseActivity {

    @BindView(R.id.myZoomageView)
    ZoomageView myZoomageView;

    String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoomable_image_view);

        // Must come after setContentView so the bound view exists in the layout.
        ButterKnife.bind(this);

        path = getIntent().getStringExtra("KEY_INTENT_PATH");

        // A missing extra throws here. A path to a file that does not exist leaves the view empty.
        if(path == null) throw new AssertionError();

        File imgFile = new  File(path);
        if(imgFile.exists()){
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            myZoomageView.setImageBitmap(myBitmap);
        }
    }
}
