/*
 * Robolectric tests for the contact screens. Each test drives an activity through its views, then
 * checks two things it left behind: the "Choosekey" or "consult" shared preferences, and the next
 * intent the shadow activity recorded. The support chooser stores a key that Enquiry_message later
 * reads to pick the mail subject, so tests write that preference with commit() before they build
 * or click. A send is observed through the chooser intent it starts; when a required field is
 * empty no intent starts and sentMail gives null.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor.contactus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.example.main.harddiskdrivedatarecoveryadvisor.Consult;
import com.example.main.harddiskdrivedatarecoveryadvisor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactusTest {
    /**
     * The application context shares its SharedPreferences with the activities, so tests can seed
     * and read them through it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the key the support chooser writes; 0 means nothing has been stored yet.
     */
    private int choosekey() {
        return context.getSharedPreferences("Choose", 0).getInt("Choosekey", 0);
    }

    /**
     * Each call takes one intent off the shadow's queue, so successive calls see successive
     * starts; if a click started nothing, the queue gives null and getComponent fails.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The e-mail in the chooser that a send opened, or null when nothing was sent. */
    private static Intent sentMail(Activity activity) {
        activity.findViewById(R.id.send).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser that holds the actual e-mail under EXTRA_INTENT, so the
        // extras are read from that inner intent.
        return chooser == null ? null : chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void eachSupportChoiceStoresItsKeyAndOpensItsScreen() {
        Choose_Bussiness_support choose = Robolectric.buildActivity(Choose_Bussiness_support.class).setup().get();
        // Each click is checked before the next one, because next() takes one intent at a time and
        // every click overwrites the key: recovery gives 2, consult 4 and enquiry 1.
        choose.findViewById(R.id.recovery).performClick();
        assertEquals(2, choosekey());
        assertEquals(Data_Recovery.class.getName(), next(choose));
        choose.findViewById(R.id.consult).performClick();
        assertEquals(4, choosekey());
        assertEquals(Consult.class.getName(), next(choose));
        choose.findViewById(R.id.enquiry).performClick();
        assertEquals(1, choosekey());
        assertEquals(Enquiry_message.class.getName(), next(choose));
    }

    @Test
    public void dataRecoveryOpensTheEnquiry() {
        Data_Recovery recovery = Robolectric.buildActivity(Data_Recovery.class).setup().get();
        recovery.findViewById(R.id.enquiry).performClick();
        assertEquals(Enquiry_message.class.getName(), next(recovery));
    }

    @Test
    public void enquirySendsNothingWithoutANameAndElseMailsSupportUnderTheChosenSubject() {
        // commit() writes at once, so the activity built next sees key 2, which yields the "Data
        // Recovery Service" subject below.
        context.getSharedPreferences("Choose", 0).edit().putInt("Choosekey", 2).commit();
        Enquiry_message enquiry = Robolectric.buildActivity(Enquiry_message.class).setup().get();
        type(enquiry, R.id.email, "ann@example.com");
        type(enquiry, R.id.message, "My disk clicks");
        // Email and message are filled but the name is empty, so no chooser starts and only the
        // toast appears.
        assertNull(sentMail(enquiry));
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());

        type(enquiry, R.id.name, "Ann");
        Intent mail = sentMail(enquiry);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@vendor.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Data Recovery Service", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("My disk clicks"));

        // The key changes after the activity was built, yet the subject follows it, so the key is
        // read at send time rather than on creation.
        context.getSharedPreferences("Choose", 0).edit().putInt("Choosekey", 4).commit();
        assertEquals("Consultation", sentMail(enquiry).getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void orderDetailsFillTheOrderIdThatConsultStoredAndMailIt() {
        // The stored value is padded with spaces, and the field must show "GPA.77", so the screen
        // trims the stored order ID.
        context.getSharedPreferences("alex", 0).edit().putString("consult", " GPA.77 ").commit();
        Email_order_Details details = Robolectric.buildActivity(Email_order_Details.class).setup().get();
        assertEquals("GPA.77", ((EditText) details.findViewById(R.id.orderid)).getText().toString());
        type(details, R.id.name, "Ann");
        // A name alone is not enough: without an e-mail address nothing is sent.
        assertNull(sentMail(details));
        type(details, R.id.email, "ann@example.com");
        Intent mail = sentMail(details);
        assertEquals("Order Details", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("GPA.77"));
    }
}
