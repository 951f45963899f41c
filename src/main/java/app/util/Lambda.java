package app.util;

/**
 * Base of function objects; arity is the number of arguments invoke takes.
 */
public abstract class Lambda {
    public final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }
}
