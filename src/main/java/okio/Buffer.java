package Z2;

/**
 * Buffer of bytes held in a ring of segments: i is the head segment (null when empty), j the
 * number of bytes held.
 */
public final class e_2 {
    public r_2 i;
    public long j;
}
