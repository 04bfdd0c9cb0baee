package com.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.jaredrummler.materialspinner.MaterialSpinner;

import com.transaction.backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in for each test and drives the app from its launcher intent. */
public abstract class AppRun {

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Robolectric keeps static fields between tests; a freshly started app has none set.
        com.transaction.global.Constants.RELOAD_LEADLIST_NEW_LEAD_ADDED = false;
        com.transaction.global.Constants.MESSAGE_READ_STATUS = "";
        backend = Backend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The launcher activity, started as Android starts it. */
    protected Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.transaction");
        assertNotNull(intent);
        return start(intent);
    }

    protected Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The activity that {@code from} started last, now started itself. */
    protected Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, intent);
        return start(intent);
    }

    /** Signs in through the email tab as the seeded broker and returns the hub it opens. */
    protected Activity signIn() {
        Activity main = next(launch());
        ((android.widget.EditText) main.findViewById(R.id.etEmail)).setText("asha@example.com");
        ((android.widget.EditText) main.findViewById(R.id.etPassword)).setText("secret1");
        ((android.widget.CheckBox) main.findViewById(R.id.chb_tc)).setChecked(true);
        main.findViewById(R.id.btnLogin).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main);
    }

    /** Taps an entry of the hub's drawer, as the user does (a hidden entry can't be tapped). */
    protected Activity openSection(Activity hub, int item) {
        NavigationView nav = hub.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(item).isVisible());
        nav.getMenu().performIdentifierAction(item, 0);
        idle();
        return hub;
    }

    /** Picks an entry as a user does: opens the list and taps it (the list hides the current entry). */
    protected void pick(MaterialSpinner spinner, int index) {
        int selected = spinner.getSelectedIndex();
        if (index == selected) return;
        spinner.expand();
        spinner.getListView().performItemClick(null, index > selected ? index - 1 : index, 0);
        idle();
        assertEquals(index, spinner.getSelectedIndex());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs the main looper one task at a time until the activity shows a snackbar with the text.
     * Frames move Robolectric's clock on, so one whole idle() can show a snackbar and also pass
     * its duration, which takes it off the screen again.
     */
    protected void waitForSnackbar(Activity activity, String text) {
        waitFor(() -> snackbars(activity).contains(text), true);
    }

    /** The texts of the snackbars shown in the activity. */
    private static List<String> snackbars(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Hands the result the started activity finished with back to the one that started it. */
    protected void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as network answers arrive. */
    protected void waitFor(BooleanSupplier condition) {
        waitFor(condition, false);
    }

    private void waitFor(BooleanSupplier condition, boolean taskByTask) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (taskByTask) {
                if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                    shadowOf(Looper.getMainLooper()).runOneTask();
                    continue;
                }
            } else {
                idle();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Writes the activity's screen to target/screenshots/NAME.png. */
    protected void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
