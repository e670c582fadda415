// Stand-in for Facebook Audience Network (not served here): a native ad whose every load fails with no fill.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    public NativeAd(Context context, String placementId) {
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        NoFill.post(this, config.listener);
    }

    /**
     * Returns null in this stub even after a load, where Audience Network gives the loaded ad's
     * headline.
     */
    public String getAdHeadline() {
        return null;
    }

    @Override
    public void destroy() {
    }

    public static class NativeLoadAdConfig {
        AdListener listener;
    }

    public static class NativeAdLoadConfigBuilder {
        private final NativeLoadAdConfig config = new NativeLoadAdConfig();

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            config.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return config;
        }
    }
}
