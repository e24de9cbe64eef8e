/*
 * Opens a message popup twice on the activity's content view. Each time it checks that the popup
 * shows the given text, and that its width, text sizes and padding are scaled from the 1920-pixel
 * design width to the screen.
 */
package app.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.studio.p2xlite.R;

import org.bitspark.android.ScreenInfo;
import org.bitspark.android.Spark;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagePopupTest {
    @Test
    public void showsEachMessageAtTheAnchorSizedToTheScreen() {
        Spark spark = Robolectric.buildActivity(Spark.class).setup().get();
        FrameLayout anchor = spark.findViewById(android.R.id.content);
        // On a 1080-pixel screen the scale is 0.5625: the width is 1080*530/1920 = 298 after
        // integer division, the title size is 16.875, the body size is 15.75, and the padding is
        // (int) 16.875 = 16.
        float scale = ScreenInfo.screenWidth / 1920f;
        for (String text : new String[] {"first message", "second message"}) {
            MessagePopup messagePopup = new MessagePopup(anchor);
            MessagePopup.show(messagePopup, text, spark);

            assertTrue(messagePopup.popup.isShowing());
            assertEquals(ScreenInfo.screenWidth * 530 / 1920, messagePopup.popup.getWidth());
            View root = messagePopup.popup.getContentView();
            TextView body = root.findViewById(R.id.message_body);
            TextView title = root.findViewById(R.id.message_title);
            assertEquals(text, body.getText().toString());
            assertEquals(30 * scale, title.getTextSize(), 0.01f);
            assertEquals(28 * scale, body.getTextSize(), 0.01f);
            assertEquals((int) (30 * scale), root.getPaddingLeft());
            assertEquals((int) (30 * scale), root.getPaddingBottom());
        }
    }
}
