/*
 * Base activity that gives its subclasses Audience Network ad helpers: a full-screen interstitial,
 * a banner sized by device type, and a rectangle 250 high. mActivity is set in onCreate, so the
 * helpers must be called after it. The interstitial is loaded first and shown later, and the
 * listener set by the last load call links the two: it is told of a close after dismissal, or at
 * once when no ad is ready. onDestroy frees the interstitial and clears the app cache for each
 * subclass that calls super.
 */
package i2tech.rangolidesign;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import interfaces.FBAdClosedListener;

import utils.AdConfig;
import utils.DeviceUtils;
import utils.Utility;

public class FBAdUtilsActivity extends AppCompatActivity {

    /**
     * Holds at most one interstitial; each load destroys and replaces it.
     */
    public InterstitialAd mInterstitialAd = null;
    Activity mActivity;
    /**
     * Set only by loadFBInterstitialAd and read by both the dismiss callback and
     * showFBInterstitialAd, so a show must follow a load.
     */
    FBAdClosedListener adClosedListener;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mInterstitialAd != null)
            mInterstitialAd.destroy();

        // System.gc only suggests a collection; the cache clearing after it runs on every destroy
        // of this activity or a subclass.
        System.gc();
        Utility.clearApplicationCache(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = this;
    }

    /*  Facebook Audience Network Interstitial Ad (Full Screen Ad) */

    public void loadFBInterstitialAd(FBAdClosedListener adClosedListener) {
        this.adClosedListener = adClosedListener;

        if (mInterstitialAd != null) {
            mInterstitialAd.destroy();
            mInterstitialAd = null;
        }

        mInterstitialAd = new InterstitialAd(mActivity, AdConfig.FB_INTERSTITIAL);

        mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig()
                .withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("FB Ad==> ", "Interstitial onError - " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e("FB Ad==> ", "Interstitial onAdLoaded");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // A close is reported only after a shown ad is dismissed; load errors just
                        // log, so a caller waiting for this goes on through the fallback in
                        // showFBInterstitialAd.
                        adClosedListener.isFBAdClosed(true);
                    }
                })
                .withCacheFlags(CacheFlag.ALL)
                .build());
    }

    public void showFBInterstitialAd() {
        // An ad that failed to load, is still loading or was invalidated is skipped, and the
        // listener is told at once so the caller carries on as if the ad had closed.
        if (mInterstitialAd != null && mInterstitialAd.isAdLoaded() && !mInterstitialAd.isAdInvalidated()) {
            mInterstitialAd.show();
        } else {
            adClosedListener.isFBAdClosed(true);
        }
    }

    public AdView loadFBBanner(RelativeLayout bannerLayout) {

        // The null check only guards the clearing; the layout must be non-null because the new
        // view is added to it below.
        if (bannerLayout != null) {
            bannerLayout.removeAllViews();
        }

       /*
        Checking Is It Tablet Or Not?
        if Tablet Then Load Banner_Height_90
        else Load BANNER_HEIGHT_50
        */

        boolean isTablet = DeviceUtils.isTablet(mActivity);

        AdView adView = new AdView(mActivity, AdConfig.FB_BANNER, isTablet ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
        bannerLayout.addView(adView);
        adView.loadAd();
        Log.e("FB Ad==> ", "loadBanner");

        return adView;
    }

    public AdView loadFBRectangle(AdView adView) {
        if (adView != null) {
            // The passed view is destroyed and a new one returned, so callers must replace their
            // reference with the result.
            adView.destroy();
        }

        adView = new AdView(mActivity, AdConfig.FB_RECTANGLE, AdSize.RECTANGLE_HEIGHT_250);

        // This listener only logs errors and loads; nothing reports back to the caller.
        adView.loadAd(adView.buildLoadAdConfig()
                .withAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("FB Ad==> ", "Ract onError - " + adError.getErrorMessage());
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.e("FB Ad==> ", "Ract onAdLoaded");
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                })
                .build());

        return adView;
    }

}
