/*
 * Stand-in for Google's ad SDK, which is an ad service and is not served here.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
