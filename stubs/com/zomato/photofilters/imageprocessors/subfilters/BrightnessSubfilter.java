// Stand-in for com.zomato.photofilters, which no reachable registry serves and whose real form runs
// native code: adds the brightness to each channel.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Color;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubfilter implements SubFilter {
    private final int brightness;

    public BrightnessSubfilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public int process(int color, int x, int y, int width, int height) {
        return SubFilter.argb(color, Color.red(color) + brightness, Color.green(color) + brightness,
                Color.blue(color) + brightness);
    }
}
