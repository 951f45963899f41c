package okio;

import java.io.Closeable;
import java.io.Flushable;

/**
 * close and flush are redeclared without IOException, so callers need no checked-exception
 * handling.
 */
public interface Sink extends Closeable, Flushable {
    @Override
    void close();
    @Override
    void flush();
    Timeout timeout();
    void write(Buffer source, long byteCount);
}
