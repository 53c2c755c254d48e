/*
 * Serves as the app's home menu. It reads a saved case number and a rating counter from two
 * preference files, records network availability in a static flag, and wires each menu entry to
 * another screen. Tapping one of the first six cases advances the rating counter, saves that case
 * number under key a, and opens Crashed with the number as extra value. The other entries open
 * ordering, consultation, support, about, share and email screens without touching that state.
 * onStart and onRestart reload saved values when the screen returns, and back opens the privacy
 * policy instead of leaving.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.main.harddiskdrivedatarecoveryadvisor.contactus.Choose_Bussiness_support;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

public class FirstScreen extends Activity {
    /**
     * Last chosen case, 1 to 6, mirrored under key a in the flag preferences; it is 0 until a case
     * has been picked.
     */
    int lastCase;
    TextView  tvtopic,tvappname,tvcase1, tvcase2, tvcase3, tvcase4, tvcase5,
            tvcase6, tvcase7, tvcase8,sharesteps,expert;
    SharedPreferences sharedPreferences;
    String link, appname, applink= "https://play.google.com/store/apps/details?id=hard.disk.data.recovery.advisor";
    ImageView imgabout;
    /**
     * Public and static, so all instances share one value: 2 when no default network is reported,
     * 0 otherwise, rewritten in onCreate and onStart.
     */
    public static int exitno=0;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Rating counter stored under key in MyPref; rate_pref moves it from 0 to 1 to 2 and then
     * leaves it.
     */
    int rate;

    LinearLayout linearads3;
    FrameLayout frameLayout;
    ConsentInformation consentInformation;
    /**
     * Guards the ad setup at the end of onCreate; getAndSet reads and sets the flag in one step,
     * so that code runs at most once per activity instance.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen);
        sharedPreferences = getSharedPreferences("flag", MODE_PRIVATE);
        lastCase = sharedPreferences.getInt("a", 0);
        LinearLayout shareLayout = findViewById(R.id.share);
        shareLayout.setOnClickListener(v -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // With this flag, the share target is cleared from the task when the task is reset, so
            // relaunching returns to this menu.
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Hey! I recommend this app for " + getResources().getString(R.string.app_name) + ". Click this link to download\n\n" + applink);
            try {
                // If no app can handle the share, only the stack trace is printed and the menu
                // stays open.
                startActivity(Intent.createChooser(shareIntent, "Send mail..."));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();

            }
        });
        tvtopic = findViewById(R.id.tvtopic);
        tvappname = findViewById(R.id.tvappname);
        tvcase1 = findViewById(R.id.tvcase1);
        tvcase2 = findViewById(R.id.tvcase2);
        tvcase3 = findViewById(R.id.tvcase3);
        tvcase4 = findViewById(R.id.tvcase4);
        tvcase5 = findViewById(R.id.tvcase5);
        tvcase6 = findViewById(R.id.tvcase6);
        tvcase7 = findViewById(R.id.tvcase7);
        tvcase8 = findViewById(R.id.tvcase8);
        sharesteps=findViewById(R.id.sharesteps);
        expert = findViewById(R.id.expert);

        linearads3=findViewById(R.id.linearads3);
        // The ad container starts hidden and is later handed, with the placeholder frame, to
        // AdMethod.ShowAds.
        linearads3.setVisibility(View.GONE);
        frameLayout=findViewById(R.id.fl_adplaceholder1);

        imgabout = findViewById(R.id.imgabout);
        link = getResources().getString(R.string.online);
        appname = getResources().getString(R.string.app_name);
        pref=getSharedPreferences("MyPref",MODE_PRIVATE);
        rate=pref.getInt("key",0);
        imgabout.setImageResource(R.drawable.imgabout);
        imgabout.setClickable(true);
        imgabout.setOnClickListener(view -> {

            Intent i = new Intent(FirstScreen.this, Aboutus.class);
            startActivity(i);
        });

        // Network state is sampled only here and in onStart; it is not watched in between.
        if (!isNetworkConnected()) {
            exitno = 2;
        } else {
            exitno = 0;
        }

        MobileAds.initialize(FirstScreen.this, initializationStatus -> {
        });

        // Each of the six case handlers follows the same order: advance the rating counter,
        // remember the case number in the field and in the flag preferences, then open Crashed
        // with that number. For example, tvcase3 stores 3 and sends value 3.
        tvcase1.setOnClickListener(view -> {
            rate_pref();
            lastCase = 1;
            editor = sharedPreferences.edit();
            // apply writes to disk later, but the in-memory value changes at once, so onStart
            // already reads the new case on return.
            editor.putInt("a", lastCase);
            editor.apply();
            Intent i = new Intent(FirstScreen.this, Crashed.class);
            i.putExtra("value", lastCase);
            startActivity(i);


        });
        tvcase2.setOnClickListener(view -> {
            rate_pref();
            lastCase = 2;
            editor = sharedPreferences.edit();
            editor.putInt("a", lastCase);
            editor.apply();
            Intent i = new Intent(FirstScreen.this, Crashed.class);
            i.putExtra("value", lastCase);
            startActivity(i);


        });
        tvcase3.setOnClickListener(view -> {
            rate_pref();
            lastCase = 3;
            editor = sharedPreferences.edit();
            editor.putInt("a", lastCase);
            editor.apply();
            Intent i = new Intent(FirstScreen.this, Crashed.class);
            i.putExtra("value", lastCase);
            startActivity(i);


        });
        tvcase4.setOnClickListener(view -> {
            rate_pref();
            lastCase = 4;
            editor = sharedPreferences.edit();
            editor.putInt("a", lastCase);
            editor.apply();
            Intent i = new Intent(FirstScreen.this, Crashed.class);
            i.putExtra("value", lastCase);
            startActivity(i);


        });
        tvcase5.setOnClickListener(view -> {
            rate_pref();
            lastCase = 5;
            editor = sharedPreferences.edit();
            editor.putInt("a", lastCase);
            editor.apply();
            Intent i = new Intent(FirstScreen.this, Crashed.class);
            i.putExtra("value", lastCase);
            startActivity(i);


        });
        tvcase6.setOnClickListener(view -> {
            rate_pref();
            lastCase = 6;
            editor = sharedPreferences.edit();
            editor.putInt("a", lastCase);
            editor.apply();
            Intent i = new Intent(FirstScreen.this, Crashed.class);
            i.putExtra("value", lastCase);
            startActivity(i);


        });
        // The order, consultation and support entries skip rate_pref, so they never advance the
        // counter or change the saved case.
        tvcase7.setOnClickListener(view -> startActivity(new Intent(FirstScreen.this, Order.class)));
        expert.setOnClickListener(view -> startActivity(new Intent(FirstScreen.this, Consult.class)));

        tvcase8.setOnClickListener(view -> startActivity(new Intent(FirstScreen.this, Choose_Bussiness_support.class)));

        sharesteps.setOnClickListener(v -> {
            Intent email = new Intent(Intent.ACTION_SEND);
            email.setType("text/plain");
            // The recipient is passed as an empty string, so no address is supplied here.
            email.putExtra(Intent.EXTRA_EMAIL, "");
            email.putExtra(Intent.EXTRA_SUBJECT, "How to Recover Data using Sample Vendor Software?");
            email.putExtra(Intent.EXTRA_TEXT, "Here are the steps to recover lost data using Sample Vendor Software:\n \n" +
                    "1.       Download Sample Vendor Software from: https://www.vendor.example\n" +
                    "2.       Connect your storage media to your computer (from which you want to recover your data)\n" +
                    "3.       Follow Recovery Steps as suggested by Sample Vendor Software\n" +
                    "4.       Save recovered Data to your computer.\n" +
                    " \n" +
                    "If you have not purchased the Sample Vendor Software yet, you can also order data recovery software online form following URL of our website:\n" +
                    " \n" +
                    "https://www.vendor.example/vendor/order-online.html\n" +
                    " \n" +
                    "You can choose any transaction currency on order form. Once your transaction is completed, you'll get FULL version download link instantly. You can find all Payment option on order from.\n" +
                    " \n" +
                    "It is onetime charge. Once installed, our software never expires.\n" +
                    " \n" +
                    "If you require any further assistance, please feel free to contact vendor.example Support Team at Email ID: support@vendor.example");
            startActivity(Intent.createChooser(email, "send mail"));

        });

        //ads
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        // Runs only while the guard above was still false, then passes the placeholder frame and
        // the hidden container to AdMethod.ShowAds.
        MobileAds.initialize(this);
        AdMethod.ShowAds(this,frameLayout,linearads3);
    }

    @Override
    public void onBackPressed() {
        // Because super is not called, back never finishes this screen; it opens the privacy
        // policy on top instead.
        Intent i = new Intent(FirstScreen.this, PrivacyPolicy.class);
        startActivity(i);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads the saved case each time the screen becomes visible, e.g. after returning from
        // Crashed, so lastCase matches the last stored value.
        sharedPreferences = getSharedPreferences("flag", MODE_PRIVATE);
        lastCase = sharedPreferences.getInt("a", 0);
        if (!(isNetworkConnected())) {
            exitno = 2;

        } else {
            exitno = 0;

        }

    }

    private boolean isNetworkConnected() {
        ConnectivityManager conManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A non-null active network info counts as connected; the state of that network is not
        // checked further.
        return conManager.getActiveNetworkInfo() != null;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rereads the stored counter after the activity was stopped, so a value written under key
        // in the meantime replaces the in-memory one.
        rate=pref.getInt("key",0);
    }
    /**
     * Advances the counter one step per case tap and persists it: the first tap goes from 0 to 1,
     * the second from 1 to 2, and from 2 on nothing is written. The local editor shadows the field
     * of the same name.
     */
    public void rate_pref(){
        if(rate==0){
            rate=1;
            pref=getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor= pref.edit();
            editor.putInt("key",rate);
            editor.apply();
        }
        else if(rate==1){
            rate=2;
            pref=getSharedPreferences("MyPref",MODE_PRIVATE);
            SharedPreferences.Editor editor= pref.edit();
            editor.putInt("key",rate);
            editor.apply();
        }
    }
}
