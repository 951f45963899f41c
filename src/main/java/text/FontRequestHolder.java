package text;

import java.lang.ref.WeakReference;

/**
 * dirty marks the text for measuring again; the listener is held weakly so the holder doesn't
 * keep it alive.
 */
public final class FontRequestHolder {
    public boolean dirty;
    public final WeakReference listenerRef;

    public FontRequestHolder(FontListener listener) {
        this.listenerRef = new WeakReference(listener);
    }
}
