/*
 * Makes every link followed inside AppsLinkActivity's WebView load in that same WebView, not in
 * another app.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AppsLinkWebViewClient extends WebViewClient {

    final AppsLinkActivity activity;

    AppsLinkWebViewClient(AppsLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true reports the URL as handled here; the explicit loadUrl is what actually
        // navigates.
        view.loadUrl(url);
        return true;
    }

}
