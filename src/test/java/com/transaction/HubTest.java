package com.transaction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.transaction.global.SharedPref;
import com.transaction.ui.CallPermissionActivity;
import com.transaction.ui.InventoryDashBoardActivity;
import com.transaction.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HubTest extends AppRun {

    @Test
    public void signedInUserPassesCallLogGateOrIsSentBackWhenInactive() {
        signIn();
        Activity gate = next(launch());
        assertTrue(gate instanceof CallPermissionActivity);
        gate.findViewById(R.id.access_allow_btn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(gate).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        shadowOf(gate).clearNextStartedActivities();
        // The user allows them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        gate.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitFor(() -> shadowOf(gate).peekNextStartedActivity() != null);
        assertTrue(next(gate) instanceof InventoryDashBoardActivity);

        // The account is deactivated; the next start ends on the sign-in screen.
        JsonObject user = backend.store.first("users", "id", "1");
        user.addProperty("status", "0");
        user.addProperty("UserCalStatus", "0");
        Activity again = next(launch());
        assertTrue(again instanceof CallPermissionActivity);
        again.findViewById(R.id.access_allow_btn).performClick();
        waitFor(() -> "Account is not active".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", new SharedPref(again).getDataFromPref("price.calc"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent toMain = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertTrue((toMain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void hubShowsEntriesByRightsOpensTheSelectedSectionAndHandlesBack() {
        JsonObject user = backend.store.first("users", "id", "1");
        user.addProperty("UserCalStatus", "0");
        user.addProperty("invHtmlViewModule", true);
        InventoryDashBoardActivity hub = (InventoryDashBoardActivity) signIn();
        NavigationView nav = hub.findViewById(R.id.nav_view);
        assertFalse(nav.getMenu().findItem(R.id.nav_price_calculator).isVisible());
        assertFalse(nav.getMenu().findItem(R.id.nav_inventory).isVisible());
        assertTrue(nav.getMenu().findItem(R.id.nav_inventory_web).isVisible());
        // "SelectedButton"="PriceCalculator" falls back to home without the price calculator right.
        assertEquals(R.id.nav_home, nav.getCheckedItem().getItemId());
        TextView title = hub.findViewById(R.id.appBarTitle);
        assertEquals(hub.getString(R.string.app_name), title.getText().toString());
        // The screen draws its own title; the toolbar, set as the action bar, shows none.
        assertNull(((Toolbar) hub.findViewById(R.id.toolbar)).getTitle());
        hub.setAppBarTitle("Price List");
        assertEquals("Price List", title.getText().toString());

        // The drawer opens from the hamburger and back closes it first.
        DrawerLayout drawer = hub.findViewById(R.id.drawer_layout);
        hub.findViewById(R.id.ivHamburgerMenu).performClick();
        frames(hub);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        hub.onBackPressed();
        frames(hub);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(hub.isFinishing());
        // A screen added on the back stack is popped by back; the next back leaves the hub.
        hub.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_holder, new Fragment(), "pushed").addToBackStack("pushed").commit();
        idle();
        hub.onBackPressed();
        idle();
        assertNull(hub.getSupportFragmentManager().findFragmentByTag("pushed"));
        assertFalse(hub.isFinishing());
        hub.onBackPressed();
        assertTrue(hub.isFinishing());

        // With the right, the price calculator is the section that sign-in selects; a push's
        // nested "bundle" with a follow-up opens the reminders.
        user.addProperty("UserCalStatus", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALL_LOG);
        Activity gate = next(launch());
        gate.findViewById(R.id.access_allow_btn).performClick();
        waitFor(() -> shadowOf(gate).peekNextStartedActivity() != null);
        Activity withRight = next(gate);
        NavigationView nav2 = withRight.findViewById(R.id.nav_view);
        assertEquals(R.id.nav_price_calculator, nav2.getCheckedItem().getItemId());
        Bundle bundle = new Bundle();
        bundle.putString("SelectedButton", "PriceCalculator");
        bundle.putString("NotificationType", "FollowUp");
        Activity fromPush = start(new Intent(RuntimeEnvironment.getApplication(), InventoryDashBoardActivity.class)
                .putExtra("bundle", bundle));
        NavigationView nav3 = fromPush.findViewById(R.id.nav_view);
        assertEquals(R.id.nav_notifications, nav3.getCheckedItem().getItemId());
    }

    /** Lets the drawer's slide run: time passes and the screen is drawn, frame by frame. */
    private static void frames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(canvas);
        }
    }
}
