// Stand-in for com.zomato.photofilters, which no reachable registry serves and whose real form runs
// native code: moves each channel away from the pixel's grey, by level times its distance.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubfilter implements SubFilter {
    private final float level;

    public SaturationSubfilter(float level) {
        this.level = level;
    }

    @Override
    public int process(int color, int x, int y, int width, int height) {
        int red = Color.red(color), green = Color.green(color), blue = Color.blue(color);
        float grey = 0.299f * red + 0.587f * green + 0.114f * blue;
        return SubFilter.argb(color, grey + (red - grey) * level, grey + (green - grey) * level,
                grey + (blue - grey) * level);
    }
}
