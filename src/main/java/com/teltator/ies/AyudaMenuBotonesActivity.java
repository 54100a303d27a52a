/*
 * Shows the main menu help page from the app's assets in a WebView, with an Up arrow when an
 * action bar is present.
 */
package com.teltator.ies;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Ayuda del menú principal del formulario (assets/menuPrincipal.html).
 */
public class AyudaMenuBotonesActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The help screens share this layout; its WebView has the id looked up next.
        setContentView(R.layout.activity_ayuda_identificacion_edificacion);

        WebView webView = (WebView) findViewById(R.id.activity_ayuda_identificacion_edificacion);
        webView.loadUrl("file:///android_asset/menuPrincipal.html");
        webView.getSettings().setJavaScriptEnabled(true);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the Up arrow is
        // only set when one exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
