/*
 * Shows one of six illustrated hard-disk recovery walkthroughs, picked by the int "value" extra,
 * and pages through them with Next and Back by finishing itself and relaunching with a new value
 * while mirroring the page number in the "flag" preferences under "a". It also connects Play
 * Billing for a single in-app item. The buy buttons are only wired once that item's details
 * arrive, and completed purchases are consumed and recorded in "orderprefs". Leaving the screen
 * always goes through onBackPressed, which shows either a rating dialog or a preloaded
 * interstitial ad whose dismissal finishes the activity. Rating state lives in "MyPref"/"key" and
 * "MyPref1"/"key1" and is re-read in onStart.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetailsParams;
import com.example.main.harddiskdrivedatarecoveryadvisor.contactus.Choose_Bussiness_support;
import com.example.main.harddiskdrivedatarecoveryadvisor.contactus.Data_Recovery;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own PurchasesUpdatedListener, so every purchase result from the billing flow
 * launched here comes back to onPurchasesUpdated.
 */
public class Crashed extends Activity implements PurchasesUpdatedListener {
    TextView tvtitle1,tvnotecarsh1,note;
    FrameLayout frameLayout;
    LinearLayout linearads3,goBack,home,next;
    AlertDialog dialog;
    /**
     * rate mirrors "MyPref"/"key": only 2 makes onBackPressed show the rating dialog, and this
     * class itself only ever writes 0 or 3. rate1 mirrors "MyPref1"/"key1": 3 after a successful
     * in-app review flow, otherwise 0, and 0 sends the dialog's positive buttons to the in-app
     * review instead of the store page.
     */
    int rate, rate1;
    SharedPreferences pref, pref1;
    /**
     * Both default to a single space when "orderprefs" has nothing stored, and both are refreshed
     * from the preferences after a purchase is recorded.
     */
    String orderId, Info;
    SharedPreferences sp;
    BillingClient mBillingClient;
    /**
     * Store listing that the rating dialog opens once the in-app review flow has already been
     * completed (rate1 not 0).
     */
    String applink = "https://play.google.com/store/apps/details?id=" + "hard.disk.data.recovery.advisor";
    Button expert, visitwebsite,sendmail,buy,expert1, visitwebsite1,buy1,sendmail1;
    String appname;
    Intent intent;
    SharedPreferences.Editor editor;
    ImageView imgdel1,imgdel2,imgdel3,imgdel4,imgdel5,imgdel6,imgdel7;
    TextView tvdel1,tvdel2,tvdel3,tvdel4,tvdel5,tvdel6,tvdel7,tvdel8,tvappnamecase1;
    /**
     * Current page of the walkthrough pager, kept equal to "flag"/"a". It is 0 when nothing has
     * been stored yet, and in that case neither Next nor Back matches any branch, so both do
     * nothing.
     */
    int step;

    SharedPreferences sharedPreferences;
    /**
     * Selects which walkthrough setcontent renders; it comes from the launching intent and is
     * never re-read in onStart.
     */
    int value;
    ImageView about;
    String link;
    /**
     * Stays null until a load succeeds and is reset to null once the ad is dismissed or fails to
     * show, so showInterstitial can use null to mean "close now".
     */
    InterstitialAd mInterstitialAd;

    private AdView mAdView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crashed);
        tvappnamecase1 = findViewById(R.id.tvappnamecase1);
        tvtitle1=findViewById(R.id.tvtitle1);
        // Values are read once at creation with a single-space default; onPurchasesUpdated
        // overwrites them later.
        sp=this.getSharedPreferences("orderprefs",MODE_PRIVATE);
        orderId=sp.getString("order"," ");
        Info=sp.getString("info"," ");

        sharedPreferences=this.getSharedPreferences("flag",MODE_PRIVATE);
        // The stored page index is read before the buttons are wired, so their handlers act on the
        // page persisted by the previous instance.
        step=sharedPreferences.getInt("a",0);
        // Billing starts early so the item details can arrive and replace the inert buy handlers
        // while the user is still reading.
        setupBillingClient();


        ImageView imgBack=findViewById(R.id.imgback);
        // The toolbar back icon takes the same path as the hardware back key, so it also goes
        // through the rating dialog or the interstitial.
        imgBack.setOnClickListener(v -> onBackPressed());
        // The interstitial is preloaded here because onBackPressed can only show an ad that has
        // already finished loading.
        loadAd();


        tvdel1=findViewById(R.id.tvcrash1);
        tvdel2=findViewById(R.id.tvcrash2);
        tvdel3=findViewById(R.id.tvcrash3);
        tvdel4=findViewById(R.id.tvcrash4);
        tvdel5=findViewById(R.id.tvcrash5);
        tvdel6=findViewById(R.id.tvcrash6);
        tvdel7=findViewById(R.id.tvcrash7);
        tvdel8=findViewById(R.id.tvcrash8);
        note=findViewById(R.id.note);
        tvnotecarsh1=findViewById(R.id.tvnotecarsh1);
        goBack = findViewById(R.id.go_back);
        home = findViewById(R.id.home);
        next = findViewById(R.id.next);


        imgdel1=findViewById(R.id.imgcrash1);
        imgdel2=findViewById(R.id.imgcrash2);
        imgdel3=findViewById(R.id.imgcrash3);
        imgdel4=findViewById(R.id.imgcrash4);
        imgdel5=findViewById(R.id.imgcrash5);
        imgdel6=findViewById(R.id.imgcrash6);
        imgdel7=findViewById(R.id.imgcrash7);

        mAdView2 = findViewById(R.id.adView2);
        AdRequest adRequestad2 = new AdRequest.Builder().build();
        mAdView2.loadAd(adRequestad2);


        // The banner's visibility is only set to VISIBLE from onAdLoaded, so the slot is only
        // turned visible here once an ad has actually loaded.
        mAdView2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView2.setVisibility(View.VISIBLE);
            }
        });
        linearads3=findViewById(R.id.linearads3);
        // The native ad container starts out GONE and is passed together with the placeholder
        // frame to AdMethod.ShowAds.
        linearads3.setVisibility(View.GONE);

        frameLayout = findViewById(R.id.fl_adplaceholder);

        AdMethod.ShowAds(this, frameLayout, linearads3);

        appname = getResources().getString(R.string.app_name);
        link = getResources().getString(R.string.online);

        // Every launch of this screen, including the relaunches from Next and Back, supplies an
        // int "value". Bundle.getInt returns 0 for a missing key, and setcontent's default branch
        // then leaves the layout text untouched.
        value=this.getIntent().getExtras().getInt("value");
        pref = getSharedPreferences("MyPref", MODE_PRIVATE); //0 - for private mode
        // rate and rate1 are read here and again in onStart, so a value written by the dialog or
        // the review flow is picked up when the screen returns to the foreground.
        rate = pref.getInt("key", 0);
        pref1 = getSharedPreferences("MyPref1", MODE_PRIVATE); //0 - for private mode
        rate1 = pref1.getInt("key1", 0);
        about=findViewById(R.id.about);

        about.setOnClickListener(view -> {
            Intent intent=new Intent(getApplicationContext(),Aboutus.class);
            startActivity(intent);
        });


        // Until the billing query succeeds, a tap on either buy button does nothing at all.
        buy= findViewById(R.id.buy);
       buy1= findViewById(R.id.buy1);

        // Real purchase handlers are set once the SKU details have loaded
        buy.setOnClickListener(view -> {
        });


        buy1.setOnClickListener(view -> {
        });


            visitwebsite=findViewById(R.id.visitebsite);
            visitwebsite1=findViewById(R.id.visitebsite1);
            expert=findViewById(R.id.expert);
            expert1=findViewById(R.id.expert1);

            sendmail= findViewById(R.id.sendmail);
            sendmail1= findViewById(R.id.sendmail1);
            // For pages 2 to 6, Back stores page-1 and relaunches with value equal to that new
            // page. For example, step 4 writes 3 and starts the screen with value 3. On page 1 it
            // just finishes without writing anything.
            goBack.setOnClickListener(view -> {
                if (step == 1) {
                    finish();
                } else if (step == 2) {
                    step = step - 1;
                    // apply() updates the in-memory preferences at once, so the relaunched
                    // instance already reads the new page in onCreate and onStart even before the
                    // disk write finishes.
                    editor = sharedPreferences.edit();

                    editor.putInt("a", step);
                    editor.apply();
                    finish();

                    // The current instance is finished before the fresh one starts, so only one
                    // copy of this screen sits on the back stack while paging.
                    intent = new Intent(this, Crashed.class);
                    intent.putExtra("value", 1);
                    startActivity(intent);
                }else if (step == 3) {
                    step = step - 1;
                    editor = sharedPreferences.edit();

                    editor.putInt("a", step);
                    editor.apply();
                    finish();


                    intent = new Intent(this, Crashed.class);
                    intent.putExtra("value", 2);
                    startActivity(intent);

                }else if (step == 4) {
                    step = step - 1;
                    editor = sharedPreferences.edit();

                    editor.putInt("a", step);
                    editor.apply();
                    finish();


                    intent = new Intent(this, Crashed.class);
                    intent.putExtra("value", 3);
                    startActivity(intent);

                }else if (step == 5) {
                    step = step - 1;
                    editor = sharedPreferences.edit();

                    editor.putInt("a", step);
                    editor.apply();
                    finish();


                    intent = new Intent(this, Crashed.class);
                    intent.putExtra("value", 4);
                    startActivity(intent);

                }else if (step == 6) {
                    step = step - 1;
                    editor = sharedPreferences.edit();

                    editor.putInt("a", step);
                    editor.apply();
                    finish();


                    intent = new Intent(this, Crashed.class);
                    intent.putExtra("value", 5);
                    startActivity(intent);

                }
            });
            // Home reuses the back logic, so it can show the rating dialog or the ad before
            // closing.
            home.setOnClickListener(view -> onBackPressed());
            // Next advances pages 1 to 5 by one and relaunches with the matching value. Page 6
            // wraps around, so step 6 writes 1 and reopens the first walkthrough.
            next.setOnClickListener(view -> {
                if (step == 1) {
                    step = step + 1;
                    editor = sharedPreferences.edit();

                    editor.putInt("a", step);
                    editor.apply();
                    finish();


                    intent = new Intent(this, Crashed.class);
                    intent.putExtra("value", 2);
                    startActivity(intent);
                } else if (step == 2) {
                    step = step + 1;
                    editor = sharedPreferences.edit();

                    editor.putInt("a", step);
                    editor.apply();
                    finish();

                    intent = new Intent(this, Crashed.class);
                    intent.putExtra("value", 3);
                    startActivity(intent);
                }else if (step == 3) {
                    step = step + 1;
                    editor = sharedPreferences.edit();

                    editor.putInt("a", step);
                    editor.apply();
                    finish();

                    intent = new Intent(this, Crashed.class);
                    intent.putExtra("value", 4);
                    startActivity(intent);
                }else if (step == 4) {
                    step = step + 1;
                    editor = sharedPreferences.edit();

                    editor.putInt("a", step);
                    editor.apply();
                    finish();

                    intent = new Intent(this, Crashed.class);
                    intent.putExtra("value", 5);
                    startActivity(intent);
                }else if (step == 5) {
                    step = step + 1;
                    editor = sharedPreferences.edit();

                    editor.putInt("a", step);
                    editor.apply();
                    finish();

                    intent = new Intent(this, Crashed.class);
                    intent.putExtra("value", 6);
                    startActivity(intent);
                }else if (step == 6) {
                    // The wrap to 1 keeps the stored page inside the range 1 to 6 that both button
                    // handlers recognise.
                    step = 1;
                    editor = sharedPreferences.edit();

                    editor.putInt("a", step);
                    editor.apply();
                    finish();

                    intent = new Intent(this, Crashed.class);
                    intent.putExtra("value", 1);
                    startActivity(intent);
                }
            });


        // This must run after every view is looked up and value is read, because it writes
        // straight into those views.
        setcontent();

        // expert and expert1 behave identically. The choice is applied to the "Choose" preferences
        // before the next screen starts, so it is already visible in memory when that screen reads
        // the file.
        expert.setOnClickListener(view -> {
            SharedPreferences preferences = getSharedPreferences("Choose", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("Choosekey", 2);
            editor.apply();
            Intent intent = new Intent(getApplicationContext(), Data_Recovery.class);
            startActivity(intent);
        });
        expert1.setOnClickListener(view -> {
            SharedPreferences preferences = getSharedPreferences("Choose", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("Choosekey", 2);
            editor.apply();
            Intent intent = new Intent(getApplicationContext(), Data_Recovery.class);
            startActivity(intent);
        });
        // Both "website" buttons open the Choose_Bussiness_support screen inside the app; no
        // browser intent is sent from here.
        visitwebsite.setOnClickListener(view -> {

            Intent intent=new Intent(getApplicationContext(),Choose_Bussiness_support.class);
            startActivity(intent);
        });
        visitwebsite1.setOnClickListener(view -> {

            Intent intent=new Intent(getApplicationContext(),Choose_Bussiness_support.class);
            startActivity(intent);
        });
        // Both mail buttons share the same canned message built in sendmailtofrnd.
        sendmail.setOnClickListener(view -> sendmailtofrnd());
        sendmail1.setOnClickListener(view -> sendmailtofrnd());
    }






    /**
     * Builds a fixed plain-text subject and body and hands them to an ACTION_SEND intent wrapped
     * in a chooser. The user picks the app that sends it and fills in the recipient there.
     */
    public void sendmailtofrnd()
    {
        String emailBody = "Here are the steps to recover lost data using Example Vendor Data Recovery Software:" +
                "\n \n1.       Download DDR Data Recovery Software from: https://www.vendor.example" +
                "\n2.       Connect your storage media to your computer (from which you want to recover your data)" +
                "\n3.       Follow Recovery Steps as suggested by DDR Data Recovery Software" +
                "\n4.       Save recovered Data to your computer." +
                "\n \nIf you have not purchased the DDR Recovery Software yet, you can also order data recovery software online form following URL of our website:" +
                "\n \nhttps://www.vendor.example/order-online.html" +
                "\n \nYou can choose any transaction currency on order form. Once your transaction is completed, you'll get FULL version download link instantly. You can find all Payment option on order from." +
                "\n \nIt is onetime charge. Once installed, our software never expires." +
                "\n \nIf you require any further assistance, please feel free to contact vendor.example Support Team at Email ID: support@vendor.example";

        Intent email=new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_EMAIL,"");
        email.putExtra(Intent.EXTRA_SUBJECT,"\tHow to Recover Data using Example Vendor Data Recovery Software?");
        email.putExtra(Intent.EXTRA_TEXT,emailBody);
        // createChooser forces the app picker to appear every time, even if the user has set a
        // default handler for text sharing.
        startActivity(Intent.createChooser(email, "send mail"));

    }

    /**
     * Shows the rating dialog that onBackPressed opens when rate is 2. Every button stores a new
     * value or starts another flow, so the dialog is not offered again for as long as the stored
     * values stay unchanged.
     */
    private void showRateDialog() {

        dialog = new AlertDialog.Builder(Crashed.this).create();
        // show() comes before setContentView because the AlertDialog's window only exists once it
        // is shown. The findViewById calls below only find the rateus views after the content has
        // been replaced.
        dialog.show();
        dialog.setContentView(R.layout.rateus);
        // Back cannot dismiss the dialog, so the user has to pick one of its buttons.
        dialog.setCancelable(false);
        dialog.setTitle("");
        Button bawesome = dialog.findViewById(R.id.bawesome);
        Button breason = dialog.findViewById(R.id.breason);
        Button blater = dialog.findViewById(R.id.blater);
        TextView text = dialog.findViewById(R.id.text);
        // The text view and the "awesome" button do the same thing. If no in-app review has
        // completed yet (rate1 0), they start the in-app review and leave finishing to that flow.
        // Otherwise they store rate 3, close the screen and open the store listing.
        text.setOnClickListener(view -> {
            if (rate1 == 0){
                showRateApp();
                dialog.dismiss();
            }else {
                dialog.dismiss();
                finish();
                // Storing 3 means later back presses skip the dialog, because only 2 triggers it.
                rate = 3;
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();
                Uri uri = Uri.parse(applink);
                Intent in = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(in);
            }
        });
        bawesome.setOnClickListener(v -> {
            if (rate1 == 0){
                showRateApp();
                dialog.dismiss();
            }else {
                dialog.dismiss();
                finish();
                rate = 3;
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putInt("key", rate);
                editor.apply();
                Uri uri = Uri.parse(applink);
                Intent in = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(in);
            }
        });
        // "Later" stores 0 and closes the screen. Since nothing in this class writes 2, the dialog
        // will not reappear from here until another screen stores 2 again.
        blater.setOnClickListener(v -> {
            rate = 0;
            pref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", rate);
            editor.apply();
            finish();
            dialog.dismiss();
        });
        // "Reason" also stores 3 but does not finish this activity, so returning from the support
        // screen lands back on the walkthrough.
        breason.setOnClickListener(v -> {
            dialog.dismiss();
            rate = 3;
            pref = getSharedPreferences("MyPref", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("key", rate);
            editor.apply();
            Intent intent = new Intent(this, Choose_Bussiness_support.class);
            startActivity(intent);
        });


    }

    @Override
    public void onDestroy() {
        // Detaches the step images that setcontent assigned before the activity's views are torn
        // down.
        imgdel1.setImageDrawable(null);
        imgdel2.setImageDrawable(null);
        imgdel3.setImageDrawable(null);
        imgdel4.setImageDrawable(null);
        imgdel5.setImageDrawable(null);
        imgdel6.setImageDrawable(null);
        super.onDestroy();
    }

    /**
     * Creates the billing client with this activity as the purchase listener and connects
     * asynchronously. The single item's details are only queried after setup reports OK; any other
     * result, or a disconnect, leaves the buy buttons inert.
     */
    private void setupBillingClient() {
        // enablePendingPurchases is required by the billing library before the client can be
        // built.
        mBillingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener(this)
                .build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                if (billingResult.getResponseCode() ==
                        BillingClient.BillingResponseCode.OK) {

                    loadAllSKUs();

                }
            }

            @Override
            public void onBillingServiceDisconnected() {

            }

            // Queries details for the one INAPP item id. On an OK result with a list, both buy
            // buttons are replaced with handlers that launch the purchase flow for the first
            // entry, which fits because only one id is requested.
            public void loadAllSKUs() {

                List<String> skuList = new ArrayList<>();
                skuList.add("disk.recovery");
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(),
                        (result, skuDetailsList) -> {
                            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {


                             buy.setOnClickListener(view -> {
                                 // launchBillingFlow can throw IllegalStateException; it is caught
                                 // and answered with a toast asking the user to add an account, so
                                 // a tap never crashes the screen.
                                 try {
                                     BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0))
                                             .build();
                                     mBillingClient.launchBillingFlow(Crashed.this,
                                             purchaseParams);

                                 } catch (IllegalStateException e) {
                                     e.printStackTrace();
                                     Toast.makeText(Crashed.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                                 }
                             });
                             buy1.setOnClickListener((view) -> {

                                 try {
                                     BillingFlowParams purchaseParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0))
                                             .build();
                                     mBillingClient.launchBillingFlow(Crashed.this,
                                             purchaseParams);

                                 } catch (IllegalStateException e) {
                                     e.printStackTrace();
                                     Toast.makeText(Crashed.this,"Please add your google account",Toast.LENGTH_SHORT).show();
                                 }

                             });


                            }
                        }
                );

            }
        });
    }


    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {

        if (billingResult.getResponseCode() ==
                BillingClient.BillingResponseCode.OK) {
            // This query finishes after the method has returned, so the toast and the direct
            // handlePurchase loop below always run before the preferences are written.
            mBillingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP).build(),
                    (billingResult1, list) -> {

                        if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                            for (Purchase purchase : list) {
                                handlePurchase(purchase);
                                // Each pass keeps the purchase's first product id, so after the
                                // loop orderId holds the id from the last entry; with this single
                                // item that is "disk.recovery".
                                orderId = purchase.getProducts().get(0);


                            }
                            // This block runs whether or not the list had entries. With an empty
                            // list, orderId keeps its earlier value while "isorder" is still set
                            // to true.
                            SharedPreferences.Editor editor = sp.edit();

                            editor.putString("order", orderId);
                            editor.putBoolean("isorder", true);
                            editor.putString("info", "you need to email this order number to our support team." + "Please press following Button to send us your order number :-");
                            // to save our data with key and value.
                            editor.apply();


                            // Because apply() updates memory at once, these reads return the
                            // values just written.
                            orderId = sp.getString("order", " ");
                            Info = sp.getString("info", " ");
                        }
                    }
            );
            Toast.makeText(getApplicationContext(),"result success",Toast.LENGTH_SHORT).show();





            // The callback's own purchase list may be null, for example when no purchase came with
            // the result, so it is checked before looping.
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);

                }
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
                Log.d("a","a");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The item is already owned.
                Log.d("a","a");
        }

    }
    /**
     * Only purchases in the PURCHASED state are consumed; pending ones are skipped until a later
     * update reports them as purchased. Consuming makes the same in-app item buyable again. The
     * result is only logged and changes no state here.
     */
    void handlePurchase(Purchase purchase) {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {


            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            ConsumeResponseListener listener = (billingResult, s) -> {

                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d("a","a");
                }

            };
            // consumeAsync reports back through the listener, and a failed consume is silently
            // ignored.
            mBillingClient.consumeAsync(consumeParams, listener);
        }

    }



    /**
     * Runs on every return to the foreground and re-reads the rating flags and the page index, so
     * changes made by the dialog, the review flow or other screens are seen before the next button
     * press.
     */
    @Override
    protected void onStart() {
        super.onStart();
        pref = getSharedPreferences("MyPref", MODE_PRIVATE); //0 - for private mode
        rate = pref.getInt("key", 0);
        sharedPreferences = this.getSharedPreferences("flag", MODE_PRIVATE);
        step = sharedPreferences.getInt("a", 0);

        pref1 = getSharedPreferences("MyPref1", MODE_PRIVATE); //0 - for private mode
        rate1 = pref1.getInt("key1", 0);
    }

    /**
     * Fills the title, eight text views and seven image views for the walkthrough chosen by value.
     * Each case hides its unused trailing views, and cases 2, 5 and 6 also hide the note block.
     * Views are only ever hidden and never made visible again. That is enough because every page
     * change relaunches the activity with a freshly inflated layout.
     */
    public void setcontent()
    {
        switch (value)
        {
            // Case 1 uses seven text slots and six images, so tvdel8 and imgdel7 are hidden; the
            // warning note stays visible.
            case 1:
                tvtitle1.setText("Recover crashed Hard Disk Drive Data");
                tvdel1.setText("If your PC is unable to boot due to crashing, you should disconnect your Hard Disk from computer or laptop and connect it using USB Connector in a functional Machine to recover data from it. If you are trying to recover your data from crashed laptop disk, steps to connect disk are as follows:\n" +
                        "\n" +
                        "Step1: Locate the Hard Disk Drive in your Machine and remove it carefully:");
                tvnotecarsh1.setText("Don’t perform any operation on your Hard Drive from which you want to recover lost Data.");
                tvdel2.setText("Step 2: Connect your Hard Drive with functional Machine using USB Casing as we have shown below:");
                tvdel3.setText("Step3: Run DDR Professional Recovery Software and Select Basic Search Mode, and Continue:");
                tvdel4.setText("Step 4: Select your connected Hard Disk from Physical Drive List and Continue:");
                tvdel5.setText("Step 5: Recovery is under Process:");
                tvdel6.setText("Step 6: Data Recovered Successfully:");
                tvdel7.setText("Select recovered data and click on save button. You can Order Online DDR Hard Disk Drive Data Recovery Software by click on Order Online button.");
                tvdel8.setVisibility(View.GONE);
                imgdel1.setImageResource(R.drawable.hard1);
                imgdel2.setImageResource(R.drawable.hard2);
                imgdel3.setImageResource(R.drawable.basic1);
                imgdel4.setImageResource(R.drawable.basic2);
                imgdel5.setImageResource(R.drawable.basic3);
                imgdel6.setImageResource(R.drawable.basic4);
                imgdel7.setVisibility(View.GONE);
                break;
            // Case 2 uses six text slots and five images, and the note and its heading are hidden.
            case 2:
                tvtitle1.setText("Recover Hard Disk Drive Data even, if Partition is deleted:");
                tvdel1.setText("If in Disk Management Hard Disk Drive partition is unallocated:");
                tvnotecarsh1.setVisibility(View.GONE);
                note.setVisibility(View.GONE);
                tvdel2.setText("Step1: Run DDR Professional Data Recovery Software and select Deep Search Mode:");
                tvdel3.setText("Step 2: Click on search more partition button and Select your Hard Drive Partition from physical Drive list and Go to next:");
                tvdel4.setText("Step 3: Data Recovery is under process:");
                tvdel5.setText("Step 4: DDR Professional Recovery Software successfully recovered your Data.");
                tvdel6.setText("Select recovered files and click on save button. You can Order Online DDR Hard Disk Drive Data Recovery Software by click on Order Online button.");
                tvdel7.setVisibility(View.GONE);
                tvdel8.setVisibility(View.GONE);

                imgdel1.setImageResource(R.drawable.case21);
                imgdel2.setImageResource(R.drawable.deep1);
                imgdel3.setImageResource(R.drawable.deep2);
                imgdel4.setImageResource(R.drawable.deep3);
                imgdel5.setImageResource(R.drawable.deep4);
                imgdel6.setVisibility(View.GONE);
                imgdel7.setVisibility(View.GONE);
                break;
            // Case 3 has the same shape as case 1: seven text slots, six images and a visible
            // note.
            case 3:
                tvtitle1.setText("Recovery of deleted Hard Disk Drive Data");
                tvdel1.setText("If you have lost Pictures from Hard Disk Drive of your Machine:");
                tvnotecarsh1.setText("Don’t perform any operation on your Hard Drive from which you want to recover lost Data.");
                tvdel2.setText("Step 1: Run DDR Professional Data Recovery Software and select Photo Search Mode:");
                tvdel3.setText("Step 2: Select your Hard Drive Partition from physical drive list and go to next:");
                tvdel4.setText("Step 3: Browse the destination path where you want to save the recovered pictures and continue:");
                tvdel5.setText("Step 4: DDR Professional Recovery Software scanning your drive, as shown below:");
                tvdel6.setText("Step 5: Pictures recovered successfully:");
                tvdel7.setText("Click on Open Containing Folder Button and view recovered images. You can Order Online DDR Hard Disk Drive Data Recovery Software by click on Order Online button.");
                tvdel8.setVisibility(View.GONE);
                imgdel1.setImageResource(R.drawable.hard_disk);
                imgdel2.setImageResource(R.drawable.photo1);
                imgdel3.setImageResource(R.drawable.photo2);
                imgdel4.setImageResource(R.drawable.photo3);
                imgdel5.setImageResource(R.drawable.photo4);
                imgdel6.setImageResource(R.drawable.photo5);
                imgdel7.setVisibility(View.GONE);
                break;
            // Case 4 also has seven text slots and six images, and it reuses the note text.
            case 4:
                tvtitle1.setText("Recover Formatted Hard Disk Drive:");
                tvdel1.setText("If you have formatted Hard Disk Drive of your Machine:");
                tvnotecarsh1.setText("Don’t perform any operation on your Hard Drive from which you want to recover lost Data.");
                tvdel2.setText("Step1: Run DDR Professional Data Recovery Software and select Signature Search Mode:");
                tvdel3.setText("Step 2: Select your Drive from physical drive list and go to next:");
                tvdel4.setText("Step 3: Select your Data Files Format and browse the path where you want to save recovered data and continue:");
                tvdel5.setText("Step 4: Data Recovery is under process:");
                tvdel6.setText("Step 5: You Data Recovered Successfully:");
                tvdel7.setText("Click on Open Containing Folder Button and view recovered data. You can Order Online DDR Hard Disk Drive Data Recovery Software by click on Order Online button.");
                tvdel8.setVisibility(View.GONE);
                imgdel1.setImageResource(R.drawable.case41);
                imgdel2.setImageResource(R.drawable.signature1);
                imgdel3.setImageResource(R.drawable.signature2);
                imgdel4.setImageResource(R.drawable.signature3);
                imgdel5.setImageResource(R.drawable.signature4);
                imgdel6.setImageResource(R.drawable.signature5);
                imgdel7.setVisibility(View.GONE);
                break;

            // Case 5 is the only one that fills all eight text slots and all seven images; it
            // hides just the note.
            case 5:
                tvtitle1.setText("Recover USB Hard Disk Drive Data");
                tvdel1.setText("If you have lost your Data from USB Hard Disk Drive");
                tvnotecarsh1.setVisibility(View.GONE);
                note.setVisibility(View.GONE);
                tvdel2.setText("Connect your Hard Disk with functional Machine.\n" +
                        "Software works with both Windows and Mac Machine.\n");
                tvdel3.setText("Step1: Run DDR Professional Data Recovery Software and select Signature Search Mode:");
                tvdel4.setText("Step 2: Select your USB Hard Drive from physical drive list and go to next:");
                tvdel5.setText("Step 3: Select your Data Files Format and browse the path where you want to save recovered data and continue:");
                tvdel6.setText("Step 4: Data Recovery is under process:");
                tvdel7.setText("Step 5: You Data Recovered Successfully:");
                tvdel8.setText("Click on Open Containing Folder Button and view recovered data. You can Order Online DDR Hard Disk Drive Data Recovery Software by click on Order Online button:");
                imgdel1.setImageResource(R.drawable.case51);
                imgdel2.setImageResource(R.drawable.case52);
                imgdel3.setImageResource(R.drawable.signature1);
                imgdel4.setImageResource(R.drawable.signature2);
                imgdel5.setImageResource(R.drawable.signature3);
                imgdel6.setImageResource(R.drawable.signature4);
                imgdel7.setImageResource(R.drawable.signature5);
                break;
            // Case 6 mirrors case 2's shape and reuses the same four deep-search images after its
            // own first picture.
            case 6:
                tvtitle1.setText("Recover Hard Disk Drive Data from corrupted partition:");
                tvdel1.setText("If Hard Disk Drive partition is not detected and files system is not available:");
                tvnotecarsh1.setVisibility(View.GONE);
                note.setVisibility(View.GONE);
                tvdel2.setText("Step1: Run DDR Professional Data Recovery Software and select Deep Search Mode:");
                tvdel3.setText("Step 2: Select Hard Drive Partition from physical Drive list and Select Partition file system from Drop down menu and Go to next:");
                tvdel4.setText("Step 3: Data Recovery is under process:");
                tvdel5.setText("Step 4: Data recovered successfully.");
                tvdel6.setText("Select recovered files and click on save button. You can Order Online DDR Hard Disk Drive Data Recovery Software by click on Order Online button.");
                tvdel7.setVisibility(View.GONE);
                tvdel8.setVisibility(View.GONE);
                imgdel1.setImageResource(R.drawable.case6);
                imgdel2.setImageResource(R.drawable.deep1);
                imgdel3.setImageResource(R.drawable.deep2);
                imgdel4.setImageResource(R.drawable.deep3);
                imgdel5.setImageResource(R.drawable.deep4);
                imgdel6.setVisibility(View.GONE);
                imgdel7.setVisibility(View.GONE);
                break;
            // Any other value, including the 0 that a missing extra yields, leaves the layout
            // exactly as inflated.
            default:
                break;
        }
    }

    /**
     * Requests a ReviewInfo and, if that succeeds, launches the in-app review and then always
     * closes the screen. It stores rate1 as 3 when the launch task succeeded and 0 otherwise. A
     * task that reports success means the flow finished, not that a review was submitted.
     */
    public void showRateApp() {
        ReviewManager manager = ReviewManagerFactory.create(Crashed.this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(Crashed.this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // Remember whether the review flow completed, then close the screen
                    if (task1.isSuccessful()) {
                        rate1 = 3;
                    }else {
                        rate1 = 0;
                    }
                    pref1 = getSharedPreferences("MyPref1", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref1.edit();
                    editor.putInt("key1", rate1);
                    editor.apply();
                    finish();
                });
            }else {
                // When the request itself fails, 0 is stored and the screen stays open. The dialog
                // has already been dismissed by then, so the user is back on the walkthrough.
                rate1 = 0;
                pref1 = getSharedPreferences("MyPref1", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref1.edit();
                editor.putInt("key1", rate1);
                editor.apply();
            }
        });
    }

    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise close the screen.
        if (mInterstitialAd != null) {
            // Showing the ad does not finish the activity by itself; the dismiss or failure
            // callbacks set up in loadAd do that.
            mInterstitialAd.show(this);
        } else {
            finish();
        }
    }
    /**
     * Loads a single interstitial with the ad unit id from resources. It is loaded only once per
     * instance, which is enough because every path that shows it ends by finishing the activity.
     */
    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // The callback is attached as soon as the ad loads, so a later show in
                        // showInterstitial is guaranteed to end in finish() whether the ad is
                        // dismissed or fails to display.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                                finish();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Handle the error
                        Log.i("MainActivity", adError.getMessage());
                        // Keeping the field null after a failed load makes the next back press
                        // close the screen straight away instead of waiting for an ad.
                        mInterstitialAd = null;
                    }
                });
    }
    @Override
    public void onBackPressed() {
        if (rate == 2) {
            showRateDialog();
        } else
            showInterstitial();
    }
}
