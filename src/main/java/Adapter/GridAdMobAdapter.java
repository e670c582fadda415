/*
 * Shows a mixed list in which each element is either a ThumbnailBean or a UnifiedNativeAd. The
 * element's class picks the view type, the holder and the binding. Image rows reuse GridAdapter's
 * holder and its row_grid layout, and ad rows inflate row_native_ad. The click listener gets the
 * position in this mixed list, ads counted, so the caller must account for the ads before it.
 */
package Adapter;

import Bean.ThumbnailBean;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import i2tech.rangolidesign.R;

import java.util.List;

/**
 * Rows of images and of AdMob native ads. A tap on an image reports the row's position, ads
 * included.
 */
public class GridAdMobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_AD = 1;

    private final Activity activity;
    private final List<Object> items;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public GridAdMobAdapter(Activity activity, List<Object> items, OnItemClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Any element that is not a UnifiedNativeAd is treated as an image and cast to
        // ThumbnailBean when bound, so any other element type throws ClassCastException.
        return items.get(position) instanceof UnifiedNativeAd ? TYPE_AD : TYPE_IMAGE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            // Ad rows need no fields of their own.
            return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(R.layout.row_native_ad, parent, false)) {
            };
        }
        return new GridAdapter.ViewHolder(activity.getLayoutInflater().inflate(R.layout.row_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GridAdapter.ViewHolder) {
            ((GridAdapter.ViewHolder) holder).bind((ThumbnailBean) items.get(position));
            // The lambda captures the position given at bind time, so it reports where the row was
            // bound.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(position));
        } else {
            UnifiedNativeAd ad = (UnifiedNativeAd) items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tvAdHeadline)).setText(ad.getHeadline());
            ((UnifiedNativeAdView) holder.itemView).setNativeAd(ad);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
