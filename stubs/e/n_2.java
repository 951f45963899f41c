// Stand-in for the AppCompat activity: an android.app.Activity with a toolbar as its action bar
// and a fragment manager.
package e;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class n_2 extends Activity {
    public final FragmentManager fragmentManager = new FragmentManager(this);

    /** Sets the toolbar as the action bar (the theme must have no window action bar). */
    public final void E(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public final FragmentManager w() {
        return fragmentManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragmentManager.destroy();
    }
}
