/*
 * Lists the images in the asset folder named by Constants.folderName, which the category screen
 * sets, publishes them to Constants.arrListThumbnails, and shows them in a vertical linear list.
 * The GridAdapter built on that list is wrapped by FBNativeAdAdapter, configured with
 * AdConfig.FB_NATIVE, and the wrapper is set on the RecyclerView. Loading has to happen before
 * setRecyclerViewDataView because the adapter reads the shared list.
 */
package i2tech.rangolidesign;

import Adapter.FBNativeAdAdapter;
import Adapter.GridAdapter;

import Bean.ThumbnailBean;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import utils.AdConfig;
import utils.Constants;
import utils.Utility;

public class GridFBActivity extends FBAdUtilsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        init();

        // setRecyclerViewDataView reads Constants.arrListThumbnails, so the list must be assigned
        // before it is called.
        Constants.arrListThumbnails = getImageFromAssets(Constants.folderName);
        setRecyclerViewDataView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so only the up button appears.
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
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        GridAdapter adapter = new GridAdapter(this, Constants.arrListThumbnails);
        // The wrapper takes the GridAdapter and the FB_NATIVE setting from AdConfig and is what
        // the RecyclerView receives.
        FBNativeAdAdapter wrapped = FBNativeAdAdapter.Builder.with(AdConfig.FB_NATIVE, adapter).build();
        recyclerView.setAdapter(wrapped);

        RecyclerView.LayoutManager manager = new LinearLayoutManager(GridFBActivity.this);
        recyclerView.setLayoutManager(manager);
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
                    objThumbnailBean.setImagePath(String.format(Constants.imagePath, strImageFolderPath, lstStrings.get(indexObj)));
                    objThumbnailBean.setImageShortPath(strImageFolderPath + File.separator + lstStrings.get(indexObj));
                    // Display names are numbered from 1: the singular label, " - ", then the
                    // file's position plus one.
                    objThumbnailBean.setDisplayName(getString(R.string.strLabelSingular) + " - " + (indexObj + 1));

                    arrListThumbnails.add(objThumbnailBean);
                }
            }
        } catch (IOException e) {
            // After an IOException the returned list holds only the images added before the
            // failure, possibly none.
            e.printStackTrace();
        }
        return arrListThumbnails;
    }
}
