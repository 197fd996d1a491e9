/*
 * Cubic ease-out curve mapping 0 to 0 and 1 to 1, e.g. 0.5 gives 0.875, rising fast then slowing.
 */
package com.jalritor.app.utils;

public class Easing {

    public static double easeOutCubic(final double time) {
        return (((time - 1) * (time - 1) * (time - 1)) + 1);
    }
}
