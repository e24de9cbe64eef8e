/*
 * Shows a text message in a popup window near the top-right of the screen. The constructor stores
 * the frame layout used as the anchor. show inflates the message layout, scales it, and creates a
 * new PopupWindow stored in the popup field. It then sets the title and body text sizes and places
 * the window.
 */
package app.channels;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.studio.p2xlite.R;
import com.tencent.mars.xlog.Log;

import display.ScreenScaler;
import org.bitspark.android.ScreenInfo;
import strings.StringConcat;
import strings.StringDecoder;

public class MessagePopup {
    public static final String TAG = StringDecoder.decode("");
    public FrameLayout anchor;
    public PopupWindow popup;

    public MessagePopup(FrameLayout anchor) {
        this.anchor = anchor;
    }

    public static void show(MessagePopup messagePopup, String message, Context context) {
        View layout = View.inflate(context, R.layout.layout_bsmessage1, null);

        // set width and height
        int w = ScreenInfo.screenWidth * 530 / 1920, h = ViewGroup.LayoutParams.WRAP_CONTENT;

        Log.i(StringDecoder.decode(""), StringConcat.concat("", new StringBuilder(), w));
        ScreenScaler.scaleView(layout, 3, 2);

        messagePopup.popup = new PopupWindow(layout, w, h);

        TextView textView = messagePopup.popup.getContentView().findViewById(R.id.message_body);
        TextView mtitle = messagePopup.popup.getContentView().findViewById(R.id.message_title);
        // Sizes are given in raw pixels after scaling, so the text tracks the same screen scaling
        // as the layout.
        mtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenScaler.scaleSize(30));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenScaler.scaleSize(28));
        textView.setText(message);
        messagePopup.popup.setBackgroundDrawable(new BitmapDrawable());
        messagePopup.popup.setAnimationStyle(R.style.anim_menu_bottombar);

        int[] location = new int[2];
        messagePopup.anchor.getLocationOnScreen(location);

        // The offsets of 20 and 60 are measured from the top-right corner of the window that holds
        // the anchor.
        messagePopup.popup.showAtLocation(messagePopup.anchor, Gravity.TOP | Gravity.RIGHT, 20, 60);
    }

}
