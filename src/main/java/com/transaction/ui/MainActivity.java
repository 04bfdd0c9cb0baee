package com.transaction.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.transaction.BaseActivity;
import com.transaction.R;
import com.transaction.fragment.EmailLoginFragment;
import com.transaction.fragment.MobileLoginFragment;

/** Sign-in screen: email and mobile sign-in tabs. "isFrom"="signup" follows a finished signup. */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabLayout tabLayout = findViewById(R.id.tl_signupLogin);
        ViewPager viewPager = findViewById(R.id.vp_signupLogin);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new EmailLoginFragment() : new MobileLoginFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.email_login : R.string.mobile_login);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
        if ("signup".equals(getIntent().getStringExtra("isFrom"))) {
            Toast.makeText(this, R.string.signup_done, Toast.LENGTH_LONG).show();
        }
    }
}
