/*
 * Pins what AttrUtils' helpers return or leave behind: array search, argument checks, locale
 * lookup, size rounding, reads through BufferedInput, MediaFormat set-up, and swipe behaviour
 * set-up with its action and path helpers.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.media.MediaFormat;
import android.os.LocaleList;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import extractor.BufferedInput;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import path.PathBuilder;

import strings.StringConcat;

@RunWith(RobolectricTestRunner.class)
public class AttrUtilsTest {
    @Test
    public void binarySearchFindsOrGivesTheInsertionPoint() {
        // The second argument limits the search to the first n elements; a miss returns the
        // complement of the insertion point.
        int[] ints = {1, 3, 5, 7, 9};
        long[] longs = {1L, 3L, 5L, 7L, 9L};
        assertEquals(2, AttrUtils.binarySearchInts(ints, 5, 5));
        assertEquals(~2, AttrUtils.binarySearchInts(ints, 5, 4));
        // Only {1, 3} is searched, so 5 would go at index 2, giving ~2, which is -3.
        assertEquals(~2, AttrUtils.binarySearchInts(ints, 2, 5));
        assertEquals(3, AttrUtils.binarySearchLongs(longs, 5, 7L));
        // 10 is past all five values, so the insertion point is 5.
        assertEquals(~5, AttrUtils.binarySearchLongs(longs, 5, 10L));
    }

    @Test
    public void argumentChecks() {
        assertEquals(0, AttrUtils.requireNonNegative(0));
        assertThrows(IllegalArgumentException.class, () -> AttrUtils.requireNonNegative(-1));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> AttrUtils.requireNonNegativeWithMessage(-3, "count"));
        // The message starts with the name and ends with the value.
        assertTrue(e.getMessage().startsWith("count") && e.getMessage().endsWith("-3"));
        assertThrows(NullPointerException.class, () -> AttrUtils.requireNonNull(null, "x"));
        assertTrue(AttrUtils.objectsEqual("a", "a"));
        assertFalse(AttrUtils.objectsEqual(null, "a"));
        // Arguments are value, low, high: -4 rises to 2 and 9 falls to 8.
        assertEquals(2, AttrUtils.clamp(-4, 2, 8));
        assertEquals(8, AttrUtils.clamp(9, 2, 8));
    }

    @Test
    public void getLocaleGivesTheFirstLocaleAndRefusesNull() {
        Configuration configuration = new Configuration();
        configuration.setLocales(new LocaleList(Locale.FRANCE, Locale.US));
        assertEquals(Locale.FRANCE, AttrUtils.getLocale(configuration));
        assertThrows(NullPointerException.class, () -> AttrUtils.getLocale(null));
    }

    @Test
    public void growthSizesAtABoundary() {
        // Inputs on each side of a boundary pin the exact sizes returned.
        assertEquals(4, AttrUtils.nextPowerOfTwoMinusHeader(4));
        assertEquals(20, AttrUtils.nextPowerOfTwoMinusHeader(5));
        assertEquals(1, AttrUtils.roundUpTo4Bytes(1));
        assertEquals(5, AttrUtils.roundUpTo4Bytes(2));
        assertEquals(2, AttrUtils.roundUpTo8Bytes(1));
    }

    @Test
    public void readFullyRefillsFromTheSourceAndStopsAtTheEnd() throws Exception {
        // Bytes 1, 2, 3 wait in the peek buffer at position 0, and 4 to 7 wait in the stream.
        // Reading six takes the three buffered bytes, then 4, 5, 6 from the stream.
        BufferedInput input = new BufferedInput(new ByteArrayInputStream(new byte[] {4, 5, 6, 7}));
        input.peekBuffer = new byte[] {1, 2, 3};
        input.peekLength = 3;
        byte[] target = new byte[6];
        assertEquals(6, AttrUtils.readFully(input, target, 0, 6));
        assertEquals("[1, 2, 3, 4, 5, 6]", Arrays.toString(target));
        // Only 7 is left, so asking for five returns 1 rather than throwing.
        assertEquals(1, AttrUtils.readFully(input, target, 0, 5));
        assertEquals(7, target[0]);
    }

    @Test
    public void mediaFormatSetUp() {
        MediaFormat format = new MediaFormat();
        // -1 counts as unset, so no key is written.
        AttrUtils.putIntIfSet(format, "width", -1);
        assertFalse(format.containsKey("width"));
        AttrUtils.putIntIfSet(format, "width", 640);
        assertEquals(640, format.getInteger("width"));
        // Arrays are stored under keys built by StringConcat from one prefix plus the index, so
        // index 1 holds the second array.
        AttrUtils.setCsdBuffers(format, List.of(new byte[] {1}, new byte[] {2, 3}));
        ByteBuffer second = format.getByteBuffer(StringConcat.concat("BhIGTA==", new StringBuilder(), 1));
        assertEquals(ByteBuffer.wrap(new byte[] {2, 3}), second);
    }

    @Test
    public void swipeDefaultsActionsAndEdgePath() throws Exception {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_ANY);
        // Constructing AttrUtils sets the alpha distances to 0.1 and 0.6 and replaces the
        // any-direction setting with start-to-end.
        new AttrUtils(behavior);
        assertEquals(0.1f, swipeField(behavior, "alphaStartSwipeDistance"));
        assertEquals(0.6f, swipeField(behavior, "alphaEndSwipeDistance"));
        assertEquals(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END, swipeField(behavior, "swipeDirection"));

        boolean[] ran = {false};
        // handle runs the action before it returns, so the flag is already set.
        AttrUtils.INSTANCE.handle(() -> ran[0] = true);
        assertTrue(ran[0]);

        PathBuilder builder = new PathBuilder();
        // With 12 and 0.5, the path is expected to end at (12, 0).
        AttrUtils.INSTANCE.applyFraction(12f, 0.5f, builder);
        assertEquals(12f, builder.endX, 0f);
        assertEquals(0f, builder.endY, 0f);
    }

    /**
     * Reads a private SwipeDismissBehavior field by name through reflection.
     */
    private static Object swipeField(SwipeDismissBehavior<?> behavior, String name) throws ReflectiveOperationException {
        Field field = SwipeDismissBehavior.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(behavior);
    }
}
