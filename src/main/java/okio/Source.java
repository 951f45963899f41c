package Z2;

import java.io.Closeable;

/**
 * close is not redeclared here, so it still declares IOException.
 */
public interface v_2 extends Closeable {
    x_2 c();
    long p(e_2 sink, long byteCount);
}
