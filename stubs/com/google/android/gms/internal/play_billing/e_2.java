// Stand-in for the billing library's immutable list.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

/**
 * Keeps the given array uncopied, so later writes to it show through this list.
 */
public final class e_2 extends AbstractList<Object> {
    public final Object[] items;

    public e_2(Object... items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
