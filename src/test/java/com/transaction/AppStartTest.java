package com.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.transaction.ui.MainActivity;
import com.transaction.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starting the app: also the README's start command, which writes target/screenshots/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends AppRun {

    @Test
    public void signedOutUserReachesSignInTabs() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        assertNotNull(((App) RuntimeEnvironment.getApplication()).getNetComponent());

        Activity main = next(splash);
        assertTrue(main instanceof MainActivity);
        TabLayout tabs = main.findViewById(R.id.tl_signupLogin);
        assertEquals(2, tabs.getTabCount());
        EditText email = main.findViewById(R.id.etEmail);
        assertTrue(email.isShown());
        tabs.getTabAt(1).select();
        idle();
        assertNotNull(main.findViewById(R.id.etMobile));
        tabs.getTabAt(0).select();
        idle();
        screenshot(main, "start");
    }
}
