package app.renlero.ui;

/** The activity that hosts the calculator (MainActivity). */
public interface FragmentHost {
}
