// Stand-in for Google Mobile Ads (not served here): initialization callback, never called.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
