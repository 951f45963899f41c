package font;

import android.graphics.Typeface;

/**
 * Told how a font request ended.
 */
public abstract class FontCallback {
    public abstract void onFontRequestFailed(int reason);

    // synchronous: the font was available at once, while the request was being made
    public abstract void onFontRetrieved(Typeface typeface, boolean synchronous);
}
