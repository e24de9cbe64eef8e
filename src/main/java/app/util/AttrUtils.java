/*
 * Static helper routines for a media and UI app, gathered in one class: widget attribute-id
 * tables, binary search over sorted primitive arrays, argument checks, locale lookup across SDK
 * levels, allocation-size rounding, lenient string formatting, media-format setters, a buffered
 * read loop and hash mixing. Most methods stand alone. The dependencies are that roundUpTo4Bytes
 * and roundUpTo8Bytes delegate to nextPowerOfTwoMinusHeader, and getLocale uses isSdkAtLeast. The
 * class also implements three interfaces with minimal bodies and exposes a shared INSTANCE, and
 * the only outside state any method changes is the buffered input's peek fields in readFully.
 */
package app.util;

import actions.Action;
import actions.ActionHandler;

import android.content.res.Configuration;
import android.media.MediaFormat;
import android.os.Build;

import checks.NullChecks;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.youth.banner.R;

import encoding.Encoder;

import identity.IdProvider;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import strings.StringConcat;
import strings.StringDecoder;

public class AttrUtils implements Encoder, ActionHandler, IdProvider {
    /**
     * Attribute resource ids grouped per widget or feature. Entries mix platform attributes with
     * app attributes, and their order is fixed here.
     */
    public static final int[] ANIMATION_ATTRS = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
    public static final int[] APP_BAR_LAYOUT_ATTRS = {android.R.attr.background, android.R.attr.touchscreenBlocksFocus, android.R.attr.keyboardNavigationCluster, com.studio.p2xlite.R.attr.elevation, com.studio.p2xlite.R.attr.expanded, com.studio.p2xlite.R.attr.liftOnScroll};
    public static final int[] APP_BAR_SCROLL_ATTRS = {com.studio.p2xlite.R.attr.layout_scrollFlags, com.studio.p2xlite.R.attr.layout_scrollInterpolator};
    /**
     * Shared instance made through the no-argument constructor, which configures nothing.
     */
    public static final AttrUtils INSTANCE = new AttrUtils();
    public static final int[] ACTION_MENU_VIEW_ATTRS = {android.R.attr.maxWidth, com.studio.p2xlite.R.attr.elevation, com.studio.p2xlite.R.attr.maxActionInlineWidth};
    public static final int[] AUTO_HIDE_BEHAVIOR_ATTRS = {com.studio.p2xlite.R.attr.behavior_autoHide};
    public static final int[] ASPECT_RATIO_ATTRS = {com.studio.p2xlite.R.attr.resize_mode};
    public static final int[] BOTTOM_APP_BAR_ATTRS = {com.studio.p2xlite.R.attr.backgroundTint, com.studio.p2xlite.R.attr.fabAlignmentMode, com.studio.p2xlite.R.attr.fabCradleMargin, com.studio.p2xlite.R.attr.fabCradleRoundedCornerRadius, com.studio.p2xlite.R.attr.fabCradleVerticalOffset, com.studio.p2xlite.R.attr.hideOnScroll};
    public static final int[] BOTTOM_NAVIGATION_ATTRS = {com.studio.p2xlite.R.attr.elevation, com.studio.p2xlite.R.attr.itemBackground, com.studio.p2xlite.R.attr.itemHorizontalTranslationEnabled, com.studio.p2xlite.R.attr.itemIconSize, com.studio.p2xlite.R.attr.itemIconTint, com.studio.p2xlite.R.attr.itemTextAppearanceActive, com.studio.p2xlite.R.attr.itemTextAppearanceInactive, com.studio.p2xlite.R.attr.itemTextColor, com.studio.p2xlite.R.attr.labelVisibilityMode, com.studio.p2xlite.R.attr.menu};
    public static final int[] BOTTOM_SHEET_ATTRS = {com.studio.p2xlite.R.attr.behavior_fitToContents, com.studio.p2xlite.R.attr.behavior_hideable, com.studio.p2xlite.R.attr.behavior_peekHeight, com.studio.p2xlite.R.attr.behavior_skipCollapsed};
    public static final int[] CHIP_GROUP_ATTRS = {com.studio.p2xlite.R.attr.checkedChip, com.studio.p2xlite.R.attr.chipSpacing, com.studio.p2xlite.R.attr.chipSpacingHorizontal, com.studio.p2xlite.R.attr.chipSpacingVertical, com.studio.p2xlite.R.attr.singleLine, com.studio.p2xlite.R.attr.singleSelection};
    public static final int[] COLLAPSING_TOOLBAR_ATTRS = {com.studio.p2xlite.R.attr.layout_collapseMode, com.studio.p2xlite.R.attr.layout_collapseParallaxMultiplier};
    /**
     * Zero-length constants; having no elements, they cannot be altered even though the references
     * are public.
     */
    public static final int[] EMPTY_INT_ARRAY_1 = new int[0];
    public static final int[] EMPTY_INT_ARRAY_2 = new int[0];
    public static final int[] EMPTY_INT_ARRAY = new int[0];
    public static final long[] EMPTY_LONG_ARRAY = new long[0];
    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
    public static final int[] EMPTY_INT_ARRAY_3 = new int[0];
    public static final int[] EMPTY_INT_ARRAY_4 = new int[0];
    public static final int[] EMPTY_INT_ARRAY_5 = new int[0];
    public static final int[] EMPTY_INT_ARRAY_6 = new int[0];
    public static final int[] EMPTY_INT_ARRAY_7 = new int[0];
    public static final int[] EMPTY_INT_ARRAY_8 = new int[0];

    public static final int[] FLOATING_ACTION_BUTTON_ATTRS = {com.studio.p2xlite.R.attr.backgroundTint, com.studio.p2xlite.R.attr.backgroundTintMode, com.studio.p2xlite.R.attr.borderWidth, com.studio.p2xlite.R.attr.elevation, com.studio.p2xlite.R.attr.fabCustomSize, com.studio.p2xlite.R.attr.fabSize, com.studio.p2xlite.R.attr.hideMotionSpec, com.studio.p2xlite.R.attr.hoveredFocusedTranslationZ, com.studio.p2xlite.R.attr.maxImageSize, com.studio.p2xlite.R.attr.pressedTranslationZ, com.studio.p2xlite.R.attr.rippleColor, com.studio.p2xlite.R.attr.showMotionSpec, com.studio.p2xlite.R.attr.useCompatPadding};
    public static final int[] FLOW_LAYOUT_ATTRS = {com.studio.p2xlite.R.attr.itemSpacing, com.studio.p2xlite.R.attr.lineSpacing};
    public static final int[] FOREGROUND_ATTRS = {android.R.attr.foreground, android.R.attr.foregroundGravity, com.studio.p2xlite.R.attr.foregroundInsidePadding};
    public static final int[] HEADER_BEHAVIOR_ATTRS = {com.studio.p2xlite.R.attr.behavior_overlapTop};
    public static final int[] ICON_LAYOUT_TEXT_ATTRS = {android.R.attr.icon, android.R.attr.layout, android.R.attr.text};
    public static final int[] ID_DRAWABLE_ATTRS = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] INSET_ATTRS = {com.studio.p2xlite.R.attr.insetForeground};
    public static final int[] NAVIGATION_VIEW_ATTRS = {android.R.attr.background, android.R.attr.fitsSystemWindows, android.R.attr.maxWidth, com.studio.p2xlite.R.attr.elevation, com.studio.p2xlite.R.attr.headerLayout, com.studio.p2xlite.R.attr.itemBackground, com.studio.p2xlite.R.attr.itemHorizontalPadding, com.studio.p2xlite.R.attr.itemIconPadding, com.studio.p2xlite.R.attr.itemIconTint, com.studio.p2xlite.R.attr.itemTextAppearance, com.studio.p2xlite.R.attr.itemTextColor, com.studio.p2xlite.R.attr.menu};
    public static final int[] RECYCLER_VIEW_ATTRS = {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability, R.attr.fastScrollEnabled, R.attr.fastScrollHorizontalThumbDrawable, R.attr.fastScrollHorizontalTrackDrawable, R.attr.fastScrollVerticalThumbDrawable, R.attr.fastScrollVerticalTrackDrawable, R.attr.layoutManager, R.attr.reverseLayout, R.attr.spanCount, R.attr.stackFromEnd};
    public static final int[] STROKE_ATTRS = {com.studio.p2xlite.R.attr.strokeColor, com.studio.p2xlite.R.attr.strokeWidth};
    public static final int[] TEXT_APPEARANCE_ATTRS = {android.R.attr.textAppearance, com.studio.p2xlite.R.attr.enforceMaterialTheme, com.studio.p2xlite.R.attr.enforceTextAppearance};
    public static final int[] TIME_BAR_ATTRS = {com.studio.p2xlite.R.attr.ad_marker_color, com.studio.p2xlite.R.attr.ad_marker_width, com.studio.p2xlite.R.attr.bar_height, com.studio.p2xlite.R.attr.buffered_color, com.studio.p2xlite.R.attr.played_ad_marker_color, com.studio.p2xlite.R.attr.played_color, com.studio.p2xlite.R.attr.scrubber_color, com.studio.p2xlite.R.attr.scrubber_disabled_size, com.studio.p2xlite.R.attr.scrubber_dragged_size, com.studio.p2xlite.R.attr.scrubber_drawable, com.studio.p2xlite.R.attr.scrubber_enabled_size, com.studio.p2xlite.R.attr.touch_target_height, com.studio.p2xlite.R.attr.unplayed_color};
    public static final int[] TRANSITION_ATTRS = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible};

    /**
     * Searches only the first size entries, which must be sorted ascending. A hit returns its
     * index; a miss returns the bitwise complement of the insertion point. For example, with {2,
     * 5, 9}, size 3 and value 6, low moves to 2 and high drops to 1, so the result is ~2 = -3, and
     * ~(-3) gives back 2.
     */
    public static int binarySearchInts(int[] array, int size, int value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high exceeds
            // Integer.MAX_VALUE.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Same contract as binarySearchInts, applied to long values.
     */
    public static int binarySearchLongs(long[] array, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    public static int requireNonNegative(int value) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException();
    }

    /**
     * The message is assembled only on failure, with the builder pre-sized to the name length plus
     * 40.
     */
    public static int requireNonNegativeWithMessage(int value, String name) {
        if (value >= 0) {
            return value;
        }
        String message = StringConcat.concat("", new StringBuilder(name.length() + 40).append(name), value);
        throw new IllegalArgumentException(message);
    }

    public static Object requireNonNull(Object reference, Object message) {
        if (reference != null) {
            return reference;
        }
        // String.valueOf turns a null message into the text "null", so this still throws the
        // NullPointerException.
        throw new NullPointerException(String.valueOf(message));
    }

    public static boolean objectsEqual(Object first, Object second) {
        // Two nulls compare equal, a null against a non-null is false, and otherwise the first
        // argument's equals decides.
        return first == second || (first != null && first.equals(second));
    }

    public static final Locale getLocale(Configuration configuration) {
        String paramName = StringDecoder.decode("");
        if (configuration == null) {
            NullChecks.throwParameterIsNull(paramName);
            // Reached only if the null-check helper returns; throwing null then raises a
            // NullPointerException anyway.
            throw null;
        }
        Locale locale;
        String expression;
        // From Android N on, the configuration holds a locale list and the first entry is the
        // primary one. Older releases expose only the single locale field.
        if (isSdkAtLeast(Build.VERSION_CODES.N)) {
            locale = configuration.getLocales().get(0);
            expression = "";
        } else {
            locale = configuration.locale;
            expression = "";
        }
        // The chosen locale is checked before it is returned, so callers never receive null.
        NullChecks.checkNotNullValue(locale, StringDecoder.decode(expression));
        return locale;
    }

    public static int roundUpTo4Bytes(int count) {
        // Converts an int count to bytes, rounds the bytes up, and converts back, truncating. For
        // example, count 6 gives 24 bytes, which rounds to 52 (64 - 12), so the result is 13.
        return nextPowerOfTwoMinusHeader(count * 4) / 4;
    }

    public static int roundUpTo8Bytes(int count) {
        // Same as roundUpTo4Bytes for 8-byte elements. For example, count 1 gives 8 bytes, which
        // rounds to 20, and 20 / 8 truncates to 2.
        return nextPowerOfTwoMinusHeader(count * 8) / 8;
    }

    public static final boolean isSdkAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }



    /**
     * Returns a fixed constant; it does not vary per instance.
     */
    @Override
    public String getId() {
        return "";
    }

    @Override
    public boolean encode(Object data, OutputStream outputStream) {
        return false;
    }

    @Override
    public void handle(Action action) {
        // Runs the action immediately on the calling thread.
        action.perform();
    }



    /**
     * Configures the given behavior and keeps no reference to it. Fading starts at 0.1 and ends at
     * 0.6 of the swipe distance, and only start-to-end swipes are accepted.
     */
    public AttrUtils(SwipeDismissBehavior behavior) {
        behavior.setStartAlphaSwipeDistance(0.1f);
        behavior.setEndAlphaSwipeDistance(0.6f);
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    /**
     * Assumes min <= max; for example, clamp(15, 0, 10) returns 10. If min > max, values below min
     * give min and all others give max.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    // Inserts the arguments into the template in order; arguments left over are appended after it.
    public static String lenientFormat(String template, Object... args) {
        String formatted;
        // A null template becomes the text "null"; a null args array fails at args.length.
        String templateText = String.valueOf(template);
        int argIndex = 0;
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            // Null arguments are replaced by a fixed decoded text instead of being passed to
            // toString.
            if (arg == null) {
                formatted = StringDecoder.decode("");
            } else {
                try {
                    formatted = arg.toString();
                } catch (Exception e) {
                    // When toString throws, the argument is identified by class name and identity
                    // hash. The failure is logged at WARNING and a substitute text carrying the
                    // exception's class name is used instead.
                    String identity = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger(StringDecoder.decode("")).log(Level.WARNING, StringDecoder.decode("") + identity, e);
                    formatted = StringDecoder.decode("") + identity + StringDecoder.decode("") + e.getClass().getName() + StringDecoder.decode("");
                }
            }
            // Each argument slot in the caller's array is overwritten with its string form.
            args[index] = formatted;
        }
        // Capacity guess of 16 characters per argument plus the template length, so short
        // substitutions avoid regrowth.
        StringBuilder builder = new StringBuilder((args.length * 16) + templateText.length());
        int templateStart = 0;
        while (argIndex < args.length) {
            int placeholderStart = templateText.indexOf(StringDecoder.decode(""), templateStart);
            if (placeholderStart == -1) {
                break;
            }
            // Copies the template text before the placeholder, then the argument. Skipping two
            // characters past the match treats the placeholder as two characters long.
            builder.append(templateText, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            templateStart = placeholderStart + 2;
            argIndex++;
        }
        builder.append(templateText, templateStart, templateText.length());
        // Unused arguments are listed after the template, joined by decoded separators and closed
        // with ']'. For example, a template with one placeholder and three arguments inserts the
        // first and appends the other two.
        if (argIndex < args.length) {
            builder.append(StringDecoder.decode(""));
            builder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(StringDecoder.decode(""));
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    // Smallest size of the form 2^n - 12 (n from 4 to 31) that holds the given size.
    public static int nextPowerOfTwoMinusHeader(int size) {
        // For example, size 0 returns 4 (16 - 12), and size 20 returns 20 (32 - 12). Sizes above
        // the largest candidate are returned unchanged.
        for (int shift = 4; shift < 32; shift++) {
            int candidate = (1 << shift) - 12;
            if (size <= candidate) {
                return candidate;
            }
        }
        return size;
    }

    public static void putIntIfSet(MediaFormat mediaFormat, String key, int value) {
        // A value of -1 means unset, so the key is left absent from the format.
        if (value != -1) {
            mediaFormat.setInteger(key, value);
        }
    }

    // Copies up to length bytes from the input's peek buffer, refilling it from the source when empty;
    // returns the number of bytes copied, which is less than length at end of input.
    public static int readFully(extractor.BufferedInput input, byte[] target, int offset, int length) throws IOException, InterruptedException {
        int total;
        int read;
        // The for-update adds read only when the body does not break, so -1 is never added to
        // total.
        for (total = 0; total < length; total += read) {
            int targetOffset = offset + total;
            int remaining = length - total;
            // Makes sure the peek buffer can hold the remaining bytes before any direct read into
            // it.
            input.ensurePeekCapacity(remaining);
            int peekLength = input.peekLength;
            int peekPosition = input.peekPosition;
            int available = peekLength - peekPosition;
            if (available == 0) {
                // When the peek buffer is drained, data is read into it at the current position
                // first, then peekLength and peekPosition advance. This keeps the buffer
                // consistent with what has been consumed.
                read = input.readFromSource(input.peekBuffer, peekPosition, remaining, 0, true);
                if (read != -1) {
                    input.peekLength += read;
                    System.arraycopy(input.peekBuffer, input.peekPosition, target, targetOffset, read);
                    input.peekPosition += read;
                }
            } else {
                // Serves as much as possible from already buffered bytes without touching the
                // source.
                read = Math.min(remaining, available);
                System.arraycopy(input.peekBuffer, input.peekPosition, target, targetOffset, read);
                input.peekPosition += read;
            }
            if (read == -1) {
                break;
            }
        }
        return total;
    }

    public static void setCsdBuffers(MediaFormat mediaFormat, List list) {
        for (int index = 0; index < list.size(); index++) {
            // Each list element must be a byte array, otherwise the cast throws. Keys are built
            // from an encoded prefix plus the element index, and ByteBuffer.wrap shares the array
            // instead of copying it.
            mediaFormat.setByteBuffer(StringConcat.concat("BhIGTA==", new StringBuilder(), index), ByteBuffer.wrap((byte[]) list.get(index)));
        }
    }

    // Murmur3-style mixing of the object's hash code.
    public static int hashOf(Object obj) {
        int hashCode;
        // A null object mixes to 0, because 0 times any constant and any rotation of 0 stay 0.
        if (obj == null) {
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
        }
        // Each multiplication runs in long arithmetic and is cast back to int, keeping the low 32
        // bits. The rotate by 15 happens between the two multiplications.
        return (int) (Integer.rotateLeft((int) (hashCode * (-862048943L)), 15) * 461845907L);
    }

    public void applyFraction(float length, float fraction, path.PathBuilder builder) {
        // Adds one straight segment ending at (length, 0) on the builder's path, whatever fraction
        // is.
        builder.lineTo(length, 0.0f);
    }

    public AttrUtils() {}
}
