/*
 * A transparent WebView with JavaScript enabled that loads a fixed page during construction. A
 * thin horizontal progress bar across its top edge reports loading progress. Every constructor
 * routes to initialize, so instances created in code or from XML get identical setup.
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

public class collect extends WebView {
    private ProgressBar progressBar;
    /**
     * Decrypted once when the class loads; initialize repeats the decrypt call with the same
     * arguments instead of reading this field.
     */
    private static String DEFAULT_URL = StringCipher.decrypt("ScKit-43446e42a3556de79e7f4f5f1dc1929e786c4e364fc40fd63c534e25f780bd386432727ad0c5b3ebd39d230d6115d52447d796e261deff8fe65a7ac9d2664e83", "ScKit-f0836e3748869dc8");

    public collect(Context context) {
        super(context);
        initialize(context);
    }

    public collect(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public collect(Context context, AttributeSet attrs, int defStyleAttr) {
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

        // The page starts loading in the constructor, before the view is attached to any window.
        loadUrl(StringCipher.decrypt("ScKit-43446e42a3556de79e7f4f5f1dc1929e786c4e364fc40fd63c534e25f780bd386432727ad0c5b3ebd39d230d6115d52447d796e261deff8fe65a7ac9d2664e83", "ScKit-f0836e3748869dc8")); // Load the default page
    }
}
