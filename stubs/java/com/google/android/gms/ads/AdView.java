// Stand-in for Google Mobile Ads (not served here): an empty banner view, as no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
        // No fill: the banner stays empty.
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
