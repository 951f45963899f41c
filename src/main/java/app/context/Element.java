package app.context;

/**
 * A context holding a single element, stored under getKey().
 */
public interface Element extends CoroutineContext {
    Key getKey();
}
