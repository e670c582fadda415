/*
 * Checks the favourites screen against lists stored in AppPreferences before each launch: paging
 * with an "n of m" title, the hint that a page change dismisses, delete behind a confirm dialog
 * down to the empty state, and the speed dial's share and wallpaper actions. Every helper reads
 * the activity field, so open() has to run first in each test. On this screen, speed dial item 0
 * deletes, 1 shares and 2 sets the wallpaper.
 */
package i2tech.rangolidesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import utils.AppPreferences;

/**
 * The favourites screen, opened as home's Creations button opens it.
 */
public class FavouriteTest extends AppTestCase {

    /**
     * Asset URIs from two category folders; the tests compare whole stored lists against them, so
     * their order matters.
     */
    private static final String FIRST = "file:///android_asset/Diwali/1.png";
    private static final String SECOND = "file:///android_asset/Onam/2.png";

    private FavouriteActivity activity;

    /**
     * Stores the list before the activity is built, so the screen starts from it; open() with no
     * arguments stores an empty list.
     */
    private void open(String... favourites) {
        AppPreferences.setFavouriteArray(RuntimeEnvironment.getApplication(), Arrays.asList(favourites));
        activity = Robolectric.buildActivity(FavouriteActivity.class).setup().get();
    }

    private String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.pager);
    }

    private void assertNoData() {
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvNoDataFound).getVisibility());
        assertEquals(View.GONE, pager().getVisibility());
        assertEquals(activity.getString(R.string.strTitleFavourites), title());
    }

    /**
     * Speed dial item 0 opens a MaterialDialog; NEGATIVE cancels and POSITIVE confirms. The idle
     * lets the work posted by the click finish before anything is asserted.
     */
    private void delete(DialogAction answer) {
        clickSpeedDial(activity, 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(answer).performClick();
        idle();
    }

    @Test
    public void favouritesArePagedWithTheirCountAndASwipeDismissesTheHint() {
        open(FIRST, SECOND);
        assertEquals(2, pager().getAdapter().getCount());
        assertEquals("1 of 2", title());
        assertTrue(activity.findViewById(R.id.ivHint).isShown());
        // setCurrentItem stands in for a swipe, and the idle runs the page-change callbacks that
        // retitle the screen and hide the hint.
        pager().setCurrentItem(1);
        idle();
        assertEquals("2 of 2", title());
        assertFalse(activity.findViewById(R.id.ivHint).isShown());
        assertFalse(AppPreferences.getHintFavourite(activity));
    }

    @Test
    public void withoutFavouritesTheNoDataTextShows() {
        open();
        assertNoData();
    }

    @Test
    public void deleteAsksFirstThenRemovesTheCurrentOneDownToNone() {
        // Traced: [FIRST, SECOND] on page 1; a cancel keeps both, a confirm removes the current
        // one (SECOND) and leaves [FIRST] as "1 of 1", and a second confirm empties the list.
        open(FIRST, SECOND);
        pager().setCurrentItem(1);
        idle();
        delete(DialogAction.NEGATIVE);
        assertEquals(Arrays.asList(FIRST, SECOND), AppPreferences.getFavouriteArray(activity));

        delete(DialogAction.POSITIVE);
        assertEquals(Collections.singletonList(FIRST), AppPreferences.getFavouriteArray(activity));
        // The swipe's choice to hide the hint outlives the delete.
        assertFalse(AppPreferences.getHintFavourite(activity));
        assertEquals(1, pager().getAdapter().getCount());
        assertEquals("1 of 1", title());

        delete(DialogAction.POSITIVE);
        assertTrue(AppPreferences.getFavouriteArray(activity).isEmpty());
        assertNoData();
    }

    @Test
    public void setWallpaperSavesTheImageAndSetsIt() {
        open(SECOND);
        clickSpeedDial(activity, 2);
        // Robolectric's WallpaperManager shadow keeps the bitmap that was set for FLAG_SYSTEM, so
        // a non-null value shows the set call was made.
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(activity.getString(R.string.strWallpaperSet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheSavedImageThroughAChooser() {
        open(FIRST);
        clickSpeedDial(activity, 1);
        // Reuses the pager's check that the chooser wraps an ACTION_SEND carrying a content URI
        // from the app's FileProvider.
        PagerTest.assertSharedImage(nextStarted());
    }
}
