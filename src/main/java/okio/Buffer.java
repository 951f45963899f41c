package okio;

/**
 * Buffer of bytes held in a ring of segments: head is the head segment (null when empty), size the
 * number of bytes held.
 */
public final class Buffer {
    public Segment head;
    public long size;
}
