// Stand-in for Picasso's RequestCreator, a load request: with no network, into(view) shows placeholderResId.
package com.squareup.picasso;

import android.widget.ImageView;

public final class RequestCreator {
    public final String url;
    /** Placeholder drawable id, 0 for none. */
    public int placeholderResId;

    public RequestCreator(String url) {
        this.url = url;
    }

    public final void into(ImageView view) {
        if (placeholderResId != 0) {
            view.setImageResource(placeholderResId);
        }
    }
}
