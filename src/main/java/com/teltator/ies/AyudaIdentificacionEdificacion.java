/*
 * Help screen that shows the bundled page identificacionEdificacion.html from the app's assets in
 * a WebView, with an up arrow in the action bar.
 */
package com.teltator.ies;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class AyudaIdentificacionEdificacion extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayuda_identificacion_edificacion);

        WebView webView = (WebView) findViewById(R.id.activity_ayuda_identificacion_edificacion);
        webView.loadUrl("file:///android_asset/identificacionEdificacion.html");
        webView.getSettings().setJavaScriptEnabled(true);

        // The support action bar is null when the theme has none, so the up arrow is only enabled
        // if a bar exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
