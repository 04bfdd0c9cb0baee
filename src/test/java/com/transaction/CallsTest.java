package com.transaction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.fragment.CallHistoryFragment;
import com.transaction.rest.SBAppInterface;
import com.transaction.model.CallRecordModel;
import com.transaction.ui.LeadDetailActivity;
import com.transaction.ui.LeadFilterActivity;
import com.transaction.ui.ReassignLeadsActivity;
import com.transaction.ui.ShowDialogConfirmActivity;
import com.transaction.ui.TeamUserListActivity;
import com.hugomatilla.audioplayerview.AudioPlayerView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import com.google.gson.JsonObject;
import com.transaction.backend.Store;
import com.transaction.ui.CallDetailActivity;
import com.transaction.ui.ImportCustomerActivity;
import com.transaction.ui.SalesUserLeadDashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Call dashboard and logs, call history, schedules, sales report, contacts import, reassign. */
@RunWith(RobolectricTestRunner.class)
public class CallsTest extends AppRun {

    /** The device's own rows (call log or contacts), as the host holds them. */
    public static class DeviceProvider extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            List<ContentValues> out = new ArrayList<>();
            for (ContentValues row : rows) {
                // the one selection the app uses: "date > ?"
                if (selection != null && selection.startsWith(CallLog.Calls.DATE)
                        && row.getAsLong(CallLog.Calls.DATE) <= Long.parseLong(args[0])) continue;
                out.add(row);
            }
            if (sortOrder != null && sortOrder.startsWith(CallLog.Calls.DATE)) {
                out.sort((a, b) -> Long.compare(a.getAsLong(CallLog.Calls.DATE), b.getAsLong(CallLog.Calls.DATE)));
            }
            for (ContentValues row : out) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private DeviceProvider contacts(String... nameNumber) {
        DeviceProvider provider = Robolectric.setupContentProvider(DeviceProvider.class, ContactsContract.AUTHORITY);
        for (int i = 0; i < nameNumber.length; i += 2) {
            ContentValues row = new ContentValues();
            row.put(ContactsContract.CommonDataKinds.Phone._ID, i / 2 + 1);
            row.put(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, nameNumber[i]);
            row.put(ContactsContract.CommonDataKinds.Phone.NUMBER, nameNumber[i + 1]);
            provider.rows.add(row);
        }
        return provider;
    }

    private Activity fromDrawer(Activity hub, int itemId) {
        return next(openSection(hub, itemId));
    }

    private RecyclerView filled(Activity activity, int recyclerId) {
        RecyclerView rv = activity.findViewById(recyclerId);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        idle();
        return rv;
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Ticked phone contacts are posted and stored as the user's new leads. */
    @Test
    public void importContactsAsLeads() {
        contacts("Zoya Khan", "98200 11111", "Anil Desai", "9820022222");
        // the contact load runs at once, not behind other tests' background tasks
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity hub = signIn();
        Activity imp = fromDrawer(hub, R.id.nav_import_customer);
        assertTrue(imp instanceof ImportCustomerActivity);
        // the screen asks for the contacts, and the user allows it
        ShadowActivity.PermissionsRequest request = shadowOf(imp).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, request.requestedPermissions);
        // select-all before any contact has loaded selects none
        CheckBox selectAll = imp.findViewById(R.id.cbSelectAll);
        selectAll.performClick();
        assertEquals("(0)", ((TextView) imp.findViewById(R.id.txtImportSelectedCount)).getText().toString());
        selectAll.performClick();
        grant(Manifest.permission.READ_CONTACTS);
        imp.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView rv = filled(imp, R.id.recyclerView);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Anil Desai", text(rv, 0, R.id.txtName));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("(1)", ((TextView) imp.findViewById(R.id.txtImportSelectedCount)).getText().toString());
        imp.findViewById(R.id.linImport).performClick();
        waitFor(() -> "Successfully submitted!".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject lead = backend.store.first("leads", "mobile", "9820011111");
        assertEquals("Zoya Khan", Store.str(lead, "lead_name"));
        assertEquals("1", Store.str(lead, "user_id"));
        assertEquals(null, backend.store.first("leads", "mobile", "9820022222"));
    }

    /** The standalone lead report counts each team member's leads by status. */
    @Test
    public void salesUserReportCountsLeads() {
        Activity hub = signIn();
        Activity report = fromDrawer(hub, R.id.nav_sales_user_report);
        assertTrue(report instanceof SalesUserLeadDashboardActivity);
        RecyclerView rv = filled(report, R.id.sales_user_dashboard_rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Asha Broker", text(rv, 0, R.id.sales_person_name_tv));
        assertEquals("2", text(rv, 0, R.id.total_lead_tv));
        assertEquals("1", text(rv, 0, R.id.followup_tv));
        assertEquals("1", text(rv, 0, R.id.pending_tv));
        assertEquals("Ravi Sales", text(rv, 1, R.id.sales_person_name_tv));
        assertEquals("0", text(rv, 1, R.id.total_lead_tv));
    }

    /** Leads picked (after filtering) are moved to the team member chosen next. */
    @Test
    public void bulkReassignMovesLeadsToTeamMember() {
        Activity hub = signIn();
        Activity reassign = fromDrawer(hub, R.id.nav_reassign_leads);
        assertTrue(reassign instanceof ReassignLeadsActivity);
        RecyclerView rv = filled(reassign, R.id.reassignLeads_rv);
        assertEquals(2, rv.getAdapter().getItemCount());

        reassign.findViewById(R.id.filter_iv).performClick();
        Intent filterIntent = shadowOf(reassign).peekNextStartedActivityForResult().intent;
        Activity filter = next(reassign);
        assertTrue(filter instanceof LeadFilterActivity);
        MaterialSpinner status = filter.findViewById(R.id.spnrPurpose);
        waitFor(() -> status.getItems() != null && status.getItems().size() > 1);
        pick(status, 1); // "Follow-up"
        filter.findViewById(R.id.submit_btn).performClick();
        returnResult(reassign, filter);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        rv.layout(0, 0, 1080, 4000);
        idle();
        assertEquals("Sunil Rao", text(rv, 0, R.id.txtLeadName));

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgCheckSelect).performClick();
        reassign.findViewById(R.id.reassignLeads_btn).performClick();
        Activity team = next(reassign);
        assertTrue(team instanceof TeamUserListActivity);
        RecyclerView selected = filled(team, R.id.selected_lead_rv);
        assertEquals(1, selected.getAdapter().getItemCount());
        android.widget.Spinner users = team.findViewById(R.id.team_user_spinner);
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getCount() == 2);
        users.setSelection(1); // "Meera Sales"
        team.findViewById(R.id.assign_btn).performClick();
        waitFor(team::isFinishing);
        assertEquals("3", Store.str(backend.store.first("leads", "lead_name", "Sunil Rao"), "user_id"));
        assertEquals("1", Store.str(backend.store.first("leads", "lead_name", "Kiran Patil"), "user_id"));
    }

    /**
     * Dials a team member's lead from My Team Leads, as the user would, and ends the call as the
     * phone does; returns the started prompt.
     */
    private Activity callTeamLeadAndHangUp() {
        Activity hub = signIn();
        openSection(hub, R.id.nav_team_leads);
        MaterialSpinner level = hub.findViewById(R.id.sp_lead_level);
        waitFor(() -> level.getItems() != null && level.getItems().size() > 1);
        pick(level, 1);
        MaterialSpinner member = hub.findViewById(R.id.sp_lead_members);
        waitFor(() -> member.getItems() != null && member.getItems().size() > 2);
        pick(member, 2); // Meera Sales
        RecyclerView rv = filled(hub, R.id.recyclerView);
        assertEquals("Pooja Nair", text(rv, 0, R.id.txtLeadName));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgCall).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(hub).getNextStartedActivity().getAction());

        for (String state : new String[]{TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE}) {
            Intent phone = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
            phone.putExtra(TelephonyManager.EXTRA_STATE, state);
            RuntimeEnvironment.getApplication().sendBroadcast(phone);
            idle();
        }
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShowDialogConfirmActivity.class.getName(), prompt.getComponent().getClassName());
        return start(prompt);
    }

    /** After a call to a lead ends, the prompt opens that lead. */
    @Test
    public void afterCallPromptOpensTheLead() {
        Activity prompt = callTeamLeadAndHangUp();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm).performClick();
        Activity detail = next(prompt);
        assertTrue(detail instanceof LeadDetailActivity);
        assertEquals("3", detail.getIntent().getStringExtra("leadId"));
        waitFor(() -> "Pooja Nair".equals(((TextView) detail.findViewById(R.id.appBarTitle)).getText().toString()));
    }

    /** A lead's recorded calls are listed in its Call History tab and play from the server. */
    @Test
    public void leadCallHistoryPlaysRecording() throws Exception {
        Activity prompt = callTeamLeadAndHangUp();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        Activity detail = next(prompt);
        waitFor(() -> "Pooja Nair".equals(((TextView) detail.findViewById(R.id.appBarTitle)).getText().toString()));

        // the recorder's upload of that call, sent as the device would
        byte[] audio = "ID3-recorded-call".getBytes();
        MediaType text = MediaType.parse("text/plain");
        CallRecordModel saved = ((BaseActivity) detail).sbAppInterface.addCall(
                MultipartBody.Part.createFormData("file", "call.mp3", RequestBody.create(MediaType.parse("audio/mpeg"), audio)),
                RequestBody.create(text, "1"), RequestBody.create(text, "3"), RequestBody.create(text, "9811100003"),
                RequestBody.create(text, "125"), RequestBody.create(text, "2026-12-18"), RequestBody.create(text, "10:15:00"))
                .execute().body();
        assertEquals(Integer.valueOf(1), saved.getCode());

        TabLayout tabs = detail.findViewById(R.id.tl_signupLogin);
        assertEquals(7, tabs.getTabCount());
        int dialogs = ShadowDialog.getShownDialogs().size();
        tabs.getTabAt(6).select();
        idle();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());   // the call history's loader
        ViewPager pager = detail.findViewById(R.id.vp_signupLogin);
        assertEquals(6, pager.getCurrentItem());
        RecyclerView rv = null;
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) detail).getSupportFragmentManager().getFragments()) {
            if (f instanceof CallHistoryFragment) rv = f.getView().findViewById(R.id.recyclerView);
        }
        RecyclerView list = rv;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        idle();
        assertEquals("9811100003", text(list, 0, R.id.number));
        assertEquals("2026-12-18 10:15:00 0h : 2m : 5s", text(list, 0, R.id.call_detail));

        String url = "http://127.0.0.1:" + com.transaction.backend.Backend.PORT + "/upload/app_user_audio/" + saved.getFile_name();
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertEquals("ID3-recorded-call", new String(in.readAllBytes()));
        }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 0));
        AudioPlayerView player = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play);
        player.performClick();
        idle();
        assertEquals("Audio is ready callback", ShadowToast.getTextOfLatestToast());
        assertEquals("Stop", player.getText().toString());
    }

    private DeviceProvider callLog;

    /** The device's call log, filled as the phone would: today's calls and one from yesterday. */
    private void deviceCalls() {
        grant(Manifest.permission.READ_CALL_LOG);
        callLog = Robolectric.setupContentProvider(DeviceProvider.class, CallLog.AUTHORITY);
        long now = System.currentTimeMillis();
        long day = 24L * 3600 * 1000;
        addCall("Kiran Patil", "9811100001", CallLog.Calls.INCOMING_TYPE, 60, now - 3000);
        addCall("Kiran Patil", "9811100001", CallLog.Calls.INCOMING_TYPE, 30, now - 2000);
        addCall("Sunil Rao", "9811100002", CallLog.Calls.OUTGOING_TYPE, 0, now - 1000);
        addCall(null, "9811100009", CallLog.Calls.MISSED_TYPE, 0, now - 500);
        addCall("Pooja Nair", "9811100003", CallLog.Calls.INCOMING_TYPE, 45, now - day);
    }

    private void addCall(String name, String number, int type, long duration, long date) {
        ContentValues row = new ContentValues();
        row.put(CallLog.Calls.CACHED_NAME, name);
        row.put(CallLog.Calls.NUMBER, number);
        row.put(CallLog.Calls.TYPE, type);
        row.put(CallLog.Calls.DURATION, duration);
        row.put(CallLog.Calls.DATE, date);
        callLog.rows.add(row);
    }

    /** The hub's lead dashboard, on the given tab. */
    private Activity leadDashboardTab(int position) {
        Activity hub = signIn();
        openSection(hub, R.id.nav_lead_dashboard);
        TabLayout tabs = hub.findViewById(R.id.tl_signupLogin);
        tabs.getTabAt(position).select();
        idle();
        return hub;
    }

    private static String count(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks a date in the DatePickerDialog that tapping {@code field} opens. */
    private void pickDate(Activity a, int field, java.time.LocalDate date) {
        a.findViewById(field).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The device's call log is sent from the last call the server holds, stored once
     * and counted; the tiles count the calls of the chosen range, and a tile lists its calls.
     */
    @Test
    public void callDashboardCountsRangeAndOpensType() {
        deviceCalls();
        Activity hub = leadDashboardTab(1);
        waitFor(() -> "2".equals(count(hub, R.id.incoming_call_log_tv)));
        assertEquals(5, backend.store.table("calls").size());
        assertEquals("1", count(hub, R.id.outgoing_call_log_tv));
        assertEquals("1", count(hub, R.id.miss_call_log_tv));
        assertEquals("2", count(hub, R.id.connected_call_log_tv));
        assertEquals("3", count(hub, R.id.unique_call_log_tv));
        pickDate(hub, R.id.start_date_edt, java.time.LocalDate.now().minusDays(1));
        hub.findViewById(R.id.apply_btn).performClick();
        waitFor(() -> "3".equals(count(hub, R.id.incoming_call_log_tv)));
        assertEquals("4", count(hub, R.id.unique_call_log_tv));

        hub.findViewById(R.id.incoming_cl).performClick();
        Activity detail = next(hub);
        assertTrue(detail instanceof CallDetailActivity);
        assertEquals("Incoming", count(detail, R.id.appBarTitle));
        RecyclerView rv = filled(detail, R.id.call_logs_rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Kiran Patil", text(rv, 0, R.id.name_tv));
        assertEquals("Incoming", text(rv, 0, R.id.call_type));
    }

    /** The dates picked on the call list are the ones Apply sends. */
    @Test
    public void callDetailAppliesPickedDates() {
        deviceCalls();
        Activity hub = leadDashboardTab(1);
        waitFor(() -> "2".equals(count(hub, R.id.incoming_call_log_tv)));
        hub.findViewById(R.id.incoming_cl).performClick();
        Activity detail = next(hub);
        RecyclerView rv = filled(detail, R.id.call_logs_rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        pickDate(detail, R.id.start_date_edt, java.time.LocalDate.now().minusDays(1));
        pickDate(detail, R.id.end_date_edt, java.time.LocalDate.now().minusDays(1));
        detail.findViewById(R.id.apply_btn).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        rv.layout(0, 0, 1080, 4000);
        idle();
        assertEquals("Pooja Nair", text(rv, 0, R.id.name_tv));
    }

    /** A lead of the user, created today with a reminder at the given time today. */
    private void todaysLead(String userId, String name, String reminderTime) {
        JsonObject lead = new JsonObject();
        lead.addProperty("user_id", userId);
        lead.addProperty("lead_name", name);
        lead.addProperty("lead_status", "New");
        lead.addProperty("lead_creation_date", java.time.LocalDate.now() + " 09:00:00");
        lead.addProperty("reminder_calendar_date", java.time.LocalDate.now().toString());
        lead.addProperty("reminder_time", reminderTime);
        backend.store.insert("leads", lead);
    }

    /** Today's new leads and reminders per time slot, for the whole team or one member. */
    @Test
    public void todayScheduleOfTheTeam() {
        todaysLead("2", "Nikhil Joshi", "10:30 AM");
        todaysLead("2", "Rita Sen", "04:15 PM");
        todaysLead("3", "Omkar Pawar", "12:30 PM");
        Activity hub = leadDashboardTab(2);
        RecyclerView rv = filled(hub, R.id.todays_appointment_rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Ravi Sales", text(rv, 1, R.id.sales_person_name_tv));
        assertEquals("2", text(rv, 1, R.id.sales_person_news_lead_tv));
        assertEquals("1", text(rv, 1, R.id.slab_9_12_tv));
        assertEquals("1", text(rv, 1, R.id.slab_3_6_tv));
        assertEquals("0", text(rv, 1, R.id.slab_12_3_tv));

        android.widget.Spinner member = hub.findViewById(R.id.slab_spinner);
        assertEquals("Meera Sales", member.getAdapter().getItem(2).toString());
        member.setSelection(2);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        rv.layout(0, 0, 1080, 4000);
        idle();
        assertEquals("Meera Sales", text(rv, 0, R.id.sales_person_name_tv));
        assertEquals("1", text(rv, 0, R.id.slab_12_3_tv));
    }

    /** The dashboard tab's report counts the leads of the chosen period. */
    @Test
    public void salesUserReportTabByPeriod() {
        todaysLead("2", "Nikhil Joshi", "10:30 AM");
        JsonObject old = backend.store.first("leads", "lead_name", "Sunil Rao");
        old.addProperty("lead_creation_date", java.time.LocalDate.now().minusDays(20) + " 10:00:00");
        Activity hub = leadDashboardTab(3);
        RecyclerView rv = filled(hub, R.id.sales_user_dashboard_rv);
        assertEquals("Asha Broker", text(rv, 0, R.id.sales_person_name_tv));
        assertEquals("0", text(rv, 0, R.id.total_lead_tv));
        assertEquals("1", text(rv, 1, R.id.total_lead_tv));
        android.widget.Spinner period = hub.findViewById(R.id.slab_spinner);
        period.setSelection(1); // Monthly
        waitFor(() -> {
            rv.layout(0, 0, 1080, 4000);
            return "1".equals(text(rv, 0, R.id.total_lead_tv));
        });
        assertEquals("1", text(rv, 0, R.id.followup_tv));
        // a failed reply for the next period clears the last one's rows
        backend.route("dashboardLeadsSalesUser_Api", r -> {
            throw new IllegalStateException("down");
        });
        period.setSelection(2); // Quarterly
        waitFor(() -> rv.getAdapter() == null);
    }
}
