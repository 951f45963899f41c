package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import p2.u_2;
import p2.z_2;

import com.teltario.ledcalculator.R;

public final class AppItemView extends RelativeLayout {
    public AppItemView(AppItem item, Context context) {
        super(context);
        // Uses the same layout and view ids as AppListAdapter.e.
        View.inflate(context, R.layout.app_list_item, this);
        ImageView imageView = findViewById(R.id.app_icon);
        TextView titleView = findViewById(R.id.app_title);
        TextView descriptionView = findViewById(R.id.app_description);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        setOnClickListener(new ItemClickListener(item, context));
        z_2 e = u_2.d().e(item.iconUrl);
        // c is set before a(imageView) so that it applies to this load.
        e.c = 2131230906;
        e.a(imageView);
        titleView.setText("" + item.title);
        descriptionView.setText("" + item.description);
    }
}
