/*
 * Stand-in for Google's ad SDK, which is an ad service and is not served here. A request carries
 * nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
