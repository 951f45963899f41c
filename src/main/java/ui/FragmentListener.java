package ui;

/**
 * Marks the activity that hosts the app's pages; no calls go through it.
 */
public interface FragmentListener {
}
