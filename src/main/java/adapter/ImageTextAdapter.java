/*
 * Shows a fixed list of rows, each with an icon and a label, taking the icon id and the label at
 * the same index from two parallel arrays. getCount follows labels.length, so iconIds needs at
 * least as many entries or getView throws an index error. Dropdown rows are built exactly like the
 * closed rows.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltario.ledcalculator.R;

public final class ImageTextAdapter extends ArrayAdapter {
    public final Context context;
    public final int[] iconIds;
    public final String[] labels;

    public ImageTextAdapter(Context context, int[] iconIds, String[] labels) {
        // No array goes to super; the rows come from the fields through the overridden methods.
        super(context, R.layout.spinner_row);
        this.context = context;
        this.iconIds = iconIds;
        this.labels = labels;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final int getCount() {
        return this.labels.length;
    }

    @Override // android.widget.ArrayAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int position, View view, ViewGroup viewGroup) {
        return getView(position, view, viewGroup);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ImageTextRowHolder holder;
        ImageTextRowHolder newHolder = new ImageTextRowHolder();
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.spinner_row, viewGroup, false);
            newHolder.icon = view.findViewById(R.id.row_icon);
            newHolder.label = view.findViewById(R.id.row_label);
            view.setTag(newHolder);
            holder = newHolder;
        } else {
            // A recycled view reuses the holder in its tag, so findViewById runs only once for
            // each inflated row.
            holder = (ImageTextRowHolder) view.getTag();
        }
        holder.label.setText(this.labels[position]);
        holder.icon.setImageResource(this.iconIds[position]);
        return view;
    }
}
