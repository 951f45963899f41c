package Z2;

import java.util.Arrays;

/**
 * Byte string made of the segments of an e_2 buffer. Content checks walk the segments; text and
 * conversions first copy into one contiguous h_2 through r().
 */
public final class t_2 extends h_2 {
    // First half: cumulative end offset of each segment; second half: each segment's start position in its array.
    public final transient int[] o;
    public final transient byte[][] n;

    public t_2(e_2 buffer, int byteCount) {
        super(null);

        y_2.a(buffer.j, 0L, byteCount);

        // The first pass only counts segments so both arrays get their exact size. An empty
        // segment met before byteCount is reached throws AssertionError.
        int byteCount2 = 0;
        int segmentCount = 0;
        r_2 s = buffer.i;
        while (byteCount2 < byteCount) {
            int limit = s.c;
            int pos = s.b;
            if (limit != pos) {
                byteCount2 += limit - pos;
                segmentCount++;
                s = s.f;
            } else {
                throw new AssertionError("s.limit == s.pos");
            }
        }
        this.n = new byte[segmentCount][];
        this.o = new int[(segmentCount * 2)];

        byteCount2 = 0;
        segmentCount = 0;
        s = buffer.i;
        while (byteCount2 < byteCount) {
            this.n[segmentCount] = s.a;
            byteCount2 += s.c - s.b;
            // The last segment may hold more than byteCount bytes, so its end is clamped:
            // byteCount 10 over segments of 6 and 8 gives ends 6 and 10.
            if (byteCount2 > byteCount) {
                byteCount2 = byteCount;
            }
            this.o[this.n.length + segmentCount] = s.b;
            this.o[segmentCount] = byteCount2;
            s.d = true;
            segmentCount++;
            s = s.f;
        }
    }

    @Override
    public final String h() {
        return r().h();
    }

    @Override
    public final String o() {
        return r().o();
    }

    @Override
    public final boolean equals(Object o) {
        return o == this || (o instanceof h_2)
                && ((h_2) o).l() == l() && k((h_2) o, l());
    }

    /**
     * pos is mapped to an index inside its segment's array. With ends [3, 8], pos 4 is in segment
     * 1, one byte past that segment's start.
     */
    @Override
    public final byte g(int pos) {
        y_2.a((long) this.o[this.n.length - 1], (long) pos, 1L);
        int segment = q(pos);
        return this.n[segment][((pos - (segment == 0 ? 0 : this.o[segment - 1])) + this.o[this.n.length + segment])];
    }

    /**
     * The hash is cached in j. A hash of 0 can't be told apart from "not yet computed", so it is
     * recomputed on every call.
     */
    @Override
    public final int hashCode() {
        int h = this.j;
        if (h != 0) {
            return h;
        }
        byte[][] arrays = this.n;
        int s = arrays.length;
        int segment = 0;
        int pos = 0;
        int h2 = 1;
        while (segment < s) {
            byte[] segmentData = arrays[segment];
            int pos2 = this.o[s + segment];
            int limit = this.o[segment];
            int segmentLimit = (limit - pos) + pos2;
            for (int i = pos2; i < segmentLimit; i++) {
                // Uses the same 31-based formula from 1 over the bytes in order, so how the bytes
                // are split into segments doesn't change the result.
                h2 = (h2 * 31) + segmentData[i];
            }
            segment++;
            pos = limit;
        }
        this.j = h2;
        return h2;
    }

    /**
     * Returns false instead of throwing when either range is out of bounds. Subtracting byteCount
     * keeps the bounds check from overflowing.
     */
    @Override
    public final boolean j(int offset, byte[] other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > l() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int segment = q(offset);
        while (byteCount > 0) {
            int s = segment == 0 ? 0 : this.o[segment - 1];
            // Each step covers the rest of the current segment past offset, capped at byteCount.
            int stepSize = Math.min(byteCount, (this.o[segment] - s) + s - offset);
            int dataOffset = (offset - s) + this.o[this.n.length + segment];
            byte[] data = this.n[segment];
            for (int i = 0; i < stepSize; i++) {
                if (data[i + dataOffset] != other[i + otherOffset]) {
                    return false;
                }
            }
            offset += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            segment++;
        }
        return true;
    }

    @Override
    public final boolean k(h_2 prefix, int byteCount) {
        if (l() - byteCount < 0) {
            return false;
        }
        int s;
        int segment = q(0);
        int otherOffset = 0;
        int offset = 0;
        while (byteCount > 0) {
            if (segment == 0) {
                s = 0;
            } else {
                s = this.o[segment - 1];
            }
            int stepSize = Math.min(byteCount, (this.o[segment] - s) + s - offset);
            if (!prefix.j(otherOffset, this.n[segment], ((offset - s) + this.o[this.n.length + segment]), stepSize)) {
                return false;
            }
            offset += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            segment++;
        }
        return true;
    }

    @Override
    public final int l() {
        return this.o[this.n.length - 1];
    }

    @Override
    public final h_2 m() {
        return r().m();
    }

    @Override
    public final h_2 n() {
        return r().n();
    }

    @Override
    public final String toString() {
        return r().toString();
    }

    /**
     * Adds one new r_2 per segment, built from that segment's array and range, then grows buffer.j
     * by the total length.
     */
    @Override
    public final void p(e_2 buffer) {
        int length = this.n.length;
        int pos = 0;
        for (int s = 0; s < length; s++) {
            int pos2 = this.o[length + s];
            int limit = this.o[s];
            r_2 segment = new r_2(this.n[s], pos2, (pos2 + limit) - pos);
            // An empty buffer gets the first segment as a ring linked to itself.
            if (buffer.i == null) {
                segment.g = segment;
                segment.f = segment;
                buffer.i = segment;
            } else {
                buffer.i.g.b(segment);
            }
            pos = limit;
        }
        buffer.j += (long) pos;
    }

    /**
     * Searching for pos + 1 puts a position equal to a segment end into the next segment. With
     * ends [3, 8], pos 2 finds index 0 and pos 3 gets insertion point 1.
     */
    public final int q(int pos) {
        int i = Arrays.binarySearch(this.o, 0, this.n.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    // Copies all segments into one contiguous byte string.
    public final h_2 r() {
        byte[] result = new byte[this.o[this.n.length - 1]];
        int length = this.n.length;
        int segment = 0;
        int pos = 0;
        while (segment < length) {
            int pos2 = this.o[length + segment];
            int segmentLimit = this.o[segment];
            System.arraycopy(this.n[segment], pos2, result, pos, segmentLimit - pos);
            segment++;
            pos = segmentLimit;
        }
        return new h_2(result);
    }

    @Override
    public final String a() {
        return r().a();
    }
}
