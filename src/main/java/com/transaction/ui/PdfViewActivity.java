package com.transaction.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.transaction.BaseActivity;
import com.transaction.R;

import java.io.File;

/**
 * Shows a downloaded PDF (extra KEY_INTENT_PATH, a local path) page by page, drawn with pdfium.
 * Where pdfium's native library can't load, the screen names the file instead of the pages.
 */
public class PdfViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        findViewById(R.id.ivHamburgerMenu).setOnClickListener(v -> finish());

        File file = new File(getIntent().getStringExtra("KEY_INTENT_PATH"));
        ((TextView) findViewById(R.id.appBarTitle)).setText(file.getName());
        LinearLayout pages = findViewById(R.id.pdfPages);
        TextView message = findViewById(R.id.pdfMessage);
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)) {
            PdfiumCore pdfiumCore = new PdfiumCore(this);
            PdfDocument pdfDocument = pdfiumCore.newDocument(fd);
            try {
                int width = getResources().getDisplayMetrics().widthPixels;
                for (int page = 0; page < pdfiumCore.getPageCount(pdfDocument); page++) {
                    pdfiumCore.openPage(pdfDocument, page);
                    int height = width * pdfiumCore.getPageHeightPoint(pdfDocument, page) / pdfiumCore.getPageWidthPoint(pdfDocument, page);
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    pdfiumCore.renderPageBitmap(pdfDocument, bitmap, page, 0, 0, width, height);
                    ImageView image = new ImageView(this);
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    pages.addView(image);
                }
            } finally {
                pdfiumCore.closeDocument(pdfDocument);
            }
            message.setVisibility(View.GONE);
        } catch (Exception | UnsatisfiedLinkError e) {
            message.setText(getString(R.string.lib_pdf_not_shown, file.getName()));
        }
    }
}
