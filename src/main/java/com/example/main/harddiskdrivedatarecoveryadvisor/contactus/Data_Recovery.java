/*
 * Describes the recovery service and forwards to Enquiry_message. It stores no Choosekey itself,
 * so the enquiry's subject follows the value written by whichever screen opened this one, such as
 * 2 from Choose_Bussiness_support or from Crashed's expert entry.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor.contactus;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.example.main.harddiskdrivedatarecoveryadvisor.R;

/** The vendor's expert data recovery service. Its enquiries go out under "Choosekey" 2. */
public class Data_Recovery extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_recovery);
        Button enquiry = findViewById(R.id.enquiry);
        enquiry.setOnClickListener(view -> startActivity(new Intent(Data_Recovery.this, Enquiry_message.class)));
        ImageView imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(view -> finish());
    }
}
