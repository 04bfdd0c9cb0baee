/*
 * Shows a project's price list or brochure inside a WebView and lets the user share the document
 * link. onCreate inflates the layout and lets initView read the launching Intent's extras and wire
 * the views. It then re-attaches the toolbar and turns on the Up arrow, which
 * onOptionsItemSelected answers by closing the screen. The PDF_LINK extra is both loaded for
 * viewing and reused as the shared text.
 */
package com.transaction.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ShareCompat;

import com.transaction.R;

public class DetailedPriceListActivity extends AppCompatActivity {
    WebView webview;
    ProgressBar progressbar;
    TextView tv_builder_name;
    TextView tv_project_name;
    TextView header;
    TextView tv_builder_date;
    Toolbar toolbar;
    ImageView imgShare;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailed_price_list);
        initView();

        // getSupportActionBar() returns null until a toolbar has been set, so the two calls below
        // rely on this step.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        final Intent intent = getIntent();
        // Read once and captured by the share listener, so the link shown and the link shared are
        // always the same string.
        final String  pdfIs =  intent.getStringExtra("PDF_LINK");
        String activityFrom =  intent.getStringExtra("activity");
        webview = findViewById(R.id.webView);
        toolbar= (Toolbar) findViewById(R.id.toolbar);
        progressbar =  findViewById(R.id.progressbar);
        header =  findViewById(R.id.header);
        tv_builder_name =  findViewById(R.id.tv_builder_name);
        tv_project_name =  findViewById(R.id.tv_project_name);
        tv_builder_date =  findViewById(R.id.tv_builder_date);
        imgShare =  findViewById(R.id.imgShare);
        setSupportActionBar(toolbar);

        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webview.getSettings().setBuiltInZoomControls(true);

        // Only price_list or brochure, in any letter case, changes the header; any other value
        // keeps the layout's own text.
        if(activityFrom.equalsIgnoreCase("price_list")){
            header.setText("Price List");
        }else if(activityFrom.equalsIgnoreCase("brochure")){
            header.setText("Brochure");
        }

        tv_project_name.setText(intent.getStringExtra("project_name"));
        tv_builder_name.setText(intent.getStringExtra("builder_name"));
        tv_builder_date.setText(intent.getStringExtra("date"));

        // The document is not opened directly: its link becomes the url parameter of an embedded
        // viewer page, which the WebView renders.
        webview.loadUrl("https://docs.google.com/gview?embedded=true&url="+Uri.encode(pdfIs));
        webview.setWebViewClient(new WebViewClient() {
              @Override
              public void onPageFinished(WebView view, String url) {
                  // The progress bar stays visible until the first page finishes, then stays
                  // hidden because nothing shows it again.
                  progressbar.setVisibility(View.GONE);
               }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty link gives a toast; any other link is offered as plain text through the
                // system chooser.
                if(pdfIs.equalsIgnoreCase("")){
                    Toast.makeText(DetailedPriceListActivity.this,"Nothing to share",Toast.LENGTH_SHORT).show();
                }else {
                    ShareCompat.IntentBuilder
                            .from(DetailedPriceListActivity.this)
                            .setType("text/plain")
                            .setChooserTitle("Acme Estates")
                            .setText(pdfIs).startChooser();
                }
            }
        });
    }
}
