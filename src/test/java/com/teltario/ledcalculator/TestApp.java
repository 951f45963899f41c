package com.teltario.ledcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import billing.BillingConnection;
import hotchemi.android.rate.AppRate;
import inapp.InAppHelper;
import pro.ProStatus;

/** Starts the app from its launcher intent, with the singletons of an earlier test cleared. */
final class TestApp {

    /** Stores version_code 36 (no about dialog) and the given pro flag, as a returning user has them. */
    static ActivityController<MainActivity> controller(boolean pro) {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MyPrefsFile", 0).edit()
                .putInt("version_code", 36).putBoolean("PRO_OWNED_KEY", pro).commit();
        return launch();
    }

    static MainActivity start(boolean pro) {
        return controller(pro).get();
    }

    /** The launcher intent through onCreate..onResume, then the main looper run idle. */
    static ActivityController<MainActivity> launch() {
        ProStatus.instance = null;
        InAppHelper.instance = null;
        AppRate.singleton = null;
        BillingConnection.setupCode = 0;
        BillingConnection.buyCode = 1;
        BillingConnection.owned.clear();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
