/*
 * Tests okio's ByteString against a SegmentedByteString built from a two-segment Buffer, and tests
 * Timeout's deadline check. twoSegments builds that buffer by hand: it pushes a second segment
 * after the first and raises the buffer's size to match. The tests then compare every view of the
 * bytes both ways and write both back into a buffer.
 */
package okio;

import static org.junit.Assert.*;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ByteStringTest {
    static final byte[] BYTES = "Hello, Segments!".getBytes();

    // The bytes split over two segments (6 + 10), the second with 2 bytes of slack either side.
    static Buffer twoSegments() {
        Buffer buffer = new Buffer();
        new ByteString(java.util.Arrays.copyOf(BYTES, 6)).write(buffer);
        byte[] tail = new byte[14];
        System.arraycopy(BYTES, 6, tail, 2, 10);
        // Position 2 and limit 12 leave bytes 2 to 11 of the 14-byte array live, so reads must
        // skip the slack at either end.
        Segment second = new Segment(tail, 2, 12);
        buffer.head.push(second);
        // Pushing a segment does not change the buffer's size, so it is raised by hand from 6 to
        // 16.
        buffer.size += 10;
        return buffer;
    }

    @Test
    public void segmentedMatchesContiguous() {
        ByteString flat = new ByteString(BYTES);
        SegmentedByteString seg = new SegmentedByteString(twoSegments(), BYTES.length);
        assertEquals(16, seg.size());
        for (int k = 0; k < BYTES.length; k++) assertEquals(BYTES[k], seg.getByte(k));
        assertTrue(seg.equals(flat) && flat.equals(seg));
        assertEquals(flat.hashCode(), seg.hashCode());
        assertEquals(flat.hex(), seg.hex());
        assertEquals("Hello, Segments!", seg.utf8());
        assertEquals("hello, segments!", seg.toAsciiLowercase().utf8());
        assertEquals("HELLO, SEGMENTS!", seg.toAsciiUppercase().utf8());
        assertEquals(flat.toString(), seg.toString());
        assertTrue(seg.rangeEquals(new ByteString("Hello, Se".getBytes()), 9));
        assertFalse(seg.rangeEquals(new ByteString("Hello, So".getBytes()), 9));
        // Seven bytes from offset 10 run past the 16-byte array. Both forms answer false for that
        // instead of throwing.
        assertFalse(seg.rangeEquals(10, BYTES, 10, 7));
        assertFalse(flat.rangeEquals(10, BYTES, 10, 7));
        assertNotEquals(new ByteString("Hello, Segments?".getBytes()), seg);

        // Written back, both give a buffer that reads the same bytes again.
        Buffer out = new Buffer();
        seg.write(out);
        flat.write(out);
        assertEquals(32, out.size);
        assertEquals(new ByteString((new String(BYTES) + new String(BYTES)).getBytes()), new SegmentedByteString(out, 32));
    }

    @Test
    public void prefixOfLongerBufferAndBounds() {
        SegmentedByteString seg = new SegmentedByteString(twoSegments(), 8);
        assertEquals(new ByteString("Hello, S".getBytes()), seg);
        assertEquals("SGVsbG8sIFM=", seg.base64());
        // Index 8 is past the 8-byte prefix, and 17 asks for more than the 16 buffered bytes.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> seg.getByte(8));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new SegmentedByteString(twoSegments(), 17));
    }

    @Test
    public void timeoutThrowsOncePastDeadline() throws Exception {
        Timeout timeout = new Timeout().timeout(1, TimeUnit.SECONDS);
        assertEquals(1_000_000_000L, timeout.timeoutNanos);
        timeout.throwIfReached();
        // The first check passed because timeout() sets only a duration, not a deadline. A
        // deadline one nanosecond in the past makes the next check throw.
        timeout.deadlineNanoTime(System.nanoTime() - 1);
        assertThrows(InterruptedIOException.class, timeout::throwIfReached);
    }
}
