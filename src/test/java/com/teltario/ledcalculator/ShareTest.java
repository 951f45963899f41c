/*
 * Robolectric test, run with native graphics so bitmaps hold real pixels, that the share menu
 * action sends a PNG of the current page. It fills inputs and presses b2 on the first page, then
 * moves the pager to the second page. On each page, checkShared clicks the share item and unwraps
 * the chooser's ACTION_SEND intent. It reads the image back through the content resolver and
 * compares its size and pixels with the page's ScrollView.
 */
package com.teltario.ledcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    /** The share action sends the page (content plus caption strip) as a PNG behind a readable content URI. */
    @Test
    public void shareActionSendsPageImage() throws Exception {
        MainActivity activity = TestApp.start(true);
        ((TextView) activity.findViewById(R.id.txtInput0)).setText("12");
        ((TextView) activity.findViewById(R.id.d0)).setText("3");
        ((TextView) activity.findViewById(R.id.cx)).setText("20");
        activity.findViewById(R.id.b2).performClick();
        // Idling the main looper runs the posted work, so the result is laid out before the page
        // is measured.
        TestApp.idle();
        checkShared(activity, (ScrollView) activity.findViewById(R.id.homeScroll));

        activity.viewPager.setCurrentItem(1);
        TestApp.idle();
        checkShared(activity, (ScrollView) activity.findViewById(R.id.powerScroll));
    }

    private static void checkShared(MainActivity activity, ScrollView page) throws Exception {
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        byte[] bytes;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bytes = in.readAllBytes();
        }
        // A PNG file starts with one byte followed by the ASCII letters PNG, so bytes 1 to 3 must
        // spell it.
        assertEquals("PNG", new String(bytes, 1, 3, "US-ASCII"));
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The ScrollView's first child holds the whole page, so the image must cover its full
        // height, not just the visible part.
        int height = page.getChildAt(0).getHeight();
        assertTrue(height > 0);
        assertEquals(page.getWidth(), png.getWidth());
        // The image is the content height plus a 70-pixel caption strip; for example, content 1200
        // pixels tall gives a 1270-pixel image.
        assertEquals(height + 70, png.getHeight());
        // The page's content is drawn above (not one plain colour); the caption is red in the strip below.
        assertTrue(count(png, 0, height, png.getPixel(0, 0)) < png.getWidth() * height);
        assertTrue(count(png, height, height + 70, Color.RED) > 0);
    }

    /**
     * Counts exact ARGB matches over the full width, in rows from top up to but not including
     * bottom. So height to height + 70 covers exactly the caption rows.
     */
    private static int count(Bitmap png, int top, int bottom, int colour) {
        int n = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < png.getWidth(); x++) {
                n += png.getPixel(x, y) == colour ? 1 : 0;
            }
        }
        return n;
    }
}
