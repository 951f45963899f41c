/*
 * Unit tests of small value types. They cover LazyImpl's retry after a failed initializer and its
 * toString before and after, Pair and Failure equality with ResultKt.exceptionOrNull, and Version
 * ordering with NumberRange step membership.
 */
package lang.core;

import static org.junit.Assert.*;

import org.junit.Test;
import ranges.NumberRange;

public class CoreValuesTest {
    @Test
    public void lazyComputesOnceAndRetriesAfterThrow() {
        int[] calls = {0};
        LazyImpl lazy = new LazyImpl(() -> {
            // The first call throws and later calls return v plus the count. A value that stays v2
            // therefore shows the initializer ran exactly twice.
            if (++calls[0] == 1) throw new IllegalStateException();
            return "v" + calls[0];
        });
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertThrows(IllegalStateException.class, lazy::getValue);
        assertEquals("v2", lazy.getValue());
        assertEquals("v2", lazy.getValue());
        assertEquals("v2", lazy.toString());
        assertEquals(2, calls[0]);
        assertNull(lazy.initializer);
    }

    @Test
    public void pairAndFailureEquality() {
        assertEquals(new Pair("a", null), new Pair("a", null));
        assertNotEquals(new Pair("a", "b"), new Pair("b", "a"));
        assertEquals(0, new Pair(null, null).hashCode());
        assertEquals("(1, 2)", new Pair(1, 2).toString());

        Exception e = new Exception("x");
        assertEquals(new Failure(e), new Failure(e));
        // Failures compare by exception identity, so two exceptions with the same message are not
        // equal.
        assertNotEquals(new Failure(e), new Failure(new Exception("x")));
        assertSame(e, ResultKt.exceptionOrNull(new Failure(e)));
        assertNull(ResultKt.exceptionOrNull("value"));
        assertThrows(NullPointerException.class, () -> new Failure(null));
    }

    @Test
    public void versionAndRange() {
        assertEquals(67606, Version.CURRENT.code);
        assertEquals(0, new Version().compareTo(Version.CURRENT));
        assertThrows(NullPointerException.class, () -> Version.CURRENT.compareTo(null));
        NumberRange evens = new NumberRange(0, 10, 2);
        assertTrue(evens.contains(0) && evens.contains(10) && evens.contains(4));
        // 3 falls off the step of 2, and 12 and -2 lie outside 0..10; both ends count as inside.
        assertFalse(evens.contains(3) || evens.contains(12) || evens.contains(-2));
    }
}
