package app.function;

/**
 * Function of two arguments: the accumulated value and the next element.
 */
public interface FoldFunction {
    Object invoke(Object acc, Object element);
}
