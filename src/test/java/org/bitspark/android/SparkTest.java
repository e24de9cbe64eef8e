/*
 * Launches the app as the system would, from the manifest's launcher intent. It then checks that
 * start-up fills the shared static state, and that five web view panels each load their URL with
 * JavaScript on and a progress bar that tracks loading and hides when done.
 */
package org.bitspark.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.studio.p2xlite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import protect.runtime.core.text.cipher.util.StringCipher;

@RunWith(RobolectricTestRunner.class)
public class SparkTest {
    @Test
    public void launchesFromTheManifestAndShowsTheFivePanels() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity class is read from the intent rather than named, so the test
        // follows whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        // The running application must be the one SpkApplication recorded, so SpkApplication's
        // onCreate has already run.
        assertSame(app, SpkApplication.getInstance());
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, ScreenInfo.screenWidth);
        assertNotNull(Spark.favoritesManager);
        // Each row pairs a web view id with its expected URL, which is whatever
        // StringCipher.decrypt returns for the given data and key.
        Object[][] panels = {
                {R.id.avatar, StringCipher.decrypt("ScKit-053ffe856b3d1c6b766d0008c442efba632869ddc6c82bca66d74df5ec2d9b04d17f6764a864e09e4d0f6d333be70c517f70303c02fbbe0b398b0368ee7c25ab", "ScKit-4e2afea7693c3a62")},
                {R.id.banner, StringCipher.decrypt("ScKit-cc817d137297b40efd457c3860edec5cd0d35b10a7abb7b05c68c08fd47ebb788e4805075ee8620ff540307b2c591f2b404cad1f31e510ad4018d22adbd7c697", "ScKit-2a5600891e6574b9")},
                {R.id.bg, StringCipher.decrypt("ScKit-5e26e1d301e5d2236b28170ede518e534921683acdc858404c7361e49f625b2161af158984e3aad81b6cf57049fe15be", "ScKit-d2ce4d21e09ecc72")},
                {R.id.canais, StringCipher.decrypt("ScKit-b3eac29393fb488c26ad3e664c54babf3ada922ace3ea8723bcee7cc3dbc44dcb8a30acbc82ed6ccbc06b0a757b50eed9ff04d52d5c03d6fa9f82bce6d009ad7", "ScKit-04942939489c3426")},
                {R.id.collect, StringCipher.decrypt("ScKit-43446e42a3556de79e7f4f5f1dc1929e786c4e364fc40fd63c534e25f780bd386432727ad0c5b3ebd39d230d6115d52447d796e261deff8fe65a7ac9d2664e83", "ScKit-f0836e3748869dc8")},
        };
        for (Object[] panel : panels) {
            WebView web = activity.findViewById((Integer) panel[0]);
            assertTrue(web.isShown());
            // The web view's first child is expected to be a progress bar set for determinate
            // progress, with a drawable.
            ProgressBar bar = (ProgressBar) web.getChildAt(0);
            assertFalse(bar.isIndeterminate());
            assertNotNull(bar.getProgressDrawable());
            assertTrue(web.getSettings().getJavaScriptEnabled());
            assertEquals(panel[1], shadowOf(web).getLastLoadedUrl());
            // Driving the chrome client: at 40 the bar shows 40 and stays visible; at 100 it
            // becomes GONE.
            shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
            assertEquals(40, bar.getProgress());
            assertEquals(View.VISIBLE, bar.getVisibility());
            shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
            assertEquals(View.GONE, bar.getVisibility());
        }
    }
}
