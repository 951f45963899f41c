package okio;

import java.util.Arrays;

/**
 * Byte string made of the segments of a Buffer. Content checks walk the segments; text and
 * conversions first copy into one contiguous ByteString through toByteString().
 */
public final class SegmentedByteString extends ByteString {
    // First half: cumulative end offset of each segment; second half: each segment's start position in its array.
    public final transient int[] directory;
    public final transient byte[][] segments;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);

        Util.checkOffsetAndCount(buffer.size, 0L, byteCount);

        // The first pass only counts segments so both arrays get their exact size. An empty
        // segment met before byteCount is reached throws AssertionError.
        int offset = 0;
        int segmentCount = 0;
        Segment s = buffer.head;
        while (offset < byteCount) {
            int limit = s.limit;
            int pos = s.pos;
            if (limit != pos) {
                offset += limit - pos;
                segmentCount++;
                s = s.next;
            } else {
                throw new AssertionError("s.limit == s.pos");
            }
        }
        this.segments = new byte[segmentCount][];
        this.directory = new int[(segmentCount * 2)];

        offset = 0;
        segmentCount = 0;
        s = buffer.head;
        while (offset < byteCount) {
            this.segments[segmentCount] = s.data;
            offset += s.limit - s.pos;
            // The last segment may hold more than byteCount bytes, so its end is clamped:
            // byteCount 10 over segments of 6 and 8 gives ends 6 and 10.
            if (offset > byteCount) {
                offset = byteCount;
            }
            this.directory[this.segments.length + segmentCount] = s.pos;
            this.directory[segmentCount] = offset;
            s.shared = true;
            segmentCount++;
            s = s.next;
        }
    }

    @Override
    public final String hex() {
        return toByteString().hex();
    }

    @Override
    public final String utf8() {
        return toByteString().utf8();
    }

    @Override
    public final boolean equals(Object o) {
        return o == this || (o instanceof ByteString)
                && ((ByteString) o).size() == size() && rangeEquals((ByteString) o, size());
    }

    /**
     * pos is mapped to an index inside its segment's array. With ends [3, 8], pos 4 is in segment
     * 1, one byte past that segment's start.
     */
    @Override
    public final byte getByte(int pos) {
        Util.checkOffsetAndCount(this.directory[this.segments.length - 1], pos, 1L);
        int segment = segment(pos);
        return this.segments[segment][((pos - (segment == 0 ? 0 : this.directory[segment - 1])) + this.directory[this.segments.length + segment])];
    }

    /**
     * The hash is cached in the hashCode field. A hash of 0 can't be told apart from "not yet
     * computed", so it is recomputed on every call.
     */
    @Override
    public final int hashCode() {
        int h = this.hashCode;
        if (h != 0) {
            return h;
        }
        byte[][] arrays = this.segments;
        int segmentCount = arrays.length;
        int segment = 0;
        int pos = 0;
        int result = 1;
        while (segment < segmentCount) {
            byte[] segmentData = arrays[segment];
            int segmentPos = this.directory[segmentCount + segment];
            int limit = this.directory[segment];
            int segmentLimit = (limit - pos) + segmentPos;
            for (int i = segmentPos; i < segmentLimit; i++) {
                // Uses the same 31-based formula from 1 over the bytes in order, so how the bytes
                // are split into segments doesn't change the result.
                result = (result * 31) + segmentData[i];
            }
            segment++;
            pos = limit;
        }
        this.hashCode = result;
        return result;
    }

    /**
     * Returns false instead of throwing when either range is out of bounds. Subtracting byteCount
     * keeps the bounds check from overflowing.
     */
    @Override
    public final boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int segment = segment(offset);
        while (byteCount > 0) {
            int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
            // Each step covers the rest of the current segment past offset, capped at byteCount.
            int stepSize = Math.min(byteCount, (this.directory[segment] - segmentOffset) + segmentOffset - offset);
            int dataOffset = (offset - segmentOffset) + this.directory[this.segments.length + segment];
            byte[] data = this.segments[segment];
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
    public final boolean rangeEquals(ByteString prefix, int byteCount) {
        if (size() - byteCount < 0) {
            return false;
        }
        int segmentOffset;
        int segment = segment(0);
        int otherOffset = 0;
        int offset = 0;
        while (byteCount > 0) {
            if (segment == 0) {
                segmentOffset = 0;
            } else {
                segmentOffset = this.directory[segment - 1];
            }
            int stepSize = Math.min(byteCount, (this.directory[segment] - segmentOffset) + segmentOffset - offset);
            if (!prefix.rangeEquals(otherOffset, this.segments[segment], ((offset - segmentOffset) + this.directory[this.segments.length + segment]), stepSize)) {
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
    public final int size() {
        return this.directory[this.segments.length - 1];
    }

    @Override
    public final ByteString toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }

    @Override
    public final ByteString toAsciiUppercase() {
        return toByteString().toAsciiUppercase();
    }

    @Override
    public final String toString() {
        return toByteString().toString();
    }

    /**
     * Adds one new Segment per segment, built from that segment's array and range, then grows
     * buffer.size by the total length.
     */
    @Override
    public final void write(Buffer buffer) {
        int length = this.segments.length;
        int pos = 0;
        for (int s = 0; s < length; s++) {
            int segmentPos = this.directory[length + s];
            int limit = this.directory[s];
            Segment segment = new Segment(this.segments[s], segmentPos, (segmentPos + limit) - pos);
            // An empty buffer gets the first segment as a ring linked to itself.
            if (buffer.head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                buffer.head.prev.push(segment);
            }
            pos = limit;
        }
        buffer.size += pos;
    }

    /**
     * Searching for pos + 1 puts a position equal to a segment end into the next segment. With
     * ends [3, 8], pos 2 finds index 0 and pos 3 gets insertion point 1.
     */
    public final int segment(int pos) {
        int i = Arrays.binarySearch(this.directory, 0, this.segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    // Copies all segments into one contiguous byte string.
    public final ByteString toByteString() {
        byte[] result = new byte[this.directory[this.segments.length - 1]];
        int length = this.segments.length;
        int segment = 0;
        int pos = 0;
        while (segment < length) {
            int segmentPos = this.directory[length + segment];
            int segmentLimit = this.directory[segment];
            System.arraycopy(this.segments[segment], segmentPos, result, pos, segmentLimit - pos);
            segment++;
            pos = segmentLimit;
        }
        return new ByteString(result);
    }

    @Override
    public final String base64() {
        return toByteString().base64();
    }
}
