/*
 * A transparent WebView with JavaScript enabled that starts loading a fixed page while it is
 * constructed. A thin horizontal progress bar added as a child view reports loading progress. All
 * three constructors call initialize, so code-built and XML-inflated instances are set up the same
 * way.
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

public class banner extends WebView {
    private ProgressBar progressBar;
    /**
     * Decrypted once at class load; initialize passes the same arguments to the decrypt call again
     * rather than reading this field.
     */
    private static String DEFAULT_URL = StringCipher.decrypt("ScKit-cc817d137297b40efd457c3860edec5cd0d35b10a7abb7b05c68c08fd47ebb788e4805075ee8620ff540307b2c591f2b404cad1f31e510ad4018d22adbd7c697", "ScKit-2a5600891e6574b9");

    public banner(Context context) {
        super(context);
        initialize(context);
    }

    public banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        setBackgroundColor(Color.TRANSPARENT); // Set transparent background
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Full-width bar, 10 pixels tall.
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

        // Loading begins during construction, before the view is attached to a window.
        loadUrl(StringCipher.decrypt("ScKit-cc817d137297b40efd457c3860edec5cd0d35b10a7abb7b05c68c08fd47ebb788e4805075ee8620ff540307b2c591f2b404cad1f31e510ad4018d22adbd7c697", "ScKit-2a5600891e6574b9")); // Load the default page
    }
}
