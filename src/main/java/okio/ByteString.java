package Z2;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

/**
 * Immutable byte string over one array. Text forms: a() base64, h() lowercase hex, o() UTF-8;
 * conversions m() and n() give ASCII lower- and uppercase copies.
 */
public class h_2 {
    public final byte[] i;
    // hash cache; 0 means not yet computed
    public transient int j;

    public h_2(byte[] data) {
        this.i = data;
    }

    public String a() {
        return Base64.getEncoder().encodeToString(this.i);
    }

    public byte g(int pos) {
        return this.i[pos];
    }

    public String h() {
        StringBuilder sb = new StringBuilder(this.i.length * 2);
        for (byte b : this.i) {
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }

    /** Same checks as t_2.j: an out-of-bounds range gives false. */
    public boolean j(int offset, byte[] other, int otherOffset, int byteCount) {
        if (offset < 0 || offset > this.i.length - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        for (int k = 0; k < byteCount; k++) {
            if (this.i[offset + k] != other[otherOffset + k]) {
                return false;
            }
        }
        return true;
    }

    // Whether the first byteCount bytes of this and other match.
    public boolean k(h_2 other, int byteCount) {
        return other.j(0, this.i, 0, byteCount);
    }

    public int l() {
        return this.i.length;
    }

    public h_2 m() {
        return shiftRange('A', 'Z', 32);
    }

    public h_2 n() {
        return shiftRange('a', 'z', -32);
    }

    public String o() {
        return new String(this.i, StandardCharsets.UTF_8);
    }

    // Appends the array to the buffer as one shared segment, like t_2.p does per segment.
    public void p(e_2 buffer) {
        if (this.i.length == 0) {
            return;
        }
        r_2 segment = new r_2(this.i, 0, this.i.length);
        if (buffer.i == null) {
            segment.g = segment;
            segment.f = segment;
            buffer.i = segment;
        } else {
            buffer.i.g.b(segment);
        }
        buffer.j += this.i.length;
    }

    private h_2 shiftRange(char from, char to, int shift) {
        byte[] result = this.i.clone();
        for (int k = 0; k < result.length; k++) {
            if (result[k] >= from && result[k] <= to) {
                result[k] += shift;
            }
        }
        return new h_2(result);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof h_2) && ((h_2) o).l() == this.i.length && ((h_2) o).j(0, this.i, 0, this.i.length);
    }

    // Same 31-based formula from 1 as t_2.hashCode.
    @Override
    public int hashCode() {
        int h = this.j;
        if (h == 0) {
            h = Arrays.hashCode(this.i);
            this.j = h;
        }
        return h;
    }

    @Override
    public String toString() {
        return "[hex=" + h() + "]";
    }
}
