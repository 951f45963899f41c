/*
 * Abstract ConstraintLayout base that passes the context and XML attributes straight to its parent
 * and provides a static defaultFlags value of 0.
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;

import contract.LayoutContract;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements LayoutContract {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
    }

    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
