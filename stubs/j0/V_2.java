// Stand-in for the AndroidX RecyclerView.ViewHolder: holds an item's view.
package j0;

import android.view.View;

public abstract class V_2 {
    public final View itemView;

    public V_2(View itemView) {
        this.itemView = itemView;
    }
}
