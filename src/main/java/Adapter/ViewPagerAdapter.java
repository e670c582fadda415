/*
 * Builds one page per ThumbnailBean in list order, page i showing the image at the i-th bean's
 * path inside assets. The count follows the list's size at each call.
 */
package Adapter;

import Bean.ThumbnailBean;

import android.app.Activity;

import java.util.ArrayList;

/**
 * One full-screen page per image of the list.
 */
public class ViewPagerAdapter extends AssetPagerAdapter {

    private final ArrayList<ThumbnailBean> thumbnails;

    public ViewPagerAdapter(Activity activity, ArrayList<ThumbnailBean> thumbnails) {
        super(activity);
        this.thumbnails = thumbnails;
    }

    @Override
    String getAssetPath(int position) {
        return thumbnails.get(position).getImageShortPath();
    }

    @Override
    public int getCount() {
        return thumbnails.size();
    }
}
