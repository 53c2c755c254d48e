/*
 * Robolectric checks of the three simple screens: the version label and back on about, the order
 * page intent, and PrivacyPolicy's ad row, Exit and Cancel.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Aboutus, Order and PrivacyPolicy. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void aboutShowsTheVersionAndBackFinishes() {
        Aboutus about = Robolectric.buildActivity(Aboutus.class).setup().get();
        // The expected text comes from BuildConfig.VERSION_NAME and must follow it whenever the
        // version changes.
        assertEquals("Version 3.5", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.imgback).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void orderOnlineOpensTheOrderPage() {
        Order order = Robolectric.buildActivity(Order.class).setup().get();
        order.findViewById(R.id.orderonline).performClick();
        Intent page = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse(order.getString(R.string.online)), page.getData());
    }

    @Test
    public void privacyPolicyExitClosesTheAppAndCancelReturnsHome() {
        // exitno is static and keeps whatever an earlier start left, so it is set to 0 here to
        // take the ad path.
        FirstScreen.exitno = 0;
        PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The ad is requested but never loads in the test host, so the row stays hidden.
        assertEquals(View.GONE, policy.linearads3.getVisibility());
        policy.findViewById(R.id.exit).performClick();
        assertTrue(policy.isFinishing());

        // A fresh activity is built because the first one is already finishing.
        policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
        policy.findViewById(R.id.cancel).performClick();
        assertTrue(policy.isFinishing());
    }
}
