// Stand-in for the Android-Rate library's DialogOptions: show the neutral (remind me later) button
// showNeutralButton, show the negative (no thanks) button showNegativeButton.
package hotchemi.android.rate;

public final class DialogOptions {
    public boolean showNeutralButton, showNegativeButton;
}
