package text;

/**
 * Told when a font change means the text must be measured and drawn again.
 */
public interface FontListener {
    void onTextChanged();
}
