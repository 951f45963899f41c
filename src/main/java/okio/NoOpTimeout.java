package Z2;

import java.util.concurrent.TimeUnit;

/**
 * Every override ignores its arguments; d and g just return this.
 */
public final class w_2 extends x_2 {
    @Override
    public final void f() {
    }

    @Override
    public final x_2 d(long duration) {
        return this;
    }

    @Override
    public final x_2 g(long timeout, TimeUnit unit) {
        return this;
    }
}
