// Stand-in for the AndroidX DrawerLayout: the first child is the content; the child with
// layout_gravity start is the drawer, hidden until opened and then shown over the content. A tap
// outside an open drawer closes it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    /** Told when a drawer opens or closes. */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public final ArrayList<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View drawer = findDrawerWithGravity(Gravity.START);
        if (drawer != null) {
            drawer.setVisibility(INVISIBLE);
        }
    }

    /** Adds a drawer listener. */
    public final void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    /** The drawer child with this (horizontal) gravity, or null. */
    public final View findDrawerWithGravity(int gravity) {
        int dir = getLayoutDirection();
        int wanted = Gravity.getAbsoluteGravity(gravity, dir) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int g = ((LayoutParams) child.getLayoutParams()).gravity;
            if (g != LayoutParams.UNSPECIFIED_GRAVITY
                    && (Gravity.getAbsoluteGravity(g, dir) & Gravity.HORIZONTAL_GRAVITY_MASK) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** Whether the drawer view is open. */
    public static boolean isDrawerOpen(View drawerView) {
        return drawerView.getVisibility() == VISIBLE;
    }

    public final void openDrawer(View drawerView) {
        if (!isDrawerOpen(drawerView)) {
            drawerView.setVisibility(VISIBLE);
            drawerView.bringToFront();
            for (DrawerListener listener : listeners) {
                listener.onDrawerOpened(drawerView);
            }
        }
    }

    /** Closes the open drawer. */
    public final void closeDrawers() {
        View drawer = findDrawerWithGravity(Gravity.START);
        if (drawer != null && isDrawerOpen(drawer)) {
            drawer.setVisibility(INVISIBLE);
            for (DrawerListener listener : listeners) {
                listener.onDrawerClosed(drawer);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View drawer = findDrawerWithGravity(Gravity.START);
        if (drawer != null && isDrawerOpen(drawer)) {
            Rect bounds = new Rect();
            drawer.getHitRect(bounds);
            if (!bounds.contains((int) event.getX(), (int) event.getY())) {
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    closeDrawers();
                }
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
