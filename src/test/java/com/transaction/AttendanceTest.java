package com.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.google.gson.JsonObject;
import com.transaction.backend.Backend;
import com.transaction.backend.Store;
import com.transaction.database.AppDatabase;
import com.transaction.database.LocationEntity;
import com.transaction.services.OpenFileProvider;
import com.transaction.ui.InventoryDashBoardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends AppRun {

    private LocationManager locationManager;

    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The device's GPS fix, as the host sets it. */
    private void setLocation(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
    }

    private String tapAndWaitForToast(Activity hub, int button) {
        ShadowToast.reset();
        hub.findViewById(button).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checkInThenCheckOutAfterRestart() {
        setLocation(18.5204, 73.8567);
        Activity hub = signIn();
        openSection(hub, R.id.nav_attendance);
        assertEquals("Check In Successfully done", tapAndWaitForToast(hub, R.id.check_in_btn));
        List<JsonObject> records = backend.store.table("attendance");
        assertEquals(1, records.size());
        assertEquals("1", Store.str(records.get(0), "user_id"));
        assertEquals(18.5204, records.get(0).get("checkin_latitude").getAsDouble(), 1e-6);
        assertEquals(0.5f, hub.findViewById(R.id.check_in_btn).getAlpha(), 0f);

        // a second check-in is ignored
        ShadowToast.reset();
        hub.findViewById(R.id.check_in_btn).performClick();
        idle();
        assertNull(ShadowToast.getLatestToast());
        assertEquals(1, records.size());

        // the checked-in state survives a restart of the hub
        hub.finish();
        Activity again = start(new Intent(RuntimeEnvironment.getApplication(), InventoryDashBoardActivity.class));
        openSection(again, R.id.nav_attendance);
        assertEquals(0.5f, again.findViewById(R.id.check_in_btn).getAlpha(), 0f);
        assertEquals("Check Out Successfully done", tapAndWaitForToast(again, R.id.check_out_btn));
        assertTrue(records.get(0).has("checkout_time"));
        assertEquals(1f, again.findViewById(R.id.check_in_btn).getAlpha(), 0f);
    }

    @Test
    public void locationAllowedOnFirstUseGivesAFix() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        setLocation(18.5204, 73.8567);
        Activity hub = signIn();
        openSection(hub, R.id.nav_attendance);
        // the screen asks for the location, and the user allows it
        ShadowActivity.PermissionsRequest asked = shadowOf(hub).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        hub.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals("Check In Successfully done", tapAndWaitForToast(hub, R.id.check_in_btn));
    }

    @Test
    public void withoutFixSaysLocationMissingUntilOneArrives() {
        Activity hub = signIn();
        openSection(hub, R.id.nav_attendance);
        assertEquals("Location Missing", tapAndWaitForToast(hub, R.id.check_in_btn));
        assertTrue(backend.store.table("attendance").isEmpty());

        // the one-shot request hands over the next fix
        setLocation(19.076, 72.8777);
        idle();
        assertEquals("Check In Successfully done", tapAndWaitForToast(hub, R.id.check_in_btn));
        assertEquals(1, backend.store.table("attendance").size());
    }

    @Test
    public void remindersListShowsTheUsersFollowUps() {
        Activity hub = signIn();
        openSection(hub, R.id.nav_notifications);
        RecyclerView list = hub.findViewById(R.id.card_recycler_view1);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        idle();
        View row = list.getChildAt(0);
        assertEquals("Sunil Rao - Site Visit Planned - Show Green Meadows sample flat",
                ((TextView) row.findViewById(R.id.txtNotificationText)).getText().toString());
        assertEquals("2026-01-10 11:00 AM", ((TextView) row.findViewById(R.id.txtDate)).getText().toString());
    }

    @Test
    public void remindersErrorShowsServerMessage() {
        backend.store.table("reminders").clear();
        Activity hub = signIn();
        ShadowToast.reset();
        openSection(hub, R.id.nav_notifications);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("No reminders found", ShadowToast.getTextOfLatestToast());

        // a reply after the user left only closes the loader
        CountDownLatch left = new CountDownLatch(1);
        backend.route("getReminderDataByUserId", r -> {
            left.await(5, TimeUnit.SECONDS);
            return Backend.fail("No reminders found");
        });
        ShadowToast.reset();
        openSection(hub, R.id.nav_notifications);
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        openSection(hub, R.id.nav_attendance);
        left.countDown();
        waitFor(() -> !loader.isShowing());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void locationLogInsertsListsAndClears() {
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "locations")
                .allowMainThreadQueries().build();
        LocationEntity fix = new LocationEntity();
        fix.setLat(18.52);
        fix.setLng(73.85);
        fix.setTimestamp("2026-01-10 11:00:00");
        fix.setUserId(1);
        db.locationDao().insert(fix);
        db.locationDao().insert(fix);
        assertEquals(2, db.locationDao().getAll().size());
        db.locationDao().deleteAll();
        assertTrue(db.locationDao().getAll().isEmpty());
        db.close();
    }

    @Test
    public void fileProviderOpensAndQueriesALocalFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "quote.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("quote".getBytes(StandardCharsets.UTF_8));
        }
        Uri uri = OpenFileProvider.prepareSingleFileProviderFile(file.getPath());
        assertEquals("open_file_provider", uri.getAuthority());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(file.getPath(), cursor.getString(cursor.getColumnIndex("_display_name")));
            assertEquals(5, cursor.getLong(cursor.getColumnIndex("_size")));
        }
        // read through the descriptor the provider opens (closing the ParcelFileDescriptor itself needs
        // reflection into java.io that the JDK's module rules refuse under Robolectric)
        ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r");
        try (InputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
            assertEquals("quote", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
