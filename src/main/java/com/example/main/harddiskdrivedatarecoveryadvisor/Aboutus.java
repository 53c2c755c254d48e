/*
 * Shows the about screen with the build's version name from BuildConfig, for example "Version
 * 3.5", and the back image closes it and returns to the screen that started it.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

public class Aboutus extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        TextView version = findViewById(R.id.version);
        version.setText("Version " + BuildConfig.VERSION_NAME);
        ImageView imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(view -> finish());
    }
}
