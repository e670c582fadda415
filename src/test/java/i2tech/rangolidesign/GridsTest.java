/*
 * Drives the category grid and three image grids over the Diwali, Onam and Pongal asset folders,
 * checking titles, the two-to-one column toggle, and that a tap starts ViewPagerActivity with the
 * image's index in KEY_POSITION. The two ad grids place an ad row among the images, so their tests
 * check that a tap on a row past the ad maps back to the right image index. Constants.folderName
 * is static and is changed here, so each test sets it before building its screen.
 */
package i2tech.rangolidesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import utils.Constants;

/**
 * The category grid and the three grids of a category's images.
 */
public class GridsTest extends AppTestCase {

    /**
     * Sets the static folder name and passes "<folder> Rangoli" as the title extra; the tests
     * expect the action bar to show that exact text.
     */
    private static <T extends Activity> T open(Class<T> screen, String folderName) {
        Constants.folderName = folderName;
        return Robolectric.buildActivity(screen, new Intent().putExtra(Constants.KEY_TITLE, folderName + " Rangoli")).setup().get();
    }

    /**
     * Takes the next started intent off Robolectric's queue; the -1 default makes a missing extra
     * fail instead of passing for index 0.
     */
    private static void assertPagerOpenedAt(int index) {
        Intent intent = nextStarted();
        assertEquals(ViewPagerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(index, intent.getIntExtra(Constants.KEY_POSITION, -1));
    }

    /**
     * The toggle switches two columns to one and back.
     */
    private static void assertToggles(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        StaggeredGridLayoutManager layout = (StaggeredGridLayoutManager) grid.getLayoutManager();
        assertEquals(2, layout.getSpanCount());
        // Goes through the activity's menu handling; the same layout manager instance is kept, so
        // its span count shows each switch.
        shadowOf(activity).clickMenuItem(R.id.action_toggle);
        assertEquals(1, layout.getSpanCount());
        shadowOf(activity).clickMenuItem(R.id.action_toggle);
        assertEquals(2, layout.getSpanCount());
    }

    @Test
    public void categoriesAreNamedFromTheirFilesAndATapOpensTheCategory() {
        GridCategoryActivity activity = Robolectric.buildActivity(GridCategoryActivity.class).setup().get();
        assertEquals(activity.getString(R.string.strTitleCategory), activity.getSupportActionBar().getTitle());
        // The banner container holds exactly one child after setup.
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.ad_view_container)).getChildCount());
        assertEquals("Diwali Rangoli", activity.thumbnailBeans.get(0).getDisplayName());
        assertEquals("Onam", activity.thumbnailBeans.get(1).getName());
        // Three categories; tapping row 2 both starts the Facebook grid titled "Pongal Rangoli"
        // and sets the static folder name to "Pongal".
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertToggles(activity);

        tapRow(activity.findViewById(R.id.recycler_view), 2);
        Intent intent = nextStarted();
        assertEquals(GridFBActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Pongal Rangoli", intent.getStringExtra(Constants.KEY_TITLE));
        assertEquals("Pongal", Constants.folderName);
    }

    @Test
    public void facebookGridPutsAnAdRowAfterFiveImagesAndATapOpensThePagerAtTheImage() {
        GridFBActivity activity = open(GridFBActivity.class, "Diwali");
        assertEquals("Diwali Rangoli", activity.getSupportActionBar().getTitle());
        // Diwali has six images, and the seventh item is the ad row at position 5, after the first
        // five. Traced: position 6 maps to image 5, and position 4 stays image 4.
        assertEquals(6, Constants.arrListThumbnails.size());
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(7, grid.getAdapter().getItemCount());

        // Scrolling and idling lays out positions 5 and 6, so their view holders exist when read.
        grid.scrollToPosition(6);
        idle();
        // The ad had no fill, so its row takes no room.
        assertEquals(0, grid.findViewHolderForAdapterPosition(5).itemView.getHeight());
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertPagerOpenedAt(5);
        grid.scrollToPosition(4);
        idle();
        grid.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertPagerOpenedAt(4);
    }

    @Test
    public void gridTogglesAndATapOpensThePagerAtTheImage() {
        GridActivity activity = open(GridActivity.class, "Onam");
        assertEquals("Onam Rangoli", activity.getSupportActionBar().getTitle());
        assertToggles(activity);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(3, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertPagerOpenedAt(1);
    }

    /**
     * Hands the grid a native ad as its loader does once the batch has loaded.
     */
    private static void deliverAd(GridAdMobActivity activity) {
        // Skips the ad loader by adding one native ad to the private mNativeAds list and calling
        // insertAdsInMenuItems by reflection, as the loader would after a batch.
        ReflectionHelpers.<List<UnifiedNativeAd>>getField(activity, "mNativeAds").add(new UnifiedNativeAd() {
            @Override
            public String getHeadline() {
                return "Ad";
            }
        });
        ReflectionHelpers.callInstanceMethod(activity, "insertAdsInMenuItems");
        idle();
    }

    @Test
    public void adMobGridMapsATapPastTheAdsBeforeIt() {
        GridAdMobActivity activity = open(GridAdMobActivity.class, "Diwali");
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // The adapter is not set at first; advancing the main looper by one second runs the
        // delayed setup.
        assertNull(grid.getAdapter());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With no ad yet, adapter position 5 is image 5.
        tapRow(grid, 5);
        assertPagerOpenedAt(5);

        // An ad that loads while the grid is shown goes in after the first five images.
        deliverAd(activity);
        // Once the ad arrives, position 5 holds the native ad view and the count grows to 7.
        // Traced: a tap on 6 opens image 5, and a tap on 4 opens image 4.
        assertTrue(grid.findViewHolderForAdapterPosition(5).itemView instanceof UnifiedNativeAdView);
        assertEquals(7, grid.getAdapter().getItemCount());
        tapRow(grid, 6);
        assertPagerOpenedAt(5);
        tapRow(grid, 4);
        assertPagerOpenedAt(4);
    }

    @Test
    public void adMobGridOfFewerThanFiveImagesPutsTheAdLast() {
        // Onam has three images, so the ad goes after all of them: four items, and position 2 is
        // still image 2. Here the ad is delivered before the one-second delay.
        GridAdMobActivity activity = open(GridAdMobActivity.class, "Onam");
        deliverAd(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals(4, grid.getAdapter().getItemCount());
        tapRow(grid, 2);
        assertPagerOpenedAt(2);
    }
}
