// Stand-in for Google Mobile Ads' AdListener: callers subclass it to react when an ad is closed.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
