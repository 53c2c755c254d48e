/*
 * Robolectric tests of the home screen: the launcher entry, the case entries and their rate
 * counter, the other entries, the share choosers, the back key and the network check that sets the
 * static exitno. click taps a view by id and returns the intent it started, or null when none was.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.example.main.harddiskdrivedatarecoveryadvisor.contactus.Choose_Bussiness_support;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private FirstScreen start() {
        return Robolectric.buildActivity(FirstScreen.class).setup().get();
    }

    private Intent click(FirstScreen home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void launcherEntryOpensHomeWithItsEntriesAndNoAdShown() {
        // Resolves the launcher intent from the merged manifest, so the test fails if FirstScreen
        // stops being the entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(FirstScreen.class.getName(), launch.getComponent().getClassName());
        FirstScreen home = Robolectric.buildActivity(FirstScreen.class, launch).setup().get();
        // Runs pending main-thread work; no ad loads in the test host, so the ad row stays GONE.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.tvcase1.isShown());
        assertEquals(View.GONE, home.linearads3.getVisibility());
    }

    @Test
    public void caseEntryStoresItsNumberAndOpensCrashedWhileTheRateCounterStopsAtTwo() {
        FirstScreen home = start();
        // Three taps on case 1 and one on case 4 make four case taps, yet MyPref key ends at 2:
        // the counter is capped there, the value at which Crashed shows its rate dialog.
        for (int i = 0; i < 3; i++) {
            click(home, R.id.tvcase1);
        }
        Intent crashed = click(home, R.id.tvcase4);
        assertEquals(Crashed.class.getName(), crashed.getComponent().getClassName());
        assertEquals(4, crashed.getIntExtra("value", 0));
        assertEquals(4, context.getSharedPreferences("flag", 0).getInt("a", 0));
        assertEquals(2, context.getSharedPreferences("MyPref", 0).getInt("key", 0));
    }

    @Test
    public void entriesOpenTheirScreens() {
        FirstScreen home = start();
        assertEquals(Aboutus.class.getName(), click(home, R.id.imgabout).getComponent().getClassName());
        assertEquals(Order.class.getName(), click(home, R.id.tvcase7).getComponent().getClassName());
        assertEquals(Consult.class.getName(), click(home, R.id.expert).getComponent().getClassName());
        assertEquals(Choose_Bussiness_support.class.getName(), click(home, R.id.tvcase8).getComponent().getClassName());
        // About, order, consult and contact taps leave the rate counter at 0; only case entries
        // count.
        assertEquals(0, context.getSharedPreferences("MyPref", 0).getInt("key", 0));
    }

    @Test
    public void shareAndSendStepsOpenChoosersForTextToSend() {
        FirstScreen home = start();
        Intent share = click(home, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The shared text ends with the store link held in applink.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(home.applink));
        Intent steps = click(home, R.id.sharesteps);
        Intent mail = steps.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("How to Recover Data"));
    }

    @Test
    public void backOpensPrivacyPolicyAndHomeStays() {
        FirstScreen home = start();
        // Back does not leave home: it opens PrivacyPolicy on top, whose Exit is the way out.
        home.onBackPressed();
        assertEquals(PrivacyPolicy.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(home.isFinishing());
    }

    @Test
    public void networkStateIsReadIntoExitno() {
        start();
        assertEquals(0, FirstScreen.exitno);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the next start records 2 in exitno, against 0 with the default
        // connected network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        start();
        assertEquals(2, FirstScreen.exitno);
    }
}
