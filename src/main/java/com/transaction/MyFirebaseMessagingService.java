package com.transaction;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.transaction.ui.InventoryDashBoardActivity;
import com.transaction.ui.MainActivity;
import com.transaction.ui.SplashActivity;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

/**
 * Receives FCM messages and posts local notifications. Only createNotification is reached from
 * onMessageReceived here.
 */
public class MyFirebaseMessagingService extends FirebaseIDService {

    private static final String TAG = "FCMService";
    private  NotificationManager mNotificationManager;
    private int notificationId = 0;

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        try {

            String data = remoteMessage.getData().toString();
            // The payload must parse into JSON holding a "data" object with title, message and
            // count. A missing key makes getString throw JSONException, which the catch below
            // absorbs, so no notification is shown.
            JSONObject jsonObject = new JSONObject(data);
            JSONObject dataObject = jsonObject.getJSONObject("data");

            String title = dataObject.getString("title");
            String body = dataObject.getString("message");
            String tempCount = dataObject.getString("count");
            Log.d(TAG, "Message: " + body);

            if (title != null && body != null && tempCount != null) {

                // A count that is not an integer throws NumberFormatException, which is also
                // swallowed by the catch.
                createNotification(getApplicationContext(), title, body,
                        Integer.parseInt(tempCount));
            }
        } catch (Exception e) {

            // Every failure while reading or posting is logged and dropped, so a malformed message
            // never crashes the service.
            e.printStackTrace();
        }
    }

    private void createNotification(Context context, String title, String body, int count) {

        NotificationManager nManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        final String NOTIFICATION_CHANNEL_ID = "notificationcheck_011";
        Uri defaultSound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + context.getPackageName() + "/" + R.raw.horse);

        // Notification channels exist only on API 26 and later. Older devices take the sound and
        // defaults from the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (nManager != null) {
                List<NotificationChannel> sChannel = nManager.getNotificationChannels();
                for (int i = 0; sChannel != null && i < sChannel.size(); i++) {
                    // Every channel except "com.getlocationbackground" is deleted, including this
                    // method's own channel. A channel's sound and importance cannot change after
                    // creation, and recreating a deleted channel with the same ID restores its
                    // earlier settings, so the settings below apply only when it is first created.
                    if (!sChannel.get(i).getId().equalsIgnoreCase("com.getlocationbackground")) {
                        nManager.deleteNotificationChannel(sChannel.get(i).getId());
                    }
                }
            }

            // This ID must match the one passed to the builder below, or the notification is not
            // shown on API 26 and later.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", NotificationManager.IMPORTANCE_MAX);
            // Configure the notification channel.
            notificationChannel.setDescription("Sample Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            // The pattern alternates wait and vibrate in milliseconds: 0 delay, 1000 on, 500 off,
            // 1000 on.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();

            notificationChannel.setSound(defaultSound,audioAttributes);

            nManager.createNotificationChannel(notificationChannel);

        }


        Intent intent = new Intent(this, InventoryDashBoardActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("SelectedButton", "PriceCalculator");
        bundle.putString("NotificationType", "FollowUp");
        intent.putExtra("bundle",bundle);
        // CLEAR_TASK together with NEW_TASK starts the dashboard as the sole activity of a new
        // task, discarding any existing back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent;

        pendingIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_MUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingIntent);

        Notification pushNotification = builder.build();
        // The fixed ID 1 makes each new message replace the previous notification rather than
        // stack.
        nManager.notify(1, pushNotification);
    }

    /**
     * Posts a notification carrying a launcher badge count. Each call cancels the prior one and
     * uses the next ID.
     */
    public void setBadge(Context context, String title, String text, int count) {

        mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The ID is cancelled before being incremented, so only the latest badge notification
        // stays visible.
        mNotificationManager.cancel(notificationId);
        notificationId++;
        Notification.Builder builder;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            setupNotificationChannel();
            // The channel ID must equal NOTIFICATION_CHANNEL, which setupNotificationChannel
            // registers just before this line.
            builder = new Notification.Builder(getApplicationContext(),"com.example.appnotify");
        }else{
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setContentTitle(title)
                .setContentText(text)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI, AudioManager.STREAM_NOTIFICATION)
                .setSmallIcon(R.mipmap.ic_launcher);

        Notification notification = builder.build();

        // ShortcutBadger attaches the count to this notification for launchers that read it. It
        // must happen before notify() posts it.
        ShortcutBadger.applyNotification(getApplicationContext(),
                notification, count);
        mNotificationManager.notify(notificationId, notification);
    }

    /**
     * Returns the launcher activity class of this app, or null when no launcher entry matches the
     * package name.
     */
    public String getLauncherClassName(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);

        for (ResolveInfo resolveInfo : resolveInfos) {
            String pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (pkgName.equalsIgnoreCase(context.getPackageName())) {
                String className = resolveInfo.activityInfo.name;
                return className;
            }
        }
        return null;
    }

    private void sendMyNotification(String title, String body, int count) {

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        final String NOTIFICATION_CHANNEL_ID = "my_channel_id_01";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_MAX;
            NotificationChannel notificationChannel = new
                    NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Notifications", importance);
            // Configure the notification channel.
            notificationChannel.setDescription("Channel description");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent dashBoardIntent = new Intent(this, SplashActivity.class);
        dashBoardIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent openDashboardPendingIntent = PendingIntent.getActivity(this, 0, dashBoardIntent, 0);
        // The millisecond clock is truncated to an int, giving a changing ID so these
        // notifications coexist instead of replacing each other.
        int uniqueID = (int) System.currentTimeMillis();
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(this.getString(R.string.app_name))
                .setContentTitle(title)
                .setContentText(body)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentInfo(title)
                .setContentIntent(openDashboardPendingIntent);
        Notification pushNotification = notificationBuilder.build();
        notificationManager.notify(uniqueID, pushNotification);
    }

    private void sendNotification(String messageTitle, String messageBody,
                                  int count) {
        Intent intent = new Intent(this, MainActivity.class);
        // The badge count is set directly on the launcher icon, independent of any notification.
        ShortcutBadger.applyCount(this, count);
        int requestID = 0;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestID,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Notification noBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(messageTitle)
                .setContentText(messageBody).setAutoCancel(false)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent).build();

        NotificationManager notificationManager = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The ID 0 means each call replaces the previous notification from this method.
        notificationManager.notify(0, noBuilder);
    }


    private static final String NOTIFICATION_CHANNEL = "com.example.appnotify";

    // Registers the channel used by setBadge
    private void setupNotificationChannel() {
        NotificationChannel notificationChannel = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL,
                    "ShortcutBadger Sample",
                    NotificationManager.IMPORTANCE_DEFAULT);
        }
        mNotificationManager.createNotificationChannel(notificationChannel);
    }
}
