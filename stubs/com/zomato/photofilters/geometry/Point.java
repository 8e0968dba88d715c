// Stand-in for com.zomato.photofilters, which no reachable registry serves and whose real form runs
// native code: a knot of a tone curve, on the 0–255 scale.
package com.zomato.photofilters.geometry;

public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
