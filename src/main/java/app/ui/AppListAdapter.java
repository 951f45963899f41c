package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import j0.V_2;
import j0.x_2;

import java.util.ArrayList;

import p2.u_2;
import p2.z_2;

import com.teltario.ledcalculator.R;

public final class AppListAdapter extends x_2 {
    public Context context;
    public ArrayList items;

    /**
     * context and items must be set before the adapter is used, or these calls throw.
     */
    @Override
    public final int a() {
        return items.size();
    }

    @Override
    public final void d(V_2 holder, int index) {
        AppItemViewHolder appItemViewHolder = (AppItemViewHolder) holder;
        AppItem appItem = (AppItem) items.get(index);
        appItemViewHolder.titleView.setText("" + appItem.title);
        appItemViewHolder.descriptionView.setText("" + appItem.description);
        // Being selected is what lets a marquee-ellipsized TextView scroll.
        appItemViewHolder.titleView.setSelected(true);
        z_2 e = u_2.d().e(appItem.iconUrl);
        e.c = 2131230906;
        e.a(appItemViewHolder.icon);
        // A new listener is made per bind, so a recycled holder opens the item it currently shows.
        ItemClickListener itemClickListener = new ItemClickListener(this, 1, appItem);
        appItemViewHolder.container.setOnClickListener(itemClickListener);
    }

    @Override
    public final V_2 e(ViewGroup parent, int viewType) {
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
