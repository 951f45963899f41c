package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.teltario.ledcalculator.R;

public final class AppItemView extends RelativeLayout {
    public AppItemView(AppItem item, Context context) {
        super(context);
        // Uses the same layout and view ids as AppListAdapter.onCreateViewHolder.
        View.inflate(context, R.layout.app_list_item, this);
        ImageView imageView = findViewById(R.id.app_icon);
        TextView titleView = findViewById(R.id.app_title);
        TextView descriptionView = findViewById(R.id.app_description);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        setOnClickListener(new ItemClickListener(item, context));
        RequestCreator request = Picasso.get().load(item.iconUrl);
        // placeholderResId is set before into(imageView) so that it applies to this load.
        request.placeholderResId = R.drawable.app_placeholder;
        request.into(imageView);
        titleView.setText("" + item.title);
        descriptionView.setText("" + item.description);
    }
}
