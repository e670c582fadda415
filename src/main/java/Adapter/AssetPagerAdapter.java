/*
 * Supplies the pages of a ViewPager from asset images. A subclass names each page's asset path and
 * the page count, and this class inflates page_image, fills it and adds it to the container. The
 * page view itself is the key object returned by instantiateItem, so destroyItem removes it
 * directly and isViewFromObject compares by identity.
 */
package Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import i2tech.rangolidesign.R;

/**
 * A pager of full-screen pages, each an image of the app's assets.
 */
abstract class AssetPagerAdapter extends PagerAdapter {

    private final Activity activity;

    AssetPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The page's image, as a path inside assets.
     */
    abstract String getAssetPath(int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = (ImageView) activity.getLayoutInflater().inflate(R.layout.page_image, container, false);
        AssetImage.show(page, getAssetPath(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
