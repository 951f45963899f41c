// Stand-in for the image loader's string helper: joins two strings.
package p2;

public final class D_2 {
    public static String a(String first, String second) {
        return first + second;
    }
}
