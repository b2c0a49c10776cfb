/*
 * Screen that shows a web page in a WebView. loadData inflates the layout and finds the views,
 * then setupViews configures the WebView and loads the address it reads from the settings.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.preference.PreferenceManager;
import android.webkit.WebView;

import com.torrorex.photo.cleaner.activity.CleanerBaseActivity;
import com.torrorex.photo.cleanmaster.R;

/**
 * Shows the maker's apps page in a WebView. Its address is a setting: the default preferences'
 * "apps_url", else DEFAULT_APPS_URL. Tapping the title bar closes the screen.
 */
public class AppsLinkActivity extends CleanerBaseActivity {

    public static final String APPS_URL_KEY = "apps_url";
    public static final String DEFAULT_APPS_URL = "http://www.vendor.example/apps.html";

    WebView webView;

    @Override
    protected void loadData() {
        setContentView(R.layout.activity_apps);
        findViewById(R.id.layout_setting).setOnClickListener(new FinishClickListener(this));
        webView = (WebView) findViewById(R.id.appswebview);
    }

    @Override
    protected void setupViews() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AppsLinkWebViewClient(this));
        webView.setWebChromeClient(new AppsLinkChromeClient(this));
        // The setting is read each time the screen is set up, so a changed value takes effect the
        // next time it opens.
        webView.loadUrl(PreferenceManager.getDefaultSharedPreferences(this)
                .getString(APPS_URL_KEY, DEFAULT_APPS_URL));
    }
}
