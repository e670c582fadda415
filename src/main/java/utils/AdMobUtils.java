package utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import i2tech.rangolidesign.R;

/**
 * Wraps one AdMob interstitial and an adaptive banner for a single activity. The interstitial
 * reports ad closes and load failures to the caller's listener.
 */
public class AdMobUtils {

    private InterstitialAd mInterstitialAd = null;
    AdView adView = null;

    private InterstitialAdClosedListener adClosedListener;
    private Activity mActivity;

    public AdMobUtils(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void loadInterstitialAd(InterstitialAdClosedListener listener) {
        adClosedListener = listener;

        // The ad object is created once and reused. Later calls swap the stored listener, which the
        // AdListener reports to, and reload when idle.
        if (mInterstitialAd == null) {

            mInterstitialAd = new InterstitialAd(mActivity);
            mInterstitialAd.setAdUnitId(mActivity.getString(R.string.Interstitial_ad_unit_id));
        }

        // A load starts only when none is running or ready. An ad already loading or loaded reports
        // to the latest listener.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {

            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Log.e("AdMob Ad==> ", "Interstitial onAdFailedToLoad");
                    adClosedListener.isAdMobAdLoadFailed(true);
                }

                @Override
                public void onAdLoaded() {
                    Log.e("AdMob Ad==> ", "Interstitial onAdLoaded");
                    super.onAdLoaded();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    adClosedListener.isAdMobAdClosed(true);
                }
            });

        }
    }

    public void showInterstitialAd() {

        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            // With no ready ad, the close callback fires at once so the caller's action still
            // runs. loadInterstitialAd must have been called first to set adClosedListener.
            adClosedListener.isAdMobAdClosed(true);
        }
    }

    public AdView loadBanner(FrameLayout adContainerView) {

        // The view is built here and returned; it is added and loaded later through post.
        adView = new AdView(mActivity);
        adView.setAdUnitId(mActivity.getString(R.string.banner_ad_unit_id));
        adContainerView.post(() -> {

            adContainerView.removeAllViews();
            adContainerView.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            AdSize adSize = getAdSize();
            // Set the adaptive ad size to the ad view.
            adView.setAdSize(adSize);
            // Start loading the ad in the background.
            adView.loadAd(adRequest);
            Log.e("AdMob Ad==> ", "loadBanner");
        });

        return adView;
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp. For example, 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mActivity, adWidth);
    }

    public interface InterstitialAdClosedListener {
        void isAdMobAdClosed(boolean isClosed);

        void isAdMobAdLoadFailed(boolean isAdLoadFailed);
    }
}
