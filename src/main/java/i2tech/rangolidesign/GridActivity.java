/*
 * Lists the image files in the asset folder named by Constants.folderName, wraps each in a
 * ThumbnailBean, and shows them in a staggered grid that the toolbar toggle switches between two
 * columns and one. The list is stored in the static Constants.arrListThumbnails, which setGridView
 * passes to the adapter, so it must be filled before setGridView runs. isListView tracks the
 * current layout and the menu field lets toggle update the icon and title, so toggle needs
 * onCreateOptionsMenu to have run.
 */
package i2tech.rangolidesign;

import Adapter.GridAdapter;

import Bean.ThumbnailBean;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import utils.Constants;
import utils.Utility;

public class GridActivity extends FBAdUtilsActivity {

    private StaggeredGridLayoutManager mStaggeredLayoutManager;
    private boolean isListView = true;
    private Menu menu;

    /**
     * onCreate method
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        init();
        // Replaces any list left in the shared field with this folder's images.
        Constants.arrListThumbnails = getImageFromAssets(Constants.folderName);
        setGridView();
    }

    /**
     * Sets up the action bar
     */
    private void init() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The title comes from the KEY_TITLE extra; a missing extra gives a null title.
        if (getIntent() != null)
            getSupportActionBar().setTitle(getIntent().getStringExtra(Constants.KEY_TITLE));

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_list_grid, menu);
        this.menu = menu;
        MenuItem item = menu.findItem(R.id.action_toggle);
        item.setIcon(R.drawable.ic_action_list);
        item.setTitle(getString(R.string.strToggleShowList));
        // The grid starts with two columns, so the starting state is grid and the icon offers the
        // list view.
        isListView = false;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_toggle:
                toggle();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Used to setGridView
     */
    void setGridView() {
        final RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);

        // Created with one span and then set to two, so the grid opens with two columns, matching
        // the menu state set in onCreateOptionsMenu.
        mStaggeredLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mStaggeredLayoutManager);
        mStaggeredLayoutManager.setSpanCount(2);
        // specify an adapter
        mRecyclerView.setAdapter(new GridAdapter(GridActivity.this, Constants.arrListThumbnails));
    }

    /**
     * Get Image from assets
     *
     * @param folderName - asset folder name
     * @return ArrayList
     */
    private ArrayList<ThumbnailBean> getImageFromAssets(String folderName) {
        List<String> tmpListStr = null;
        ArrayList<ThumbnailBean> arrayListBean = new ArrayList<>();
        try {
            tmpListStr = Utility.getImageFromAssets(getApplicationContext(),
                    folderName);
            if (tmpListStr != null && tmpListStr.size() > 0) {
                for (int i = 0; i < tmpListStr.size(); i++) {
                    ThumbnailBean thumbnailBean = new ThumbnailBean();
                    // Constants.imagePath is filled with the folder and the file name to form the
                    // full path; the short path joins them with the platform separator, e.g.
                    // "folder/img.jpg".
                    thumbnailBean.setImagePath(String.format(Constants.imagePath, folderName, tmpListStr.get(i)));
                    thumbnailBean.setImageShortPath(folderName + File.separator + tmpListStr.get(i));
                    // Labels are numbered from 1 in list order; the third file gets the singular
                    // label followed by " - 3".
                    thumbnailBean.setDisplayName(getString(R.string.strLabelSingular) + " - " + (i + 1));
                    arrayListBean.add(thumbnailBean);
                }
            }

        } catch (IOException e) {
            // If listing fails the empty list is returned, so callers never get null.
            e.printStackTrace();
        }
        return arrayListBean;
    }

    /**
     * Toggle grid view and list view
     */
    private void toggle() {
        MenuItem item = menu.findItem(R.id.action_toggle);
        // Each call flips between two columns and one; the icon and title always show the layout
        // the next tap switches to.
        if (isListView) {
            mStaggeredLayoutManager.setSpanCount(2);
            item.setIcon(R.drawable.ic_action_list);
            item.setTitle(getString(R.string.strToggleShowList));
            isListView = false;
        } else {
            mStaggeredLayoutManager.setSpanCount(1);
            item.setIcon(R.drawable.ic_action_grid);
            item.setTitle(getString(R.string.strToggleShowGrid));
            isListView = true;
        }
    }
}
