/*
 * Exercises the home screen, built fresh before each test: buttons that start screens or
 * ACTION_VIEW links, the share chooser, the row of other apps, the storage-permission flow into
 * categories, AdMobUtils' listener handling, About and the exit dialog. nextStarted() takes
 * started intents off a queue in the order they were started, so every click has to be matched by
 * exactly one read, in the same order.
 */
package i2tech.rangolidesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import utils.AdMobUtils;
import utils.Constants;

/**
 * The home screen: its buttons, the row of other apps, the Start permission flow, About and the
 * exit dialog.
 */
public class HomeTest extends AppTestCase {

    /**
     * Prefix of a store link; a package id goes after it.
     */
    private static final String STORE = "market://details?id=";
    private MainActivity activity;

    @Before
    public void openHome() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes the next started intent and requires ACTION_VIEW with exactly this URL.
     */
    private void assertOpened(String url) {
        Intent intent = nextStarted();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void buttonsOpenFavouritesStorePageMoreAppsAndShare() {
        activity.findViewById(R.id.ibCreations).performClick();
        assertEquals(FavouriteActivity.class.getName(), nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.ibRate).performClick();
        assertOpened(STORE + "i2tech.rangolidesign");
        activity.findViewById(R.id.ibMore).performClick();
        assertOpened(Constants.MoreAppLink);

        activity.findViewById(R.id.ibShare).performClick();
        Intent shared = chosen(nextStarted());
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("The Awesome Rangoli Designs App", shared.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("The Awesome Rangoli Designs app I found at https://play.google.com/store/apps/details?id=i2tech.rangolidesign",
                shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void storeLinkFallsBackToTheWebWhereNoStoreAppAnswers() {
        // With activity checking on, Robolectric fails to start intents that nothing resolves.
        // Only the web URL gets a resolver here, so the click has to fall back from the market
        // link to that URL.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=i2tech.rangolidesign";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        activity.findViewById(R.id.ibRate).performClick();
        assertOpened(web);
    }

    @Test
    public void appRowShowsEveryAppAndOpensItsStorePageOrTheLastItemsLink() {
        RecyclerView row = activity.findViewById(R.id.recycler_view);
        // One item per entry of Constants.arrAppName. The first opens a store page by package, and
        // the last opens MoreAppLink instead.
        assertEquals(Constants.arrAppName.length, row.getAdapter().getItemCount());
        tapRow(row, 0);
        assertOpened(STORE + "i2tech.diwaliphotoframes");
        tapRow(row, Constants.arrAppName.length - 1);
        assertOpened(Constants.MoreAppLink);
    }

    @Test
    public void startAsksForStorageAndAGrantReplaysTheClickIntoCategories() {
        // Without the permission, Start requests it; Robolectric records the request and also
        // queues it as a started REQUEST_PERMISSIONS intent.
        activity.findViewById(R.id.ibStart).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());

        shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // AdMob had no ad, so Facebook's interstitial is asked; with none either, its close comes at once.
        assertTrue(activity.isAdMobLoadFailed);
        // Granting only changes the shadow's state, so the result callback is called here with
        // request code 100 and a grant, which starts the category grid.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(GridCategoryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Both callbacks write "<name> closed" or "<name> failed" into one shared list, so the test
     * sees which listener was called and in what order.
     */
    private static AdMobUtils.InterstitialAdClosedListener reportingTo(List<String> heard, String name) {
        return new AdMobUtils.InterstitialAdClosedListener() {
            @Override
            public void isAdMobAdClosed(boolean isClosed) {
                heard.add(name + " closed");
            }

            @Override
            public void isAdMobAdLoadFailed(boolean isAdLoadFailed) {
                heard.add(name + " failed");
            }
        };
    }

    @Test
    public void anInterstitialLoadedAgainReportsToTheLatestListener() {
        // Traced: two loads and then a show with no ad. The expected list is ["second failed",
        // "second closed"], and "first" never appears.
        AdMobUtils adMobUtils = new AdMobUtils(activity);
        List<String> heard = new ArrayList<>();
        adMobUtils.loadInterstitialAd(reportingTo(heard, "first"));
        // The first load is still running when the second listener comes.
        adMobUtils.loadInterstitialAd(reportingTo(heard, "second"));
        idle();
        adMobUtils.showInterstitialAd();
        assertEquals(Arrays.asList("second failed", "second closed"), heard);
    }

    @Test
    public void aDenialOpensADialogWhoseOkAsksAgain() {
        // A denial shows the str_msg_permission dialog, and its positive button requests the same
        // permission again.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.str_msg_permission), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void aboutShowsTheVersion() {
        shadowOf(activity).clickMenuItem(R.id.action_about);
        // The message has to match exactly, so a change to the app's version name breaks this
        // assertion.
        assertEquals("Version 1.9", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void backAsksFirstAndOnlyYesLeavesWhileRateOpensTheStorePage() {
        // Each back press opens a new dialog whose view is the banner AdView, and
        // getLatestAlertDialog picks the newest. Negative and neutral keep the screen open;
        // neutral also opens the store page; only positive finishes.
        activity.onBackPressed();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView() instanceof com.facebook.ads.AdView);
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        clickDialogButton(AlertDialog.BUTTON_NEUTRAL);
        assertOpened(STORE + "i2tech.rangolidesign");
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
