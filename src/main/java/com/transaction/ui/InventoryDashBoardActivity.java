package com.transaction.ui;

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
import com.transaction.R;
import com.transaction.fragment.inventoryDetailsFragments.FragmentListener;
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

    private void openSelected() {
        String selected = getIntent().getStringExtra("SelectedButton");
        String notificationType = null;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            selected = bundle.getString("SelectedButton", selected);
            notificationType = bundle.getString("NotificationType");
        }
        onNavigationItemSelected(navigationView.getMenu().findItem(sectionFor(selected, notificationType)));
    }

    /** The drawer entry that a "SelectedButton" / "NotificationType" pair opens. */
    private int sectionFor(String selected, String notificationType) {
        return R.id.nav_home;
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
