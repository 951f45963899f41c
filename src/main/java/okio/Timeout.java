package Z2;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * Timeout of a source or sink: g sets the longest wait for one operation, d a fixed deadline
 * (System.nanoTime), and f throws once the thread is interrupted or the deadline has passed.
 */
public class x_2 {
    public long timeoutNanos;
    public boolean hasDeadline;
    public long deadlineNanoTime;

    public void f() throws IOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        if (this.hasDeadline && this.deadlineNanoTime - System.nanoTime() <= 0) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    public x_2 d(long deadlineNanoTime) {
        this.hasDeadline = true;
        this.deadlineNanoTime = deadlineNanoTime;
        return this;
    }

    public x_2 g(long timeout, TimeUnit unit) {
        this.timeoutNanos = unit.toNanos(timeout);
        return this;
    }
}
