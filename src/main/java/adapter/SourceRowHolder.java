/*
 * Holds the icon and label views of IconAdapter's mode 1 rows, stored as the row's tag.
 */
package adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class SourceRowHolder {
    public ImageView icon;
    public TextView label;
}
