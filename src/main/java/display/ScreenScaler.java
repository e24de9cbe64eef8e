package display;

import android.view.View;
import android.view.ViewGroup;

import org.bitspark.android.ScreenInfo;

// Scales sizes from the app's 1920-pixel-wide design to this screen.
public class ScreenScaler {
    public static float scaleSize(int px) {
        return px * ScreenInfo.screenWidth / 1920f;
    }

    // what: 1 the padding, 2 a width/height given in pixels, 3 both; depth: how many levels of the tree to visit.
    public static void scaleView(View view, int what, int depth) {
        if (depth <= 0) {
            return;
        }
        if ((what & 1) != 0) {
            view.setPadding((int) scaleSize(view.getPaddingLeft()), (int) scaleSize(view.getPaddingTop()),
                    (int) scaleSize(view.getPaddingRight()), (int) scaleSize(view.getPaddingBottom()));
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if ((what & 2) != 0 && lp != null) {
            if (lp.width > 0) lp.width = (int) scaleSize(lp.width);
            if (lp.height > 0) lp.height = (int) scaleSize(lp.height);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scaleView(group.getChildAt(i), what, depth - 1);
            }
        }
    }
}
