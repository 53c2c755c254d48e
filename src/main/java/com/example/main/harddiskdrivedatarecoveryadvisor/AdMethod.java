/*
 * Builds a fresh banner AdView on each call, with the unit id from the banner_ad string, and
 * requests an ad; the view joins the layout only inside the load callback.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Loads a banner ad for a screen. Once it has loaded it goes into the frame and the LinearLayout,
 * hidden by the caller, is shown. When no ad loads, both stay as they are.
 */
public class AdMethod {
    public static void ShowAds(Activity activity, FrameLayout frameLayout, LinearLayout linearLayout) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(R.string.banner_ad));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clears whatever the placeholder held first, so a later load still leaves a
                // single banner in the frame.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
                linearLayout.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }
}
