package com.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.backend.Store;
import com.transaction.fragment.resaleInventory.AddInventoryActivity;
import com.transaction.fragment.resaleInventory.ResaleInventoryDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResaleTest extends AppRun {

    /** The hub with the resale list opened from the drawer and loaded. */
    private Activity resaleList() {
        Activity hub = signIn();
        openSection(hub, R.id.nav_resale_inventory);
        waitFor(() -> text(hub, R.id.txtResultCount).endsWith("RESALE"));
        return hub;
    }

    private RecyclerView list(Activity hub) {
        RecyclerView recycler = hub.findViewById(R.id.recyclerView);
        idle();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    private static String rowName(RecyclerView recycler, int i) {
        return ((TextView) recycler.getChildAt(i).findViewById(R.id.txtLeadName)).getText().toString();
    }

    @Test
    public void browseSearchAndRefreshResaleList() throws Exception {
        Activity hub = resaleList();
        assertEquals("2 RESALE", text(hub, R.id.txtResultCount));
        RecyclerView recycler = list(hub);
        assertEquals(2, recycler.getChildCount());
        assertEquals("Rahul Desai", rowName(recycler, 0));
        assertEquals("Property For: Rent", ((TextView) recycler.getChildAt(0).findViewById(R.id.txtClientStatus)).getText().toString());
        assertEquals("12 Jan 2026, 04:45 PM", ((TextView) recycler.getChildAt(0).findViewById(R.id.txtCreatedDateValue)).getText().toString());

        SearchView search = hub.findViewById(R.id.searchView);
        search.setQuery("baner", false);
        idle();
        recycler = list(hub);
        assertEquals(1, recycler.getChildCount());
        assertEquals("Meera Kulkarni", rowName(recycler, 0));
        search.setQuery("9822110002", false);
        idle();
        assertEquals("Rahul Desai", rowName(list(hub), 0));

        // a listing added elsewhere shows after pulling the list down
        JsonObject row = new JsonObject();
        row.addProperty("user_id", "1");
        row.addProperty("name", "Sanjay Shah");
        row.addProperty("mobile", "9822110003");
        row.addProperty("property_type", "1");
        row.addProperty("created", "2026-01-20 09:00:00");
        backend.store.insert("resale_properties", row);
        pullToRefresh(hub);
        waitFor(() -> text(hub, R.id.txtResultCount).equals("3 RESALE"));
        assertEquals("Sanjay Shah", rowName(list(hub), 0));
    }

    /** Pulls the list down: the gesture's end hands over to the layout's refresh listener. */
    private void pullToRefresh(Activity hub) throws Exception {
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = hub.findViewById(R.id.swipeRefreshLayout);
        java.lang.reflect.Field listener = swipe.getClass().getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idle();
    }

    @Test
    public void callIconDialsTheOwner() {
        Activity hub = resaleList();
        RecyclerView recycler = list(hub);
        recycler.getChildAt(1).findViewById(R.id.imgCall).performClick();
        Intent dial = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9822110001", dial.getDataString());
    }

    @Test
    public void addResaleListingWithImages() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File one = picture(pictures, "flat_hall.png");
        File two = picture(pictures, "flat_kitchen.png");

        Activity hub = resaleList();
        hub.findViewById(R.id.fab).performClick();
        Intent addIntent = shadowOf(hub).peekNextStartedActivityForResult().intent;
        Activity add = next(hub);
        assertTrue(add instanceof AddInventoryActivity);
        MaterialSpinner city = add.findViewById(R.id.spnrPropertyCity);
        MaterialSpinner type = add.findViewById(R.id.spnrPropertyType);
        MaterialSpinner unit = add.findViewById(R.id.spnrSuperArea);
        waitFor(() -> city.getItems() != null && type.getItems() != null && unit.getItems() != null
                && ((MaterialSpinner) add.findViewById(R.id.spnrPropertyFor)).getItems() != null);

        // the form's own checks
        add.findViewById(R.id.linSubmitBtn).performClick();
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edtOwnerName)).setText("Nikhil Joshi");
        ((EditText) add.findViewById(R.id.edtOwnerMobile)).setText("98221");
        add.findViewById(R.id.linSubmitBtn).performClick();
        assertEquals("Please enter valid mobile number", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edtOwnerMobile)).setText("9822110004");
        ((EditText) add.findViewById(R.id.edtOwnerEmail)).setText("nikhil@example.com");

        // city -> its projects; a new project is added
        pick(city, 1);
        AutoCompleteTextView project = add.findViewById(R.id.autoTxtProjectName);
        waitFor(() -> project.getAdapter() != null);
        assertTrue(project.isEnabled());
        project.setText("Riverside Residency");
        add.findViewById(R.id.imgAddInventory).performClick();
        waitFor(() -> add.findViewById(R.id.imgAddInventory).getVisibility() == View.GONE);

        pick(add.findViewById(R.id.spnrPropertyFor), 1);
        pick(type, 1);
        MaterialSpinner option = add.findViewById(R.id.spnrPropertyTypeOption);
        waitFor(() -> option.getItems() != null);
        pick(option, 2);
        ((EditText) add.findViewById(R.id.edtSuperArea)).setText("980");
        ((EditText) add.findViewById(R.id.edtPrice)).setText("7200000");
        ((EditText) add.findViewById(R.id.edtAddress)).setText("B-204, Riverside");

        // locality from the place suggestions
        AutoCompleteTextView locality = add.findViewById(R.id.autoSelectLocality);
        locality.requestFocus();
        locality.setText("bale");
        waitFor(() -> locality.getAdapter().getCount() > 0);
        assertEquals("Balewadi, Pune, Maharashtra, India", locality.getAdapter().getItem(0));
        if (!locality.isPopupShowing()) locality.showDropDown();
        ListView suggestions = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        suggestions.performItemClick(suggestions.getAdapter().getView(0, null, suggestions), 0, 0);
        assertEquals("Balewadi, Pune, Maharashtra, India", locality.getText().toString());

        // two pictures from the device
        add.findViewById(R.id.select_image).performClick();
        Intent pickIntent = shadowOf(add).peekNextStartedActivityForResult().intent;
        Activity selector = next(add);
        ListView pics = findList(selector.findViewById(android.R.id.content));
        assertEquals(2, pics.getCount());
        pics.performItemClick(null, 0, 0);
        pics.performItemClick(null, 1, 1);
        findDone(selector.findViewById(android.R.id.content)).performClick();
        assertTrue(selector.isFinishing());
        shadowOf(add).receiveResult(pickIntent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        idle();
        assertEquals("2 images selected", text(add, R.id.num_select_image));
        assertEquals(2, ((RecyclerView) add.findViewById(R.id.recyclerImageview)).getAdapter().getItemCount());

        ((CheckBox) add.findViewById(R.id.chb_tc)).setChecked(true);
        add.findViewById(R.id.linSubmitBtn).performClick();
        waitFor(add::isFinishing);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());

        JsonObject stored = backend.store.first("resale_properties", "name", "Nikhil Joshi");
        assertEquals("9822110004", Store.str(stored, "mobile"));
        assertEquals("1", Store.str(stored, "super_area_unit"));
        assertEquals("Balewadi, Pune, Maharashtra, India", Store.str(stored, "locality"));
        assertEquals("L" + Store.str(backend.store.first("lead_projects", "project_name", "Riverside Residency"), "id"),
                Store.str(stored, "project_id"));
        assertEquals(2, backend.store.where("resale_images", i -> Store.str(i, "resale_id").equals(Store.str(stored, "id"))).size());

        // back on the list, the new listing is there
        shadowOf(hub).receiveResult(addIntent, Activity.RESULT_CANCELED, null);
        waitFor(() -> text(hub, R.id.txtResultCount).equals("3 RESALE"));
        RecyclerView recycler = list(hub);
        boolean shown = false;
        for (int i = 0; i < recycler.getChildCount(); i++) shown |= rowName(recycler, i).equals("Nikhil Joshi");
        assertTrue(shown);
    }

    private static File picture(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(android.util.Base64.decode(PNG, android.util.Base64.DEFAULT));
            out.write(new byte[120000]);
        }
        return file;
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    private static View findDone(View v) {
        if (v instanceof android.widget.Button && ((TextView) v).getText().toString().equals("Done")) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View d = findDone(((android.view.ViewGroup) v).getChildAt(i));
                if (d != null) return d;
            }
        }
        return null;
    }

    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    /** The detail screen of the first seeded listing (Meera Kulkarni), opened from the list. */
    private Activity detail() {
        Activity hub = resaleList();
        RecyclerView recycler = list(hub);
        recycler.getChildAt(1).findViewById(R.id.cardView).performClick();
        Activity detail = next(hub);
        assertTrue(detail instanceof ResaleInventoryDetailActivity);
        return detail;
    }

    private void tab(Activity detail, int index) {
        ((TabLayout) detail.findViewById(R.id.tl_signupLogin)).getTabAt(index).select();
        idle();
    }

    @Test
    public void projectPickedFromCitySuggestions() {
        Activity hub = resaleList();
        hub.findViewById(R.id.fab).performClick();
        Activity add = next(hub);
        MaterialSpinner city = add.findViewById(R.id.spnrPropertyCity);
        waitFor(() -> city.getItems() != null);
        pick(city, 1);
        AutoCompleteTextView project = add.findViewById(R.id.autoTxtProjectName);
        waitFor(() -> project.getAdapter() != null);
        project.requestFocus();
        project.setText("sky");
        waitFor(() -> project.getAdapter().getCount() > 0);
        if (!project.isPopupShowing()) project.showDropDown();
        ListView suggestions = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        View row = suggestions.getAdapter().getView(0, null, suggestions);
        assertEquals("Skyline Heights", ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        suggestions.performItemClick(row, 0, 0);
        idle();
        assertEquals("Skyline Heights", project.getText().toString());
        assertEquals(View.GONE, add.findViewById(R.id.imgAddInventory).getVisibility());
    }

    @Test
    public void listingDetailsWithImages() {
        Activity detail = detail();
        tab(detail, 2);
        assertEquals("Meera Kulkarni", text(detail, R.id.txtName));
        assertEquals("9822110001", text(detail, R.id.txtMobile));
        assertEquals("Sale", text(detail, R.id.txtPropertyFor));
        assertEquals("2 BHK", text(detail, R.id.txtPropertyTypeOption));
        assertEquals("Skyline Heights", text(detail, R.id.txtProjectName));
        assertEquals("8500000", text(detail, R.id.txtBudget));
        assertEquals("1100 Sq. Ft.", text(detail, R.id.txtSuperArea));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recyclerImageview)).getAdapter().getItemCount());
    }

    @Test
    public void recordBuyStatus() {
        Activity detail = detail();
        Spinner status = detail.findViewById(R.id.rent_spinner);
        status.setSelection(1);
        waitFor(() -> detail.findViewById(R.id.inputCurrentRent).getVisibility() == View.GONE);
        ((EditText) detail.findViewById(R.id.edtExpectedRent)).setText("9000000");
        ((EditText) detail.findViewById(R.id.edtNote)).setText("Owner wants a quick sale");
        detail.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> records = backend.store.where("resale_records", r -> Store.str(r, "property_status").equals("buy"));
        assertEquals(1, records.size());
        assertEquals("1", Store.str(records.get(0), "resale_inv_id"));
        assertEquals("9000000", Store.str(records.get(0), "expected_price"));
        assertEquals("Owner wants a quick sale", Store.str(records.get(0), "notes"));
    }

    @Test
    public void statusHistoryListsStoredRecords() {
        Activity detail = detail();
        ((Spinner) detail.findViewById(R.id.rent_spinner)).setSelection(1);
        waitFor(() -> detail.findViewById(R.id.inputCurrentRent).getVisibility() == View.GONE);
        ((EditText) detail.findViewById(R.id.edtExpectedRent)).setText("9100000");
        detail.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "Success".equals(ShadowToast.getTextOfLatestToast()));
        // the record just made shows when the tab opens
        tab(detail, 1);
        RecyclerView records = detail.findViewById(R.id.recyclerView);
        waitFor(() -> records.getAdapter() != null);
        records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        records.layout(0, 0, 1080, 1920);
        assertEquals(2, records.getAdapter().getItemCount());
        View newest = records.getChildAt(0);
        assertEquals("Buy", ((TextView) newest.findViewById(R.id.property_status)).getText().toString());
        assertEquals("9100000", ((TextView) newest.findViewById(R.id.expected_rent)).getText().toString());
        View older = records.getChildAt(1);
        assertEquals("Rent", ((TextView) older.findViewById(R.id.property_status)).getText().toString());
        assertEquals("25000", ((TextView) older.findViewById(R.id.current_rent)).getText().toString());
    }
}
