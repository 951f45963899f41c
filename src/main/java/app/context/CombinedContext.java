/*
 * Forms a chain of nodes, each holding one element and the rest of the context to its left. get,
 * minusKey and fold recurse through left until the chain ends. plus hands off to ContextOps, which
 * folds the added context's elements into this one.
 */
package app.context;

import app.contextsupport.ContextOps;
import app.function.FoldFunction;

/**
 * element in front of the rest of the context, left. Lookups try element first; folds visit left
 * first, so element comes last.
 */
public final class CombinedContext implements CoroutineContext {
    public final Element element;
    public final CoroutineContext left;

    public CombinedContext(Element element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public final Object fold(Object initial, FoldFunction operation) {
        // With element b in front of a left context holding a, the result is operation(fold of a
        // from initial, b).
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public final Element get(Key key) {
        Element found = this.element.get(key);
        return found != null ? found : this.left.get(key);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        // Three outcomes follow. If the key is the front element's, the rest is returned as it is.
        // If nothing to the left changed, this node is reused. If the left side became empty, the
        // lone element stands as the whole context.
        if (this.element.get(key) != null) {
            return this.left;
        }
        CoroutineContext newLeft = this.left.minusKey(key);
        if (newLeft == this.left) {
            return this;
        }
        return newLeft == EmptyContext.instance ? this.element : new CombinedContext(this.element, newLeft);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextOps.plus(this, context);
    }

    @Override
    public final String toString() {
        return "[" + this.fold("", FoldOperation.toStringFold) + "]";
    }
}
