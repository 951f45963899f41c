// Stand-in for the AndroidX RecyclerView.Adapter: a() the item count, e() creates a holder,
// d() binds an item to it.
package j0;

import android.view.ViewGroup;

public abstract class x_2 {
    public abstract int a();

    public abstract void d(V_2 holder, int position);

    public abstract V_2 e(ViewGroup parent, int viewType);
}
