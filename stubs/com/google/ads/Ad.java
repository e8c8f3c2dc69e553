/*
 * Stand-in for the AdMob ad service, which is not rebuilt here: an ad that the listener is handed.
 */
package com.google.ads;

public interface Ad {
}
