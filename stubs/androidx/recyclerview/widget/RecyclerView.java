// Stand-in for the AndroidX RecyclerView: a linear layout holding one view per adapter item, each
// created and bound by the adapter.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import j0.V_2;
import j0.x_2;

public class RecyclerView extends LinearLayout {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.orientation);
    }

    public final void setAdapter(x_2 adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            V_2 holder = adapter.e(this, 0);
            adapter.d(holder, i);
            addView(holder.itemView);
        }
    }
}
