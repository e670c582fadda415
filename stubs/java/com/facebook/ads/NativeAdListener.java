// Stand-in for Facebook Audience Network (not served here): native ad callbacks.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
}
