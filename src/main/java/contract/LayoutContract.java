package contract;

/**
 * Marks a layout built on ConstraintLayout.
 */
public interface LayoutContract {
}
