/*
 * Makes one pager page per stored favourite. Each entry must begin with the asset URL prefix,
 * which getAssetPath strips to get the path inside assets.
 */
package Adapter;

import android.app.Activity;

import java.util.List;

/**
 * One full-screen page per favourite, a "file:///android_asset/..." path.
 */
public class FavouriteAdapter extends AssetPagerAdapter {

    private static final String ASSET_URL = "file:///android_asset/";
    private final List<String> favourites;

    public FavouriteAdapter(Activity activity, List<String> favourites) {
        super(activity);
        this.favourites = favourites;
    }

    @Override
    String getAssetPath(int position) {
        return favourites.get(position).substring(ASSET_URL.length());
    }

    @Override
    public int getCount() {
        return favourites.size();
    }
}
