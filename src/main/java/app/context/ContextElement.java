package app.context;

/**
 * The element stored under ContextKey.instance; merging keeps it outermost.
 */
public interface ContextElement extends Element {
}
