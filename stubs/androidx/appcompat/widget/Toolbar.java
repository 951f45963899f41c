// Stand-in for the AppCompat Toolbar: the framework Toolbar (so Activity.setActionBar takes it).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
