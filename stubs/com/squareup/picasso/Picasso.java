// Stand-in for the Picasso image loader: get() the instance, load(url) a load request. No network here.
package com.squareup.picasso;

public final class Picasso {
    public static Picasso singleton;

    public static synchronized Picasso get() {
        if (singleton == null) {
            singleton = new Picasso();
        }
        return singleton;
    }

    public final RequestCreator load(String url) {
        return new RequestCreator(url);
    }
}
