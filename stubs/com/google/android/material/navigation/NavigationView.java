// Stand-in for the Material NavigationView: inflates the menu named by app:menu and lists its
// items (a submenu's title as a header, then its items); a tap goes to the listener, and the
// checked item is highlighted.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;

public class NavigationView extends LinearLayout {
    public final Menu menu;
    public final ArrayList<TextView> rows = new ArrayList<>();
    public OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setClickable(true);
        PopupMenu popup = new PopupMenu(context, this);
        menu = popup.getMenu();
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                popup.getMenuInflater().inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        addItems(menu);
    }

    private void addItems(Menu items) {
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(dp(48));
            row.setPadding(dp(16), 0, dp(16), 0);
            row.setCompoundDrawablePadding(dp(24));
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (item.hasSubMenu()) {
                row.setAlpha(0.6f);
                addItems(item.getSubMenu());
                continue;
            }
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            row.setTag(item);
            row.setOnClickListener(v -> {
                if (listener != null && listener.onNavigationItemSelected(item) && item.isCheckable()) {
                    setCheckedItem(item.getItemId());
                }
            });
            rows.add(row);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public final void setNavigationItemSelectedListener(OnNavigationItemSelectedListener itemListener) {
        listener = itemListener;
    }

    /** Checks the item with this id and unchecks the others. */
    public final void setCheckedItem(int id) {
        for (TextView row : rows) {
            MenuItem item = (MenuItem) row.getTag();
            boolean checked = item.getItemId() == id;
            // The wanted item last: setChecked on an item of a single-choice group checks that item.
            if (item.isCheckable() && !checked) {
                item.setChecked(false);
            }
            row.setActivated(checked);
            row.setBackgroundColor(checked ? 0x1F000000 : 0);
        }
        MenuItem item = menu.findItem(id);
        if (item != null && item.isCheckable()) {
            item.setChecked(true);
        }
    }

    // Stand-in for the Material NavigationView's item-selected listener.
    public interface OnNavigationItemSelectedListener {
        /** An item was tapped; true selects (checks) it. */
        boolean onNavigationItemSelected(MenuItem item);
    }
}
