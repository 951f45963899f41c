/*
 * Two per-element fold steps selected by kind: 0 appends an element's text to a comma-separated
 * string, any other kind merges an element into an accumulated context. A fold calls invoke once
 * per element with the previous result.
 */
package app.context;

import app.function.FoldFunction;
import intrinsics.Checks;
import app.util.Lambda;

public final class FoldOperation extends Lambda implements FoldFunction {

  public static final FoldOperation toStringFold = new FoldOperation(2, 0);
  public static final FoldOperation mergeFold = new FoldOperation(2, 1);

  public final int kind;

  public FoldOperation(int arity, int kind) {
    super(arity);

    this.kind = kind;
  }

  @Override
  public final Object invoke(Object accumulated, Object next) {
    switch (kind) {
      case 0:
        {
          String acc = (String) accumulated;
          Element element = (Element) next;

          Checks.checkParameter("acc", acc);
          Checks.checkParameter("element", element);

          // Example: from an empty string, elements A then B give "A" and then "A, B".
          return acc.length() == 0
              ? element.toString()
              : (acc + ", " + element);
        }
      default:
        {
          CoroutineContext acc = (CoroutineContext) accumulated;
          Element element = (Element) next;
          CoroutineContext result = element;

          Checks.checkParameter("acc", acc);
          Checks.checkParameter("element", result);
          // Removing any entry with the same key first makes the new element replace it instead of
          // appearing twice.
          CoroutineContext removed = acc.minusKey(element.getKey());
          EmptyContext empty = EmptyContext.instance;
          // If removal empties acc, the result is the bare element.
          if (removed != empty) {
            // The element stored under ContextKey is kept outermost
            ContextKey key = ContextKey.instance;
            ContextElement interceptor = (ContextElement) removed.get(key);
            if (interceptor == null) {
              result = new CombinedContext(element, removed);
            } else {
              removed = removed.minusKey(key);
              if (removed == empty) {
                result = new CombinedContext(interceptor, result);
              } else {
                result = new CombinedContext(interceptor, new CombinedContext(element, removed));
              }
            }
          }

          return result;
        }
    }
  }
}
