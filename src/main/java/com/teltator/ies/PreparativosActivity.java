/*
 * Shows the inspection preparation page from the app's assets, with the same layout and Up arrow
 * as the help screens.
 */
package com.teltator.ies;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Preparativos para una inspección (assets/preparativos.html), mostrados como las ayudas.
 */
public class PreparativosActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the help screens; its WebView has the id looked up next.
        setContentView(R.layout.activity_ayuda_identificacion_edificacion);

        WebView webView = (WebView) findViewById(R.id.activity_ayuda_identificacion_edificacion);
        webView.loadUrl("file:///android_asset/preparativos.html");
        webView.getSettings().setJavaScriptEnabled(true);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the Up arrow is
        // only set when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
