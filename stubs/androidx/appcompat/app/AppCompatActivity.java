// Stand-in for the AppCompat AppCompatActivity: an android.app.Activity with a toolbar as its action
// bar and a fragment manager.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

public class AppCompatActivity extends Activity {
    public final FragmentManager fragmentManager = new FragmentManager(this);

    /** Sets the toolbar as the action bar (the theme must have no window action bar). */
    public final void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public final FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragmentManager.destroy();
    }
}
