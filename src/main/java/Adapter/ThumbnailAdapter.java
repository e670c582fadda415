/*
 * Shows the images of a list as a strip. Each row's root view is the ImageView that receives the
 * asset image, with no holder fields, so the adapter only needs the bean's path inside assets.
 */
package Adapter;

import Bean.ThumbnailBean;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import i2tech.rangolidesign.R;

import java.util.ArrayList;

/**
 * The pager's strip of small images. ViewPagerActivity handles the taps.
 */
public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final ArrayList<ThumbnailBean> thumbnails;

    public ThumbnailAdapter(Activity activity, ArrayList<ThumbnailBean> thumbnails) {
        this.activity = activity;
        this.thumbnails = thumbnails;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract. The
        // root of row_thumbnail must be an ImageView, because binding casts itemView to one.
        return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(R.layout.row_thumbnail, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // If the asset cannot be opened, AssetImage only prints the error, so a recycled row keeps
        // showing its previous image.
        AssetImage.show((ImageView) holder.itemView, thumbnails.get(position).getImageShortPath());
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }
}
