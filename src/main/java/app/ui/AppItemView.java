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
        View.inflate(context, 2131492984, this);
        ImageView imageView = findViewById(2131296356);
        TextView textView1 = findViewById(2131296357);
        TextView textView2 = findViewById(2131296355);
        setBackgroundColor(Color.parseColor("#F5F5F5"));
        setOnClickListener(new ItemClickListener(item, context));
        RequestCreator request = Picasso.get().load(item.iconUrl);
        // placeholderResId is set before into(imageView) so that it applies to this load.
        request.placeholderResId = R.drawable.app_placeholder;
        request.into(imageView);
        textView1.setText("" + item.title);
        textView2.setText("" + item.description);
    }
}
