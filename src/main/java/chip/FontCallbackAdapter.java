/*
 * Receives font load results and acts on a target chosen by mode. In mode 0 the target is a Chip:
 * a retrieved font makes it set its text again, using its custom text when its drawable state says
 * so, then request layout and redraw; failures are ignored. In any other mode the target is a
 * FontRequestHolder: a failure or an asynchronous result marks it dirty and tells its listener the
 * text changed.
 */
package chip;

import font.FontCallback;
import text.FontListener;
import text.FontRequestHolder;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontCallbackAdapter extends FontCallback {
    public final int mode;
    public final Object target;

    public FontCallbackAdapter(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    private final void ignoreIndex(int index) {
    }

    @Override // font.FontCallback
    public final void onFontRequestFailed(int reason) {
        switch (this.mode) {
            case 0:
                return;
            default:
                FontRequestHolder holder = (FontRequestHolder) this.target;
                holder.dirty = true;
                // listenerRef may yield null, and then only the dirty flag is set.
                FontListener listener = (FontListener) holder.listenerRef.get();
                if (listener != null) {
                    listener.onTextChanged();
                    return;
                }
                return;
        }
    }

    @Override // font.FontCallback
    public final void onFontRetrieved(Typeface typeface, boolean synchronous) {
        switch (this.mode) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipState chipState = chip.chipDrawable;
                chip.setText(chipState.useCustomText ? chipState.customText : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // A font delivered synchronously changes nothing here; only a later, asynchronous
                // delivery marks the holder dirty and notifies the listener.
                if (!synchronous) {
                    FontRequestHolder holder = (FontRequestHolder) this.target;
                    holder.dirty = true;
                    FontListener listener = (FontListener) holder.listenerRef.get();
                    if (listener != null) {
                        listener.onTextChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
