package functions;

/**
 * Function of no arguments.
 */
public interface Producer {
    Object invoke();
}
