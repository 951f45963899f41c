/*
 * Shared key whose element FoldOperation's merge step keeps outermost.
 */
package app.context;

public final class ContextKey implements Key {

  public static final ContextKey instance =
      new ContextKey();
}
