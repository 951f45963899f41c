package okio;

import java.io.Closeable;

/**
 * close is not redeclared here, so it still declares IOException.
 */
public interface Source extends Closeable {
    Timeout timeout();
    long read(Buffer sink, long byteCount);
}
