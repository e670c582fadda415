/*
 * Initializes the Audience Network and Mobile Ads SDKs once when the app process starts, tagging
 * Mobile Ads requests as child-directed.
 */
package i2tech.rangolidesign;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

public class AppApplicationClass extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this); //FB Initialize


        /* Tag ad requests for child-directed treatment */
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTagForChildDirectedTreatment(
                        RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build();
        // The configuration is applied before initialization starts; the empty callback ignores
        // the initialization status.
        MobileAds.setRequestConfiguration(configuration);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {
        });
    }
}
