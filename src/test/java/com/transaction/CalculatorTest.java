package com.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.backend.Store;
import com.transaction.ui.AddLeadPdfGeneratorActivity;
import com.transaction.ui.CalculatorActivity;
import com.transaction.ui.LeadListPdfGeneratorActivity;
import com.transaction.ui.WebViewGenericActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Price calculator and quote PDFs, driven from sign-in through the hub's drawer. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest extends AppRun {

    // ---- pick a unit and open the calculator ----
    @Test
    public void brokerPicksUnitAndOpensCalculator() {
        Activity calc = openCalculator();
        assertEquals("Skyline Developers", text(calc, R.id.txtBuilder));
        assertEquals("Skyline Heights", text(calc, R.id.txtProject));
        assertEquals("A101 - 1000 sqft", text(calc, R.id.txtUnit));
        assertEquals("1000 sq ft", text(calc, R.id.txtPropertyArea));
        assertEquals("\u20B9 5,000/sq ft", text(calc, R.id.txtBaseRate));
        // 1000 sq ft x 5000 + parking 300000 + maintenance 50/sq ft + possession 50000
        // + GST 5% / 18% + stamp duty 6% + registration 30000
        assertEquals("\u20B9 60.76 Lakh", text(calc, R.id.txtTotalCharges1));
        assertEquals(" \u20B9 5,000,000", text(calc, R.id.txtBaseCharges));
        assertEquals(" \u20B9 400,000", text(calc, R.id.txtAdditionalCharges));
        assertEquals(" \u20B9 322,000", text(calc, R.id.txtGstTotal));
        assertEquals(" \u20B9 354,000", text(calc, R.id.txtStampRegCharges));
        assertEquals("5 %", text(calc, R.id.txtGstOnBase));
        assertEquals("\u20B9 50,000", text(calc, R.id.txtpossessionCharge));
        assertEquals(View.GONE, calc.findViewById(R.id.llTerraceCharge).getVisibility());
        RecyclerView mandatory = calc.findViewById(R.id.recyclerMandatory);
        assertEquals("Car parking  \u20B9 300,000", ((CheckBox) row(mandatory, 0)).getText().toString());
        assertEquals("Maintenance deposit  \u20B9 50 / sq ft", ((CheckBox) row(mandatory, 1)).getText().toString());
        assertEquals(2, ((RecyclerView) calc.findViewById(R.id.recyclerOptional)).getAdapter().getItemCount());
        MaterialSpinner floors = calc.findViewById(R.id.spinnerFloors);
        assertEquals(6, floors.getItems().size());
    }

    // ---- recalculate: floor, discount (capped), registration, GST, optional charge, area ----
    @Test
    public void quoteIsRecalculatedForEachChoice() {
        Activity calc = openCalculator();
        MaterialSpinner floors = calc.findViewById(R.id.spinnerFloors);
        pick(floors, 2);                                     // floor "2": 5000 + 2 x 50 per sq ft
        waitForTotal(calc, "\u20B9 61.87 Lakh");
        assertEquals("\u20B9 5,100/sq ft", text(calc, R.id.txtBaseRate));

        calc.findViewById(R.id.cbDiscount).performClick();
        assertEquals(View.VISIBLE, calc.findViewById(R.id.llDiscount).getVisibility());
        EditText discount = calc.findViewById(R.id.txtDiscount);
        discount.setText("150000");                          // over the 100000 cap: refused
        assertEquals("", discount.getText().toString());
        discount.setText(".");                               // not a number yet: kept as typed
        assertEquals(".", discount.getText().toString());
        discount.setText("40000");
        waitForTotal(calc, "\u20B9 61.43 Lakh");
        assertEquals(" \u20B9 5,060,000", text(calc, R.id.txtBaseCharges));

        calc.findViewById(R.id.cbRegistrationCharges).performClick();
        waitForTotal(calc, "\u20B9 57.85 Lakh");
        assertEquals(" \u20B9 0", text(calc, R.id.txtStampRegCharges));
        calc.findViewById(R.id.cbGSTOnBase).performClick();
        waitForTotal(calc, "\u20B9 55.32 Lakh");
        calc.findViewById(R.id.cbGSTOnOthers).performClick();
        waitForTotal(calc, "\u20B9 54.60 Lakh");
        assertEquals(" \u20B9 0", text(calc, R.id.txtGstTotal));

        row(calc.findViewById(R.id.recyclerOptional), 0).performClick();   // Club membership, flat 100000
        waitForTotal(calc, "\u20B9 55.60 Lakh");
        View added = row(calc.findViewById(R.id.recyclerViewCalculator), 0);
        assertEquals("Club membership", text(added, R.id.txtCalcLabel));
        assertEquals("\u20B9 100000", text(added, R.id.txtCalcValue));
        // the ticked row's view bound again for the unticked charge, as when rows are recycled
        RecyclerView optional = calc.findViewById(R.id.recyclerOptional);
        RecyclerView.ViewHolder holder = optional.findViewHolderForAdapterPosition(0);
        optional.getAdapter().bindViewHolder(holder, 1);
        assertFalse(((CheckBox) holder.itemView.findViewById(R.id.cbChargeName)).isChecked());
        optional.getAdapter().bindViewHolder(holder, 0);
        assertTrue(((CheckBox) holder.itemView.findViewById(R.id.cbChargeName)).isChecked());

        calc.findViewById(R.id.linEditArea).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        EditText area = popup.findViewById(R.id.edtEditPropertyArea);
        assertEquals("1000", area.getText().toString());
        area.setText(" ");
        popup.findViewById(R.id.tv_save).performClick();
        assertEquals("Property area can't be empty!", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        area.setText("1200");
        popup.findViewById(R.id.tv_save).performClick();
        waitForTotal(calc, "\u20B9 65.90 Lakh");
        assertEquals("1200 sq ft", text(calc, R.id.txtPropertyArea));
    }

    // ---- save the quote as a PDF for a lead, picked from the list or added ----
    @Test
    public void quoteIsSavedAsPdfForALead() throws Exception {
        Activity calc = openCalculator();
        calc.findViewById(R.id.linSave).performClick();
        Activity leads = next(calc);
        assertTrue(leads instanceof LeadListPdfGeneratorActivity);
        TextView count = leads.findViewById(R.id.txtResultCount);
        waitFor(() -> "2 LEAD".equals(count.getText().toString()));
        RecyclerView list = leads.findViewById(R.id.recyclerView);
        assertEquals("Kiran Patil", text(row(list, 0), R.id.txtLeadName));
        row(list, 0).findViewById(R.id.cardView).performClick();
        waitFor(() -> shadowOf(leads).peekNextStartedActivity() != null);
        assertEquals("Successfully submitted!", ShadowToast.getTextOfLatestToast());
        String pdf = openedPdf(next(leads));
        assertTrue(pdf.contains("Kiran Patil") && pdf.contains("Total: Rs 6076000"));
        List<JsonObject> quotes = backend.store.table("calc_quotes");
        assertEquals(1, quotes.size());
        assertEquals("1", Store.str(quotes.get(0), "lead_id"));

        // A client who is not a lead yet: the add form (name and mobile required).
        leads.findViewById(R.id.fab).performClick();
        Intent addIntent = shadowOf(leads).getNextStartedActivity();
        Activity add = start(addIntent);
        assertTrue(add instanceof AddLeadPdfGeneratorActivity);
        add.findViewById(R.id.linSubmitBtn).performClick();
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edtName)).setText("Meera Shah");
        ((EditText) add.findViewById(R.id.edtMobile)).setText("9000000001");
        add.findViewById(R.id.linSubmitBtn).performClick();
        assertTrue(add.isFinishing());
        shadowOf(leads).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(() -> shadowOf(leads).peekNextStartedActivity() != null);
        assertTrue(openedPdf(next(leads)).contains("Meera Shah"));
        assertEquals(2, backend.store.table("calc_quotes").size());
    }

    // ---- view and share the saved quote's PDF from the calculator ----
    @Test
    public void savedPdfIsViewedAndShared() throws Exception {
        Activity calc = openCalculator();
        calc.findViewById(R.id.linViewPdf).performClick();
        assertEquals("Save calculator data to generate pdf!", ShadowToast.getTextOfLatestToast());

        calc.findViewById(R.id.linSave).performClick();
        Intent leadsIntent = shadowOf(calc).getNextStartedActivity();
        Activity leads = start(leadsIntent);
        TextView count = leads.findViewById(R.id.txtResultCount);
        waitFor(() -> "2 LEAD".equals(count.getText().toString()));
        row(leads.findViewById(R.id.recyclerView), 0).findViewById(R.id.cardView).performClick();
        waitFor(() -> shadowOf(leads).peekNextStartedActivity() != null);
        // Back from the lead list, the calculator gets the client and the saved quote's link.
        leads.finish();
        ShadowToast.reset();
        shadowOf(calc).receiveResult(leadsIntent, shadowOf(leads).getResultCode(), shadowOf(leads).getResultIntent());
        waitFor(() -> "Successfully submitted!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, backend.store.table("calc_quotes").size());

        // View: DownloadManager fetches the PDF (the test plays its part), then a PDF viewer opens.
        calc.findViewById(R.id.linViewPdf).performClick();
        DownloadManager dm = (DownloadManager) calc.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = shadowOf(dm);
        assertEquals(1, shadowDm.getRequestCount());
        long id = -1;
        for (long i = 0; i < 10 && id < 0; i++) if (shadowDm.getRequest(i) != null) id = i;
        DownloadManager.Request request = shadowDm.getRequest(id);
        String link = shadowOf(request).getUri().toString();
        assertTrue(link.endsWith("/files/workorders/quote_1.pdf"));
        File target = new File(shadowOf(request).getDestination().getPath());
        target.getParentFile().mkdirs();
        try (InputStream in = new URL(link).openStream()) {
            Files.write(target.toPath(), in.readAllBytes());
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The completion broadcast reaches the receiver with the context that registered it.
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        List<BroadcastReceiver> receivers = shadowOf(calc.getApplication()).getReceiversForIntent(done);
        assertEquals(1, receivers.size());
        receivers.get(0).onReceive(calc, done);
        idle();
        Intent view = shadowOf(calc).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        assertTrue(new String(Files.readAllBytes(new File(view.getData().getPath()).toPath()), StandardCharsets.ISO_8859_1)
                .startsWith("%PDF"));

        // Share: the downloaded copy goes out at once.
        calc.findViewById(R.id.linShare).performClick();
        Intent share = shadowOf(calc).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        assertEquals(view.getData(), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    // Users who pick no builder get their own builder's projects straight away.
    @Test
    public void salesUserSkipsTheBuilderPicker() {
        backend.store.first("users", "id", "1").addProperty("user_type", "Sales");
        Activity hub = signIn();
        assertEquals("Price Calculator", text(hub, R.id.appBarTitle));
        assertEquals(View.GONE, hub.findViewById(R.id.relBuilder).getVisibility());
        MaterialSpinner projects = hub.findViewById(R.id.spnrSelectProject);
        waitFor(() -> projects.getItems() != null && projects.getItems().size() == 2);
        assertEquals("Skyline Heights", projects.getItems().get(1).toString());
    }

    // ---- helpers ----

    /** Signs in, opens the drawer's price calculator and picks Skyline Heights A101, plan 1. */
    private Activity openCalculator() {
        Activity hub = signIn();
        // Sign-in selects the price calculator for a user who has it; the drawer opens it too.
        assertEquals("Price Calculator", text(hub, R.id.appBarTitle));
        openSection(hub, R.id.nav_price_calculator);
        MaterialSpinner builders = hub.findViewById(R.id.spnrSelectBuilder);
        waitFor(() -> builders.getItems() != null && builders.getItems().size() == 3);
        assertEquals("Skyline Developers", builders.getItems().get(1).toString());
        hub.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please select builder", ShadowToast.getTextOfLatestToast());
        pick(builders, 1);
        MaterialSpinner projects = hub.findViewById(R.id.spnrSelectProject);
        waitFor(() -> projects.getItems() != null && projects.getItems().size() == 2);
        hub.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please select project", ShadowToast.getTextOfLatestToast());
        pick(projects, 1);
        MaterialSpinner units = hub.findViewById(R.id.spnrSelectUnit);
        waitFor(() -> units.getItems() != null && units.getItems().size() == 3);
        assertEquals("A101 - 1000 sqft", units.getItems().get(1).toString());
        hub.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please select payment", ShadowToast.getTextOfLatestToast());
        pick(units, 1);
        MaterialSpinner plans = hub.findViewById(R.id.spnrSelectPayment);
        waitFor(() -> plans.getItems() != null && plans.getItems().size() == 3);
        assertEquals("Construction linked", plans.getItems().get(1).toString());
        pick(plans, 1);
        hub.findViewById(R.id.btnLogin).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("57", intent.getStringExtra("propery.id"));
        assertEquals("1", intent.getStringExtra("plan_id"));
        Activity calc = start(intent);
        assertTrue(calc instanceof CalculatorActivity);
        waitForTotal(calc, "\u20B9 60.76 Lakh");
        return calc;
    }

    private void waitForTotal(Activity calc, String total) {
        waitFor(() -> total.equals(text(calc, R.id.txtTotalCharges)));
        assertEquals(total, text(calc, R.id.txtTotalCharges1));
    }

    /** The PDF the web view was opened on, fetched from its link. */
    private String openedPdf(Activity web) throws Exception {
        assertTrue(web instanceof WebViewGenericActivity);
        String url = web.getIntent().getStringExtra("url");
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url),
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        try (InputStream in = new URL(url).openStream()) {
            String pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(pdf.startsWith("%PDF-1.4") && pdf.trim().endsWith("%%EOF"));
            return pdf;
        }
    }

    /** The laid-out row at a position. */
    private View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }
}
