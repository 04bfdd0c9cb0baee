/*
 * Stands for com.hugomatilla.audioplayerview.AudioPlayerView (the audioplayerview library, served
 * by no registry): a text button that streams an audio URL with the platform MediaPlayer. A tap
 * starts it (preparing, then ready and playing); a second tap stops it. Only the members the app
 * calls are here.
 */
package com.hugomatilla.audioplayerview;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.IOException;

public class AudioPlayerView extends TextView {

    public interface OnAudioPlayerViewListener {
        void onAudioPreparing();

        void onAudioReady();

        void onAudioFinished();
    }

    private String url;
    private MediaPlayer mediaPlayer;
    private OnAudioPlayerViewListener listener;

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Play");
        setOnClickListener(v -> toggle());
    }

    public void withUrl(String url) {
        stop();
        this.url = url;
    }

    public void setOnAudioPlayerViewListener(OnAudioPlayerViewListener listener) {
        this.listener = listener;
    }

    private void toggle() {
        if (mediaPlayer != null) {
            stop();
            return;
        }
        if (url == null) return;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build());
        try {
            mediaPlayer.setDataSource(url);
        } catch (IOException e) {
            stop();
            return;
        }
        mediaPlayer.setOnPreparedListener(mp -> {
            if (listener != null) listener.onAudioReady();
            mp.start();
            setText("Stop");
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            stop();
            if (listener != null) listener.onAudioFinished();
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            return true;
        });
        setText("Loading");
        if (listener != null) listener.onAudioPreparing();
        mediaPlayer.prepareAsync();
    }

    private void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        setText("Play");
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
