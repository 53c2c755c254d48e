/*
 * Validates the form with isEmpty, maps the stored Choosekey to a mail subject and hands the
 * composed body to sendmail; both static helpers are also used by Email_order_Details in this
 * package.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor.contactus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.main.harddiskdrivedatarecoveryadvisor.R;

/**
 * Enquiry form that reaches support by e-mail. The subject follows the choice stored under
 * "Choosekey" in the "Choose" prefs.
 */
public class Enquiry_message extends Activity {
    EditText name, email, phone, message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry_message);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        phone = findViewById(R.id.phone);
        message = findViewById(R.id.message);
        Button send = findViewById(R.id.send);
        send.setOnClickListener(view -> {
            // Phone is left out of the check, so it may be sent blank.
            if (isEmpty(this, name, email, message)) {
                return;
            }
            // Defaults to 1 when no screen stored a choice, which gives General Enquiry; any other
            // value, such as 3, falls through to that same subject.
            int choosekey = getSharedPreferences("Choose", MODE_PRIVATE).getInt("Choosekey", 1);
            String subject = "General Enquiry";
            if (choosekey == 2) {
                subject = "Data Recovery Service";
            } else if (choosekey == 4) {
                subject = "Consultation";
            }
            sendmail(this, subject, "Name: " + name.getText() + "\nEmail: " + email.getText()
                    + "\nPhone: " + phone.getText() + "\nMessage: " + message.getText());
        });
    }

    /** Asks with a Toast for the first empty field, if any, and tells whether there was one. */
    static boolean isEmpty(Activity activity, EditText... fields) {
        for (EditText field : fields) {
            // trim makes a field of only spaces count as empty; fields are checked in the order
            // passed, so only the first missing one is reported.
            if (field.getText().toString().trim().isEmpty()) {
                Toast.makeText(activity, "Please enter " + field.getHint(), Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    static void sendmail(Activity activity, String subject, String text) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, text);
        // Wrapping the intent in a chooser makes the user pick the mail app every time rather than
        // using a saved default.
        activity.startActivity(Intent.createChooser(email, "send mail"));
    }
}
