package okio;

import java.util.concurrent.TimeUnit;

/**
 * Every override ignores its arguments; deadlineNanoTime and timeout just return this.
 */
public final class NoOpTimeout extends Timeout {
    @Override
    public final void throwIfReached() {
    }

    @Override
    public final Timeout deadlineNanoTime(long duration) {
        return this;
    }

    @Override
    public final Timeout timeout(long timeout, TimeUnit unit) {
        return this;
    }
}
