/*
 * A second chrome client for AppsLinkActivity; like AppsLinkChromeClient, its progress callback
 * only defers to the platform default and changes no activity state.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AppsLinkProgressClient extends WebChromeClient {

    final AppsLinkActivity activity;

    AppsLinkProgressClient(AppsLinkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

}
