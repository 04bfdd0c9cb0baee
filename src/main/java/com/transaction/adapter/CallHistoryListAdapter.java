/*
 * Lists call recordings. Each row shows the phone number, the call date and time, a formatted
 * duration, and an audio player pointed at the recording's uploaded file. The player's preparing,
 * ready and finished events each show a short toast through the activity given to the constructor.
 * A null list gives an empty list.
 */
package com.transaction.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.hugomatilla.audioplayerview.AudioPlayerView;
import com.transaction.R;
import com.transaction.getset.CallHistoryModel;
import com.transaction.global.Utils;

import java.util.ArrayList;

public class CallHistoryListAdapter extends RecyclerView.Adapter<CallHistoryListAdapter.ViewHolder> {

    ArrayList<CallHistoryModel.Data> list;
    Activity activityContext;
    String url="http://www.freesound.org/data/previews/137/137227_1735491-lq.mp3";


    public CallHistoryListAdapter(ArrayList<CallHistoryModel.Data> leadList, Activity activityContext) {

        this.activityContext = activityContext;
        list = leadList;

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_history_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Every field shown in a row comes from the item's call-recording object, which must be
        // present for each item.
        final CallHistoryModel.Data data = list.get(position);
        CallHistoryModel.AppUserCallRecording appUserCallRecording = data.getAppUserCallRecording();
        holder.number.setText(data.getAppUserCallRecording().getPhoneno());
        // The duration string is parsed as whole seconds. A null or non-numeric value throws a
        // NumberFormatException while the row is binding.
        holder.callDetail.setText(data.getAppUserCallRecording().getCall_date() + " " + data.getAppUserCallRecording().getCall_time() + " " + getDurationString(Integer.parseInt(appUserCallRecording.getCall_duration())));
        // The player URL joins a fixed upload folder with the recording's file name and is then
        // passed through Utils.toBaseUrl.
        holder.audioPlayerView.withUrl(Utils.toBaseUrl("https://www.portal.example/upload/app_user_audio/"+appUserCallRecording.getFile()));
        // Each bind replaces the player's listener, so a recycled row reports events only for the
        // recording it shows now.
        holder.audioPlayerView.setOnAudioPlayerViewListener(new AudioPlayerView.OnAudioPlayerViewListener() {
            @Override
            public void onAudioPreparing() {
                Toast.makeText(activityContext, "Audio is loading callback", Toast.LENGTH_SHORT).show();
            }



            @Override
            public void onAudioReady() {
                Toast.makeText(activityContext, "Audio is ready callback", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAudioFinished() {
                Toast.makeText(activityContext, "Audio finished callback", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list != null)
            return list.size();
        else
            return 0;
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds. For example, 3725 gives 3725/3600
     * = 1 hour, (3725 % 3600)/60 = 2 minutes and 3725 % 60 = 5 seconds, which reads "1h : 2m :
     * 5s". Values are not zero-padded.
     */
    private String getDurationString(int seconds){

        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        seconds = seconds % 60;

        return hours + "h" + " : " + minutes + "m" + " : " + seconds + "s";
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView number , callDetail, txtPurpose,txtClientStatus;
        CardView cardView;
        private AudioPlayerView audioPlayerView;
        private AudioPlayerView audioPlayerViewText;
        private AudioPlayerView audioPlayerViewCustomFont;

        /**
         * Only the number, detail and player views are looked up here.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            number = itemView.findViewById(R.id.number);
            callDetail = itemView.findViewById(R.id.call_detail);
            audioPlayerView = itemView.findViewById(R.id.play);

        }
    }

}
