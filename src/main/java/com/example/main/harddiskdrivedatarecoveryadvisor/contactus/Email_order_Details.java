/*
 * Order-details form prefilled from the "consult" entry of the "alex" prefs; it reuses the field
 * check and mail helpers of Enquiry_message, so both forms give the same prompts and chooser.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor.contactus;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.example.main.harddiskdrivedatarecoveryadvisor.R;

/** Sends the order id of a bought consultation, as Consult stored it, to support by e-mail. */
public class Email_order_Details extends Activity {
    EditText name, email, orderid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_order_details);
        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        orderid = findViewById(R.id.orderid);
        // Empty string when nothing is stored; trim drops stray spaces, so the field check below
        // treats a blank id as missing.
        orderid.setText(getSharedPreferences("alex", MODE_PRIVATE).getString("consult", "").trim());
        Button send = findViewById(R.id.send);
        send.setOnClickListener(view -> {
            if (Enquiry_message.isEmpty(this, name, email, orderid)) {
                return;
            }
            Enquiry_message.sendmail(this, "Order Details", "Name: " + name.getText()
                    + "\nEmail: " + email.getText() + "\nOrder id: " + orderid.getText());
        });
    }
}
