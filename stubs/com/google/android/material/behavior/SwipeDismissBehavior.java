// Stand-in for Material's SwipeDismissBehavior, holding only the members that AttrUtils uses under these names.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public float e;
    public float f;
    public int c;

    // Clamps value into [min, max].
    public static float t(float min, float value, float max) {
        return Math.min(Math.max(value, min), max);
    }
}
