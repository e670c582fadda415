/*
 * Shows the saved favourite images in a swipeable pager, with a Mobile Ads banner and a floating
 * menu to delete, share, or set the current image as wallpaper. setViewpager reloads the list from
 * AppPreferences and rebuilds the adapter, and it runs again after each delete so the pager
 * matches the stored list. Share and wallpaper load the current page's image from assets, save it
 * on a background task and hand the saved path to Utility. A hint overlay is hidden for good, with
 * its preference cleared, when the user closes it or changes page.
 */
package i2tech.rangolidesign;

import Adapter.FavouriteAdapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.eftimoff.viewpagertransformers.ZoomOutSlideTransformer;
import com.google.android.gms.ads.AdView;

import io.github.yavski.fabspeeddial.FabSpeedDial;
import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import utils.AdMobUtils;
import utils.AppPreferences;
import utils.DialogUtils;
import utils.Utility;

public class FavouriteActivity extends FBAdUtilsActivity {

    private ViewPager viewPager;
    private TextView tvNoDataFound;
    private PagerAdapter adapter;
    /**
     * Hides the parent's field of the same name; both refer to this activity once onCreate has
     * run.
     */
    private Activity mActivity;
    /**
     * Holds the favourites' asset paths in pager order, so an index here equals a pager position.
     */
    private List<String> arrayListImages = new ArrayList<>();
    private ImageView ivHint, ivHintClose;

    AdView adViewBanner;

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so it is
        // stopped while the activity is hidden.
        if (adViewBanner != null) {
            adViewBanner.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adViewBanner != null) {
            adViewBanner.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adViewBanner != null) {
            adViewBanner.destroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourite);
        onConfigurationChanged(getResources().getConfiguration());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Must be set before setViewpager, which passes it to the adapter.
        mActivity = this;
        initView();
        setViewpager();
        floatingButtonEvents();
    }

    private void initView() {

        FrameLayout ad_view_container = findViewById(R.id.ad_view_container);
        // The returned view is kept for the pause, resume and destroy calls above.
        adViewBanner = new AdMobUtils(this).loadBanner(ad_view_container); //to load google banner

        viewPager = findViewById(R.id.pager);
        tvNoDataFound = findViewById(R.id.tvNoDataFound);

        ivHint = findViewById(R.id.ivHint);

        ivHintClose = findViewById(R.id.ivHintClose);

        ivHintClose.setOnClickListener((v) -> {
            ivHint.setVisibility(View.GONE);
            ivHintClose.setVisibility(View.GONE);
            // Storing false keeps the hint hidden on later visits, since setViewpager shows it
            // only while this preference is true.
            AppPreferences.setHintFavourite(mActivity, false);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Setup the setViewpager
     */
    private void setViewpager() {
        // Reloaded from preferences on every call, so after a delete the pager shows the list as
        // stored.
        arrayListImages = AppPreferences.getFavouriteArray(this);
        if (arrayListImages != null && arrayListImages.size() > 0) {
            adapter = new FavouriteAdapter(mActivity, arrayListImages);

            viewPager.setAdapter(adapter);

            // The title shows position and count; on the first of five favourites the two
            // arguments are "1" and "5".
            getSupportActionBar().setTitle(
                    String.format(getString(R.string.strTitleFavourite), "" + (viewPager.getCurrentItem() + 1)
                            , "" + arrayListImages.size()));

            // The first argument asks the pager to draw its pages in reverse order.
            viewPager.setPageTransformer(true, new ZoomOutSlideTransformer()::transformPage);

            if (AppPreferences.getHintFavourite(this)) {
                ivHint.setVisibility(View.VISIBLE);
                ivHintClose.setVisibility(View.VISIBLE);
            }

        } else {
            // With no favourites the pager is hidden and a plural title replaces the position
            // counter.
            viewPager.setVisibility(View.GONE);
            tvNoDataFound.setVisibility(View.VISIBLE);
            getSupportActionBar().setTitle(R.string.strTitleFavourites);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                getSupportActionBar().setTitle(
                        String.format(getString(R.string.strTitleFavourite), "" + (viewPager.getCurrentItem() + 1)
                                , "" + arrayListImages.size()));
                // Covers a list that became empty, hiding the pager as setViewpager does.
                if (arrayListImages == null || arrayListImages.size() == 0) {
                    viewPager.setVisibility(View.GONE);
                    tvNoDataFound.setVisibility(View.VISIBLE);
                    getSupportActionBar().setTitle(R.string.strTitleFavourites);
                }

                // The first page change dismisses the hint for good, just as closing it does.
                if(ivHint.isShown()) {
                    ivHint.setVisibility(View.GONE);
                    ivHintClose.setVisibility(View.GONE);
                    AppPreferences.setHintFavourite(mActivity, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void floatingButtonEvents() {
        FabSpeedDial fabSpeedDial = findViewById(R.id.fab_speed_dial);
        if (fabSpeedDial != null)
            fabSpeedDial.setMenuListener(new SimpleMenuListenerAdapter() {
                @Override
                public boolean onMenuItemSelected(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.actionDelete:
                            // Delete asks for confirmation first; nothing changes if the user
                            // picks No.
                            if (arrayListImages != null && arrayListImages.size() > 0) {
                                new AlertDialogWrapper.Builder(mActivity)
                                        .setTitle(R.string.strAlertTitle)
                                        .setMessage(R.string.strAlert_msg)
                                        .setPositiveButton(R.string.strYes, (dialogInterface, i) -> {
                                            dialogInterface.dismiss();
                                            // This clears the stored favourites; the hint flags
                                            // stay. The shortened list is written back just
                                            // below, so that write must stay after this call.
                                            AppPreferences.clearAllPreferences(FavouriteActivity.this);
                                            if (arrayListImages != null && arrayListImages.size() > 0) {
                                                // Removes the entry at the current page, e.g. on
                                                // page 3 of 5 index 2 goes and four remain; the
                                                // shorter list is then stored and the pager rebuilt
                                                // from it.
                                                arrayListImages.remove(viewPager.getCurrentItem());
                                                AppPreferences.setFavouriteArray(FavouriteActivity.this, arrayListImages);
                                                setViewpager();
                                            }
                                        })
                                        .setNegativeButton(R.string.strNo, (dialogInterface, i) -> dialogInterface.dismiss())
                                        .show();
                            }
                            break;
                        case R.id.actionShare:
                            if (arrayListImages != null && arrayListImages.size() > 0) {
                                // false shares the saved image and true below sets it as
                                // wallpaper; both need a non-empty list because loadBitmap reads
                                // the current entry.
                                new saveImageAsyncTask(false).execute();
                            }
                            break;
                        case R.id.actionSetWallpaper:
                            if (arrayListImages != null && arrayListImages.size() > 0) {
                                new saveImageAsyncTask(true).execute();
                            }
                            break;

                        default:
                            break;
                    }
                    return false;
                }
            });
    }

    /**
     * Loads the bitmap of the current page from assets
     *
     * @return Bitmap - if success, otherwise null
     */
    private Bitmap loadBitmap() {
        Bitmap myBitmap = null;
        try {
            String imgName = arrayListImages
                    .get(viewPager.getCurrentItem());
            String[] imageNameWithFolderName = imgName.split("file:///android_asset/");

            myBitmap = Utility.loadBitmapFromAssetsNew(mActivity, imageNameWithFolderName[1]);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return myBitmap;
    }

    /************************************************
     * Saves the current image, then sets it as
     * wallpaper or shares it
     ************************************************/

    private class saveImageAsyncTask extends AsyncTask<Void, Void, Void> {

        /**
         * Stays empty if saving throws, which onPostExecute treats as failure.
         */
        String strSavedImagePath = "";
        boolean isWallpaper = true;

        saveImageAsyncTask(boolean isWallpaper) {
            this.isWallpaper = isWallpaper;
            // The dialog is shown when the task is created and dismissed in onPostExecute whatever
            // the outcome.
            DialogUtils.showProgressDialog(FavouriteActivity.this, getString(R.string.strPleaseWait));
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // The file name is the current time in milliseconds, so each save gets a new name
                // unless two fall in the same millisecond.
                strSavedImagePath = Utility.SaveImage(mActivity, loadBitmap(), "" + System.currentTimeMillis());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            DialogUtils.dismissProgressDialog();
            // A null or empty path means the save failed or threw, and only a toast is shown.
            if (strSavedImagePath != null && strSavedImagePath.length() > 0) {
                if (isWallpaper)
                    Utility.setWallpaper(mActivity, strSavedImagePath);
                else
                    Utility.shareImage(mActivity, strSavedImagePath);
            } else {
                Toast.makeText(mActivity, "Error! Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated, so this screen adds no options items; its actions come from the
        // floating menu.
        return true;
    }
}
