package com.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.transaction.backend.Store;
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

/** Issue 5: call dashboard and logs, call history, schedules, sales report, contacts import, reassign. */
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
        ((NavigationView) hub.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        idle();
        return next(hub);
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

    /** Job 7: ticked phone contacts are posted and stored as the user's new leads. */
    @Test
    public void importContactsAsLeads() {
        grant(Manifest.permission.READ_CONTACTS);
        contacts("Zoya Khan", "98200 11111", "Anil Desai", "9820022222");
        Activity hub = signIn();
        Activity imp = fromDrawer(hub, R.id.nav_import_customer);
        assertTrue(imp instanceof ImportCustomerActivity);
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

    /** Job 6 (standalone screen): the lead report counts each team member's leads by status. */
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
}
