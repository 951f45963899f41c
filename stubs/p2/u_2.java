// Stand-in for the image loader: d() the instance, e(url) a load request. No network here.
package p2;

public final class u_2 {
    public static u_2 instance;

    public static synchronized u_2 d() {
        if (instance == null) {
            instance = new u_2();
        }
        return instance;
    }

    public final z_2 e(String url) {
        return new z_2(url);
    }
}
