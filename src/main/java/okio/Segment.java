package okio;

/**
 * One segment of a buffer's ring: bytes data[pos..limit) are readable. next and prev link to the
 * next and previous segment.
 */
public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    // set when the array is shared with another segment or byte string, so it must not be written
    public boolean shared;
    public Segment next;
    public Segment prev;

    // Wraps an array owned elsewhere, so the segment starts shared.
    public Segment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = true;
    }

    // Links segment in right after this one and returns it.
    public final Segment push(Segment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }
}
