/*
 * Context holding no elements, shared through instance: fold returns the initial value unchanged,
 * get finds nothing, minusKey returns itself and plus returns the other context, so combining with
 * it leaves the other side as is.
 */
package app.context;

import app.function.FoldFunction;
import intrinsics.Checks;

import java.io.Serializable;

public final class EmptyContext implements CoroutineContext, Serializable {

  public static final EmptyContext instance = new EmptyContext();

  @Override
  public final Object fold(Object initial, FoldFunction operation) {
    return initial;
  }

  @Override
  public final Element get(Key key) {
    // The key is still checked although nothing is looked up.
    Checks.checkParameter("key", key);

    return null;
  }

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final CoroutineContext minusKey(Key key) {
    Checks.checkParameter("key", key);

    return this;
  }

  @Override
  public final String toString() {
    return "EmptyCoroutineContext";
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
      Checks.checkParameter("context", context);

    return context;
  }
}
