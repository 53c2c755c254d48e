/*
 * Shows the privacy policy with its two buttons and, only while online, a banner ad whose row
 * stays hidden until AdMethod has one loaded.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Opened by Back on the home screen, which stays beneath it. Exit closes the app and Cancel
 * returns home.
 */
public class PrivacyPolicy extends Activity {
    LinearLayout linearads3;
    FrameLayout frameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        Button exit = findViewById(R.id.exit);
        // finishAffinity also finishes the home screen below in this task, which is how Exit
        // leaves the app.
        exit.setOnClickListener(view -> finishAffinity());
        Button cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(view -> finish());

        linearads3 = findViewById(R.id.linearads3);
        // Hidden first so the ad row appears only when onAdLoaded makes it visible.
        linearads3.setVisibility(View.GONE);
        frameLayout = findViewById(R.id.fl_adplaceholder);
        // The home screen sets exitno to 2 when it found no network. Ads are only asked for online.
        if (FirstScreen.exitno == 0) {
            AdMethod.ShowAds(this, frameLayout, linearads3);
        }
    }
}
