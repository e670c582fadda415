/*
 * Shows a fixed list of app entries. Each row is an icon and a name, read by index from two
 * parallel arrays in Constants. The row count comes from the name array alone, so the icon array
 * must be at least as long, or binding a later row throws ArrayIndexOutOfBoundsException.
 */
package Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import i2tech.rangolidesign.R;

import utils.Constants;

/**
 * The home screen's row of other apps: the icon and name of each, from Constants.
 */
public class AppThumbnailAdapter extends RecyclerView.Adapter<AppThumbnailAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so the row's layout params are built for it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_app_thumbnail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.ivAppThumb.setImageResource(Constants.arrAppThumb[position]);
        holder.tvAppName.setText(Constants.arrAppName[position]);
    }

    @Override
    public int getItemCount() {
        return Constants.arrAppName.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivAppThumb;
        final TextView tvAppName;

        ViewHolder(View itemView) {
            super(itemView);
            ivAppThumb = itemView.findViewById(R.id.ivAppThumb);
            tvAppName = itemView.findViewById(R.id.tvAppName);
        }
    }
}
