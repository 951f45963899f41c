/*
 * Checks how keyed context elements combine. Adding EmptyContext on either side returns the
 * element itself. An element under ContextKey.instance stays the outermost element and prints
 * last. A same-key element replaces the old one, and minusKey returns what remains, down to
 * EmptyContext.
 */
package app.context;

import static org.junit.Assert.*;

import org.junit.Test;

public class ContextMergeTest {
    /**
     * Each anonymous subclass is its own key object, so A and B never match.
     */
    static final Key A = new Key() {}, B = new Key() {};

    static class Named extends AbstractContextElement {
        final String name;
        Named(Key key, String name) { super(key); this.name = name; }
        @Override public String toString() { return name; }
    }

    static final class Interceptor extends Named implements ContextElement {
        Interceptor() { super(ContextKey.instance, "i"); }
    }

    @Test
    public void mergeKeepsContextKeyElementOutermost() {
        Named a = new Named(A, "a"), b = new Named(B, "b");
        Interceptor i = new Interceptor();
        assertSame(a, a.plus(EmptyContext.instance));
        assertSame(a, EmptyContext.instance.plus(a));

        CoroutineContext ia = a.plus(i);
        assertSame(i, ((CombinedContext) ia).element);
        assertEquals("[a, i]", ia.toString());
        CoroutineContext iab = ia.plus(b);
        assertSame(i, ((CombinedContext) iab).element);
        assertEquals("[a, b, i]", iab.toString());
        assertSame(b, iab.get(B));
        assertSame(i, iab.get(ContextKey.instance));

        // an element with a key already present replaces the old one
        Named a2 = new Named(A, "a2");
        CoroutineContext replaced = iab.plus(a2);
        // a leaves its place, and a2 is added after b but still before the interceptor.
        assertEquals("[b, a2, i]", replaced.toString());
        assertSame(a2, replaced.get(A));
        assertEquals("[b, a]", b.plus(a).toString());
        // The second b replaces the first; toString prints only names, so both read b.
        assertEquals("[a, b]", a.plus(b).plus(new Named(B, "b")).toString());
    }

    @Test
    public void minusKey() {
        Named a = new Named(A, "a"), b = new Named(B, "b");
        CoroutineContext ab = a.plus(b);
        assertSame(a, ab.minusKey(B));
        assertSame(b, ab.minusKey(A));
        // Removing an absent key returns the same instance.
        assertSame(ab, ab.minusKey(ContextKey.instance));
        assertSame(EmptyContext.instance, ab.minusKey(A).minusKey(B));
        CoroutineContext abi = ab.plus(new Interceptor());
        assertEquals("[b, i]", abi.minusKey(A).toString());
        assertNull(abi.minusKey(A).get(A));
    }
}
