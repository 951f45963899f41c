/*
 * Keyed element collection supporting fold, lookup, removal by key and combining.
 */
package app.context;

import app.function.FoldFunction;

public interface CoroutineContext {

  Object fold(Object initial, FoldFunction operation);

  Element get(Key key);

  CoroutineContext minusKey(Key key);

  CoroutineContext plus(CoroutineContext context);
}
