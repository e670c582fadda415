/*
 * Checks the image pager for the Diwali folder: the "n of m" title and thumbnail strip, the swipe
 * hint and its stored dismissal, and the speed dial's download, favourite and share actions. Setup
 * builds GridActivity for the folder before the pager, and the pager then shows six images. On
 * this screen, speed dial item 0 downloads, 1 marks a favourite and 2 shares.
 */
package i2tech.rangolidesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import utils.AppPreferences;
import utils.Constants;

/**
 * The pager over a category's images, opened at the third of six as the grid opens it.
 */
public class PagerTest extends AppTestCase {

    private ViewPagerActivity activity;
    private ViewPager pager;

    @Before
    public void openPagerAtTheThirdImage() {
        Constants.folderName = "Diwali";
        Robolectric.buildActivity(GridActivity.class).setup();
        // KEY_POSITION 2 opens the third of the six images, so the title starts as "3 of 6".
        activity = Robolectric.buildActivity(ViewPagerActivity.class, new Intent().putExtra(Constants.KEY_POSITION, 2)).setup().get();
        pager = activity.findViewById(R.id.pager);
    }

    private String title() {
        return activity.getSupportActionBar().getTitle().toString();
    }

    /**
     * Checks that the shared item is a content URI of the app's FileProvider.
     */
    static void assertSharedImage(Intent chooser) {
        Intent shared = chosen(chooser);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        Uri image = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://i2tech.rangolidesign.provider", image.getScheme() + "://" + image.getAuthority());
    }

    @Test
    public void titleAndThumbnailStripFollowThePageAndAPageChangeDismissesTheHint() {
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3 of 6", title());
        View hint = activity.findViewById(R.id.ivhint);
        assertTrue(hint.isShown());
        RecyclerView strip = activity.findViewById(R.id.rvThumbnail);
        assertEquals(6, strip.getAdapter().getItemCount());

        // Tapping thumbnail 0 moves the pager to page 0, and the page change hides the hint and
        // stores false in its preference.
        tapRow(strip, 0);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1 of 6", title());
        assertEquals(View.GONE, hint.getVisibility());
        assertFalse(AppPreferences.getHintMain(activity));

        shadowOf(activity).clickMenuItem(R.id.action_about);
        assertEquals("Version 1.9", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void closingTheHintHidesItForGood() {
        activity.findViewById(R.id.ivHintClose).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.ivhint).getVisibility());
        // Built without KEY_POSITION; the hint stays gone because the close was stored.
        ViewPagerActivity again = Robolectric.buildActivity(ViewPagerActivity.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.ivhint).getVisibility());
    }

    @Test
    public void downloadSavesANewFileAndShowsItsPath() {
        clickSpeedDial(activity, 0);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(activity.getString(R.string.str_msg_photo_saved), dialog.getTitle());
        // The dialog's message is the saved path. Its folder is the RangoliDesign directory set in
        // AppTestCase's setup, and a non-zero length shows bytes were written.
        File saved = new File(dialog.getMessage().toString());
        assertEquals("RangoliDesign", saved.getParentFile().getName());
        assertTrue(saved.length() > 0);
    }

    @Test
    public void shareSavesTheImageAndSendsItThroughAChooser() {
        clickSpeedDial(activity, 2);
        assertSharedImage(nextStarted());
    }

    @Test
    public void aFavouriteIsStoredOnceInTheOrderMarked() {
        // Traced: page 2 stores Diwali/3.png, page 0 adds 1.png, and marking page 2 again shows
        // the validation toast without adding it twice. The list stays in the order marked.
        clickSpeedDial(activity, 1);
        assertEquals(activity.getString(R.string.str_mark_favourite), ShadowToast.getTextOfLatestToast());
        pager.setCurrentItem(0);
        idle();
        clickSpeedDial(activity, 1);
        pager.setCurrentItem(2);
        idle();
        clickSpeedDial(activity, 1);
        assertEquals(activity.getString(R.string.str_mark_favourite_validation), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("file:///android_asset/Diwali/3.png", "file:///android_asset/Diwali/1.png"),
                AppPreferences.getFavouriteArray(activity));
    }
}
