// Stand-in for the Material NavigationView's item-selected listener.
package B1;

import android.view.MenuItem;

public interface g_2 {
    /** An item was tapped; true selects (checks) it. */
    boolean a(MenuItem item);
}
