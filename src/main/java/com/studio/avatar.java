/*
 * A transparent WebView with JavaScript enabled that starts loading a fixed page as soon as it is
 * constructed. A thin horizontal progress bar across its top edge shows loading progress. Every
 * constructor calls initialize, so the view behaves the same whether it is created in code or
 * inflated from XML.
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

public class avatar extends WebView {
    private ProgressBar progressBar;
    /**
     * Decrypted once when the class loads; initialize decrypts the same arguments again instead of
     * reading this field.
     */
    private static String DEFAULT_URL = StringCipher.decrypt("ScKit-053ffe856b3d1c6b766d0008c442efba632869ddc6c82bca66d74df5ec2d9b04d17f6764a864e09e4d0f6d333be70c517f70303c02fbbe0b398b0368ee7c25ab", "ScKit-4e2afea7693c3a62");

    public avatar(Context context) {
        super(context);
        initialize(context);
    }

    public avatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public avatar(Context context, AttributeSet attrs, int defStyleAttr) {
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

        // The load starts inside the constructor, before the view is attached to any window.
        loadUrl(StringCipher.decrypt("ScKit-053ffe856b3d1c6b766d0008c442efba632869ddc6c82bca66d74df5ec2d9b04d17f6764a864e09e4d0f6d333be70c517f70303c02fbbe0b398b0368ee7c25ab", "ScKit-4e2afea7693c3a62")); // Load the default page
    }


}
