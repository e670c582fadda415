/*
 * Shows the designs in Constants.arrListThumbnails as a swipeable pager, with a horizontal
 * thumbnail strip kept in step with it. The starting page comes from the intent, and
 * selectedPosition is the shared current index: page changes update it, the title, the favourite
 * flag and the strip, and thumbnail taps move the pager. Download and share first show an
 * interstitial, from AdMob or from the fallback after an AdMob load failure. Its close callback
 * then runs saveImageAsyncTask with the remembered action. Favourites are kept as a list of image
 * paths in AppPreferences.
 */
package i2tech.rangolidesign;

import Adapter.ThumbnailAdapter;
import Adapter.ViewPagerAdapter;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eftimoff.viewpagertransformers.AccordionTransformer;

import io.github.yavski.fabspeeddial.FabSpeedDial;
import io.github.yavski.fabspeeddial.SimpleMenuListenerAdapter;

import java.io.IOException;
import java.util.ArrayList;

import utils.AdMobUtils;
import utils.AppPreferences;
import utils.Constants;
import utils.DialogUtils;
import utils.RecyclerItemClickListener;
import utils.Utility;

public class ViewPagerActivity extends FBAdUtilsActivity {

    PagerAdapter adapter;
    private ImageView ivHint, ivHintClose;
    private RecyclerView rvThumbnail;
    ViewPager viewPager;
    /**
     * Index of the current page, which the save task and checkIsFavourite both read at the moment
     * they run.
     */
    int selectedPosition = 0;

    ArrayList<String> favouriteBeanArrayList = new ArrayList<>();
    private boolean isFav = false;

    private String imgPath = "";

    /**
     * Menu id of the last speed-dial action, because the save task is started later from an
     * ad-close callback rather than from the tap.
     */
    private int actionPerform = 0;
    /**
     * Set once AdMob fails to load, and from then on download and share use the fallback
     * interstitial.
     */
    boolean isAdMobLoadFailed = false;

    private AdMobUtils adMobUtils;

    @Override
    protected void onResume() {
        // Puts the pager back on the tracked page whenever the activity returns to the foreground.
        viewPager.setCurrentItem(selectedPosition);
        super.onResume();
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewpager_main);
        // Applies the orientation rule to the action bar at startup, since the callback otherwise
        // only runs on later configuration changes.
        onConfigurationChanged(getResources().getConfiguration());
        // initView must run before setViewpager, because the page listener uses ivHint and the ad
        // listener must exist before any tap.
        initView();
        // Defaults to the first page when the extra is absent, and must be set before the pager
        // and the favourite check read it.
        selectedPosition = getIntent().getIntExtra(Constants.KEY_POSITION, 0);
        setViewpager();
        setThumbnail();
        checkIsFavourite();

        FabSpeedDial speedDial = findViewById(R.id.fab_speed_dial);
        if (speedDial != null) {
            speedDial.setMenuListener(new SimpleMenuListenerAdapter() {

                @Override
                public boolean onMenuItemSelected(MenuItem menuItem) {
                    switch (menuItem.getItemId()) {
                        case R.id.actionDownload:
                            actionPerform = R.id.actionDownload;
                            if (isAdMobLoadFailed) {
                                showFBInterstitialAd();
                            } else {
                                // If no AdMob ad is loaded, showInterstitialAd calls the closed
                                // callback at once, so the save still runs without an ad.
                                adMobUtils.showInterstitialAd();
                            }
                            break;
                        case R.id.actionFavourite:
                            actionPerform = R.id.actionFavourite;

                            // This check keeps the same path from being added twice.
                            if (isFav) {
                                Toast.makeText(ViewPagerActivity.this, R.string.str_mark_favourite_validation, Toast.LENGTH_SHORT).show();
                            } else {
                                // checkIsFavourite stores whatever AppPreferences returns, so the
                                // list may be null here.
                                if (favouriteBeanArrayList == null)
                                    favouriteBeanArrayList = new ArrayList<>();
                                favouriteBeanArrayList.add(imgPath);
                                // The whole list is written back, not just the new path.
                                AppPreferences.setFavouriteArray(ViewPagerActivity.this, favouriteBeanArrayList);
                                Toast.makeText(ViewPagerActivity.this, R.string.str_mark_favourite, Toast.LENGTH_SHORT).show();
                                isFav = true;
                            }

                            break;
                        case R.id.actionShare:
                            actionPerform = R.id.actionShare;
                            if (isAdMobLoadFailed) {
                                showFBInterstitialAd();
                            } else {
                                adMobUtils.showInterstitialAd();
                            }
                            break;
                        default:
                            break;
                    }
                    return false;
                }

            });
        }

        ivHintClose.setOnClickListener(view -> {
            ivHint.setVisibility(View.GONE);
            ivHintClose.setVisibility(View.GONE);
            // Persists the dismissal so initView no longer shows the hint.
            AppPreferences.setHintMain(ViewPagerActivity.this, false);
        });
    }

    private void initView() {

        // Loads early so an ad may be ready by the first tap.
        loadInterstitialAd();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.pager);

        ivHint = findViewById(R.id.ivhint);
        ivHintClose = findViewById(R.id.ivHintClose);
        if (AppPreferences.getHintMain(ViewPagerActivity.this)) {
            ivHint.setVisibility(View.VISIBLE);
            ivHintClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_about, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // The action-bar up arrow behaves like back.
                onBackPressed();
                return true;

            case R.id.action_about:
                DialogUtils.openDialogAboutUs(ViewPagerActivity.this);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadInterstitialAd() {
        adMobUtils = new AdMobUtils(ViewPagerActivity.this);
        adMobUtils.loadInterstitialAd(new AdMobUtils.InterstitialAdClosedListener() {
            @Override
            public void isAdMobAdClosed(boolean isClosed) {
                // actionPerform is read here at close time, which decides between download and
                // share.
                new saveImageAsyncTask(actionPerform).execute();
            }

            @Override
            public void isAdMobAdLoadFailed(boolean isAdLoadFailed) {
                isAdMobLoadFailed = true;
                // The fallback ad's close also triggers the save task.
                loadFBInterstitialAd(isFBAdClosed -> new saveImageAsyncTask(actionPerform).execute());
            }
        });
    }

    void setViewpager() {
        viewPager = findViewById(R.id.pager);
        adapter = new ViewPagerAdapter(ViewPagerActivity.this, Constants.arrListThumbnails);
        viewPager.setAdapter(adapter);
        // This runs before the listener below is added, so that listener is not told of the
        // initial page, and the title is set directly next.
        viewPager.setCurrentItem(selectedPosition);
        viewPager.setPageTransformer(true, new AccordionTransformer()::transformPage);
        // Shows a one-based page and the total; for example index 0 of 25 items fills the format
        // with "1" and "25".
        getSupportActionBar().setTitle(String.format(getString(R.string.strTitlePager), "" + (selectedPosition + 1), "" + Constants.arrListThumbnails.size()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                getSupportActionBar().setTitle(String.format(getString(R.string.strTitlePager), "" + (position + 1), "" + Constants.arrListThumbnails.size()));
                checkIsFavourite();
                // A swipe counts as having seen the hint, so it is hidden and the choice saved.
                if (ivHint.isShown()) {
                    ivHint.setVisibility(View.GONE);
                    ivHintClose.setVisibility(View.GONE);
                    AppPreferences.setHintMain(ViewPagerActivity.this, false);
                }
                // Keeps the thumbnail strip aligned with the pager.
                rvThumbnail.smoothScrollToPosition(selectedPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    void setThumbnail() {
        rvThumbnail = findViewById(R.id.rvThumbnail);
        rvThumbnail.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvThumbnail.setLayoutManager(mLayoutManager);
        ThumbnailAdapter adapter = new ThumbnailAdapter(this, Constants.arrListThumbnails);
        rvThumbnail.setAdapter(adapter);
        rvThumbnail.smoothScrollToPosition(selectedPosition);

        rvThumbnail.addOnItemTouchListener(new RecyclerItemClickListener(ViewPagerActivity.this, rvThumbnail,
                new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Moving the pager lets its page listener update the title, the favourite
                        // flag and the strip.
                        viewPager.setCurrentItem(position);

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                }));
    }

    /**
     * Saves the current design to storage and then either confirms the save or shares the file.
     * The constructor runs on the calling thread, and only download and share show a progress
     * dialog.
     */
    private class saveImageAsyncTask extends AsyncTask<Void, Void, Void> {

        int id;
        String strSavedImagePath = "";

        saveImageAsyncTask(int id) {

            this.id = id;

            if (id == R.id.actionDownload) {
                DialogUtils.showProgressDialog(ViewPagerActivity.this, getString(R.string.str_loading_save));
            } else if (id == R.id.actionShare) {
                DialogUtils.showProgressDialog(ViewPagerActivity.this, getString(R.string.strPleaseWait));
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // Reads selectedPosition when the background work runs, and loads the short asset
                // path rather than the full path used for favourites.
                Bitmap bm = Utility.loadBitmapFromAssetsNew(ViewPagerActivity.this, Constants.arrListThumbnails.get(selectedPosition).getImageShortPath());
                // The current time in milliseconds gives each save its own file name.
                strSavedImagePath = Utility.SaveImage(ViewPagerActivity.this, bm, String.valueOf(System.currentTimeMillis()));

            } catch (IOException e) {
                // On failure strSavedImagePath stays empty, which leads to the error toast.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            DialogUtils.dismissProgressDialog();

            // Covers both a null result from SaveImage and the empty value left by an exception.
            if (strSavedImagePath != null && strSavedImagePath.length() > 0) {

                if (id == R.id.actionDownload) {
                    openSuccessDialog(getString(R.string.str_msg_photo_saved), strSavedImagePath);
                } else {
                    Utility.shareImage(ViewPagerActivity.this, strSavedImagePath);
                }
            } else {
                Toast.makeText(ViewPagerActivity.this, "Error! Please try again.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void checkIsFavourite() {
        // Remembered so the favourite action adds this page's path.
        imgPath = Constants.arrListThumbnails.get(selectedPosition).getImagePath();
        // Reloads from preferences on every call, replacing the in-memory list.
        favouriteBeanArrayList = AppPreferences.getFavouriteArray(this);
        if (favouriteBeanArrayList != null && favouriteBeanArrayList.size() > 0) {
            for (int i = 0; i < favouriteBeanArrayList.size(); i++) {

                // A match sets the flag and stops the loop, while each mismatch clears it, so the
                // result is true only if some entry matches ignoring case.
                if (favouriteBeanArrayList.get(i).toLowerCase().equalsIgnoreCase(imgPath)) {
                    isFav = true;
                    break;
                } else {
                    isFav = false;
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the action bar and portrait shows it, while any other orientation leaves
        // it as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Hide the navigation UI.
            getSupportActionBar().hide();

        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Show the navigation UI.
            getSupportActionBar().show();
        }
    }

    private void openSuccessDialog(String strTitle, String strMsg) {
        // strMsg carries the saved file path, and closing the dialog does nothing further.
        DialogUtils.openDialogRectangleAd_OK(this, strTitle, strMsg, dialogInterface -> {

        });
    }

}
