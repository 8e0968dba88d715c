// Stand-in for com.zomato.photofilters, which no reachable registry serves and whose real form runs
// native code: one step of a Filter, in plain Java.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Color;

public interface SubFilter {

    /** Returns the colour that the pixel at (x, y) of a width×height picture takes. */
    int process(int color, int x, int y, int width, int height);

    /** The colour with these channels, each rounded and clamped to 0–255, and the alpha of color. */
    static int argb(int color, float red, float green, float blue) {
        return Color.argb(Color.alpha(color), clamp(red), clamp(green), clamp(blue));
    }

    static int clamp(float channel) {
        return Math.max(0, Math.min(255, Math.round(channel)));
    }
}
