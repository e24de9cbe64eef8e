package app.channels;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.studio.p2xlite.R;
import com.tencent.mars.xlog.Log;

import display.ScreenScaler;
import logging.LogConfig;
import org.bitspark.android.ScreenInfo;
import strings.StringConcat;
import strings.StringDecoder;

public class MessagePopup {
    public static final String TAG = StringDecoder.decode("");
    public FrameLayout anchor;
    public PopupWindow popup;

    public MessagePopup(FrameLayout anchor_) {
        this.anchor = anchor_;
    }

    public static void show(MessagePopup this_, String titlekey, Context jctx) {
        View lo = View.inflate(jctx, R.layout.layout_bsmessage1, null);

        // set width and height
        int w = ScreenInfo.screenWidth * 530 / 1920, h = ViewGroup.LayoutParams.WRAP_CONTENT;

        String logTag = StringDecoder.decode("");
        String logMessage = StringConcat.concat("", new StringBuilder(), w);
        boolean debug = LogConfig.enabled;
        Log.i(logTag, logMessage);
        ScreenScaler.scaleView(lo, 3, 2);

        PopupWindow popupWindow = new PopupWindow(lo, w, h);
        this_.popup = popupWindow;

        TextView textView = (TextView) this_.popup.getContentView().findViewById(R.id.message_body);
        TextView mtitle = (TextView) this_.popup.getContentView().findViewById(R.id.message_title);
        mtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenScaler.scaleSize(30));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenScaler.scaleSize(28));
        textView.setText(titlekey);
        this_.popup.setBackgroundDrawable(new BitmapDrawable());
        this_.popup.setAnimationStyle(R.style.anim_menu_bottombar);

        int[] temp = new int[2];
        this_.anchor.getLocationOnScreen(temp);

        this_.popup.showAtLocation(this_.anchor, 53, 20, 60);
    }

}
