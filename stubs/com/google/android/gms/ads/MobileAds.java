/*
 * Stand-in for Google's ad SDK, which is an ad service and is not served here. It does nothing
 * and uses no network.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
