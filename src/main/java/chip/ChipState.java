package chip;

/**
 * What a chip shows: whether its close icon is visible, and the text to show instead of its own
 * when useCustomText is set.
 */
public final class ChipState {
    public boolean closeIconVisible;
    public boolean useCustomText;
    public CharSequence customText;
}
