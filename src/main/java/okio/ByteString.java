package okio;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * Immutable byte string over one array. Text forms: base64(), hex() lowercase hex, utf8() UTF-8;
 * conversions toAsciiLowercase() and toAsciiUppercase() give ASCII lower- and uppercase copies.
 */
public class ByteString {
    public final byte[] data;
    // hash cache; 0 means not yet computed
    public transient int hashCode;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(this.data);
    }

    public byte getByte(int pos) {
        return this.data[pos];
    }

    public String hex() {
        StringBuilder sb = new StringBuilder(this.data.length * 2);
        for (byte b : this.data) {
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }

    /** Same checks as SegmentedByteString.rangeEquals: an out-of-bounds range gives false. */
    public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > this.data.length - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        for (int k = 0; k < byteCount; k++) {
            if (this.data[offset + k] != other[otherOffset + k]) {
                return false;
            }
        }
        return true;
    }

    // Whether the first byteCount bytes of this and other match.
    public boolean rangeEquals(ByteString other, int byteCount) {
        return other.rangeEquals(0, this.data, 0, byteCount);
    }

    public int size() {
        return this.data.length;
    }

    public ByteString toAsciiLowercase() {
        return shiftRange('A', 'Z', 32);
    }

    public ByteString toAsciiUppercase() {
        return shiftRange('a', 'z', -32);
    }

    public String utf8() {
        return new String(this.data, StandardCharsets.UTF_8);
    }

    // Appends the array to the buffer as one shared segment, like SegmentedByteString.write does per segment.
    public void write(Buffer buffer) {
        if (this.data.length == 0) {
            return;
        }
        Segment segment = new Segment(this.data, 0, this.data.length);
        if (buffer.head == null) {
            segment.prev = segment;
            segment.next = segment;
            buffer.head = segment;
        } else {
            buffer.head.prev.push(segment);
        }
        buffer.size += this.data.length;
    }

    private ByteString shiftRange(char from, char to, int shift) {
        byte[] result = this.data.clone();
        for (int k = 0; k < result.length; k++) {
            if (result[k] >= from && result[k] <= to) {
                result[k] += shift;
            }
        }
        return new ByteString(result);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof ByteString) && ((ByteString) o).size() == this.data.length && ((ByteString) o).rangeEquals(0, this.data, 0, this.data.length);
    }

    // Same 31-based formula from 1 as SegmentedByteString.hashCode.
    @Override
    public int hashCode() {
        int h = this.hashCode;
        if (h == 0) {
            h = Arrays.hashCode(this.data);
            this.hashCode = h;
        }
        return h;
    }

    @Override
    public String toString() {
        return "[hex=" + hex() + "]";
    }
}
