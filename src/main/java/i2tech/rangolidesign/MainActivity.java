/*
 * Home screen with five animated buttons, a horizontal strip of other apps, an about menu and an
 * exit dialog on back. The start button needs write-storage permission and then shows an
 * interstitial: AdMob by default, or Facebook once the AdMob load has failed. Closing either ad
 * opens GridCategoryActivity. A granted permission request re-clicks start, and a denial shows a
 * dialog that can ask again. isAdMobLoadFailed is shared between the ad callback and the click
 * handler.
 */
package i2tech.rangolidesign;

import Adapter.AppThumbnailAdapter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import emum.EnumDialogButtonClick;

import utils.AdMobUtils;
import utils.Constants;
import utils.DialogUtils;
import utils.RecyclerItemClickListener;

public class MainActivity extends FBAdUtilsActivity implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private AppThumbnailAdapter mAdapter;
    /**
     * Request code matched in onRequestPermissionsResult to pick out the storage request.
     */
    private static int STORAGE_PERMISSION_CODE = 100;
    private AdMobUtils adMobUtils;
    /**
     * Set by the AdMob failure callback, and decides which interstitial the start button shows.
     */
    boolean isAdMobLoadFailed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        setDataToRecyclerView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_about, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_about) {
            DialogUtils.openDialogAboutUs(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void init() {
        // Creates adMobUtils and starts the ad load at startup. onClick uses adMobUtils, so this
        // must run before any button can be tapped.
        loadInterstitialAd();
        findViewById(R.id.ibCreations).setOnClickListener(this);
        findViewById(R.id.ibRate).setOnClickListener(this);
        findViewById(R.id.ibStart).setOnClickListener(this);
        findViewById(R.id.ibShare).setOnClickListener(this);
        findViewById(R.id.ibMore).setOnClickListener(this);

        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);
        // One animation instance is started on all five buttons.
        Animation animZoom = AnimationUtils.loadAnimation(MainActivity.this, R.anim.zoom);
        findViewById(R.id.ibCreations).startAnimation(animZoom);
        findViewById(R.id.ibRate).startAnimation(animZoom);
        findViewById(R.id.ibStart).startAnimation(animZoom);
        findViewById(R.id.ibShare).startAnimation(animZoom);
        findViewById(R.id.ibMore).startAnimation(animZoom);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibCreations) {
            startActivity(new Intent(MainActivity.this, FavouriteActivity.class));
        } else if (id == R.id.ibRate) {
            DialogUtils.openAppLink(MainActivity.this, getApplicationContext().getPackageName());
        } else if (id == R.id.ibStart) {
            // Permission comes first, and the categories screen opens only from the ad-closed
            // callbacks, not directly from this tap.
            if (isStoragePermissionGranted()) {
                if(isAdMobLoadFailed){
                    showFBInterstitialAd();
                }else {
                    adMobUtils.showInterstitialAd();
                }
            } else {
                requestStoragePermission();
            }
        } else if (id == R.id.ibShare) {
            DialogUtils.shareAppLink(this);
        } else if (id == R.id.ibMore) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.MoreAppLink)));
        }
    }

    private void loadInterstitialAd() {
        adMobUtils = new AdMobUtils(this);
        adMobUtils.loadInterstitialAd(new AdMobUtils.InterstitialAdClosedListener() {
            @Override
            public void isAdMobAdClosed(boolean isAdClosed) {
                // The categories screen opens once the AdMob ad is closed.
                startActivity(new Intent(MainActivity.this, GridCategoryActivity.class));
            }

            @Override
            public void isAdMobAdLoadFailed(boolean isAdLoadFailed) {
                // The flag sends later taps to the Facebook interstitial, which is loaded here and
                // also opens the categories screen when closed.
                isAdMobLoadFailed = true;
                loadFBInterstitialAd(adClosed -> {
                    startActivity(new Intent(MainActivity.this, GridCategoryActivity.class));
                });
            }
        });
    }

    private void setDataToRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new AppThumbnailAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The last entry is a web link, the others are package names
                if (Constants.arrAppPackageName.length - 1 == position) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.arrAppPackageName[position])));
                } else {
                    DialogUtils.openAppLink(MainActivity.this, Constants.arrAppPackageName[position]);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
    }

    public boolean isStoragePermissionGranted() {
        // Runtime permissions apply from API 23 (M). Below that the permission is granted at
        // install, so the method returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // Empty grantResults, as when the request is interrupted, counts as a denial and opens
            // the dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Re-clicking start runs the whole start flow again now that permission is held.
                findViewById(R.id.ibStart).performClick();
            } else {
                openPermissionDialog();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly. YES finishes, RATE opens this app's store link, and any
        // other button leaves the activity open.
        DialogUtils.openExitDialogRectangleAd(this, getString(R.string.app_name), getString(R.string.strMsgExitApp), buttonClicked -> {
            if (buttonClicked == EnumDialogButtonClick.YES.getButtonClicked()) {
                finish();
            } else if (buttonClicked == EnumDialogButtonClick.RATE.getButtonClicked()) {
                DialogUtils.openAppLink(this, getApplicationContext().getPackageName());
            }
        });
    }

    void openPermissionDialog() {
        DialogUtils.openDialogOK(this, getString(R.string.app_name), getString(R.string.str_msg_permission), buttonClicked -> {
            // Only YES asks for the permission again.
            if (buttonClicked == EnumDialogButtonClick.YES.getButtonClicked()) {
                requestStoragePermission();
            }
        });
    }
}
