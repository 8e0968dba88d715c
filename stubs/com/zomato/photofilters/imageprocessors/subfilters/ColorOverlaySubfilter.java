// Stand-in for com.zomato.photofilters, which no reachable registry serves and whose real form runs
// native code: adds the colour (each channel 0–1) times depth to each channel.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubfilter implements SubFilter {
    private final float red, green, blue;

    public ColorOverlaySubfilter(int depth, float red, float green, float blue) {
        this.red = red * depth;
        this.green = green * depth;
        this.blue = blue * depth;
    }

    @Override
    public int process(int color, int x, int y, int width, int height) {
        return SubFilter.argb(color, Color.red(color) + red, Color.green(color) + green,
                Color.blue(color) + blue);
    }
}
