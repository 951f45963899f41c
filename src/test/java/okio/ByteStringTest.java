package Z2;

import static org.junit.Assert.*;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class ByteStringTest {
    static final byte[] BYTES = "Hello, Segments!".getBytes();

    // The bytes split over two segments (6 + 10), the second with 2 bytes of slack either side.
    static e_2 twoSegments() {
        e_2 buffer = new e_2();
        new h_2(java.util.Arrays.copyOf(BYTES, 6)).p(buffer);
        byte[] tail = new byte[14];
        System.arraycopy(BYTES, 6, tail, 2, 10);
        r_2 second = new r_2(tail, 2, 12);
        buffer.i.b(second);
        buffer.j += 10;
        return buffer;
    }

    @Test
    public void segmentedMatchesContiguous() {
        h_2 flat = new h_2(BYTES);
        t_2 seg = new t_2(twoSegments(), BYTES.length);
        assertEquals(16, seg.l());
        for (int k = 0; k < BYTES.length; k++) assertEquals(BYTES[k], seg.g(k));
        assertTrue(seg.equals(flat) && flat.equals(seg));
        assertEquals(flat.hashCode(), seg.hashCode());
        assertEquals(flat.h(), seg.h());
        assertEquals("Hello, Segments!", seg.o());
        assertEquals("hello, segments!", seg.m().o());
        assertEquals("HELLO, SEGMENTS!", seg.n().o());
        assertEquals(flat.toString(), seg.toString());
        assertTrue(seg.k(new h_2("Hello, Se".getBytes()), 9));
        assertFalse(seg.k(new h_2("Hello, So".getBytes()), 9));
        assertFalse(seg.j(10, BYTES, 10, 7));
        assertFalse(flat.j(10, BYTES, 10, 7));
        assertNotEquals(new h_2("Hello, Segments?".getBytes()), seg);

        // Written back, both give a buffer that reads the same bytes again.
        e_2 out = new e_2();
        seg.p(out);
        flat.p(out);
        assertEquals(32, out.j);
        assertEquals(new h_2((new String(BYTES) + new String(BYTES)).getBytes()), new t_2(out, 32));
    }

    @Test
    public void prefixOfLongerBufferAndBounds() {
        t_2 seg = new t_2(twoSegments(), 8);
        assertEquals(new h_2("Hello, S".getBytes()), seg);
        assertEquals("SGVsbG8sIFM=", seg.a());
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> seg.g(8));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> new t_2(twoSegments(), 17));
    }

    @Test
    public void timeoutThrowsOncePastDeadline() throws Exception {
        x_2 timeout = new x_2().g(1, TimeUnit.SECONDS);
        assertEquals(1_000_000_000L, timeout.timeoutNanos);
        timeout.f();
        timeout.d(System.nanoTime() - 1);
        assertThrows(InterruptedIOException.class, timeout::f);
    }
}
