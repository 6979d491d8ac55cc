/*
 * Tests WarPhotoActivity's action-bar logo, its zoom buttons, its rate, more-apps and share menu
 * items, and the background colour taken from the loaded picture. Each test builds the activity
 * from an intent holding a WarPhoto whose URL is a file path. loaded() writes a PNG of the given
 * pixel colours to a temp file, or deletes it, and then polls until Glide has set a drawable.
 */
package com.bellavia.cocmap;

import static android.app.ActionBar.DISPLAY_SHOW_HOME;
import static android.app.ActionBar.DISPLAY_USE_LOGO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class WarPhotoActivityTest {
    /**
     * Both fall within Palette's dark vibrant limits: BLUE has HSL lightness about 0.27 and
     * saturation about 0.71, RED about 0.24 and 0.83, so the background test turns on which one is
     * more common.
     */
    private static final int BLUE = Color.rgb(20, 40, 120), RED = Color.rgb(110, 10, 10);

    /**
     * Every activity opened here gets the title "1"; only the URL varies between tests.
     */
    private static WarPhotoActivity open(String url) {
        Intent intent = new Intent().putExtra(WarPhotoActivity.EXTRA_WAR_PHOTO, new WarPhoto(url, "1"));
        return Robolectric.buildActivity(WarPhotoActivity.class, intent).setup().get();
    }

    /**
     * Resolves an id by name in the android package rather than through the app's R, for views
     * such as action_bar, zoomIn and zoomOut whose ids the framework defines.
     */
    private static View view(WarPhotoActivity activity, String androidId) {
        return activity.findViewById(activity.getResources().getIdentifier(androidId, "id", "android"));
    }

    /** Opens a picture of these colours, or a missing file, and waits for Glide. */
    private static ImageView loaded(int... colors) throws Exception {
        File file = File.createTempFile("base", ".png");
        // With no colours the temp file is deleted, so the activity gets a path that does not
        // exist and Glide's load fails.
        if (colors.length == 0) {
            file.delete();
        } else try (FileOutputStream out = new FileOutputStream(file)) {
            // The colours form a single row whose width equals their count, so each argument
            // becomes exactly one pixel.
            Bitmap.createBitmap(colors, colors.length, 1, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView image = open(file.getPath()).findViewById(R.id.image);
        // Glide decodes off the main thread and delivers to the main looper, so each pass sleeps
        // and then idles that looper, up to 200 times of 50 ms (about ten seconds), until a
        // drawable appears.
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return image;
    }

    private static Intent store(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    private static ColorDrawable background(ImageView image) {
        // The background is read from the image's grandparent; the cast works when that background
        // is a ColorDrawable or null.
        return (ColorDrawable) ((View) image.getParent().getParent()).getBackground();
    }

    @Test public void opensWithHomeAndLogo() {
        WarPhotoActivity activity = open("/none.png");
        int both = DISPLAY_SHOW_HOME | DISPLAY_USE_LOGO;
        // Masking with both flags checks that they are set while ignoring any other display
        // options.
        assertEquals(both, activity.getActionBar().getDisplayOptions() & both);
        Toolbar bar = (Toolbar) view(activity, "action_bar");
        assertEquals(R.drawable.actionbaricon, shadowOf(bar.getLogo()).getCreatedFromResId());
    }

    @Test public void zoomsInAndOutButNotBelowOriginalSize() {
        WarPhotoActivity activity = open("/none.png");
        View image = activity.findViewById(R.id.image);
        view(activity, "zoomIn").performClick();
        view(activity, "zoomIn").performClick();
        view(activity, "zoomOut").performClick();
        // After in, in, out the scale is 2.0 on both axes; the next two outs would take it below
        // 1.0 without a floor, yet it stays at 1.0.
        assertEquals("2.0 2.0", image.getScaleX() + " " + image.getScaleY());
        view(activity, "zoomOut").performClick();
        view(activity, "zoomOut").performClick();
        assertEquals("1.0 1.0", image.getScaleX() + " " + image.getScaleY());
    }

    @Test public void menuRatesShowsMoreAppsAndShares() {
        ShadowActivity activity = shadowOf(open("/none.png"));
        String page = "https://play.google.com/store/apps/details?id=com.bellavia.cocmap";
        activity.clickMenuItem(R.id.rateus);
        // filterEquals compares action, data, type, class and categories but ignores extras, so
        // only the Play Store URI is checked.
        assertTrue(store(page).filterEquals(activity.getNextStartedActivity()));
        activity.clickMenuItem(R.id.moreapps);
        assertTrue(store("https://play.google.com/store/search?q=sample+studio").filterEquals(activity.getNextStartedActivity()));
        activity.clickMenuItem(R.id.share);
        Intent chooser = activity.getNextStartedActivity();
        assertEquals("Share Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " text/plain", share.getAction() + " " + share.getType());
        assertEquals("New COC Town Hall 8 Map", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the share text is fixed: it must close with a space and the app's store
        // page link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + page));
    }

    @Test public void backgroundTakesMostCommonDarkVibrantColour() throws Exception {
        ImageView image = loaded(Color.WHITE, Color.WHITE, Color.WHITE, RED, BLUE, BLUE);
        // A resource id of 0 means the drawable was decoded from the file rather than taken from
        // the error image.
        assertEquals(0, shadowOf(image.getDrawable()).getCreatedFromResId());
        // White is the most common pixel but too light, so the choice lies between BLUE, two
        // pixels, and RED, one; the more common BLUE must win.
        assertEquals(BLUE, background(image).getColor());
    }

    /** Yellow is too light and dark gray too dull, as are their blends when Glide scales them. */
    @Test public void backgroundIsGrayWithoutDarkVibrantColour() throws Exception {
        // The expected GRAY is what getDarkVibrantColor returns when no pixel qualifies, so the
        // test requires the activity to pass it as the default.
        assertEquals(Color.GRAY, background(loaded(Color.YELLOW, Color.WHITE, Color.DKGRAY)).getColor());
    }

    @Test public void missingPictureShowsErrorAndKeepsBackground() throws Exception {
        ImageView image = loaded();
        assertEquals(R.drawable.error, shadowOf(image.getDrawable()).getCreatedFromResId());
        // On a failed load no colour is applied, so the grandparent has no background at all.
        assertNull(background(image));
    }
}
