/*
 * Builds spinner rows from the LED list that LedDatabase.loadLeds returns when the adapter is
 * built, in one of two layouts chosen by which constructor runs. In mode 0 a single blank row
 * comes before the LEDs. In mode 1 a prompt row, an add row and a delete row come before them.
 * getCount and getView must use the same offset. getView reuses a recycled row through the holder
 * kept in its tag and fills the label from the led_row_format string. It picks the row icon by
 * mapping the LED's image resource.
 */
package adapter;

import androidx.appcompat.app.AppCompatActivity;

import app.util.FormatUtil;

import app.led.Led;
import app.led.LedDatabase;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import com.teltario.ledcalculator.R;

/**
 * The list is read once, in the constructor, and items is never changed here. LEDs added or
 * removed afterwards appear only in a newly built adapter.
 */
public final class IconAdapter extends ArrayAdapter {
    /**
     * Chosen when the argument's static type is AppCompatActivity. Any other Context selects
     * the mode 1 constructor.
     */
    public IconAdapter(AppCompatActivity activity) {
        // No array is given to super, so the ArrayAdapter's own list stays empty and every row
        // comes from the overrides below.
        super(activity, R.layout.spinner_row);
        this.mode = 0;
        this.context = activity;
        this.items = new LedDatabase(activity).loadLeds();
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final int getCount() {
        // Mode 0 adds one leading blank row and mode 1 adds three fixed rows. With 4 LEDs that
        // gives 5 or 7 rows; with no LEDs, 1 or 3.
        switch (this.mode) {
            case 0:
                return this.items.size() + 1;
            default:
                return this.items.size() + 3;
        }
    }

    @Override // android.widget.ArrayAdapter, android.widget.SpinnerAdapter
    public final View getDropDownView(int position, View view, ViewGroup viewGroup) {
        // The open dropdown shows the same rows as the closed spinner in both modes.
        switch (this.mode) {
            case 0:
                return getView(position, view, viewGroup);
            default:
                return getView(position, view, viewGroup);
        }
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ArrayList leds = this.items;
        Context context = this.context;
        switch (this.mode) {
            case 0:
                // A new holder is made on each call but kept only when a row is inflated; for a
                // recycled view the holder from its tag replaces it.
                RowHolder rowHolder = new RowHolder();
                if (view == null) {
                    // attachToRoot is false, so the spinner, not this method, adds the row to its
                    // parent.
                    view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.spinner_row, viewGroup, false);
                    rowHolder.icon = view.findViewById(R.id.row_icon);
                    rowHolder.label = view.findViewById(R.id.row_label);
                    view.setTag(rowHolder);
                } else {
                    // A recycled view must carry a RowHolder tag; a row tagged by the mode 1
                    // branch holds a SourceRowHolder and would fail this cast.
                    rowHolder = (RowHolder) view.getTag();
                }
                // Position 0 is the blank row; position p shows LED p - 1.
                if (position != 0) {
                    if (position >= 1) {
                        rowHolder.label.setTypeface(Typeface.DEFAULT);
                        // Position 1 maps to LED index 0, and the last position, getCount() - 1,
                        // maps to the last LED.
                        Led led = (Led) leds.get(position - 1);
                        // Values are formatted to one decimal in the default locale before
                        // trimNumber, so 2 becomes "2.0" and the decimal separator may be a comma.
                        String current = String.format("%.1f", led.current);
                        String voltage = String.format("%.1f", led.voltage);
                        String rowFormat = context.getString(R.string.led_row_format);
                        String voltageText = FormatUtil.trimNumber(voltage);
                        String currentText = FormatUtil.trimNumber(current);
                        TextView textView = rowHolder.label;
                        // The format receives the name, then the voltage text, then the current
                        // text, so the placeholders in led_row_format must follow that order.
                        textView.setText(String.format(rowFormat, led.name, voltageText, currentText));
                        // maps the LED's image to the icon shown in the row
                        int iconId;
                        // Each known LED image maps to a row icon; led_1w reuses led_white, and
                        // any unlisted image falls back to row_led.
                        switch (led.image) {
                            case R.drawable.led_red:
                                iconId = R.drawable.row_led_red;
                                break;
                            case R.drawable.led_orange:
                                iconId = R.drawable.row_led_orange;
                                break;
                            case R.drawable.led_1w:
                                iconId = R.drawable.led_white;
                                break;
                            case R.drawable.led_yellow:
                                iconId = R.drawable.row_led_yellow;
                                break;
                            case R.drawable.led_blue_2:
                                iconId = R.drawable.row_led_blue;
                                break;
                            case R.drawable.led_white:
                                iconId = R.drawable.row_led_white;
                                break;
                            case R.drawable.led_green:
                                iconId = R.drawable.row_led_green;
                                break;
                            default:
                                iconId = R.drawable.row_led;
                                break;
                        }
                        // An exception thrown while setting the icon is printed, and the row is
                        // still returned with its label filled.
                        try {
                            rowHolder.icon.setImageResource(iconId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // The blank row clears any text left on a recycled view and shows the default
                    // icon.
                    rowHolder.label.setTypeface(Typeface.DEFAULT);
                    rowHolder.label.setText("");
                    rowHolder.icon.setImageResource(R.drawable.row_led);
                }
                return view;
            default:
                SourceRowHolder sourceHolder = new SourceRowHolder();
                if (view == null) {
                    view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.spinner_row, viewGroup, false);
                    sourceHolder.icon = view.findViewById(R.id.row_icon);
                    sourceHolder.label = view.findViewById(R.id.row_label);
                    view.setTag(sourceHolder);
                } else {
                    sourceHolder = (SourceRowHolder) view.getTag();
                }
                // Position 0 is the prompt, 1 the add action, 2 the delete action; LEDs start at
                // 3.
                if (position == 0) {
                    sourceHolder.label.setTypeface(Typeface.DEFAULT);
                    sourceHolder.label.setText(context.getString(R.string.choose_led));
                    sourceHolder.icon.setImageResource(R.drawable.row_led);
                } else {
                    if (position == 1) {
                        // Only the two action rows are bold. Every other row sets regular weight
                        // so that a recycled bold view does not keep it.
                        sourceHolder.label.setTypeface(Typeface.DEFAULT_BOLD);
                        sourceHolder.label.setText(context.getString(R.string.add_led));
                        sourceHolder.icon.setImageResource(R.drawable.led_green);
                    } else if (position == 2) {
                        sourceHolder.label.setTypeface(Typeface.DEFAULT_BOLD);
                        sourceHolder.label.setText(context.getString(R.string.delete_led));
                        sourceHolder.icon.setImageResource(R.drawable.row_delete);
                    } else if (position >= 3) {
                        sourceHolder.label.setTypeface(Typeface.DEFAULT);
                        // Position 3 maps to LED index 0. With 4 LEDs the LED rows are positions 3
                        // to 6 and getCount is 7.
                        Led led = (Led) leds.get(position - 3);
                        String current = String.format("%.1f", led.current);
                        String voltage = String.format("%.1f", led.voltage);
                        String rowFormat = context.getString(R.string.led_row_format);
                        String voltageText = FormatUtil.trimNumber(voltage);
                        String currentText = FormatUtil.trimNumber(current);
                        TextView textView = sourceHolder.label;
                        textView.setText(String.format(rowFormat, led.name, voltageText, currentText));
                        int iconId;
                        // This is the same image-to-icon mapping as mode 0, so both switches must
                        // be changed together.
                        switch (led.image) {
                            case R.drawable.led_red:
                                iconId = R.drawable.row_led_red;
                                break;
                            case R.drawable.led_orange:
                                iconId = R.drawable.row_led_orange;
                                break;
                            case R.drawable.led_1w:
                                iconId = R.drawable.led_white;
                                break;
                            case R.drawable.led_yellow:
                                iconId = R.drawable.row_led_yellow;
                                break;
                            case R.drawable.led_blue_2:
                                iconId = R.drawable.row_led_blue;
                                break;
                            case R.drawable.led_white:
                                iconId = R.drawable.row_led_white;
                                break;
                            case R.drawable.led_green:
                                iconId = R.drawable.row_led_green;
                                break;
                            default:
                                iconId = R.drawable.row_led;
                                break;
                        }
                        try {
                            sourceHolder.icon.setImageResource(iconId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return view;
        }
    }

    /**
     * 0 gives the blank-first layout and 1 gives the prompt, add and delete layout. It is fixed by
     * the constructor and checked on every count and row.
     */
    public final int mode;

    public final Context context;

    public final ArrayList items;

    /**
     * Does the same setup as the activity constructor except that it sets mode 1.
     */
    public IconAdapter(Context context) {
        super(context, R.layout.spinner_row);
        this.mode = 1;
        this.context = context;
        this.items = new LedDatabase(context).loadLeds();
    }
}
