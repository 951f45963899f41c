package app.contextsupport;

import app.context.CoroutineContext;
import app.context.Element;
import app.context.EmptyContext;
import app.context.FoldOperation;
import app.context.Key;

/**
 * The get, minusKey and plus shared by contexts.
 */
public final class ContextOps {
    // A single element answers only for its own key.
    public static Element get(Element element, Key key) {
        return element.getKey().equals(key) ? element : null;
    }

    public static CoroutineContext minusKey(Element element, Key key) {
        return element.getKey().equals(key) ? EmptyContext.instance : element;
    }

    // Each element of context is merged in turn with FoldOperation.mergeFold; adding the empty
    // context changes nothing.
    public static CoroutineContext plus(CoroutineContext self, CoroutineContext context) {
        return context == EmptyContext.instance ? self : (CoroutineContext) context.fold(self, FoldOperation.mergeFold);
    }
}
