/*
 * A transparent WebView with JavaScript enabled that starts loading a fixed page as soon as it is
 * constructed. A thin horizontal progress bar added as a child shows loading progress. All three
 * constructors call initialize, so the view is configured the same way whether built in code or
 * inflated from a layout.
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

public class canais extends WebView {
    private ProgressBar progressBar;
    /**
     * Decrypted once when the class loads; initialize decrypts the same arguments again instead of
     * reading this field.
     */
    private static String DEFAULT_URL = StringCipher.decrypt("ScKit-b3eac29393fb488c26ad3e664c54babf3ada922ace3ea8723bcee7cc3dbc44dcb8a30acbc82ed6ccbc06b0a757b50eed9ff04d52d5c03d6fa9f82bce6d009ad7", "ScKit-04942939489c3426");

    public canais(Context context) {
        super(context);
        initialize(context);
    }

    public canais(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public canais(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        setBackgroundColor(Color.TRANSPARENT); // Set transparent background
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar spans the full width and is 10 pixels tall.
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

        // The load begins inside the constructor, before the view is attached to a window.
        loadUrl(StringCipher.decrypt("ScKit-b3eac29393fb488c26ad3e664c54babf3ada922ace3ea8723bcee7cc3dbc44dcb8a30acbc82ed6ccbc06b0a757b50eed9ff04d52d5c03d6fa9f82bce6d009ad7", "ScKit-04942939489c3426")); // Load the default page
    }
}
