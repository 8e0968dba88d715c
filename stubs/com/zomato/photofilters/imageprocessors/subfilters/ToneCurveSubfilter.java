// Stand-in for com.zomato.photofilters, which no reachable registry serves and whose real form runs
// native code: maps the channels through curves drawn straight from knot to knot, first the curve for all
// three, then each channel's own; a null curve is left out.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Color;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ToneCurveSubfilter implements SubFilter {
    private final int[] rgb, red, green, blue;

    public ToneCurveSubfilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        rgb = curve(rgbKnots);
        red = curve(redKnots);
        green = curve(greenKnots);
        blue = curve(blueKnots);
    }

    /** The value of each input 0–255 on the line through the knots, which are in rising x order. */
    private static int[] curve(Point[] knots) {
        int[] values = new int[256];
        for (int i = 0, k = 0; i < 256; i++) {
            values[i] = i;
            if (knots == null) continue;
            while (k < knots.length - 2 && i > knots[k + 1].x) k++;
            Point from = knots[k], to = knots[Math.min(k + 1, knots.length - 1)];
            float t = to.x == from.x ? 0 : (i - from.x) / (to.x - from.x);
            values[i] = SubFilter.clamp(from.y + t * (to.y - from.y));
        }
        return values;
    }

    @Override
    public int process(int color, int x, int y, int width, int height) {
        return SubFilter.argb(color, red[rgb[Color.red(color)]], green[rgb[Color.green(color)]],
                blue[rgb[Color.blue(color)]]);
    }
}
