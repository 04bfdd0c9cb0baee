package com.transaction.ui;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.transaction.R;

/**
 * Plays a YouTube video in the embedded web player. The "video_id" extra is either a bare video
 * id (VideoViewActivity) or a full YouTube link (SearchProjectDetailActivity); both are accepted.
 */
public class YoutubePlayerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.youtube.com/embed/" + videoId(getIntent().getStringExtra("video_id")));
    }

    /** The id from a "watch?v=", "youtu.be/" or "embed/" link, or the value itself. */
    static String videoId(String value) {
        if (value == null || !value.contains("/")) return value;
        Uri uri = Uri.parse(value);
        String v = uri.getQueryParameter("v");
        return v != null ? v : uri.getLastPathSegment();
    }
}
