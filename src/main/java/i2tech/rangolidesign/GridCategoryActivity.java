/*
 * Shows the categories found in the asset folder Constants.folderCategory as a staggered grid that
 * the action bar button switches between two columns and one. Each category name is its file name
 * with the extension dropped and the first letter capitalised. A banner ad is loaded into its
 * container and paused, resumed and destroyed with the activity lifecycle. Tapping a category
 * stores its name in the shared Constants.folderName before opening GridFBActivity, which reads
 * its images from that folder. isListView records the current layout and decides what toggle
 * switches to.
 */
package i2tech.rangolidesign;

import Adapter.GridCategoryAdapter;

import Bean.ThumbnailBean;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import utils.AdMobUtils;
import utils.Constants;
import utils.RecyclerItemClickListener;
import utils.Utility;

public class GridCategoryActivity extends FBAdUtilsActivity {

    /**
     * Backing list shared with the adapter and the click handler. No ads are mixed in, so a tapped
     * position indexes it directly.
     */
    public ArrayList<ThumbnailBean> thumbnailBeans;
    /**
     * Saved in onCreateOptionsMenu and read by toggle, so toggle needs the menu to exist first.
     */
    private Menu menu;
    RecyclerView mRecyclerView;
    AdView adViewBanner;
    private StaggeredGridLayoutManager mStaggeredLayoutManager;
    /**
     * True means one column. It starts true, but onCreateOptionsMenu sets it to false to match the
     * two columns that setGridView applies.
     */
    private boolean isListView = true;

    @Override
    public void onPause() {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_category);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.strTitleCategory);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        AdMobUtils adMobUtils = new AdMobUtils(this);
        // The returned banner is kept so the lifecycle callbacks can forward pause, resume and
        // destroy, each guarded by a null check.
        adViewBanner = adMobUtils.loadBanner(adContainerView);

        thumbnailBeans = new ArrayList<>();
        // thumbnailBeans must be filled before setGridView passes the list to the adapter.
        getImageFromAssets(Constants.folderCategory);
        setGridView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_list_grid, menu);
        this.menu = menu;
        //change the icon
        MenuItem menuItem = menu.findItem(R.id.action_toggle);
        // The grid opens with two columns, so the button starts out offering the list view.
        menuItem.setIcon(R.drawable.ic_action_list);
        menuItem.setTitle(R.string.strToggleShowList);
        isListView = false;
        return true;
    }

    /* Handle option menu */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_toggle) {
            toggle();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    void setGridView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        mStaggeredLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredLayoutManager);
        mStaggeredLayoutManager.setSpanCount(2);
        GridCategoryAdapter mAdapter = new GridCategoryAdapter(GridCategoryActivity.this, thumbnailBeans);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(GridCategoryActivity.this, mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ThumbnailBean thumbnailBean = thumbnailBeans.get(position);
                Intent mIntent = new Intent(GridCategoryActivity.this, GridFBActivity.class);
                mIntent.putExtra(Constants.KEY_TITLE, thumbnailBean.getName() + " " + getString(R.string.strLabel));
                // GridFBActivity loads images from Constants.folderName, so the trimmed category
                // name is stored before that activity starts.
                Constants.folderName = thumbnailBean.getName().trim();
                startActivity(mIntent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    private void getImageFromAssets(String strImageFolderPath) {
        ThumbnailBean objThumbnailBean;
        List<String> lstStrings;
        try {
            lstStrings = Utility.getImageFromAssets(getApplicationContext(), strImageFolderPath);
            if (lstStrings != null && lstStrings.size() > 0) {
                for (int indexObj = 0; indexObj < lstStrings.size(); indexObj++) {
                    objThumbnailBean = new ThumbnailBean();
                    objThumbnailBean.setImagePath(String.format(Constants.imagePath, strImageFolderPath, lstStrings.get(indexObj)));
                    objThumbnailBean.setImageShortPath(strImageFolderPath + File.separator + lstStrings.get(indexObj));
                    // Example: "flowers.png" becomes "flowers" here and "Flowers" on the next
                    // line.
                    String name = lstStrings.get(indexObj).substring(0, lstStrings.get(indexObj).lastIndexOf('.'));
                    name = name.substring(0, 1).toUpperCase() + name.substring(1);
                    objThumbnailBean.setName(name);
                    objThumbnailBean.setDisplayName(name+ " " + getString(R.string.strLabel));
                    thumbnailBeans.add(objThumbnailBean);
                }

            }
        } catch (IOException e) {
            // After a failure the list keeps the categories added before it.
            e.printStackTrace();
        }
    }

    private void toggle() {
        MenuItem item = menu.findItem(R.id.action_toggle);
        // Switching from list to grid sets two spans and offers the list icon, and switching back
        // sets one span and offers the grid icon, with isListView flipped each time.
        if (isListView) {
            mStaggeredLayoutManager.setSpanCount(2);
            item.setIcon(R.drawable.ic_action_list);
            item.setTitle(R.string.strToggleShowList);
            isListView = false;
        } else {
            mStaggeredLayoutManager.setSpanCount(1);
            item.setIcon(R.drawable.ic_action_grid);
            item.setTitle(R.string.strToggleShowGrid);
            isListView = true;
        }
    }
}
