package lang.core;

/**
 * Sentinels compared by identity. Only UNIT overrides toString; the rest print as plain objects.
 */
public final class Marker {
    // placeholder for a lazy value that has not been computed yet
    public static final Marker UNINITIALIZED = new Marker(0);
    public static final Marker UNIT = new Marker(1);
    public final int kind;

    public Marker(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "kotlin.Unit";
            default:
                return super.toString();
        }
    }
}
