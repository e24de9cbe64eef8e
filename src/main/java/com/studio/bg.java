/*
 * A transparent WebView with JavaScript enabled that loads a fixed page when it is constructed. A
 * thin horizontal progress bar on top tracks the load. Every constructor goes through initialize,
 * so creation from code or from XML gives the same setup.
 */
package com.studio;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import protect.runtime.core.text.cipher.util.StringCipher;

public class bg extends WebView {
    private ProgressBar progressBar;
    /**
     * Decrypted at class load; the loadUrl call in initialize decrypts a different pair of
     * arguments and does not read this field.
     */
    private static String DEFAULT_URL = StringCipher.decrypt("ScKit-30a96626d30e2fef92551ffcc9fab13a67b15f302fca325a7db92dfbfc72bae87ac5db671d63aeda0e3478e69e7e8677", "ScKit-2c4bccd5c678e5da");

    public bg(Context context) {
        super(context);
        initialize(context);
    }

    public bg(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public bg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        setBackgroundColor(Color.TRANSPARENT); // Set transparent background
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is as wide as the view and 10 pixels tall.
        progressBar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
        addView(progressBar);

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true); // Enable JavaScript

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });

        // Loading starts during construction, before the view is attached.
        loadUrl(StringCipher.decrypt("ScKit-5e26e1d301e5d2236b28170ede518e534921683acdc858404c7361e49f625b2161af158984e3aad81b6cf57049fe15be", "ScKit-d2ce4d21e09ecc72"));
    }
}
