/*
 * Stand-in for the ad service's SDK, which is not served here and is not rebuilt: a load fills at
 * once with a blank ad. Only the members that the app calls.
 */
package com.facebook.ads;

public interface Ad {
}
