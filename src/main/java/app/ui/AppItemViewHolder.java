package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import j0.V_2;

public final class AppItemViewHolder extends V_2 {
    public ImageView icon;
    public RelativeLayout container;
    public TextView titleView;
    public TextView descriptionView;

    /**
     * The view fields stay null until AppListAdapter.e assigns them after construction.
     */
    public AppItemViewHolder(View view) {
        super(view);
    }
}
