/*
 * Tests Photo_Effects: opening it fits the picture into a square, each effect is applied to a
 * fresh copy of the full-size picture, a picture that cannot be opened closes the screen, and two
 * of its helper methods are checked. picture() writes PNG files into the cache directory.
 * FirsrScreenTest also uses picture() to build its intents.
 */
package com.dalladex.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoEffectsTest {

    /** Writes a PNG of one colour and returns its file:// URI as a string. */
    static String picture(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // Writing a name that already exists overwrites that file, so every open() here replaces
        // the previous effects.png.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }

    private static Photo_Effects open(int width, int height, int color) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Photo_Effects.class)
                .putExtra("imageUri", picture("effects.png", width, height, color));
        return Robolectric.buildActivity(Photo_Effects.class, intent).setup().get();
    }

    @Test
    public void openingFitsThePictureInASquareAsWideAsTheScreenAndHighlightsEffect1() throws Exception {
        Photo_Effects activity = open(400, 200, Color.RED);

        Bitmap shown = ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
        // A 400x200 picture scaled to fit a 320-wide square keeps its 2:1 ratio, which gives
        // 320x160.
        assertEquals(320, shown.getWidth());
        assertEquals(160, shown.getHeight());
        // The container and the image view are both expected to be 320 high, the same as the
        // square's width.
        assertEquals(320, activity.rel.getLayoutParams().height);
        assertEquals(320, activity.imageView.getLayoutParams().height);
        // Only the highlighted effect has a background, and on opening the highlight is on
        // effect1.
        assertNotNull(activity.findViewById(R.id.effect1).getBackground());
        assertNull(activity.findViewById(R.id.effect2).getBackground());
    }

    @Test
    public void eachEffectFiltersTheFullSizePictureAfreshAndMovesTheHighlight() throws Exception {
        // The test uses channels of 100, 150 and 200 so that both effects change them by amounts
        // that are easy to check.
        Photo_Effects activity = open(400, 200, Color.rgb(100, 150, 200));

        activity.findViewById(R.id.effect5).performClick(); // brightness +30
        // The filtered picture keeps the full 400x200 size of the file rather than the 320x160
        // size shown on screen.
        assertEquals(400, activity.outputImage.getWidth());
        assertEquals(200, activity.outputImage.getHeight());
        // Adding 30 to each channel turns (100, 150, 200) into (130, 180, 230).
        assertEquals(Color.rgb(130, 180, 230), activity.outputImage.getPixel(10, 10));
        assertNull(activity.findViewById(R.id.effect1).getBackground());
        assertNotNull(activity.findViewById(R.id.effect5).getBackground());

        activity.findViewById(R.id.effect12).performClick(); // blue overlay, clamped, not stacked
        // Starting again from the original, the blue overlay pushes 200 past 255, so blue is
        // clamped to 255 while red and green stay at 100 and 150. If the overlay had been applied
        // on top of the brightness, red and green would have read 130 and 180.
        assertEquals(Color.rgb(100, 150, 255), activity.outputImage.getPixel(10, 10));
        // The image view must show the same bitmap object as outputImage, not a copy of it.
        assertSame(activity.outputImage, ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap());
        assertNull(activity.findViewById(R.id.effect5).getBackground());
        assertNotNull(activity.findViewById(R.id.effect12).getBackground());
    }

    @Test
    public void aPictureThatCannotBeOpenedClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Photo_Effects.class)
                .putExtra("imageUri", "file:///no/such/picture.png");

        assertTrue(Robolectric.buildActivity(Photo_Effects.class, intent).setup().get().isFinishing());
    }

    @Test
    public void getImageUriSavesAJpegToTheGallery() throws Exception {
        Photo_Effects activity = open(40, 20, Color.BLUE);
        Bitmap bitmap = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888);

        // The image saved here is the 30x50 bitmap, not the 40x20 picture the screen was opened
        // with.
        Uri uri = activity.getImageUri(activity, bitmap);

        // A content URI shows that the picture went through the content resolver rather than
        // straight to a file path.
        assertEquals("content", uri.getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            Bitmap saved = BitmapFactory.decodeStream(in);
            // Decoding the saved image back checks that its size survived the round trip.
            assertEquals(30, saved.getWidth());
            assertEquals(50, saved.getHeight());
        }
    }

    @Test
    public void resizeImageToNewSizeEnlargesASmallPicture() throws Exception {
        Photo_Effects activity = open(40, 20, Color.BLUE);

        // Fitting 360x240 into 720x720 scales both sides by 2, which is set by the width limit.
        Bitmap resized = activity.resizeImageToNewSize(Bitmap.createBitmap(360, 240, Bitmap.Config.ARGB_8888), 720, 720);

        assertEquals(720, resized.getWidth());
        // A height of 480 shows that the 3:2 ratio was kept rather than the picture being
        // stretched to fill the square.
        assertEquals(480, resized.getHeight());
    }
}
