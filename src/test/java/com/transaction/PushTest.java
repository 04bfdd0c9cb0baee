package com.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.transaction.backend.Store;
import com.transaction.fragment.NotificationsFragment;
import com.transaction.ui.InventoryDashBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The test plays FCM: it hands the registered messaging service a message and a new token. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppRun {

    @Test
    public void dataMessagePostsNotificationThatOpensReminders() throws Exception {
        signIn();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("data", "{\"title\":\"Follow up\",\"message\":\"Call Sunil Rao at 11\",\"count\":\"2\"}");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        assertEquals("notificationcheck_011", notification.getChannelId());
        assertEquals("Follow up", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Call Sunil Rao at 11", notification.extras.getString(Notification.EXTRA_TEXT));
        NotificationChannel channel = manager.getNotificationChannel("notificationcheck_011");
        assertEquals(String.valueOf(R.raw.horse), channel.getSound().getLastPathSegment());
        assertTrue(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.horse).read() >= 0);

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(InventoryDashBoardActivity.class.getName(), tap.getComponent().getClassName());
        Activity hub = start(tap);
        Fragment shown = ((FragmentActivity) hub).getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        assertTrue(shown instanceof NotificationsFragment);
    }

    @Test
    public void tokenIsRegisteredOnSignInAndWhenItRotates() {
        // FCM hands the token over on the first start, before sign-in; the hub registers it.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onNewToken("token-abc");
        signIn();
        waitFor(() -> backend.store.first("push_tokens", "user_id", "1") != null);
        JsonObject row = backend.store.first("push_tokens", "user_id", "1");
        assertEquals("token-abc", Store.str(row, "token"));
        service.onNewToken("token-def");
        waitFor(() -> "token-def".equals(Store.str(row, "token")));
    }
}
