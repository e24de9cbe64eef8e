/*
 * Main activity: on creation it makes a fresh FavoritesManager, kept in a static field for other
 * code, then shows its layout.
 */
package org.bitspark.android;

import android.app.Activity;
import android.os.Bundle;

import app.channels.FavoritesManager;

import com.studio.p2xlite.R;

public class Spark extends Activity {
    public static FavoritesManager favoritesManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        favoritesManager = new FavoritesManager();
        setContentView(R.layout.activity_spark);
    }
}
