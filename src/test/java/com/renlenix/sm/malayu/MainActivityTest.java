/*
 * Tests the main screen on the bundled database and drawer actions, and the ad depending on
 * whether remove_ads is recorded as bought. Its static helpers are also used by
 * CategoryListActivityTest. launch waits for the background load, rowText and tapRow reach rows
 * through their view holders, and tapDrawer returns the intent a drawer item started, or null.
 */
package com.renlenix.sm.malayu;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renlenix.sm.malayu.util.ClassGetSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity and waits for its LoadData to hide the loading view; returns its list. */
    static RecyclerView launch(Activity activity) throws InterruptedException {
        View loadingView = activity.findViewById(R.id.loadingView);
        // Sleeps so the background load can run, then idles the main looper so its posted result
        // is applied; 200 rounds of 50 ms give up after about 10 seconds.
        for (int i = 0; i < 200 && loadingView.getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(View.GONE, loadingView.getVisibility());
        return activity.findViewById(R.id.mRecyclerView);
    }

    static String rowText(RecyclerView list, int position) {
        // The row's root view is the TextView itself; findViewHolderForAdapterPosition is null for
        // a row that is not laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * JUnit makes a new test instance per test, so each test starts with a fresh activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    @Test
    public void listsCategoriesAndOpensTheTappedOne() throws Exception {
        RecyclerView list = launch(activity);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Iman", rowText(list, 0));
        assertEquals("Puasa", rowText(list, 2));
        tapRow(list, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryListActivity.class.getName(), next.getComponent().getClassName());
        // Tapping row 1 stores that category, whose _id is 2, for the next screen.
        assertEquals("Solat", ClassGetSet.getMain().getCategory());
        assertEquals(2, ClassGetSet.getMain().getIndex());
    }

    private Intent tapDrawer(int id) {
        DrawerLayout drawer = activity.findViewById(R.id.mDrawerLayout);
        // Opened without animation, so the click finds the drawer already open.
        drawer.openDrawer(Gravity.START, false);
        activity.findViewById(id).performClick();
        // Twenty 50 ms steps give the closing slide about a second to finish.
        for (int i = 0; i < 20; i++) {
            // Robolectric draws nothing, so the closing slide is stepped here as a frame would.
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // Null when the tapped item started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerItemsSendTheirIntentsAndCloseTheDrawer() {
        Intent rate = tapDrawer(R.id.tvRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.renlenix.sm.malayu", rate.getDataString());
        Intent share = tapDrawer(R.id.tvShare);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", sent.getType());
        // The shared text ends with the same store link the rate item opens.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.renlenix.sm.malayu"));
        Intent report = tapDrawer(R.id.tvReport);
        assertEquals(Intent.ACTION_SENDTO, report.getAction());
        assertEquals("mailto:developer@mail.example", report.getDataString());
        Intent more = tapDrawer(R.id.tvMore);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", more.getDataString());
    }

    @Test
    public void removeAdsUnpaidLeavesTheFullScreenAd() throws Exception {
        RecyclerView list = launch(activity);
        // The unpaid purchase only shows a toast and starts nothing, so isAdsRemoved stays false
        // and the next row tap shows the ad dialog.
        assertNull(tapDrawer(R.id.tvRemoveAds));
        assertEquals("The store is not available", ShadowToast.getTextOfLatestToast());
        tapRow(list, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void paidRemoveAdsShowsNoFullScreenAd() throws Exception {
        // Adds remove_ads straight into BillingClient's static set, as if it had been bought.
        Field purchased = billing.BillingClient.class.getDeclaredField("purchased");
        purchased.setAccessible(true);
        Set<String> products = (Set<String>) purchased.get(null);
        products.add("remove_ads");
        try {
            // A new activity is needed because the field's activity was created, and read the
            // purchase state, before the product was added.
            MainActivity paid = Robolectric.setupActivity(MainActivity.class);
            tapRow(launch(paid), 0);
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            // The set is static and outlives this test, so it is emptied even on failure to keep
            // other tests unpaid.
            products.clear();
        }
    }
}
