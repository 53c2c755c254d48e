/*
 * Order screen: the online button fires ACTION_VIEW with the address from the online string
 * resource, handled by whichever app the system picks for that URI, and the back image finishes
 * the screen.
 */
package com.example.main.harddiskdrivedatarecoveryadvisor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

public class Order extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        Button orderOnline = findViewById(R.id.orderonline);
        orderOnline.setOnClickListener(view -> {
            Uri uri = Uri.parse(getResources().getString(R.string.online));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });
        ImageView imgback = findViewById(R.id.imgback);
        imgback.setOnClickListener(view -> finish());
    }
}
