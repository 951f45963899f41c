package Z2;

import java.io.Closeable;
import java.io.Flushable;

/**
 * close and flush are redeclared without IOException, so callers need no checked-exception
 * handling.
 */
public interface u_2 extends Closeable, Flushable {
    @Override
    void close();
    @Override
    void flush();
    x_2 c();
    void o(e_2 source, long byteCount);
}
