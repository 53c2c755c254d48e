/*
 * Shows a purchase screen for one in-app consultation product and keeps the order text it displays
 * in a private preferences file. onCreate restores the stored order id and message, starts the
 * billing connection and wires the buttons. Only after the connection reports OK and the product
 * details arrive does btn1 get a click listener that starts the purchase flow. A finished purchase
 * comes back through onPurchasesUpdated, which queries owned purchases, consumes them through
 * handlePurchase, and saves and shows the new order text. Returning from the order-details email
 * screen clears that saved text again.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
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
import com.example.main.harddiskdrivedatarecoveryadvisor.contactus.Email_order_Details;
import com.example.main.harddiskdrivedatarecoveryadvisor.contactus.Enquiry_message;

import java.util.ArrayList;
import java.util.List;

public class Consult extends Activity implements PurchasesUpdatedListener {
    String Info;
    Activity activity;
    /**
     * Static, so every instance of this activity shares one client, and each onCreate replaces it;
     * the SKU callback, onPurchasesUpdated and handlePurchase all go through it.
     */
    public static BillingClient mBillingClient;
    Button button,button2,button3,button4;
    LinearLayout goBack;
    String orderId;
    TextView orderid, info;
    SharedPreferences sp;
    LinearLayout linearpro;
    String TAG = "alexmorgan";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult);

        activity = this;
        sp=getSharedPreferences("alex",MODE_PRIVATE);
        // The default is a single space, seen only before anything is saved under these keys; once
        // onActivityResult has written empty strings, the restored text is empty instead.
        orderId=sp.getString("consult"," ");
        Info=sp.getString("info1"," ");
        orderid=findViewById(R.id.orderid);
        info=findViewById(R.id.info);
        orderid.setText(orderId);
        info.setText(Info);
        setupBillingClient();
        linearpro=findViewById(R.id.linearpro);
        ImageView imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(view -> onBackPressed());
        // Stores choice 4 under Choosekey in the separate Choose preferences and adds extra
        // intent=2 before opening the enquiry screen; this class never reads either value back.
        linearpro.setOnClickListener(view -> {
            SharedPreferences preferences=getSharedPreferences("Choose",MODE_PRIVATE);
            SharedPreferences.Editor editor=preferences.edit();
            editor.putInt("Choosekey", 4);
            editor.apply();
            Intent intent=new Intent(Consult.this,Enquiry_message.class);
            intent.putExtra("intent",2);
            startActivity(intent);

        });

        button2=findViewById(R.id.btn2);
        button2.setOnClickListener(v -> {
            // Request code 1 is the one onActivityResult reacts to.
            startActivityForResult(new Intent(Consult.this, Email_order_Details.class), 1);
        });
        button3=findViewById(R.id.btn3);
        button3.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), Choose_Bussiness_support.class));
        });
        button4=findViewById(R.id.btn4);
        button4.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://www.vendor.example");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });
        goBack = findViewById(R.id.go_back);
        goBack.setOnClickListener(view -> finish());
    }
    @Override
    public void onStart() {
        super.onStart();
        // btn1 is only looked up here; its click listener is attached later, in the SKU details
        // callback, so until that query succeeds this code gives it no action.
        button = findViewById(R.id.btn1);
    }

    @Override
    public void onActivityResult ( int requestCode, int resultCode, Intent data) {
        // Any result from the email screen, OK or cancelled, clears the stored order id and
        // message. The reads below then return empty strings, not the single-space default,
        // because the keys now exist; the TextViews keep their current text until the next
        // onCreate reads the cleared values.
        if (requestCode == 1) {
            SharedPreferences.Editor editor=sp.edit();
            editor.putString("consult","");
            editor.putString("info1","");
            editor.apply();
            orderId=sp.getString("consult"," ");
            Info=sp.getString("info1"," ");
        }
    }
    private void setupBillingClient() {
        // Registering this activity as listener routes every purchase result to
        // onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                int responseCode = billingResult.getResponseCode();
                // Only an OK setup loads the product; on any other code, or on disconnect, nothing
                // further happens and btn1 stays without a purchase listener.
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready.
                    loadAllSKUs();
                }
            }
            @Override
            public void onBillingServiceDisconnected() {

            }
            // Requests details for the single in-app product id; on an OK answer with a non-null
            // list, btn1 launches a purchase flow for the first entry.
            public void loadAllSKUs() {
                List<String> skuList = new ArrayList<>();
                skuList.add("disk.recovery.consult");
                SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
                mBillingClient.querySkuDetailsAsync(params.build(),
                        (billingResult, skuDetailsList) -> {
                            // Process the result.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {

                                button.setOnClickListener(view -> {
                                    try {
                                        BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                                                .setSkuDetails(skuDetailsList.get(0))
                                                .build();
                                        mBillingClient.launchBillingFlow(Consult.this, purchaseParams);
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                        Toast.makeText(Consult.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        });
            }
        });
    }
    @Override
    public void onPurchasesUpdated ( BillingResult billingResult, List<Purchase> purchases) {

        // Two independent steps follow: an owned-purchase query that answers on its own callback,
        // and a direct loop over the purchases delivered with this update.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // This query runs asynchronously, so the orderId is saved and shown inside its callback.
            mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                    (billingResult1, purchaseList) -> {

                        if (billingResult1.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseList != null) {

                            // Each owned purchase is consumed, and orderId is overwritten with its
                            // first product id. After the loop it holds the product id of the last
                            // listed purchase; with an empty list it keeps its earlier value, e.g.
                            // the single-space default.
                            for (Purchase purchase : purchaseList) {
                                handlePurchase(purchase);
                                orderId = purchase.getProducts().get(0);
                            }
                            SharedPreferences.Editor editor=sp.edit();
                            editor.putString("consult",orderId);
                            editor.putString("info1","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                            editor.apply();
                            // Reading back straight after apply already returns the new values,
                            // because apply updates the in-memory preferences at once and writes
                            // to disk later.
                            orderId=sp.getString("consult"," ");
                            Info=sp.getString("info1"," ");
                            orderid.setText("Your Order id is : "+orderId+"\n");
                            info.setText(Info);

                        }
                    });
            if (purchases != null) {
                for (Purchase purchase : purchases) {
                    handlePurchase(purchase);
                }
            }

        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Handle an error caused by a user cancelling the purchase flow.
            Log.d("A", "B");
        } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Like the cancel branch, an already-owned result is only logged, and the screen text
            // does not change.
            Log.d("A", "B");
        }

    }

    void handlePurchase(Purchase purchase) {
        // Purchases in any state other than PURCHASED, such as pending ones, are skipped here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Consuming by purchase token releases the in-app product so it can be bought again
            // for another consultation.
            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            // The callback only logs; a failed consume is neither retried nor shown on screen.
            ConsumeResponseListener listener = (billingResult, purchaseToken) -> {
                Log.i(TAG, billingResult.getDebugMessage());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.d("A", "B");
                }
            };

            mBillingClient.consumeAsync(consumeParams, listener);
        }

    }
}
