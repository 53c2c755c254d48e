/*
 * Robolectric tests of the Consult screen: a stored order id is shown and cleared once mailed, a
 * purchase through the mocked PlayStore is stored and consumed, and each entry opens its screen.
 * State goes through the app's own shared preferences, written before the activity starts so that
 * onCreate reads them.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.example.main.harddiskdrivedatarecoveryadvisor.contactus.Choose_Bussiness_support;
import com.example.main.harddiskdrivedatarecoveryadvisor.contactus.Email_order_Details;
import com.example.main.harddiskdrivedatarecoveryadvisor.contactus.Enquiry_message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsultTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Consult start() {
        // setup runs create, start, resume and visible, so onCreate has already read the
        // preferences when this returns.
        return Robolectric.buildActivity(Consult.class).setup().get();
    }

    @Test
    public void showsTheStoredOrderAndSendingItClearsIt() {
        // commit writes synchronously, so the values are in place before Consult is built.
        context.getSharedPreferences("alex", 0).edit().putString("consult", "GPA.77").putString("info1", "Mail us").commit();
        Consult consult = start();
        assertEquals("GPA.77", consult.orderid.getText().toString());
        assertEquals("Mail us", consult.info.getText().toString());

        consult.button2.performClick();
        ShadowActivity.IntentForResult sent = shadowOf(consult).getNextStartedActivityForResult();
        assertEquals(Email_order_Details.class.getName(), sent.intent.getComponent().getClassName());
        // Simulates Email_order_Details returning RESULT_OK; the stored id must then be an empty
        // string, so it is blanked rather than removed, and the null default is not what comes
        // back.
        shadowOf(consult).receiveResult(sent.intent, Activity.RESULT_OK, null);
        assertEquals("", context.getSharedPreferences("alex", 0).getString("consult", null));
    }

    @Test
    public void buyLaunchesThePurchaseThenStoresAndShowsTheOrderId() throws Exception {
        try (PlayStore store = new PlayStore("disk.recovery.consult")) {
            Consult consult = start();
            // Twice the answer delay lets the connection answer arrive, plus one more answer
            // posted from inside it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2 * PlayStore.ANSWER_MS));
            consult.button.performClick();
            verify(store.client).launchBillingFlow(eq(consult), any());

            consult.onPurchasesUpdated(PlayStore.OK, List.of(store.purchase));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PlayStore.ANSWER_MS));
            // The stored value is the purchase's product id, not the GPA.1234 orderId inside the
            // purchase JSON.
            assertEquals("disk.recovery.consult", context.getSharedPreferences("alex", 0).getString("consult", null));
            assertEquals("Your Order id is : disk.recovery.consult\n", consult.orderid.getText().toString());
            assertTrue(consult.info.getText().toString().startsWith("you need to email this order number"));
            verify(store.client, atLeastOnce()).consumeAsync(any(), any());
        }
    }

    @Test
    public void entriesOpenTheirScreens() {
        Consult consult = start();
        consult.linearpro.performClick();
        Intent enquiry = shadowOf(consult).getNextStartedActivity();
        assertEquals(Enquiry_message.class.getName(), enquiry.getComponent().getClassName());
        // The enquiry gets 2 in its "intent" extra while Choosekey is stored as 4, and the test
        // pins both values.
        assertEquals(2, enquiry.getIntExtra("intent", 0));
        assertEquals(4, context.getSharedPreferences("Choose", 0).getInt("Choosekey", 0));
        consult.button3.performClick();
        assertEquals(Choose_Bussiness_support.class.getName(), shadowOf(consult).getNextStartedActivity().getComponent().getClassName());
        consult.button4.performClick();
        assertEquals(Uri.parse("https://www.vendor.example"), shadowOf(consult).getNextStartedActivity().getData());
        consult.goBack.performClick();
        assertTrue(consult.isFinishing());
    }
}
