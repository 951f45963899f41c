// Stand-in for the billing library's value sink: it takes a value (null included) and keeps nothing.
package util;

public final class Values {
    public static void consume(Object value) {
    }
}
