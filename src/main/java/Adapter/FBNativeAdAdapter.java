/*
 * Interleaves ad rows with another adapter's rows and forwards every non-ad call to it with a
 * mapped position. Positions follow a fixed pattern of five wrapped items, then one ad, and so on,
 * computed from the position alone. Each ad holder requests its native ad once, on its first bind,
 * and grows from zero height to its content height when the ad arrives. Builder.with(...).build()
 * is the only way to construct it.
 */
package Adapter;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/**
 * Wraps an adapter and puts a Facebook native ad row of one placement after every fifth of its
 * items. The other rows go to the wrapped adapter with their position mapped past the ad rows. An
 * ad row takes no room until its ad has loaded.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class FBNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int INTERVAL = 5;
    // The wrapped adapter must not use Integer.MAX_VALUE as a view type of its own, or its rows
    // would be created and bound as ad rows.
    private static final int TYPE_AD = Integer.MAX_VALUE;

    private final String placementId;
    private final RecyclerView.Adapter adapter;

    private FBNativeAdAdapter(String placementId, RecyclerView.Adapter adapter) {
        this.placementId = placementId;
        this.adapter = adapter;
    }

    public static class Builder {
        private final String placementId;
        private final RecyclerView.Adapter adapter;

        private Builder(String placementId, RecyclerView.Adapter adapter) {
            this.placementId = placementId;
            this.adapter = adapter;
        }

        public static Builder with(String placementId, RecyclerView.Adapter adapter) {
            return new Builder(placementId, adapter);
        }

        public FBNativeAdAdapter build() {
            return new FBNativeAdAdapter(placementId, adapter);
        }
    }

    private static boolean isAd(int position) {
        // Every sixth row is an ad: position 5 gives 6 % 6 == 0 and position 11 gives 12 % 6 == 0,
        // while positions 0 to 4 are items.
        return (position + 1) % (INTERVAL + 1) == 0;
    }

    /**
     * The wrapped adapter's position of a row that is not an ad.
     */
    private static int toWrappedPosition(int position) {
        // Subtracts the ad rows that come before this position. For example, position 7 has one ad
        // before it (at 5), so 7 - 7 / 6 = 6, and position 4 stays 4.
        return position - position / (INTERVAL + 1);
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // One ad row for each full group of five items. For example, 12 items give 12 + 2 = 14
        // rows with ads at 5 and 11, 10 items give 12 rows ending with an ad, and 4 items give no
        // ad.
        return count + count / INTERVAL;
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? TYPE_AD : adapter.getItemViewType(toWrappedPosition(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than TYPE_AD is passed unchanged to the wrapped adapter, so its own
        // view types keep working.
        return viewType == TYPE_AD ? new AdViewHolder(parent.getContext()) : adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than recomputing isAd, so an ad holder always
        // gets an ad and no wrapped holder ever does.
        if (holder instanceof AdViewHolder) {
            ((AdViewHolder) holder).load(placementId);
        } else {
            adapter.onBindViewHolder(holder, toWrappedPosition(position));
        }
    }

    private static class AdViewHolder extends RecyclerView.ViewHolder implements NativeAdListener {
        private NativeAd nativeAd;

        AdViewHolder(Context context) {
            // A plain TextView with a height of zero keeps the row invisible and takes no space
            // until an ad has loaded.
            super(new TextView(context));
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        void load(String placementId) {
            // The ad is requested only once per holder. When a recycled holder is bound again, it
            // keeps its first ad instead of making a new request.
            if (nativeAd == null) {
                nativeAd = new NativeAd(itemView.getContext(), placementId);
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(this).build());
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            ((TextView) itemView).setText(nativeAd.getAdHeadline());
            // Switching from zero to WRAP_CONTENT and requesting a layout is what makes the row
            // appear.
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.requestLayout();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // On failure the row keeps its zero height, so it stays hidden.
            Log.e("FB Ad==> ", "Native onError - " + adError.getErrorMessage());
        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    }
}
