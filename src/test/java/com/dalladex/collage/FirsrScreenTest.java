/*
 * Checks that the collage screen puts the two intent pictures into the slots of the design chosen
 * by "layoutid", and that touching a slot records which picture was picked and switches the strips
 * and buttons. Each test starts a fresh screen through open(), whose onCreate reassigns
 * FirsrScreen's static view fields, so those fields always refer to the screen opened last. The
 * two pictures differ in width (60 and 40), which lets a test tell which picture landed in which
 * slot.
 */
package com.dalladex.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirsrScreenTest {
    /**
     * The highlight colour that the picked button is tinted with and its label is drawn in.
     */
    private static final int CYAN = Color.parseColor("#00BCD4");

    /**
     * Picture 1 is 60x40 red and picture 2 is 40x60 blue, written under separate names so that
     * neither file overwrites the other.
     */
    private static FirsrScreen open(int layoutId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirsrScreen.class)
                .putExtra("image1", PhotoEffectsTest.picture("one.png", 60, 40, Color.RED))
                .putExtra("image2", PhotoEffectsTest.picture("two.png", 40, 60, Color.BLUE))
                .putExtra("layoutid", layoutId);
        return Robolectric.buildActivity(FirsrScreen.class, intent).setup().get();
    }

    /** The design's orientation and the two slots' weights, which tell the sixteen designs apart. */
    private static String design(FirsrScreen screen) {
        View img1 = screen.findViewById(R.id.img1), img2 = screen.findViewById(R.id.img2);
        // LinearLayout.HORIZONTAL is 0, so a side-by-side design with weights 3 and 2 reads "0
        // 3.0:2.0".
        return ((LinearLayout) img1.getParent()).getOrientation() + " "
                + ((LinearLayout.LayoutParams) img1.getLayoutParams()).weight + ":"
                + ((LinearLayout.LayoutParams) img2.getLayoutParams()).weight;
    }

    @Test
    public void layoutIdPicksTheDesignWithPicture1InImg1AndPicture2InImg2() throws Exception {
        // Design 7 is expected to be side by side with weights 3:2.
        FirsrScreen screen = open(7);

        assertEquals(LinearLayout.HORIZONTAL + " 3.0:2.0", design(screen));
        TouchImageView img1 = screen.findViewById(R.id.img1), img2 = screen.findViewById(R.id.img2);
        // A width of 60 can only come from picture 1, and 40 only from picture 2, so these checks
        // prove the order of the slots.
        assertEquals(60, img1.getDrawable().getIntrinsicWidth());
        assertEquals(40, img2.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void anIdOutsideOneToSixteenShowsDesign1() throws Exception {
        // Both 0 and 17, one on each side of the range 1 to 16, are expected to fall back to
        // design 1, which is side by side at 1:1.
        assertEquals(LinearLayout.HORIZONTAL + " 1.0:1.0", design(open(0)));
        assertEquals(LinearLayout.HORIZONTAL + " 1.0:1.0", design(open(17)));
    }

    private static void touch(View view) {
        // Only an ACTION_DOWN at (5, 5) is sent, so the reaction has to come from the touch itself
        // and not from a completed click.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
    }

    private static void assertEffectsPicked() {
        assertEquals(new PorterDuffColorFilter(CYAN, PorterDuff.Mode.SRC_ATOP), FirsrScreen.effectbtn.getColorFilter());
        assertEquals(CYAN, FirsrScreen.iv2_text.getCurrentTextColor());
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), FirsrScreen.framesbtn.getColorFilter());
        assertEquals(Color.WHITE, FirsrScreen.iv1_text.getCurrentTextColor());
        assertEquals(View.VISIBLE, FirsrScreen.effectsscr.getVisibility());
        // The pictures strip must be INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, FirsrScreen.picsScroll.getVisibility());
    }

    @Test
    public void touchingAPicturePicksItAndSwitchesToTheEffectsStrip() throws Exception {
        FirsrScreen screen = open(12);
        assertEquals(View.VISIBLE, FirsrScreen.picsScroll.getVisibility());
        assertEquals(View.INVISIBLE, FirsrScreen.effectsscr.getVisibility());

        // Setting the flag to true first means the test fails if touching img2 leaves the flag
        // unchanged.
        FirsrScreen.isFirstImage = true; // so that the touch on img2 has to clear it
        touch(screen.findViewById(R.id.img2));
        assertFalse(FirsrScreen.isFirstImage);
        assertEffectsPicked();

        // A second touch, this time on img1, has to set the flag back to true while leaving the
        // strips and colours as they were.
        touch(screen.findViewById(R.id.img1));
        assertTrue(FirsrScreen.isFirstImage);
        assertEffectsPicked();
    }
}
