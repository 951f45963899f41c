package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.teltario.ledcalculator.R;

public final class AppListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList items;

    /**
     * context and items must be set before the adapter is used, or these calls throw.
     */
    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        AppItemViewHolder appItemViewHolder = (AppItemViewHolder) holder;
        AppItem appItem = (AppItem) items.get(index);
        appItemViewHolder.titleView.setText("" + appItem.title);
        appItemViewHolder.descriptionView.setText("" + appItem.description);
        // Being selected is what lets a marquee-ellipsized TextView scroll.
        appItemViewHolder.titleView.setSelected(true);
        RequestCreator request = Picasso.get().load(appItem.iconUrl);
        request.placeholderResId = R.drawable.app_placeholder;
        request.into(appItemViewHolder.icon);
        // A new listener is made per bind, so a recycled holder opens the item it currently shows.
        ItemClickListener itemClickListener = new ItemClickListener(this, 1, appItem);
        appItemViewHolder.container.setOnClickListener(itemClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: parent supplies layout params, but adding the view is left to the
        // caller.
        View view = LayoutInflater.from(context).inflate(R.layout.app_list_item, parent, false);
        AppItemViewHolder appItemViewHolder = new AppItemViewHolder(view);
        appItemViewHolder.icon = view.findViewById(R.id.app_icon);
        appItemViewHolder.titleView = view.findViewById(R.id.app_title);
        appItemViewHolder.descriptionView = view.findViewById(R.id.app_description);
        appItemViewHolder.container = view.findViewById(R.id.app_container);
        return appItemViewHolder;
    }
}
