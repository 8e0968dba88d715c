/*
 * Runs one screen by hand from system properties: it builds the intent, sets the screen up under
 * Robolectric, taps the listed views and saves a drawing of the window. It then prints a summary
 * of what the screen shows. The summary depends on the screen type, reading Photo_Effects fields
 * or the static fields of FirsrScreen.
 */
package com.dalladex.collage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts one screen the way Android would, by intent, with Robolectric as the host; not part of the
 * test run. -Dscreen names the activity, -DimageUri or -Dimage1, -Dimage2 and -Dlayoutid are its
 * extras, and -Dtouch lists view ids to touch in order. It saves target/screen.png and prints what
 * the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        // A name that is not a class in this package throws ClassNotFoundException, and a class
        // that is not an Activity makes asSubclass throw ClassCastException.
        Class<? extends Activity> screen =
                Class.forName("com.dalladex.collage." + System.getProperty("screen")).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Each string extra is added only when its property is set, so a screen never receives an
        // extra that is null.
        for (String extra : new String[] {"imageUri", "image1", "image2"}) {
            if (System.getProperty(extra) != null) intent.putExtra(extra, System.getProperty(extra));
        }
        // Integer.getInteger parses the property with Integer.decode, so "12" and "0xC" both give
        // 12, and a value that cannot be parsed gives null.
        if (System.getProperty("layoutid") != null) intent.putExtra("layoutid", Integer.getInteger("layoutid"));
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // An activity that calls finish() during setup, such as Photo_Effects with a picture it
        // cannot open, has nothing worth drawing.
        if (activity.isFinishing()) {
            System.out.println("the screen closed itself");
            return;
        }

        // When no touch property is given, the default "" splits into a single empty string, and
        // the isEmpty check skips it, just as it skips the gap in "img1,,img2".
        for (String id : System.getProperty("touch", "").split(",")) {
            if (id.isEmpty()) continue;
            View view = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
            long now = SystemClock.uptimeMillis();
            // The view has been laid out by setup(), so the size is real and the tap lands in its
            // centre.
            float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            // The UP event arrives 50 ms after the DOWN, which completes a tap so that click
            // listeners fire as well as touch listeners.
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            // Running the tasks posted to the main looper lets each tap take full effect before
            // the next tap and before the drawing.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("touched " + id);
        }

        View decor = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The path is relative to the working directory, so a target folder must already exist
        // there.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/screen.png, " + shot.getWidth() + "x" + shot.getHeight());

        if (activity instanceof Photo_Effects) {
            Photo_Effects effects = (Photo_Effects) activity;
            System.out.println("highlighted: " + activity.getResources().getResourceEntryName(effects.effectsBgSelected.getId()));
            System.out.println("picture shown: " + size(effects.imageView));
        } else {
            System.out.println("strip shown: " + (FirsrScreen.effectsscr.getVisibility() == View.VISIBLE ? "effects" : "pictures"));
            // A false flag can mean either that img2 was picked or that no picture has been
            // touched yet, so the message names both cases.
            System.out.println("picked: " + (FirsrScreen.isFirstImage ? "img1" : "img2, or none yet"));
            System.out.println("img1 shows " + size(activity.findViewById(R.id.img1)) + ", img2 shows " + size(activity.findViewById(R.id.img2)));
        }
    }

    private static String size(ImageView view) {
        Drawable picture = view.getDrawable();
        // The drawable's own size is printed next to the view's size, so a reader can see how far
        // the picture was scaled.
        return picture.getIntrinsicWidth() + "x" + picture.getIntrinsicHeight() + " in a "
                + view.getWidth() + "x" + view.getHeight() + " view";
    }
}
