package Adapter;

import Bean.ThumbnailBean;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import i2tech.rangolidesign.R;
import i2tech.rangolidesign.ViewPagerActivity;

import java.util.ArrayList;

import utils.Constants;

/**
 * Images with their display names. A tap opens ViewPagerActivity at the image's index in this
 * list, which is the position bound here, also when FBNativeAdAdapter mixes ad rows in.
 */
public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

    private final Activity activity;
    private final ArrayList<ThumbnailBean> thumbnails;

    public GridAdapter(Activity activity, ArrayList<ThumbnailBean> thumbnails) {
        this.activity = activity;
        this.thumbnails = thumbnails;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.row_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(thumbnails.get(position));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ViewPagerActivity.class);
            intent.putExtra(Constants.KEY_POSITION, position);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return thumbnails.size();
    }

    /**
     * A row of row_grid: an image of the assets and its display name.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvName = itemView.findViewById(R.id.tvName);
        }

        void bind(ThumbnailBean thumbnail) {
            AssetImage.show(ivImage, thumbnail.getImageShortPath());
            tvName.setText(thumbnail.getDisplayName());
        }
    }
}
