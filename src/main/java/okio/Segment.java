package Z2;

/**
 * One segment of a buffer's ring: bytes a[b..c) are readable. f and g link to the next and
 * previous segment.
 */
public final class r_2 {
    public final byte[] a;
    public int b;
    public int c;
    // set when the array is shared with another segment or byte string, so it must not be written
    public boolean d;
    public r_2 f;
    public r_2 g;

    // Wraps an array owned elsewhere, so the segment starts shared.
    public r_2(byte[] data, int pos, int limit) {
        this.a = data;
        this.b = pos;
        this.c = limit;
        this.d = true;
    }

    // Links segment in right after this one and returns it.
    public final r_2 b(r_2 segment) {
        segment.g = this;
        segment.f = this.f;
        this.f.g = segment;
        this.f = segment;
        return segment;
    }
}
