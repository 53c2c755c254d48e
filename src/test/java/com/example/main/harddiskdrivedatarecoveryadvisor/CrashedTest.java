/*
 * Robolectric tests of the Crashed guide, opened for a case the way home opens it. They cover each
 * case's texts and images, next and back navigation that wraps from 6 to 1, the rate dialog that
 * back shows depending on the counters in MyPref and MyPref1, purchases through the mocked
 * PlayStore, and the entries to other screens.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.example.main.harddiskdrivedatarecoveryadvisor.contactus.Choose_Bussiness_support;
import com.example.main.harddiskdrivedatarecoveryadvisor.contactus.Data_Recovery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashedTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opens the guide of a case as home does: the case stored under "a" and passed as "value". */
    private Crashed open(int value) {
        // Writes the case to both places home writes it, so the guide sees the same state as after
        // a real tap.
        context.getSharedPreferences("flag", 0).edit().putInt("a", value).commit();
        Intent intent = new Intent(context, Crashed.class).putExtra("value", value);
        return Robolectric.buildActivity(Crashed.class, intent).setup().get();
    }

    /**
     * Sets the two counters that decide what back does: key in MyPref and key1 in MyPref1.
     */
    private void rateCounters(int key, int key1) {
        context.getSharedPreferences("MyPref", 0).edit().putInt("key", key).commit();
        context.getSharedPreferences("MyPref1", 0).edit().putInt("key1", key1).commit();
    }

    @Test
    public void showsTheGuideOfItsCase() {
        Crashed guide = open(5);
        assertEquals("Recover USB Hard Disk Drive Data", guide.tvtitle1.getText().toString());
        assertTrue(guide.tvdel8.getText().toString().startsWith("Click on Open Containing Folder"));
        // getCreatedFromResId tells which drawable resource the ImageView was given, here
        // signature5 for case 5.
        assertEquals(R.drawable.signature5, shadowOf(guide.imgdel7.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, guide.note.getVisibility());

        guide = open(1);
        assertEquals("Recover crashed Hard Disk Drive Data", guide.tvtitle1.getText().toString());
        assertEquals(R.drawable.hard1, shadowOf(guide.imgdel1.getDrawable()).getCreatedFromResId());
        // Case 1 has no seventh step image, so imgdel7 is GONE.
        assertEquals(View.GONE, guide.imgdel7.getVisibility());
    }

    @Test
    public void nextWrapsFromSixToOneAndGoBackStepsBack() {
        Crashed guide = open(6);
        // Next from the last case, 6, wraps to 1: the new intent and the stored "a" both carry 1,
        // and the current guide finishes instead of stacking.
        guide.next.performClick();
        assertEquals(1, shadowOf(guide).getNextStartedActivity().getIntExtra("value", 0));
        assertEquals(1, context.getSharedPreferences("flag", 0).getInt("a", 0));
        assertTrue(guide.isFinishing());

        guide = open(3);
        guide.goBack.performClick();
        assertEquals(2, shadowOf(guide).getNextStartedActivity().getIntExtra("value", 0));
        assertEquals(2, context.getSharedPreferences("flag", 0).getInt("a", 0));

        guide = open(1);
        // At case 1 there is no earlier case, so back only finishes.
        guide.goBack.performClick();
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void backBelowTwoFinishesAsNoInterstitialLoaded() {
        Crashed guide = open(2);
        // Runs queued main-thread work, including an interstitial load that cannot succeed here,
        // so home takes its no-ad path and finishes.
        shadowOf(Looper.getMainLooper()).idle();
        guide.home.performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void backAtTwoOpensTheRateDialogWhoseLaterResetsTheCounter() {
        // key 2 with key1 0 makes back show the rate dialog instead of closing.
        rateCounters(2, 0);
        Crashed guide = open(2);
        guide.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.blater).performClick();
        // Later puts key back to 0, so the dialog waits until the counter climbs again, and it
        // closes the guide.
        assertEquals(0, context.getSharedPreferences("MyPref", 0).getInt("key", -1));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void rateDialogOpensTheStoreOnceReviewedOrSupport() {
        // With key1 3, the dialog's text entry opens the store page at applink and key is then set
        // to 3.
        rateCounters(2, 3);
        Crashed guide = open(2);
        guide.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.text).performClick();
        Intent store = shadowOf(guide).getNextStartedActivity();
        assertEquals(Uri.parse(guide.applink), store.getData());
        assertEquals(3, context.getSharedPreferences("MyPref", 0).getInt("key", 0));

        rateCounters(2, 3);
        guide = open(2);
        guide.onBackPressed();
        // breason is the dialog's support path, leading to Choose_Bussiness_support.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.breason).performClick();
        assertEquals(Choose_Bussiness_support.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void awesomeAsksForAnInAppReviewThatFailsWithoutAStore() {
        rateCounters(2, 0);
        Crashed guide = open(2);
        guide.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Awesome starts an in-app review; with no store in the test host the request fails, the
        // dialog is dismissed, key1 stays 0 and no other screen opens.
        dialog.findViewById(R.id.bawesome).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, context.getSharedPreferences("MyPref1", 0).getInt("key1", -1));
        assertNull(shadowOf(guide).getNextStartedActivity());
    }

    @Test
    public void buyLaunchesThePurchaseAndTheOrderIsStoredAndConsumed() throws Exception {
        try (PlayStore store = new PlayStore("disk.recovery")) {
            Crashed guide = open(1);
            // Twice the answer delay, so the connection answer and one answer posted from it both
            // arrive before buying.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * PlayStore.ANSWER_MS));
            guide.buy.performClick();
            guide.buy1.performClick();
            // buy and buy1 each launch a billing flow for the one product the mocked store offers.
            verify(store.client, times(2)).launchBillingFlow(eq(guide), any());

            guide.onPurchasesUpdated(PlayStore.OK, List.of(store.purchase));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PlayStore.ANSWER_MS));
            // The order is kept as the product id under "order" in "orderprefs", apart from
            // Consult's "consult" entry in "alex".
            assertEquals("disk.recovery", context.getSharedPreferences("orderprefs", 0).getString("order", null));
            verify(store.client, atLeastOnce()).consumeAsync(any(), any());
        }
    }

    @Test
    public void entriesOpenTheirScreens() {
        Crashed guide = open(4);
        guide.expert.performClick();
        assertEquals(Data_Recovery.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The expert entry stores Choosekey 2 before opening Data_Recovery, which is where
        // Enquiry_message later gets its subject.
        assertEquals(2, context.getSharedPreferences("Choose", 0).getInt("Choosekey", 0));
        guide.visitwebsite1.performClick();
        assertEquals(Choose_Bussiness_support.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        guide.about.performClick();
        assertEquals(Aboutus.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        guide.sendmail.performClick();
        // sendmail opens a chooser, so the mail intent is the EXTRA_INTENT wrapped inside it.
        Intent mail = shadowOf(guide).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Here are the steps"));
    }
}
