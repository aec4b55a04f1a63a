/*
 * Builds the activity named by the app's launch intent, polls until it starts its next activity,
 * then builds and settles that one. It prints the text of every visible text view in the new
 * screen and draws its decor view into a PNG. The NATIVE graphics mode is what makes the drawn
 * bitmap hold real pixels.
 */
package com.lanbefen.pocket.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the web service stand-in, launches the launcher activity
 * of the manifest, follows it to the first screen, prints what that screen shows and saves it as
 * target/screenshots/first-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher extends AppTestBase {

    @Test
    public void launch() throws Exception {
        // The activity comes from the manifest's launcher entry, so this follows whatever the
        // manifest names rather than a fixed class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = start(launch);
        // Peeking leaves the started intent in place, so the next line can still take it.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity first = start(shadowOf(splash).getNextStartedActivity());
        // Lets the first screen's background calls fill its views before they are read and drawn.
        settle();
        View root = first.getWindow().getDecorView();
        StringBuilder shown = new StringBuilder(first.getClass().getSimpleName() + " shows:");
        describe(root, shown);
        System.out.println(shown);
        // The qualifiers give a 360 by 640 dp screen at xhdpi (2x), which is 720 by 1280 pixels; a
        // view that was never laid out would give zero and make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/first-screen.png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 is ignored; a false return fails the test
            // instead of leaving a bad file.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("Saved " + out.getAbsolutePath());
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // An intent without a component throws a NullPointerException here, and a class that is
        // not an Activity throws ClassCastException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Walks the tree depth first, skipping invisible or gone views together with their children;
     * each visible TextView, including subclasses such as Button, with non-empty text adds one
     * indented line.
     */
    static void describe(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append("\n  ").append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
