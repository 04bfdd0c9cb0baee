package com.transaction.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.transaction.BaseActivity;
import com.transaction.FirebaseIDService;
import com.transaction.R;
import com.transaction.fragment.AttendanceFragment;
import com.transaction.fragment.DashboardFragment;
import com.transaction.fragment.NotificationsFragment;
import com.transaction.fragment.ProjectsFragment;
import com.transaction.fragment.ProjectBoucherListFragment;
import com.transaction.fragment.TeamLeadListFragment;
import com.transaction.fragment.inventoryDetailsFragments.BrochureFragment;
import com.transaction.fragment.inventoryDetailsFragments.BrokerAndBrokerSalesFragment;
import com.transaction.fragment.inventoryDetailsFragments.BuilderMessageFragment;
import com.transaction.fragment.inventoryDetailsFragments.FloorPlanFragment;
import com.transaction.fragment.inventoryDetailsFragments.ImagesFragment;
import com.transaction.fragment.inventoryDetailsFragments.PriceListFragment;
import com.transaction.fragment.inventoryDetailsFragments.VideoFragment;
import com.transaction.fragment.inventoryDetailsFragments.FragmentListener;
import com.transaction.fragment.resaleInventory.InventoryListFragment;
import com.transaction.fragment.inventoryDetailsFragments.InventorySearchOnWebFragment;
import com.transaction.getset.validateEmail;

/**
 * The hub after sign-in: a toolbar, a drawer of the app's sections and the fragment_holder that
 * shows the chosen one. "SelectedButton" (direct, or inside a "bundle" extra with
 * "NotificationType") picks the first section.
 */
public class InventoryDashBoardActivity extends BaseActivity implements FragmentListener,
        NavigationView.OnNavigationItemSelectedListener {

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private TextView appBarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_dash_board);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        appBarTitle = findViewById(R.id.appBarTitle);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        AppCompatImageView ivHamburgerMenu = findViewById(R.id.ivHamburgerMenu);
        ivHamburgerMenu.setOnClickListener(v -> drawerLayout.openDrawer(GravityCompat.START));
        navigationView.setNavigationItemSelectedListener(this);
        showUser();
        showEntries();
        FirebaseIDService.registerToken(this, sharedPref);
        if (savedInstanceState == null) openSelected();
    }

    /** The drawer header shows the signed-in user from the stored login response. */
    private void showUser() {
        TextView userName = navigationView.getHeaderView(0).findViewById(R.id.nav_user_name);
        String json = sharedPref.getDataFromPref("LOGIN_RESPONSE_JSON");
        if (json.isEmpty()) return;
        validateEmail login = new Gson().fromJson(json, validateEmail.class);
        if (login != null && login.getData() != null) userName.setText(login.getData().getUserName());
    }

    /** Drawer entries follow the rights that sign-in and the status check stored. */
    private void showEntries() {
        boolean inventory = "1".equals(sharedPref.getDataFromPref("inv.details"));
        boolean onWeb = sharedPref.getBoolean("INVHTMLVIEWMODULE");
        showEntry(R.id.nav_price_calculator, "1".equals(sharedPref.getDataFromPref("price.calc")));
        showEntry(R.id.nav_inventory, inventory && !onWeb);
        showEntry(R.id.nav_inventory_web, inventory && onWeb);
    }

    private void showEntry(int id, boolean visible) {
        MenuItem item = navigationView.getMenu().findItem(id);
        if (item != null) item.setVisible(visible);
    }

    private void openSelected() {
        String selected = getIntent().getStringExtra("SelectedButton");
        String notificationType = null;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            selected = bundle.getString("SelectedButton", selected);
            notificationType = bundle.getString("NotificationType");
        }
        int section = sectionFor(selected, notificationType);
        navigationView.setCheckedItem(section);
        onNavigationItemSelected(navigationView.getMenu().findItem(section));
    }

    /** The drawer entry that a "SelectedButton" / "NotificationType" pair opens. */
    private int sectionFor(String selected, String notificationType) {
        int section = R.id.nav_home;
        if ("FollowUp".equals(notificationType)) section = R.id.nav_notifications;
        else if ("PriceCalculator".equals(selected)) section = R.id.nav_price_calculator;
        MenuItem item = navigationView.getMenu().findItem(section);
        return item != null && item.isVisible() ? section : R.id.nav_home;
    }

    public void setAppBarTitle(String titleTxt) {
        try {
            appBarTitle.setText(titleTxt);
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        Fragment fragment = null;
        switch (item.getItemId()) {
            case R.id.nav_home:
                DashboardFragment dashboardFragment = DashboardFragment.getFragment();
                dashboardFragment.setFragmentListener(this);
                fragment = dashboardFragment;
                break;
            case R.id.nav_inventory:
                BrokerAndBrokerSalesFragment brokerAndBrokerSalesFragment = BrokerAndBrokerSalesFragment.getFragment();
                brokerAndBrokerSalesFragment.setFragmentListener(this);
                fragment = brokerAndBrokerSalesFragment;
                break;
            case R.id.nav_inventory_web:
                InventorySearchOnWebFragment inventorySearchOnWebFragment = InventorySearchOnWebFragment.getFragment();
                inventorySearchOnWebFragment.setFragmentListener(this);
                fragment = inventorySearchOnWebFragment;
                break;
            case R.id.nav_price_calculator:
                ProjectsFragment projectsFragment = ProjectsFragment.getFragment();
                projectsFragment.setFragmentListener(this);
                fragment = projectsFragment;
                break;
            case R.id.nav_lead_dashboard:
                NewLeadDashboardFragment newLeadDashboardFragment = NewLeadDashboardFragment.getFragment();
                newLeadDashboardFragment.setFragmentListener(this);
                fragment = newLeadDashboardFragment;
                break;
            case R.id.nav_team_leads:
                TeamLeadListFragment teamLeadListFragment = TeamLeadListFragment.getFragment();
                teamLeadListFragment.setFragmentListener(this);
                fragment = teamLeadListFragment;
                break;
            case R.id.nav_attendance:
                AttendanceFragment attendanceFragment = AttendanceFragment.getFragment();
                attendanceFragment.setFragmentListener(this);
                fragment = attendanceFragment;
                break;
            case R.id.nav_resale_inventory:
                InventoryListFragment inventoryListFragment = InventoryListFragment.getFragment();
                inventoryListFragment.setFragmentListener(this);
                fragment = inventoryListFragment;
                break;
            case R.id.nav_notifications:
                NotificationsFragment notificationsFragment = NotificationsFragment.getFragment();
                notificationsFragment.setFragmentListener(this);
                fragment = notificationsFragment;
                setAppBarTitle(getString(R.string.notifications));
                break;
            case R.id.nav_reassign_leads:
                startActivity(new Intent(this, ReassignLeadsActivity.class));
                break;
            case R.id.nav_import_customer:
                startActivity(new Intent(this, ImportCustomerActivity.class));
                break;
            case R.id.nav_sales_user_report:
                startActivity(new Intent(this, SalesUserLeadDashboardActivity.class));
                break;
            case R.id.nav_brochure:
                fragment = BrochureFragment.getFragment();
                break;
            case R.id.nav_floor_plan:
                fragment = FloorPlanFragment.getFragment();
                break;
            case R.id.nav_price_list:
                fragment = PriceListFragment.getFragment();
                break;
            case R.id.nav_images:
                fragment = ImagesFragment.getFragment();
                break;
            case R.id.nav_videos:
                fragment = VideoFragment.getFragment();
                break;
            case R.id.nav_builder_messages:
                fragment = BuilderMessageFragment.getFragment();
                break;
            case R.id.nav_project_documents:
                fragment = ProjectBoucherListFragment.getFragment();
                break;
            default:
                setAppBarTitle(getString(R.string.app_name));
        }
        if (fragment != null) showFragment(fragment, item.getTitle().toString());
        return true;
    }

    private void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_holder, fragment, tag)
                .commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START);
        else super.onBackPressed();
    }
}
