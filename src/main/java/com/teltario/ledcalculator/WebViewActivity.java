/*
 * Loads one of two string-resource links into a WebView, chosen by the intent's "type" extra.
 */
package com.teltario.ledcalculator;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the privacy policy (extra "type" = "pp") or the terms ("tc").
 */
public final class WebViewActivity extends Activity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.web_view);
        // Any other extra, including a missing one, falls back to the privacy policy link.
        boolean terms = "tc".equals(getIntent().getStringExtra("type"));
        webView.loadUrl(getString(terms ? R.string.terms_link : R.string.privacy_policy_link));
    }
}
