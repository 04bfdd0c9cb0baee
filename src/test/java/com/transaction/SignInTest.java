package com.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.transaction.ui.InventoryDashBoardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppRun {

    @Test
    public void emailSignInOpensHubWithUser() {
        Activity hub = signIn();
        assertTrue(hub instanceof InventoryDashBoardActivity);
        TextView userName = ((InventoryDashBoardActivity) hub).findViewById(com.google.android.material.R.id.navigation_header_container)
                .findViewById(R.id.nav_user_name);
        assertEquals("Asha Broker", userName.getText().toString());
    }
}
