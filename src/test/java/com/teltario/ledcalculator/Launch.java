/*
 * Starts the app the way the launcher would and records what appears on screen. start reads the
 * launch intent from the package manager, builds that activity through setup and runs pending
 * main-looper work. It then draws the window into a PNG and prints the visible texts, and it does
 * the same for each dialog that is still showing. NATIVE graphics mode makes Canvas drawing
 * produce real pixels. Nothing is asserted, so the test fails only if launching, drawing or
 * writing throws.
 */
package com.teltario.ledcalculator;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app: the manifest's launcher activity through its lifecycle, drawn into target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class name comes from the manifest's launcher entry. asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets posted work, including any dialog shown during start, run before drawing.
        ShadowLooper.idleMainLooper();
        File png = draw(activity.getWindow().getDecorView(), "screen.png");
        System.out.println("Started " + type.getName() + ", screen drawn to " + png.getAbsolutePath());
        System.out.println("Texts on screen:");
        texts(activity.getWindow().getDecorView());
        int n = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also lists dialogs that were later dismissed, so only those still
            // showing are drawn. n numbers the drawn dialogs from 1.
            if (!dialog.isShowing()) continue;
            View view = dialog.getWindow().getDecorView();
            System.out.println("Dialog drawn to " + draw(view, "dialog" + (++n) + ".png").getAbsolutePath() + ":");
            texts(view);
        }
    }

    private static File draw(View view, String name) throws Exception {
        // createBitmap rejects a width or height of zero, so a view without a layout size still
        // gets a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory. FileOutputStream throws if the target
        // directory does not exist.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void texts(View view) {
        // A view that is not VISIBLE, including an INVISIBLE one, is skipped together with its
        // whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields count too, because they are TextViews. Empty texts are not
        // printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i));
        }
    }
}
