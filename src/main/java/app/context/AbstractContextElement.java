/*
 * Base for a context element that acts as a one-element context under its own key: fold applies
 * the operation once to this element, while get, minusKey and plus pass this element to
 * ContextOps.
 */
package app.context;

import app.contextsupport.ContextOps;
import app.function.FoldFunction;

public abstract class AbstractContextElement implements Element {

  public final Key key;

  public AbstractContextElement(Key key) {
    this.key = key;
  }

  @Override
  public final Object fold(Object initial, FoldFunction operation) {
    return operation.invoke(initial, this);
  }

  @Override
  public Element get(Key key) {
    return ContextOps.get(this, key);
  }

  @Override
  public final Key getKey() {
    return key;
  }

  @Override
  public CoroutineContext minusKey(Key key) {
    return ContextOps.minusKey(this, key);
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    return ContextOps.plus(this, context);
  }
}
