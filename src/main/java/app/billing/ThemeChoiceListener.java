/*
 * Handles taps on theme choices; the index picks one of six style and toolbar-colour pairs. 0 is
 * ColorBlue, 1 is ColorBlueDark, 2 is ColorBlack, 3 is ColorGreen, 4 is ColorPurple, and any other
 * index is ColorOrange. Each branch writes both ids to the activity's preferences and resets its
 * shared pro status. It then finishes the activity and starts its restartIntent.
 */
package app.billing;

import android.view.View;

import com.teltario.ledcalculator.ChangeThemeActivity;
import com.teltario.ledcalculator.R;

public final class ThemeChoiceListener implements View.OnClickListener {
    /**
     * Values 0 to 4 select a listed theme; any other value falls to the orange default.
     */
    public final int index;
    public final ChangeThemeActivity activity;

    public ThemeChoiceListener(ChangeThemeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each choice stores a theme style id and a toolbar colour id, then restarts the screen
        switch (index) {
            case 0: {
                ChangeThemeActivity changeThemeActivity = this.activity;
                // apply writes to disk in the background, but the in-memory preferences update at
                // once, so the restarted screen reads the new ids.
                changeThemeActivity.preferences.edit().putInt("theme_selected", R.style.ColorBlue).putInt("tool_bar_selected", R.color.colorBlue).apply();
                // The shared pro status is reset before the restart so the new instance starts from the
                // stored values.
                changeThemeActivity.proStatus.reset();
                // finish does not end this method, so the startActivity call below still runs.
                changeThemeActivity.finish();
                // The new instance is started from the activity's prepared restartIntent.
                changeThemeActivity.startActivity(changeThemeActivity.restartIntent);
                return;
            }
            case 1: {
                ChangeThemeActivity changeThemeActivity = this.activity;
                // ColorBlueDark reuses colorBlue for the toolbar, as case 0 does.
                changeThemeActivity.preferences.edit().putInt("theme_selected", R.style.ColorBlueDark).putInt("tool_bar_selected", R.color.colorBlue).apply();
                changeThemeActivity.proStatus.reset();
                changeThemeActivity.finish();
                changeThemeActivity.startActivity(changeThemeActivity.restartIntent);
                return;
            }
            case 2: {
                ChangeThemeActivity changeThemeActivity = this.activity;
                changeThemeActivity.preferences.edit().putInt("theme_selected", R.style.ColorBlack).putInt("tool_bar_selected", R.color.colorBlack).apply();
                changeThemeActivity.proStatus.reset();
                changeThemeActivity.finish();
                changeThemeActivity.startActivity(changeThemeActivity.restartIntent);
                return;
            }
            case 3: {
                ChangeThemeActivity changeThemeActivity = this.activity;
                changeThemeActivity.preferences.edit().putInt("theme_selected", R.style.ColorGreen).putInt("tool_bar_selected", R.color.colorGreen).apply();
                changeThemeActivity.proStatus.reset();
                changeThemeActivity.finish();
                changeThemeActivity.startActivity(changeThemeActivity.restartIntent);
                return;
            }
            case 4: {
                ChangeThemeActivity changeThemeActivity = this.activity;
                changeThemeActivity.preferences.edit().putInt("theme_selected", R.style.ColorPurple).putInt("tool_bar_selected", R.color.colorPurple).apply();
                changeThemeActivity.proStatus.reset();
                changeThemeActivity.finish();
                changeThemeActivity.startActivity(changeThemeActivity.restartIntent);
                return;
            }
            default: {
                ChangeThemeActivity changeThemeActivity = this.activity;
                // Orange is the fallback for every index not matched above.
                changeThemeActivity.preferences.edit().putInt("theme_selected", R.style.ColorOrange).putInt("tool_bar_selected", R.color.colorOrange).apply();
                changeThemeActivity.proStatus.reset();
                changeThemeActivity.finish();
                changeThemeActivity.startActivity(changeThemeActivity.restartIntent);
                return;
            }
        }
    }
}
