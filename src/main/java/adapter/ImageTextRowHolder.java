/*
 * Holds a spinner row's icon and label views, found once for each inflated row and stored as its
 * tag.
 */
package adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextRowHolder {
    public ImageView icon;
    public TextView label;
}
