/*
 * Shows one page: onCreate inflates the layout, then hands the intent's follow_link string to the
 * WebView.
 */
package com.ralnodor.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralnodor.R;

/**
 * Opens the "follow_link" extra in a WebView.
 */
public class WebView_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        WebView webView = (WebView) findViewById(R.id.webView);
        // A plain WebViewClient keeps links that the page follows inside this WebView instead of
        // passing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("follow_link"));
    }
}
