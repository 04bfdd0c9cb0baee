package com.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.backend.Backend;
import com.transaction.backend.Store;
import com.transaction.fragment.ProjectsFragment;
import com.transaction.global.Constants;
import com.transaction.ui.DetailedPriceListActivity;
import com.transaction.ui.InventoryDetailsActivity;
import com.transaction.ui.InventoryWebViewActivity;
import com.transaction.ui.SearchProjectDetailActivity;
import com.transaction.ui.YoutubePlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Project search, project details and inventory, driven from sign-in through the hub. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest extends AppRun {

    // ---- search projects by city and builder ----
    @Test
    public void brokerSearchesProjectsByCityAndBuilder() {
        Activity hub = openSection(signIn(), R.id.nav_home);
        search(hub, "Pune", "Skyline Developers");
        TextView count = hub.findViewById(R.id.txtResultCount);
        waitFor(() -> "2 Results Found".equals(count.getText().toString()));
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        View first = card(list, 0);
        assertEquals("Skyline Heights", text(first, R.id.txtProjectName));
        assertEquals("Skyline Developers", text(first, R.id.txtDeveloperName));
        assertEquals("Baner, Pune", text(first, R.id.txtPropertyArea));
        assertEquals("6500000", text(first, R.id.txtPrice));
        assertEquals("Skyline Residency", text(card(list, 1), R.id.txtProjectName));
        // The search box filters on name, builder or address, whatever the case.
        ((SearchView) hub.findViewById(R.id.searchView)).setQuery("Wakad", false);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Skyline Residency", text(card(list, 0), R.id.txtProjectName));
        ((SearchView) hub.findViewById(R.id.searchView)).setQuery("", false);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Back to the dashboard; a builder without listed projects finds nothing.
        hub.onBackPressed();
        idle();
        search(hub, "Mumbai", "Coastal Estates");
        TextView none = hub.findViewById(R.id.txtResultCount);
        waitFor(() -> "No Property Found".equals(none.getText().toString()));

        // The dashboard's price-calculator tile opens the calculator's project picker.
        hub.onBackPressed();
        idle();
        hub.findViewById(R.id.linPriceCalculator).performClick();
        idle();
        assertTrue(((FragmentActivity) hub).getSupportFragmentManager().findFragmentByTag("my_project") instanceof ProjectsFragment);
    }

    // ---- join a project as channel partner, from a card and from the detail page ----
    @Test
    public void brokerJoinsProjectsFromCardAndDetailPage() {
        Activity hub = openSection(signIn(), R.id.nav_home);
        search(hub, "Pune", null);
        TextView count = hub.findViewById(R.id.txtResultCount);
        waitFor(() -> "3 Results Found".equals(count.getText().toString()));
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        // Skyline Heights was joined before: contact and visit buttons; Skyline Residency not yet.
        assertEquals(View.VISIBLE, card(list, 0).findViewById(R.id.linViewContactNarrangeClient).getVisibility());
        View residency = card(list, 1);
        assertEquals(View.GONE, residency.findViewById(R.id.linViewContactNarrangeClient).getVisibility());
        residency.findViewById(R.id.btnJoinAsChannelPartner).performClick();
        waitFor(() -> card(list, 1).findViewById(R.id.btnJoinAsChannelPartner).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, card(list, 1).findViewById(R.id.linViewContactNarrangeClient).getVisibility());
        assertTrue(joined("1", "2"));

        // Green Meadows, from its detail page.
        card(list, 2).findViewById(R.id.cardView).performClick();
        Activity detail = next(hub);
        assertTrue(detail instanceof SearchProjectDetailActivity);
        TextView name = detail.findViewById(R.id.txtProjectName);
        waitFor(() -> "Green Meadows".equals(name.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.linViewContactNarrangeClient).getVisibility());
        detail.findViewById(R.id.btnJoinAsChannelPartner).performClick();
        waitFor(() -> detail.findViewById(R.id.linViewContactNarrangeClient).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.btnJoinAsChannelPartner).getVisibility());
        assertTrue(joined("1", "3"));
    }

    // ---- view the builder's contact ----
    @Test
    public void brokerViewsBuilderContact() {
        Activity hub = openSection(signIn(), R.id.nav_home);
        search(hub, "Pune", "Skyline Developers");
        TextView count = hub.findViewById(R.id.txtResultCount);
        waitFor(() -> "2 Results Found".equals(count.getText().toString()));
        card(hub.findViewById(R.id.recyclerView), 0).findViewById(R.id.btnViewContact).performClick();
        idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertNotNull(popup);
        assertEquals("Ravi Mehta", text(popup, R.id.txtContactPersonNameValue));
        assertEquals("9822000001", text(popup, R.id.txtMobileValue));
        assertEquals("ravi@skyline.example", text(popup, R.id.txtEmailValue));
        assertEquals("12 FC Road, Pune", text(popup, R.id.txtAddressValue));
        popup.findViewById(R.id.ib_close).performClick();
        assertTrue(!popup.isShowing());
    }

    // ---- arrange a client site visit ----
    @Test
    public void brokerArrangesClientVisitAfterFormChecks() {
        Activity hub = openSection(signIn(), R.id.nav_home);
        search(hub, "Pune", "Skyline Developers");
        TextView count = hub.findViewById(R.id.txtResultCount);
        waitFor(() -> "2 Results Found".equals(count.getText().toString()));
        card(hub.findViewById(R.id.recyclerView), 0).findViewById(R.id.btnArrangeClient).performClick();
        idle();
        Dialog form = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edtName)).setText("Kiran Rao");
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select date", ShadowToast.getTextOfLatestToast());

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        form.findViewById(R.id.linDateTime).performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(15, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(text(form, R.id.txtDateTimeValue).endsWith("03:45 PM"));
        form.findViewById(R.id.btnSubmit).performClick();
        String expectedDate = String.format("%02d-%02d-%d", day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR));
        waitForSnackbar(hub, "Site visit for Kiran Rao at Skyline Heights on " + expectedDate + " 15:45 is arranged");
        JsonObject visit = backend.store.first("client_visits", "client_name", "Kiran Rao");
        assertEquals("1", Store.str(visit, "project_id"));
        assertEquals("1", Store.str(visit, "user_id"));
        assertEquals(expectedDate, Store.str(visit, "date"));
        assertEquals("15:45", Store.str(visit, "time"));
    }

    // ---- a project's detail page: facts, images, rate card, brochure and video ----
    @Test
    public void projectDetailPageShowsFactsDocumentsAndVideo() {
        Activity hub = openSection(signIn(), R.id.nav_home);
        search(hub, "Pune", "Skyline Developers");
        TextView count = hub.findViewById(R.id.txtResultCount);
        waitFor(() -> "2 Results Found".equals(count.getText().toString()));
        card(hub.findViewById(R.id.recyclerView), 0).findViewById(R.id.cardView).performClick();
        Activity detail = next(hub);
        TextView name = detail.findViewById(R.id.txtProjectName);
        waitFor(() -> "Skyline Heights".equals(name.getText().toString()));
        assertEquals("4.5 Acres", text(detail, R.id.txtLandAreaValue));
        assertEquals("P52100012345", text(detail, R.id.txtReraIdValue));
        assertEquals("240", text(detail, R.id.txtTotalUnitValue));
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.imgSliderViewPager)).getAdapter().getCount());
        // The banner and the result card show the project's pictures, not the placeholder.
        int none = detail.getDrawable(R.drawable.no_image_found).getIntrinsicWidth();
        ImageView banner = (ImageView) ((ViewPager) detail.findViewById(R.id.imgSliderViewPager)).getChildAt(0);
        ImageView picture = card(hub.findViewById(R.id.recyclerView), 0).findViewById(R.id.imgPropertyImage);
        waitFor(() -> banner.getDrawable().getIntrinsicWidth() != none && picture.getDrawable().getIntrinsicWidth() != none);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linViewContactNarrangeClient).getVisibility());

        detail.findViewById(R.id.linPriceList).performClick();
        Intent rates = shadowOf(detail).getNextStartedActivity();
        assertEquals(DetailedPriceListActivity.class.getName(), rates.getComponent().getClassName());
        assertTrue(rates.getStringExtra("PDF_LINK").endsWith("/upload/project_office_rtcard/skyline_rates.pdf"));
        Activity rateCard = start(rates);
        assertEquals("Price List", text(rateCard, R.id.header));
        assertEquals("Skyline Heights", text(rateCard, R.id.tv_project_name));
        assertTrue(shadowOf((WebView) rateCard.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("skyline_rates.pdf"));

        detail.findViewById(R.id.linBrochure).performClick();
        Activity brochure = next(detail);
        assertEquals("Brochure", text(brochure, R.id.header));

        detail.findViewById(R.id.linVideos).performClick();
        Activity player = next(detail);
        assertTrue(player instanceof YoutubePlayerActivity);
        assertEquals("https://www.youtube.com/embed/skyline0001",
                shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());

        // Green Meadows' brochure is a JPEG: it is downloaded and opened in an image viewer. The
        // host plays the download manager and reports the download complete.
        hub.onBackPressed();
        idle();
        search(hub, "Pune", null);
        TextView all = hub.findViewById(R.id.txtResultCount);
        waitFor(() -> "3 Results Found".equals(all.getText().toString()));
        card(hub.findViewById(R.id.recyclerView), 2).findViewById(R.id.cardView).performClick();
        Activity meadows = next(hub);
        TextView meadowsName = meadows.findViewById(R.id.txtProjectName);
        waitFor(() -> "Green Meadows".equals(meadowsName.getText().toString()));
        meadows.findViewById(R.id.linPriceList).performClick();
        assertEquals("Pricelist not available", ShadowToast.getTextOfLatestToast());
        meadows.findViewById(R.id.linBrochure).performClick();
        idle();
        DownloadManager downloads = (DownloadManager) meadows.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = shadowOf(downloads).getRequestCount() - 1;
        DownloadManager.Request request = shadowOf(downloads).getRequest(id);
        assertEquals(Constants.BASE_URL + "upload/project_office_brochure/meadows.jpg", shadowOf(request).getUri().toString());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        meadows.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        Intent viewer = shadowOf(meadows).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("image/jpeg", viewer.getType());
        assertTrue(viewer.getData().getPath().endsWith("meadows.jpg"));
    }

    // ---- look up inventory: flats by floor ----
    @Test
    public void brokerLooksUpInventoryByFloor() {
        Activity inventory = openInventory(signIn(), R.id.linInventoryDetail, 4);
        TextView title = inventory.findViewById(R.id.appBarTitle);
        waitFor(() -> title.getText().toString().equals(inventory.getString(R.string.inventory_details) + " - Tower A"));
        RecyclerView floors = inventory.findViewById(R.id.rv_parent);
        assertEquals(2, floors.getAdapter().getItemCount());
        View floor1 = card(floors, 0);
        assertEquals("Floor : 1", text(floor1, R.id.floor_id));
        RecyclerView flats = floor1.findViewById(R.id.rv_child);
        assertEquals(2, flats.getAdapter().getItemCount());
        View a101 = card(flats, 0);
        assertEquals("A-101", text(a101, R.id.child_flat_no));
        assertEquals("Available", text(a101, R.id.child_status));
        assertEquals(0xFFDCEED6, ((ColorDrawable) a101.findViewById(R.id.ll_flat_details).getBackground()).getColor());
        assertEquals("Not Available", text(card(flats, 1), R.id.child_status));
        assertEquals("On - Hold", text(card(card(floors, 1).findViewById(R.id.rv_child), 0), R.id.child_status));
    }

    // ---- change a flat's status and see who edited it ----
    @Test
    public void builderUserChangesFlatStatusAndSeesEditor() {
        Activity hub = signIn();
        Activity inventory = openInventory(hub, R.id.nav_inventory, 4);
        RecyclerView floors = inventory.findViewById(R.id.rv_parent);
        waitFor(() -> floors.getAdapter() != null);
        idle();
        View a101 = card(card(floors, 0).findViewById(R.id.rv_child), 0);
        assertEquals(View.VISIBLE, a101.findViewById(R.id.change_status).getVisibility());
        a101.findViewById(R.id.change_status).performClick();
        idle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(((RadioButton) popup.findViewById(R.id.available)).isChecked());
        for (RadioButton b : radios((ViewGroup) popup.findViewById(R.id.radioGroup))) {
            if (b.getText().toString().equals("Not Available")) b.performClick();
        }
        popup.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "Flat A-101 is now Not Available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Not Available", text(a101, R.id.child_status));
        assertEquals(View.VISIBLE, a101.findViewById(R.id.edited_by_info).getVisibility());
        JsonObject flat = backend.store.first("flats", "flat_no", "A-101");
        assertEquals("2", Store.str(flat, "status_code"));
        assertEquals("Asha Broker", Store.str(flat, "editedBy"));
        // bound again, as after scrolling away and back, the row keeps the new status
        RecyclerView flats = card(floors, 0).findViewById(R.id.rv_child);
        flats.getAdapter().notifyDataSetChanged();
        idle();
        assertEquals("Not Available", text(card(flats, 0), R.id.child_status));

        a101.findViewById(R.id.edited_by_info).performClick();
        idle();
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Asha Broker", text(info, R.id.tv_edited_by));
        assertEquals(Store.str(flat, "updated_date"), text(info, R.id.tv_updated_on));

        // Looked up again, the list shows the stored status.
        Activity again = openInventory(hub, R.id.nav_inventory, 4);
        RecyclerView floorsAgain = again.findViewById(R.id.rv_parent);
        waitFor(() -> floorsAgain.getAdapter() != null);
        idle();
        assertEquals("Not Available", text(card(card(floorsAgain, 0).findViewById(R.id.rv_child), 0), R.id.child_status));
    }

    // ---- inventory on the web ----
    @Test
    public void inventoryOnWebOpensThePageOrSaysInvalidLink() throws Exception {
        Activity hub = pickFlatsForWeb();
        MaterialSpinner type = hub.findViewById(R.id.spnrType);
        assertEquals("Floor 1", ((MaterialSpinner) hub.findViewById(R.id.spnrFloor)).getItems().get(1).toString());
        assertEquals("2 BHK", type.getItems().get(1).toString());
        hub.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> shadowOf(hub).peekNextStartedActivity() != null);
        Activity web = next(hub);
        assertTrue(web instanceof InventoryWebViewActivity);
        String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(web.getIntent().getStringExtra("url"), url);
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page.contains("A-101") && page.contains("A-102") && !page.contains("B-101"));
        }

        // Tower B's 3 BHK flats have no web page.
        pick(type, 2);
        hub.findViewById(R.id.btnSubmit).performClick();
        waitForSnackbar(hub, "Invalid Link");
    }

    @Test
    public void inventoryOnWebReplyWithoutDataSaysInvalidLink() {
        backend.route("getWebViewScreenInv", r -> Backend.fail("No web page for this selection"));
        Activity hub = pickFlatsForWeb();
        hub.findViewById(R.id.btnSubmit).performClick();
        waitForSnackbar(hub, "Invalid Link");
    }

    // ---- helpers ----

    /** Inventory on web: picks the first project, its first floor and the first type there. */
    private Activity pickFlatsForWeb() {
        backend.store.first("users", "id", "1").addProperty("invHtmlViewModule", true);
        Activity hub = openSection(signIn(), R.id.nav_inventory_web);
        MaterialSpinner project = hub.findViewById(R.id.spnrSelectProject);
        waitFor(() -> project.getItems() != null && project.getItems().size() == 2);
        pick(project, 1);
        MaterialSpinner floor = hub.findViewById(R.id.spnrFloor);
        waitFor(() -> floor.getItems() != null && floor.getItems().size() == 3);
        pick(floor, 1);
        MaterialSpinner type = hub.findViewById(R.id.spnrType);
        waitFor(() -> type.getItems() != null && type.getItems().size() == 3);
        pick(type, 1);
        return hub;
    }

    /** On the dashboard: picks the city and (when given) the builder, then searches. */
    private void search(Activity hub, String city, String builder) {
        MaterialSpinner cities = hub.findViewById(R.id.spnrSelectCity);
        waitFor(() -> cities.getItems() != null && cities.getItems().size() > 1);
        pick(cities, cities.getItems().indexOf(city));
        MaterialSpinner builders = hub.findViewById(R.id.spnrSelectBuilder);
        waitFor(() -> builders.getItems() != null && builders.getItems().size() > 1
                && (builder == null || builders.getItems().contains(builder)));
        if (builder != null) pick(builders, builders.getItems().indexOf(builder));
        else if (builders.getSelectedIndex() != 0) pick(builders, 0);
        hub.findViewById(R.id.btnSubmit).performClick();
        idle();
    }

    /**
     * Inventory look-up, from the drawer entry or the dashboard tile: Skyline Developers, Skyline
     * Heights, Tower A, wing A1.
     */
    private Activity openInventory(Activity hub, int entry, int statusIndex) {
        if (entry == R.id.linInventoryDetail) {
            openSection(hub, R.id.nav_home);
            hub.findViewById(R.id.linInventoryDetail).performClick();
            idle();
        } else {
            openSection(hub, entry);
        }
        MaterialSpinner builder = hub.findViewById(R.id.spnrSelectBuilder);
        waitFor(() -> builder.getItems() != null && builder.getItems().size() == 2);
        assertEquals("Skyline Developers", builder.getItems().get(1).toString());
        pick(builder, 1);
        MaterialSpinner project = hub.findViewById(R.id.spnrSelectProject);
        waitFor(() -> project.getItems() != null && project.getItems().size() == 2);
        pick(project, 1);
        MaterialSpinner tower = hub.findViewById(R.id.spnrTower);
        waitFor(() -> tower.getItems() != null && tower.getItems().size() == 3);
        pick(tower, 1);
        MaterialSpinner wing = hub.findViewById(R.id.spnrWing);
        waitFor(() -> wing.getItems() != null && wing.getItems().size() == 3);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.relWing).getVisibility());
        hub.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select wing", ShadowToast.getTextOfLatestToast());
        pick(wing, 1);
        MaterialSpinner status = hub.findViewById(R.id.spnrStatus);
        waitFor(() -> status.getItems() != null && status.getItems().size() == 5);
        assertEquals("Total", status.getItems().get(4).toString());
        pick(status, statusIndex);
        hub.findViewById(R.id.btnSubmit).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(InventoryDetailsActivity.class.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** The laid-out row at a position, scrolled into view. */
    private View card(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private boolean joined(String userId, String projectId) {
        for (JsonObject row : backend.store.table("channel_partners")) {
            if (userId.equals(Store.str(row, "user_id")) && projectId.equals(Store.str(row, "project_id"))) return true;
        }
        return false;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static List<RadioButton> radios(ViewGroup group) {
        List<RadioButton> out = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) out.add((RadioButton) group.getChildAt(i));
        return out;
    }
}
