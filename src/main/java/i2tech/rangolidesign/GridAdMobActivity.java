/*
 * Lists the images in the asset folder named by Constants.folderName, publishes them to
 * Constants.arrListThumbnails, and shows them in a single-column list that can hold native ads.
 * Images are loaded and native ads requested during onCreate. The adapter is built one second
 * later from listThumbnailItems, a mixed list of ThumbnailBean and UnifiedNativeAd objects that
 * the ad callbacks also write into. A tap maps the list position back to an image index by
 * discounting the ads before it, then opens ViewPagerActivity with that index. mNativeAds keeps
 * every delivered ad so onDestroy can destroy each one.
 */
package i2tech.rangolidesign;

import Adapter.GridAdMobAdapter;

import Bean.ThumbnailBean;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import utils.Constants;
import utils.DialogUtils;
import utils.Utility;

public class GridAdMobActivity extends AppCompatActivity {

    /**
     * Mixed list of images and ads passed by reference to the adapter, so an ad inserted here
     * shows up once the adapter is notified or built.
     */
    List<Object> listThumbnailItems = new ArrayList<Object>();
    private AdLoader adLoader;
    /**
     * How many ads one loadAds call asks for.
     */
    public int NUMBER_OF_ADS = 1;
    /**
     * Every ad handed back by the loader, used both for placement and for destroy in onDestroy.
     */
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        init();

        // Besides returning the image list, getImageFromAssets fills listThumbnailItems, so it
        // must run before the delayed adapter build reads that list.
        Constants.arrListThumbnails = getImageFromAssets(Constants.folderName);

        DialogUtils.showProgressDialog(GridAdMobActivity.this, getString(R.string.strLoading));
        loadNativeAds();
        // The adapter is built one second later from whatever listThumbnailItems holds then; an ad
        // that arrives after that is inserted and the adapter told.
        new Handler().postDelayed(() -> {
            setRecyclerViewDataView();
            DialogUtils.dismissProgressDialog();
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        for (UnifiedNativeAd ad : mNativeAds) {
            ad.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the action bar carries only the up button.
        return true;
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

    private void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getIntent() != null)
            getSupportActionBar().setTitle(getIntent().getStringExtra(Constants.KEY_TITLE));
    }

    void setRecyclerViewDataView() {
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        // One span gives a single vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        GridAdMobAdapter recyclerAdapter = new GridAdMobAdapter(
                GridAdMobActivity.this, listThumbnailItems, position -> {
            // Count the ads placed before the clicked item so the position maps to the image list
            int admobIndex = 0;
            // Each entry up to and including the tapped one is cast to ThumbnailBean, and a failed
            // cast counts an ad. Example: one ad at index 5 and a tap on position 7 gives
            // admobIndex 1, so position 6 (the seventh image) is sent.
            for (int i = 0; i <= position; i++) {
                try {
                    ThumbnailBean mBeanMenuItem = (ThumbnailBean) listThumbnailItems.get(i);
                } catch (Exception e) {
                    admobIndex++;
                    e.printStackTrace();
                }
            }
            Intent mIntent = new Intent(GridAdMobActivity.this, ViewPagerActivity.class);
            // The adjusted index points into Constants.arrListThumbnails, which holds images only.
            mIntent.putExtra(Constants.KEY_POSITION, position - admobIndex);
            startActivity(mIntent);
        });
        mRecyclerView.setAdapter(recyclerAdapter);
    }

    private ArrayList<ThumbnailBean> getImageFromAssets(String strImageFolderPath) {
        ThumbnailBean objThumbnailBean;
        ArrayList<ThumbnailBean> arrListThumbnails = new ArrayList<>();
        List<String> lstStrings;
        try {
            lstStrings = Utility.getImageFromAssets(getApplicationContext(), strImageFolderPath);
            if (lstStrings != null && lstStrings.size() > 0) {
                for (int indexObj = 0; indexObj < lstStrings.size(); indexObj++) {
                    objThumbnailBean = new ThumbnailBean();
                    // Constants.imagePath is used as a format string filled with the folder and
                    // the file name.
                    objThumbnailBean.setImagePath(String.format(Constants.imagePath, strImageFolderPath, lstStrings.get(indexObj)));
                    objThumbnailBean.setImageShortPath(strImageFolderPath + File.separator + lstStrings.get(indexObj));
                    // Display names are numbered from 1, so the first file gets the singular label
                    // followed by " - 1".
                    objThumbnailBean.setDisplayName(getString(R.string.strLabelSingular) + " - " + (indexObj + 1));

                    // The same bean goes into the mixed list for this screen and into the returned
                    // list that the pager reads through Constants.
                    listThumbnailItems.add(objThumbnailBean);
                    arrListThumbnails.add(objThumbnailBean);
                }
            }
        } catch (IOException e) {
            // After an IOException both lists keep whatever was added before it, possibly nothing,
            // and the screen shows just that.
            e.printStackTrace();
        }
        return arrListThumbnails;
    }

    private void loadNativeAds() {

        AdLoader.Builder builder = new AdLoader.Builder(GridAdMobActivity.this, getString(R.string.admob_native_ad));
        adLoader = builder.forUnifiedNativeAd(
                unifiedNativeAd -> {
                    mNativeAds.add(unifiedNativeAd);
                    // The loader calls back once per ad, so insertion waits until isLoading() is
                    // false and runs once for the batch.
                    if (!adLoader.isLoading()) {
                        insertAdsInMenuItems();
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // A native ad failed to load, check if the ad loader has finished loading
                        // and if so, insert the ads into the list.
                        Log.e("MainActivity", "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        // A failed request also leads to insertion once loading ends, so ads that
                        // did arrive still get placed; with none, insertAdsInMenuItems returns at
                        // once.
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                    }
                }).build();

        // Load the native ads.
        adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);
    }

    /**
     * Inserts {@link UnifiedNativeAd}s into the data set.
     */
    private void insertAdsInMenuItems() {
        // Returning on an empty ad list also keeps the division below from dividing by zero.
        if (mNativeAds.size() <= 0) {
            return;
        }

        // Example: 20 items and 1 ad give an offset of 21. The offset is at least 1, so index is 0
        // only on the first pass and the placement step runs for the first ad in mNativeAds.
        int offset = (listThumbnailItems.size() / mNativeAds.size()) + 1;
        Log.e("Ad Offset ==> ", offset + "");
        int index = 0;
        for (UnifiedNativeAd ad : mNativeAds) {
            if (index == 0) {
                // The ad is placed after the first five images, or last in a shorter list.
                listThumbnailItems.add(Math.min(5, listThumbnailItems.size()), ad);
            }
            index = index + offset;
            Log.e("New index ==> ", index + "");

        }
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        // If the ads come in before the delayed build, there is no adapter yet, but the ads are
        // already in listThumbnailItems and the adapter built later shows them.
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
