/*
 * Shows one of three documents in a WebView, chosen by the PDF_LINK extra. The key
 * terms_and_conditions loads a bundled HTML asset, privacy_policy loads a fixed web page, and any
 * other value is treated as a PDF address and opened inside an embedded online viewer. Each branch
 * sets the header text and installs its own WebViewClient, whose page callbacks drive the progress
 * indicators. Only the PDF branch also uses the modal ProgressDialog. The toolbar's menu icon just
 * finishes the activity.
 */
package com.transaction.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.transaction.BaseActivity;
import com.transaction.R;

public class ViewPdfActivity extends BaseActivity {

    private AppCompatImageView ivHamburgerMenu;
    String pdfIs;
    /**
     * Configured and shown only in the PDF branch; the other two branches never touch it.
     */
    ProgressDialog pDialog;
    ProgressBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pdf);

        pDialog = new ProgressDialog(this);
        pdfIs = getIntent().getStringExtra("PDF_LINK");

        WebView webview = (WebView) findViewById(R.id.webView);

        TextView header = findViewById(R.id.header);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ivHamburgerMenu = (AppCompatImageView) findViewById(R.id.ivHamburgerMenu);

        ivHamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        progressbar = (ProgressBar) findViewById(R.id.progressbar);

        // These settings are applied before the branch is chosen, so all three documents load with
        // them.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setBuiltInZoomControls(true);

        // Matching ignores case, so TERMS_AND_CONDITIONS also selects the asset, and any value
        // that matches neither key falls through to the PDF branch.
        if (pdfIs.equalsIgnoreCase("terms_and_conditions")){
            header.setText("Terms & Conditions");
            webview.loadUrl("file:///android_asset/terms_and_condition.html");
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // This only hides the bar; no callback in this branch ever shows it.
                    progressbar.setVisibility(View.GONE);
                }
            });
        } else if (pdfIs.equalsIgnoreCase("privacy_policy")){
            header.setText("Privacy Policy");
            webview.loadUrl("https://www.brickline.example/privacy-policy");
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    progressbar.setVisibility(View.GONE);
                }
            });
        }
        else {
            header.setText("View Pdf");

            pDialog.setTitle("Loading PDF");
            pDialog.setMessage("Please Wait...");
            pDialog.setIndeterminate(false);
            // Not cancelable, so back or an outside tap cannot close it; only onPageFinished below
            // dismisses it.
            pDialog.setCancelable(false);

            // Remote PDFs are rendered through the Google Docs viewer
            webview.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(pdfIs));
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);

                    // Runs for every page that starts loading in this WebView, not just the first,
                    // and each matching onPageFinished closes the dialog again.
                    pDialog.show();
                    progressbar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);

                    pDialog.dismiss();
                    progressbar.setVisibility(View.GONE);
                }
            });
        }
    }
}
