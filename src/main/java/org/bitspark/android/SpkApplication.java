/*
 * Application that, on creation, records itself as a static instance and stores the display's
 * pixel width for screen scaling.
 */
package org.bitspark.android;

import android.app.Application;

public class SpkApplication extends Application {
    private static SpkApplication instance;

    public static SpkApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ScreenInfo.screenWidth = getResources().getDisplayMetrics().widthPixels;
    }
}
