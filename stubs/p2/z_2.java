// Stand-in for the image loader's load request: with no network, a(view) shows the placeholder c.
package p2;

import android.widget.ImageView;

public final class z_2 {
    public final String url;
    /** Placeholder drawable id, 0 for none. */
    public int c;

    public z_2(String url) {
        this.url = url;
    }

    public final void a(ImageView view) {
        if (c != 0) {
            view.setImageResource(c);
        }
    }
}
