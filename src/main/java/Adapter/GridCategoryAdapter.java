/*
 * Shows the categories with the same row_grid layout and holder as GridAdapter, binding each
 * ThumbnailBean's asset image and display name. Unlike GridAdapter, it sets no click listener on
 * its rows.
 */
package Adapter;

import Bean.ThumbnailBean;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import i2tech.rangolidesign.R;

import java.util.ArrayList;

/**
 * The categories: image and display name. GridCategoryActivity handles the taps.
 */
public class GridCategoryAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {

    private final Activity activity;
    private final ArrayList<ThumbnailBean> categories;

    public GridCategoryAdapter(Activity activity, ArrayList<ThumbnailBean> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    @NonNull
    @Override
    public GridAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GridAdapter.ViewHolder(activity.getLayoutInflater().inflate(R.layout.row_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GridAdapter.ViewHolder holder, int position) {
        // Each bind decodes the asset image again through AssetImage. No decoded bitmap is kept
        // between binds.
        holder.bind(categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
