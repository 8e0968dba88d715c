// Stand-in for com.zomato.photofilters, which no reachable registry serves and whose real form runs
// native code: scales each channel's distance from mid grey (128) by the contrast.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubfilter implements SubFilter {
    private final float contrast;

    public ContrastSubfilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public int process(int color, int x, int y, int width, int height) {
        return SubFilter.argb(color, 128 + (Color.red(color) - 128) * contrast,
                128 + (Color.green(color) - 128) * contrast, 128 + (Color.blue(color) - 128) * contrast);
    }
}
