// Stand-in for the AppCompat ActionBarDrawerToggle: puts the drawer indicator on the toolbar, whose
// navigation button opens and closes the drawer, and keeps the indicator in step with it.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public final class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    /** The indicator (AppCompat's DrawerArrowDrawable): three bars, an arrow while the drawer is open. */
    public static final class Indicator extends Drawable {
        public final Context context;
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final int size;
        /**
         * Only two states here. AppCompat's DrawerArrowDrawable instead morphs by a progress value
         * that follows the drawer as it slides.
         */
        public boolean open;

        public Indicator(Context context) {
            this.context = context;
            this.size = Math.round(24 * context.getResources().getDisplayMetrics().density);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size / 12f);
            updateColorFromTheme();
        }

        /** Takes the colour from the current theme again (after a configuration change). */
        public final void updateColorFromTheme() {
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
            paint.setColor(a.getColor(0, 0xFFFFFFFF));
            a.recycle();
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            float l = getBounds().left + size / 6f;
            float r = getBounds().left + size * 5 / 6f;
            float cy = getBounds().exactCenterY();
            float d = size / 4f;
            canvas.drawLine(l, cy, r, cy, paint);
            if (open) {
                canvas.drawLine(l, cy, l + d, cy - d, paint);
                canvas.drawLine(l, cy, l + d, cy + d, paint);
            } else {
                canvas.drawLine(l, cy - d, r, cy - d, paint);
                canvas.drawLine(l, cy + d, r, cy + d, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter filter) {
            paint.setColorFilter(filter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public final Indicator mSlider;
    public final DrawerLayout drawer;
    public final Toolbar toolbar;

    /**
     * AppCompat's constructor also takes the open and close content-description string ids. This
     * one takes three arguments and never uses the activity.
     */
    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        this.drawer = drawerLayout;
        this.toolbar = toolbar;
        this.mSlider = new Indicator(toolbar.getContext());
        toolbar.setNavigationOnClickListener(v -> {
            View drawerView = drawer.findDrawerWithGravity(Gravity.START);
            if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
                drawer.closeDrawers();
            } else if (drawerView != null) {
                drawer.openDrawer(drawerView);
            }
        });
    }

    /** Syncs the indicator with the drawer's state and shows it on the toolbar. */
    public final void syncState() {
        View drawerView = drawer.findDrawerWithGravity(Gravity.START);
        mSlider.open = drawerView != null && DrawerLayout.isDrawerOpen(drawerView);
        toolbar.setNavigationIcon(mSlider);
        mSlider.invalidateSelf();
    }

    /**
     * AppCompat's toggle also sets the toolbar's content description here; this stub only resyncs
     * the icon.
     */
    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}
