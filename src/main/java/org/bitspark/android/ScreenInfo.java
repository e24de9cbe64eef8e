/*
 * Holds the screen's pixel width once the application has started; it is 0 before that.
 */
package org.bitspark.android;

public class ScreenInfo {
    public static int screenWidth;
}
