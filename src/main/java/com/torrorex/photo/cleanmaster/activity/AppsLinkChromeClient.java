/*
 * Chrome client for AppsLinkActivity whose progress callback only hands each update to the
 * platform default, so the activity reacts to no progress change.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AppsLinkChromeClient extends WebChromeClient {

    final AppsLinkActivity activity;

    AppsLinkChromeClient(AppsLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

}
