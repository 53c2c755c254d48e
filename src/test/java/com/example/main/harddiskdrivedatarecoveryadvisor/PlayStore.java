/*
 * Test double for Google Play Billing: while open, the static BillingClient.newBuilder returns a
 * builder mock whose build yields client, and connection, product and purchase queries are
 * answered later on the main looper. Tests open it in try-with-resources and advance the looper in
 * ANSWER_MS steps; close restores the real newBuilder.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_SELF;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.mockito.MockedStatic;

import java.util.List;

/**
 * The test acting as the Play Store: every BillingClient that the app builds while this is open
 * is one mock, which answers OK a moment later on the main thread, as the real service does.
 */
final class PlayStore implements AutoCloseable {
    static final long ANSWER_MS = 100;
    /**
     * Response code 0 is BillingResponseCode.OK.
     */
    static final BillingResult OK = BillingResult.newBuilder().setResponseCode(0).build();
    final BillingClient client = mock(BillingClient.class);
    final Purchase purchase;
    /**
     * A Mockito static mock takes effect only on the thread that created it and lasts until
     * closed, hence close.
     */
    private final MockedStatic<BillingClient> billing = mockStatic(BillingClient.class);

    PlayStore(String product) throws Exception {
        // A purchase of the given product with a fixed orderId and purchaseToken; it is the answer
        // to every purchases query.
        purchase = new Purchase("{\"orderId\":\"GPA.1234\",\"productIds\":[\"" + product
                + "\"],\"purchaseState\":0,\"purchaseToken\":\"token\"}", "signature");
        SkuDetails details = new SkuDetails("{\"productId\":\"" + product + "\",\"type\":\"inapp\"}");
        // RETURNS_SELF makes every chained setter return the same builder, so whatever call chain
        // the app uses ends at build.
        BillingClient.Builder builder = mock(BillingClient.Builder.class, RETURNS_SELF);
        when(builder.build()).thenReturn(client);
        billing.when(() -> BillingClient.newBuilder(any())).thenReturn(builder);
        doAnswer(call -> later(() -> call.<BillingClientStateListener>getArgument(0).onBillingSetupFinished(OK)))
                .when(client).startConnection(any());
        doAnswer(call -> later(() -> call.<SkuDetailsResponseListener>getArgument(1).onSkuDetailsResponse(OK, List.of(details))))
                .when(client).querySkuDetailsAsync(any(), any());
        doAnswer(call -> later(() -> call.<PurchasesResponseListener>getArgument(1).onQueryPurchasesResponse(OK, List.of(purchase))))
                .when(client).queryPurchasesAsync(any(QueryPurchasesParams.class), any());
        when(client.launchBillingFlow(any(), any())).thenReturn(OK);
    }

    /**
     * Posts the listener call ANSWER_MS later and returns null, the value Mockito needs from an
     * answer stubbing these void methods.
     */
    private static Object later(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, ANSWER_MS);
        return null;
    }

    @Override
    public void close() {
        billing.close();
    }
}
