/*
 * Global switches that can change at runtime; tests flip them to change channel grouping.
 */
package org.bitspark.android;

public class FeatureFlags {
    public static boolean playbackEnabled = true;
    public static boolean hideType104Tags = false;
    public static boolean keepEmptyFavorites = false;
}
