// Stand-in for com.zomato.photofilters, which no reachable registry serves and whose real form runs
// native code: darkens each pixel by alpha/255 times its squared distance from the centre, 1 at the corners.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;
import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class VignetteSubfilter implements SubFilter {
    private final float strength;

    public VignetteSubfilter(Context context, int alpha) {
        strength = alpha / 255f;
    }

    @Override
    public int process(int color, int x, int y, int width, int height) {
        float dx = (x + 0.5f) / width * 2 - 1, dy = (y + 0.5f) / height * 2 - 1;
        float keep = 1 - strength * (dx * dx + dy * dy) / 2;
        return SubFilter.argb(color, Color.red(color) * keep, Color.green(color) * keep,
                Color.blue(color) * keep);
    }
}
