/*
 * Firebase Cloud Messaging service that turns each incoming message into a status-bar notification
 * that opens SplashActivity. Title and body come from the notification payload when there is one,
 * or otherwise from the app name and the data "message" value. On Oreo and later it deletes every
 * one of the app's notification channels, then creates the default channel again with the bundled
 * ring sound before posting.
 */
package com.transaction.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.transaction.R;
import com.transaction.ui.SplashActivity;

import java.util.List;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Used only by setupChannels; onMessageReceived posts to a different channel ID.
     */
    private static String ADMIN_CHANNEL_ID = "1";
    /**
     * onMessageReceived declares a local variable of the same name, which hides this field inside
     * that method.
     */
    NotificationManager notificationManager;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Reads the "message" key of the data payload; the log shows null when the message has no
        // such key.
        Log.d("msg", "onMessageReceived: " + remoteMessage.getData().get("message"));


        // Builds an android.resource URI that points at the raw notification_ring resource by its
        // integer ID, for use as the channel sound.
        Uri alarmSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + getPackageName() + "/" + R.raw.notification_ring);

        Intent intent = new Intent(this, SplashActivity.class);
        intent.putExtra("comefrom", "firebase");
        // CLEAR_TOP closes any activities above an existing SplashActivity in the task instead of
        // stacking a new one on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With FLAG_ONE_SHOT the pending intent can fire only once; the "comefrom" extra carries
        // "firebase" to SplashActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        String channelId = "Default_Channel1";
        // getNotification() is null for data-only messages, so those use the app name as the
        // title and the data "message" value as the body.
        RemoteMessage.Notification remoteNotification = remoteMessage.getNotification();
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(remoteNotification != null ? remoteNotification.getTitle() : getString(R.string.app_name))
                        .setContentText(remoteNotification != null ? remoteNotification.getBody() : remoteMessage.getData().get("message"))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        //delete for oreo
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // On Oreo and later, sound is set on the channel and cannot be changed after creation.
            // Recreating a deleted channel with the same ID restores its earlier settings, so
            // alarmSound applies only when the channel is first created.
            if (notificationManager != null) {
                // getNotificationChannels returns only this app's channels, so every channel the
                // app made, Default_Channel1 included, is removed before it is rebuilt.
                List<NotificationChannel> channelList = notificationManager.getNotificationChannels();
                for (int j = 0; channelList != null && j < channelList.size(); j++) {
                    notificationManager.deleteNotificationChannel(channelList.get(j).getId());
                }
            }
//create again for oreo
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Default channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Usage NOTIFICATION with content type SONIFICATION makes the system play alarmSound
            // as a notification tone.
            AudioAttributes att = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            channel.setSound(alarmSound, att);
            // On Oreo and later, a notification posted to a channel that does not exist is not
            // shown, so the channel must exist before notify.
            notificationManager.createNotificationChannel(channel);


        }

        // ID 0 is used for every message, so each new notification replaces the one shown before
        // it.
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void sendNotification(String messageBody) {
        Log.e("qw", "ca");
        System.out.println("your type:" + messageBody);
        Intent intent;
        intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        // Builds without a channel ID and sets the default sound on the notification itself, which
        // takes effect only below Oreo.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("PickDeli")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    private void setupChannels() {
        CharSequence adminChannelName = getString(R.string.app_name);
        String adminChannelDescription = getString(R.string.app_name);
        NotificationChannel adminChannel;
        // IMPORTANCE_LOW makes this channel's notifications play no sound; its name and
        // description both come from the app name string.
        adminChannel = new NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_LOW);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.enableLights(true);
        adminChannel.enableVibration(true);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(adminChannel);
        }
    }
}
