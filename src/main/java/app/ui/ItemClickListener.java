package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teltario.ledcalculator.MainActivity;

import app.billing.SpinnerDialogFragment;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object data;

    /**
     * action 0 expects a Context target, 1 an AppListAdapter; any other value expects a
     * SpinnerDialogFragment target and an int[] in data.
     */
    public ItemClickListener(Object target, int action, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    public ItemClickListener(AppItem item, Context context) {
        this.action = 0;
        this.data = item;
        this.target = context;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((AppItem) this.data).storeUrl));
                ((Context) this.target).startActivity(intent);
                return;
            }
            case 1: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((AppItem) this.data).storeUrl));
                ((AppListAdapter) this.target).context.startActivity(intent);
                return;
            }
            default: {
                // Only the first array element is read. An index of 0 or less skips
                // deleteRecord.
                int index = ((int[]) this.data)[0];
                SpinnerDialogFragment fragment = (SpinnerDialogFragment) this.target;
                MainActivity mainActivity = (MainActivity) fragment.getContext();
                if (index > 0) {
                    try {
                        mainActivity.deleteRecord(index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                fragment.dismissInternal(true, false);
                return;
            }
        }
    }
}
