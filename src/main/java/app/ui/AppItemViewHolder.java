package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AppItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public RelativeLayout container;
    public TextView titleView;
    public TextView descriptionView;

    /**
     * The view fields stay null until AppListAdapter.onCreateViewHolder assigns them after
     * construction.
     */
    public AppItemViewHolder(View view) {
        super(view);
    }
}
