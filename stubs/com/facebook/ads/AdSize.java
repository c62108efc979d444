/*
 * Stand-in for the ad service's SDK, which is not served here and is not rebuilt: a load fills at
 * once with a blank ad. Only the members that the app calls.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /** The banner's height in dp. */
    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
