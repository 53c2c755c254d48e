/*
 * Three buttons each store a support kind and open its screen through choose; the next screen
 * learns the choice only from the shared preference, never from the intent.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor.contactus;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.example.main.harddiskdrivedatarecoveryadvisor.Consult;
import com.example.main.harddiskdrivedatarecoveryadvisor.R;

/**
 * Lets the user pick the kind of support. The choice is kept under "Choosekey" in the "Choose"
 * prefs, as the other screens store it: 1 general enquiry, 2 data recovery service, 4 consultation.
 */
public class Choose_Bussiness_support extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bussiness_support);
        Button recovery = findViewById(R.id.recovery);
        recovery.setOnClickListener(view -> choose(2, Data_Recovery.class));
        Button consult = findViewById(R.id.consult);
        consult.setOnClickListener(view -> choose(4, Consult.class));
        Button enquiry = findViewById(R.id.enquiry);
        enquiry.setOnClickListener(view -> choose(1, Enquiry_message.class));
        ImageView imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(view -> finish());
    }

    /**
     * Writes the key before starting the screen; apply updates the in-memory preferences at once
     * and saves to disk later, so Enquiry_message, reached directly or through Data_Recovery,
     * already reads the new value. Example: Recovery stores 2, then opens Data_Recovery.
     */
    private void choose(int choosekey, Class<?> screen) {
        SharedPreferences.Editor editor = getSharedPreferences("Choose", MODE_PRIVATE).edit();
        editor.putInt("Choosekey", choosekey);
        editor.apply();
        startActivity(new Intent(Choose_Bussiness_support.this, screen));
    }
}
