package com.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.transaction.backend.Store;
import com.transaction.fragment.FollowupFragment;
import com.transaction.fragment.FollowupReminderFragment;
import com.transaction.fragment.LeadDetailFragment;
import com.transaction.fragment.LeadListFragment;
import com.transaction.fragment.ProjectBoucherFragment;
import com.transaction.fragment.ProposalSentFragment;
import com.transaction.fragment.ReAssignFragment;
import com.transaction.fragment.SiteVisitFragment;
import com.transaction.fragment.TeamLeadListFragment;
import com.transaction.global.SharedPref;
import com.transaction.ui.AddLeadActivity;
import com.transaction.ui.EditLeadActivity;
import com.transaction.ui.LeadDashboardActivity;
import com.transaction.ui.LeadDetailActivity;
import com.transaction.ui.LeadFilterActivity;
import com.transaction.ui.NewAddLeadActivity;
import com.transaction.ui.NewDashboardFragment;
import com.transaction.ui.NewLeadDashboardFragment;
import com.transaction.ui.ShowDialogConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Lead dashboards, lead lists, add/edit a lead, lead detail and its tabs, site visits, team leads. */
@RunWith(RobolectricTestRunner.class)
public class LeadsTest extends AppRun {

    // ---- helpers: the hub's drawer, spinners, lists, dialogs ----

    private Fragment section(Activity hub, int itemId) {
        openSection(hub, itemId);
        return ((FragmentActivity) hub).getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }

    /** The lead summary tab of the hub's lead dashboard, with its counts loaded. */
    private View summary(Activity hub) {
        Fragment dashboard = section(hub, R.id.nav_lead_dashboard);
        assertTrue(dashboard instanceof NewLeadDashboardFragment);
        waitFor(() -> page(dashboard.getChildFragmentManager().getFragments(), NewDashboardFragment.class) != null);
        View view = page(dashboard.getChildFragmentManager().getFragments(), NewDashboardFragment.class).getView();
        waitFor(() -> !text(view, R.id.new_lead_tv).isEmpty());
        return view;
    }

    private static <T extends Fragment> T page(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    private <T extends Fragment> T tab(Activity activity, int position, Class<T> type) {
        ((TabLayout) activity.findViewById(R.id.tl_signupLogin)).getTabAt(position).select();
        idle();
        waitFor(() -> page(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type) != null);
        return page(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type);
    }

    /** Picks an entry of a MaterialSpinner's dropdown, as a tap on it does. */
    private void pick(MaterialSpinner spinner, String item) {
        waitFor(() -> spinner.getItems() != null && spinner.getItems().contains(item));
        pick(spinner, spinner.getItems().indexOf(item));
    }

    private RecyclerView rows(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        idle();
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private Activity started(Activity from, Class<? extends Activity> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Activity next = next(from);
        assertTrue(next.getClass().getSimpleName(), type.isInstance(next));
        return next;
    }

    /** A pull on the list, as the user's swipe down does. */
    private void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
            idle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a button of the latest dialog; the dialog hands the tap on through the main looper. */
    private void dialogButton(int which) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    /** My Team Leads from the drawer; the user has granted the storage and phone permissions it asks for. */
    private Fragment teamList(Activity hub) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Fragment team = section(hub, R.id.nav_team_leads);
        assertTrue(team instanceof TeamLeadListFragment);
        return team;
    }

    /** The team list showing the leads of Meera, a level-1 member of the signed-in user's team. */
    private RecyclerView meerasLeads(Activity hub) {
        Fragment team = teamList(hub);
        pick(team.getView().findViewById(R.id.sp_lead_level), "Level 1");
        pick(team.getView().findViewById(R.id.sp_lead_members), "Meera Sales");
        return rows(team.getView(), R.id.recyclerView, 1);
    }

    /** The detail screen of Meera's lead Pooja, opened from the team list. */
    private Activity poojaDetail(Activity hub) {
        row(meerasLeads(hub), 0).performClick();
        Activity detail = started(hub, LeadDetailActivity.class);
        waitFor(() -> "Pooja Nair".equals(text(detail, R.id.appBarTitle)));
        return detail;
    }

    private View leadList(Activity host) {
        Fragment list = ((FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        assertTrue(list instanceof LeadListFragment);
        return list.getView();
    }

    private JsonObject lead(String id) {
        return backend.store.first("leads", "id", id);
    }

    // ---- tests ----

    /** The lead summary counts the user's leads per category; the FAB offers adding a lead or inventory. */
    @Test
    public void leadSummaryCountsLeadsPerCategory() {
        Activity hub = signIn();
        View summary = summary(hub);
        assertEquals("2", text(summary, R.id.new_lead_tv));
        assertEquals("1", text(summary, R.id.follow_up_tv));
        assertEquals("0", text(summary, R.id.closed_tv));
        assertEquals("1", text(summary, R.id.site_visit_plan_tv));
        assertEquals("0", text(summary, R.id.site_visit_done_tv));
        TabLayout tabs = hub.findViewById(R.id.tl_signupLogin);
        assertEquals(4, tabs.getTabCount());
        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, ((ViewPager) hub.findViewById(R.id.vp_signupLogin)).getCurrentItem());

        click(summary, R.id.add_floating_action_button);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        started(hub, AddLeadActivity.class);
        tabs.getTabAt(1).select();
        idle();
        assertEquals(R.drawable.remark_white, tabIcon(tabs, 1));
        assertEquals(R.drawable.proposal_sent_black, tabIcon(tabs, 2));
    }

    private static int tabIcon(TabLayout tabs, int position) {
        return shadowOf(((ImageView) tabs.getTabAt(position).getCustomView().findViewById(R.id.imgTabIcon)).getDrawable()).getCreatedFromResId();
    }

    /** A category card lists its leads, with search, filter, call and open. */
    @Test
    public void categoryListSearchesFiltersCallsAndOpens() {
        Activity hub = signIn();
        click(summary(hub), R.id.follow_up_cl);
        Activity host = started(hub, NewAddLeadActivity.class);
        assertEquals("Follow-up", text(host, R.id.appBarTitle));
        View list = leadList(host);
        RecyclerView rv = rows(list, R.id.recyclerView, 1);
        assertEquals("Sunil Rao", text(row(rv, 0), R.id.txtLeadName));
        assertEquals("1 LEAD", text(list, R.id.txtResultCount));

        ((androidx.appcompat.widget.SearchView) list.findViewById(R.id.searchView)).setQuery("kiran", false);
        rows(list, R.id.recyclerView, 0);
        // names and projects match whatever the case of the query
        ((androidx.appcompat.widget.SearchView) list.findViewById(R.id.searchView)).setQuery("Sunil", false);
        rows(list, R.id.recyclerView, 1);
        ((androidx.appcompat.widget.SearchView) list.findViewById(R.id.searchView)).setQuery("Green", false);
        rows(list, R.id.recyclerView, 1);
        ((androidx.appcompat.widget.SearchView) list.findViewById(R.id.searchView)).setQuery("", false);
        rv = rows(list, R.id.recyclerView, 1);

        click(row(rv, 0), R.id.imgCall);
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9811100002", dial.getDataString());

        // the filter: the follow-up page fixes the status; "Call Back" matches no follow-up lead here
        click(list, R.id.imgFilter);
        Activity filter = started(host, LeadFilterActivity.class);
        assertEquals(View.GONE, filter.findViewById(R.id.constPurpose).getVisibility());
        pick(filter.findViewById(R.id.spnrClientStatus), "Call Back");
        click(filter, R.id.submit_btn);
        returnResult(host, filter);
        rows(list, R.id.recyclerView, 0);
        assertEquals("0 LEAD", text(list, R.id.txtResultCount));

        click(list, R.id.imgFilter);
        filter = started(host, LeadFilterActivity.class);
        pick(filter.findViewById(R.id.spnrClientStatus), "Site Visit Planned");
        click(filter, R.id.submit_btn);
        returnResult(host, filter);
        rv = rows(list, R.id.recyclerView, 1);

        row(rv, 0).performClick();
        idle();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(LeadDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("leadId"));
    }

    /** A new lead, with a project typed in and added, is stored and listed with the new leads. */
    @Test
    public void addLeadWithNewProject() {
        Activity hub = signIn();
        click(teamList(hub).getView(), R.id.fab);
        Activity add = started(hub, AddLeadActivity.class);

        // empty required fields are refused
        click(add, R.id.linSubmitBtn);
        toast("Please enter name");
        ((EditText) add.findViewById(R.id.edtName)).setText("Neha Kulkarni");
        click(add, R.id.linSubmitBtn);
        toast("Please enter mobile number");
        ((EditText) add.findViewById(R.id.edtMobile)).setText("9811100009");

        pick(add.findViewById(R.id.spnrPropertyType), "Residential");
        pick(add.findViewById(R.id.spnrLeadType), "Rent");
        MaterialSpinner budget = add.findViewById(R.id.spnrBudget);
        pick(budget, "25k - 50k / month");
        assertFalse(budget.getItems().contains("50 - 75 Lakh"));
        pick(add.findViewById(R.id.spnrPropertyLocation), "Pune");
        AutoCompleteTextView project = add.findViewById(R.id.autoTxtProjectName);
        waitFor(project::isEnabled);
        project.setText("Lake Vista");
        idle();
        click(add, R.id.imgAddLead);
        waitFor(() -> add.findViewById(R.id.imgAddLead).getVisibility() == View.GONE);
        pick(add.findViewById(R.id.spnrSourceOfLead), "Walk-in");
        click(add, R.id.linSubmitBtn);
        toast("Please Accept Terms & Conditions");
        click(add, R.id.chb_tc);
        click(add, R.id.linSubmitBtn);
        toast("Lead added successfully");

        JsonObject lead = backend.store.first("leads", "mobile", "9811100009");
        assertEquals("Neha Kulkarni", Store.str(lead, "lead_name"));
        assertEquals("Rent", Store.str(lead, "lead_type"));
        assertEquals("25k - 50k / month", Store.str(lead, "budget"));
        assertEquals("Lake Vista", Store.str(lead, "project_name"));
        assertEquals("Pune", Store.str(lead, "property_location"));
        assertEquals("Walk-in", Store.str(lead, "source_of_lead"));

        Activity dashboard = started(add, LeadDashboardActivity.class);
        RecyclerView rv = rows(leadList(dashboard), R.id.recyclerView, 2);
        assertEquals("Neha Kulkarni", text(row(rv, 1), R.id.txtLeadName));
        // back to the category tiles: all leads now counts three
        dashboard.onBackPressed();
        idle();
        click(dashboard, R.id.totalLeads);
        rows(leadList(dashboard), R.id.recyclerView, 3);
        assertEquals("Total Leads", text(dashboard, R.id.appBarTitle));
    }

    /** The edit icon of an own lead opens the filled form; the update is stored and the list reloads. */
    @Test
    public void editLeadFromList() {
        Activity hub = signIn();
        click(summary(hub), R.id.new_lead_cl);
        Activity host = started(hub, NewAddLeadActivity.class);
        View list = leadList(host);
        RecyclerView rv = rows(list, R.id.recyclerView, 1);
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.txtEdit).getVisibility());
        click(row(rv, 0), R.id.txtEdit);
        Activity edit = started(host, EditLeadActivity.class);
        assertEquals("Kiran Patil", text(edit, R.id.edtName));
        assertEquals("UPDATE", text(edit, R.id.txtSubmit));
        MaterialSpinner budget = edit.findViewById(R.id.spnrBudget);
        waitFor(() -> budget.getSelectedIndex() > 0);
        assertEquals("50 - 75 Lakh", budget.getText().toString());

        // another project of the city, picked from the suggestions
        AutoCompleteTextView project = edit.findViewById(R.id.autoTxtProjectName);
        waitFor(() -> project.getAdapter() != null);
        project.requestFocus();
        project.setText("green");
        waitFor(() -> project.getAdapter().getCount() == 1);
        project.showDropDown();
        idle();
        assertTrue(project.isPopupShowing());
        project.setListSelection(0);
        project.performCompletion();
        idle();
        assertEquals("Green Meadows", project.getText().toString());
        ((EditText) edit.findViewById(R.id.edtName)).setText("Kiran P. Patil");
        click(edit, R.id.linSubmitBtn);
        toast("Lead updated successfully");
        assertEquals("Kiran P. Patil", Store.str(lead("1"), "lead_name"));
        assertEquals("Green Meadows", Store.str(lead("1"), "project_name"));
        assertEquals("50 - 75 Lakh", Store.str(lead("1"), "budget"));

        returnResult(host, edit);
        waitFor(() -> text(row(rows(list, R.id.recyclerView, 1), 0), R.id.txtLeadName).equals("Kiran P. Patil"));
    }

    /** The detail screen of a lead: record a response, its history, details, proposals, reassign. */
    @Test
    public void leadDetailTabs() {
        // a quote the price calculator made for the lead
        JsonObject quote = new JsonObject();
        quote.addProperty("user_id", "1");
        quote.addProperty("lead_id", "3");
        quote.addProperty("created", "2026-01-09 16:45:00");
        quote.addProperty("pdf_file", "quote_9.pdf");
        backend.store.insert("calc_quotes", quote);

        Activity hub = signIn();
        Activity detail = poojaDetail(hub);
        assertEquals(7, ((TabLayout) detail.findViewById(R.id.tl_signupLogin)).getTabCount());

        // record a response: site visit planned on a date and time
        View response = tab(detail, 0, FollowupReminderFragment.class).getView();
        click(response, R.id.btnSubmit);
        toast("Please select date");
        click(response, R.id.constCalendar);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, 24);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(response, R.id.constTime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(15, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2026-12-24", text(response, R.id.txtCalendar));
        assertEquals("03:30 PM", text(response, R.id.txtTime));
        pick(response.findViewById(R.id.spnrPurpose), "Follow-up");
        pick(response.findViewById(R.id.spnrClientStatus), "Site Visit Planned");
        ((EditText) response.findViewById(R.id.edtNotes)).setText("Office tour on Thursday");
        click(response, R.id.btnSubmit);
        toast("Response recorded");
        assertEquals("Site Visit Planned", Store.str(lead("3"), "reminder_client_status"));
        assertEquals("2026-12-24", Store.str(lead("3"), "reminder_calendar_date"));

        View remarks = tab(detail, 1, FollowupFragment.class).getView();
        pullToRefresh(remarks.findViewById(R.id.container));
        RecyclerView history = rows(remarks, R.id.recyclerView, 1);
        assertEquals("Office tour on Thursday", text(row(history, 0), R.id.txtNotes));
        assertEquals("Purpose: Follow-up", text(row(history, 0), R.id.txtPurpose));

        View details = tab(detail, 3, LeadDetailFragment.class).getView();
        // tab 4 is built beside tab 3: its team list arrives before the pager moves away again
        rows(tab(detail, 3, ReAssignFragment.class).getView(), R.id.re_assign_rv, 2);
        assertEquals("Harbour View", text(details, R.id.txtProjectName));
        assertEquals("08 Jan 2026, 12:00 PM", text(details, R.id.txtCreatedDateValue));
        assertEquals("9811100003", text(details, R.id.txtMobile));

        // the proposal sent for this lead: shared, then deleted
        View proposals = tab(detail, 2, ProposalSentFragment.class).getView();
        RecyclerView sent = rows(proposals, R.id.recyclerView, 1);
        click(row(sent, 0), R.id.linShare);
        Intent share = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/files/workorders/quote_9.pdf"));
        click(row(sent, 0), R.id.linDelete);
        ShadowDialog.getLatestDialog().findViewById(R.id.linYes).performClick();
        rows(proposals, R.id.recyclerView, 0);
        assertNull(backend.store.first("calc_quotes", "pdf_file", "quote_9.pdf"));

        // the projects the user works with
        RecyclerView projects = tab(detail, 5, ProjectBoucherFragment.class).getView().findViewById(R.id.projectRecycler);
        waitFor(() -> projects.getAdapter() != null && projects.getAdapter().getItemCount() > 0);

        // hand the lead to another team member
        RecyclerView users = rows(tab(detail, 4, ReAssignFragment.class).getView(), R.id.re_assign_rv, 2);
        assertEquals("Ravi Sales", text(row(users, 0), R.id.sales_name_tv));
        click(row(users, 0), R.id.chevronRight);
        toast("Lead Re-assigned Successfully");
        assertEquals("2", Store.str(lead("3"), "user_id"));
        assertTrue(detail.isFinishing());
    }

    /** Call, SMS and WhatsApp from the detail screen carry the lead's number. */
    @Test
    public void contactLeadFromDetail() {
        Activity detail = poojaDetail(signIn());
        click(detail, R.id.linCall);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9811100003", dial.getDataString());
        click(detail, R.id.linMessage);
        assertEquals("sms:9811100003", shadowOf(detail).getNextStartedActivity().getDataString());
        click(detail, R.id.linWhatsApp);
        assertEquals("http://api.whatsapp.com/send?phone=+919811100003", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    /** The delete icon of the detail screen asks, deletes the lead and the list reloads without it. */
    @Test
    public void deleteLeadFromDetail() {
        Activity hub = signIn();
        click(summary(hub), R.id.new_lead_cl);
        Activity host = started(hub, NewAddLeadActivity.class);
        View list = leadList(host);
        row(rows(list, R.id.recyclerView, 1), 0).performClick();
        Activity detail = started(host, LeadDetailActivity.class);
        waitFor(() -> "Kiran Patil".equals(text(detail, R.id.appBarTitle)));
        click(detail, R.id.imgDelete);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to delete Kiran Patil?", text(ask.findViewById(R.id.txtMsg).getRootView(), R.id.txtMsg));
        ask.findViewById(R.id.linYes).performClick();
        waitFor(detail::isFinishing);
        assertEquals(117, shadowOf(detail).getResultCode());
        assertNull(lead("1"));
        returnResult(host, detail);
        rows(list, R.id.recyclerView, 0);
    }

    /** The site-visit cards list those leads; a row opens the lead with the page as its type. */
    @Test
    public void siteVisitsPlannedAndDone() {
        Activity hub = signIn();
        View summary = summary(hub);
        click(summary, R.id.site_visit_plan_cl);
        Activity planned = started(hub, NewAddLeadActivity.class);
        assertEquals("Site Visit Planned", text(planned, R.id.appBarTitle));
        Fragment visits = ((FragmentActivity) planned).getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        assertTrue(visits instanceof SiteVisitFragment);
        RecyclerView rv = rows(visits.getView(), R.id.recyclerView, 1);
        assertEquals("Sunil Rao", text(row(rv, 0), R.id.txtLeadName));
        row(rv, 0).findViewById(R.id.cardView).performClick();
        idle();
        Activity detail = started(planned, LeadDetailActivity.class);
        assertEquals(7, detail.getIntent().getIntExtra("leadType", 0));
        assertEquals("2", detail.getIntent().getStringExtra("leadId"));
        assertEquals("9811100002", new SharedPref(RuntimeEnvironment.getApplication()).getLeadMobile());

        click(summary, R.id.site_visit_done_cl);
        Activity done = started(hub, NewAddLeadActivity.class);
        assertEquals("Site Visit Done", text(done, R.id.appBarTitle));
        assertNull(((androidx.appcompat.widget.Toolbar) done.findViewById(R.id.toolbar)).getTitle());
        rows(((FragmentActivity) done).getSupportFragmentManager().findFragmentById(R.id.fragment_holder).getView(), R.id.recyclerView, 0);

        // a server error leaves the list as it was
        AtomicBoolean asked = new AtomicBoolean();
        backend.route("sitevisitdone", r -> {
            asked.set(true);
            throw new IllegalStateException("down");
        });
        click(summary, R.id.site_visit_done_cl);
        Activity failed = started(hub, NewAddLeadActivity.class);
        waitFor(asked::get);
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(0, ((RecyclerView) failed.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Team leads by level and member, with counts, the recording switch and the post-call prompt. */
    @Test
    public void teamLeadsByLevelAndMember() {
        Activity hub = signIn();
        RecyclerView rv = meerasLeads(hub);
        View view = ((FragmentActivity) hub).getSupportFragmentManager().findFragmentById(R.id.fragment_holder).getView();
        assertEquals("MY Team Leads", text(hub, R.id.appBarTitle));
        assertEquals("Pooja Nair", text(row(rv, 0), R.id.txtLeadName));
        assertEquals("08 Jan 2026, 12:00 PM", text(row(rv, 0), R.id.txtCreatedDateValue));
        assertEquals("1 LEAD", text(view, R.id.txtResultCount));
        waitFor(() -> text(view, R.id.tv_counts).startsWith("All Leads : 1"));
        assertTrue(text(view, R.id.tv_counts), text(view, R.id.tv_counts).contains("Follow-up :1"));

        // the recording consent
        click(view, R.id.switch_record);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(new SharedPref(RuntimeEnvironment.getApplication()).getRecordingValue());

        // a call to the lead; when it ends the phone tells its listeners and its receivers, and
        // one prompt opens, the receiver's
        click(row(rv, 0), R.id.imgCall);
        assertEquals("tel:9811100003", shadowOf(hub).getNextStartedActivity().getDataString());
        TelephonyManager phone = (TelephonyManager) hub.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK));
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        idle();
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.confirm));
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShowDialogConfirmActivity.class.getName(), prompt.getComponent().getClassName());
        assertEquals("3", prompt.getStringExtra("leadId"));
    }
}
