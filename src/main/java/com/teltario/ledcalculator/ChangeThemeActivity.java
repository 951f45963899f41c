package com.teltario.ledcalculator;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import app.billing.ThemeChoiceListener;

import pro.ProStatus;

/**
 * Lists the six themes; a choice is stored in the "pref_color" preferences and the main screen
 * restarts in it.
 */
public final class ChangeThemeActivity extends Activity {
    public SharedPreferences preferences;
    public ProStatus proStatus;
    public Intent restartIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_theme);
        preferences = getSharedPreferences("pref_color", MODE_PRIVATE);
        proStatus = ProStatus.getInstance();
        // The restarted main screen replaces the whole task, the old main screen included.
        restartIntent = new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // In ThemeChoiceListener's index order.
        int[] choices = {R.id.theme_blue, R.id.theme_blue_dark, R.id.theme_black, R.id.theme_green,
                R.id.theme_purple, R.id.theme_orange};
        for (int i = 0; i < choices.length; i++) {
            findViewById(choices[i]).setOnClickListener(new ThemeChoiceListener(this, i));
        }
    }
}
