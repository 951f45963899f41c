/*
 * Exposes a coroutine context and a callback that accepts a result.
 */
package app.context;

public interface ContextHolder {

  CoroutineContext getContext();

  void resumeWith(Object result);
}
