/*
 * Shows one image, taken from the "imageUri" intent extra, as a square as wide as the screen, and
 * lets the user apply one of twenty preset filters to it through applyFilter. onCreate decodes the
 * URI, scales the bitmap to fit a width-by-width box, and sizes rel and imageView to that square.
 * Each effect click calls getOriginalImage, which reloads the image from selectedImage into
 * inputImage. A photofilters Filter then runs over that copy, and its result is stored and shown
 * as outputImage, so effects replace each other rather than stack. getImageUri saves a bitmap to
 * the MediaStore and returns its URI.
 */
package com.dalladex.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class Photo_Effects extends AppCompatActivity {
    ImageButton btn;
    /**
     * Screen-fitted bitmap decoded in onCreate; applyFilter works from inputImage, not from this.
     */
    Bitmap originalImage;
    /**
     * Rebuilt by getOriginalImage before each effect, at the drawable's intrinsic size rather than
     * the scaled size of originalImage.
     */
    Bitmap inputImage;
    Bitmap outputImage;

    int Result_Ok = 11;
    ImageView imageView;
    /**
     * Effect button currently highlighted; it starts as effect1 in onCreate and is moved by
     * applyFilter.
     */
    ImageButton effectsBgSelected;
    /**
     * Screen height in pixels; the square is sized from width alone.
     */
    int height;
    int width;
    /**
     * selectedImage is parsed once from the intent extra and read again by every getOriginalImage
     * call.
     */
    Uri selectedImage,effectUri;
    /**
     * Set to true by getOriginalImage, so it turns true on the first effect click.
     */
    boolean imageSelected = false;
    RelativeLayout rel;


    /**
     * setContentView must run before any findViewById, and the views must be found before their
     * layout params are changed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // The fullscreen flag is set only below Jelly Bean; on later levels the window keeps its
        // usual flags here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.firstscreen);

        Typeface.createFromAsset(getAssets(),"fonts/Pacifico_0.ttf");
        imageView = findViewById(R.id.effectsImage);
        effectsBgSelected=findViewById(R.id.effect1);
        // The highlight starts on effect1; applyFilter clears it through this reference when
        // another effect is picked.
        effectsBgSelected.setBackgroundResource(R.drawable.grid_view_item_selected);
        rel=findViewById(R.id.rel);


        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        System.out.println("width"+width+"height"+height);

        // Precondition: the starting intent carries the image location as a string extra under
        // "imageUri".
        selectedImage = Uri.parse(getIntent().getStringExtra("imageUri"));
        InputStream imageStream = null;
        try {
            // openInputStream throws FileNotFoundException when the URI cannot be opened. The
            // activity then finishes, and the return stops onCreate before it reaches the decode
            // with a null stream.
            imageStream = getContentResolver().openInputStream(selectedImage);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            finish();
            return;
        }
        // Decodes at full resolution. The stream is closed right after, and a close failure is
        // only logged because the bitmap is already in memory.
        originalImage = BitmapFactory.decodeStream(imageStream);
        try {
            imageStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Fits the bitmap inside a square as wide as the screen; for example, a 2000 by 1000 photo
        // on a 1080-pixel-wide screen becomes 1080 by 540.
        originalImage=resizeImageToNewSize(originalImage,width,width);
        // The params are changed in place while still in onCreate, before the first layout pass,
        // so both views are measured at width by width.
        rel.getLayoutParams().width=width;
        rel.getLayoutParams().height=width;

        imageView.getLayoutParams().width=width;
        imageView.getLayoutParams().height=width;


        imageView.setImageBitmap(originalImage);

    }


    // Scales the bitmap to fit inside the given bounds, keeping its aspect ratio.
    public Bitmap resizeImageToNewSize(Bitmap image, int newWidth, int newHeight) {
        int width = image.getWidth();
        int height = image.getHeight();

        // Float division keeps the fraction: newWidth 720 over a width of 1000 gives 0.72 rather
        // than the 0 that int division would give.
        float scaleWidth = ((float)newWidth) / width;
        float scaleHeight =((float)newHeight) / height;

        // Both factors are set to the smaller one, so the whole image fits. For 1000 by 500 into
        // 720 by 720, scaleWidth 0.72 and scaleHeight 1.44 both become 0.72, giving 720 by 360.
        if(height != newHeight || width != newWidth){
            if(scaleWidth > scaleHeight){
                scaleWidth = scaleHeight;
            }else{
                scaleHeight = scaleWidth;
            }
        }
        // The int casts truncate, so 333 times 0.72 = 239.76 becomes 239, and a side can come out
        // one pixel short of the exact ratio.
        width = (int)(width * scaleWidth);
        height = (int)(height * scaleHeight);
        // Filtering set to true smooths the scaling; when the size is unchanged the platform may
        // return the source bitmap itself.
        image = Bitmap.createScaledBitmap(image,width, height, true);
        return image;
    }

    /**
     * Inserts the bitmap into the MediaStore images collection with the title "Title" and a null
     * description, and turns the returned URL string into a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Loads the image at selectedImage into imageView at full resolution, replacing the
     * screen-fitted originalImage that onCreate showed. It then paints the view's drawable into a
     * new ARGB_8888 bitmap of the drawable's intrinsic size, and that bitmap becomes inputImage,
     * the source for the next filter. The URI must still load, since the size comes from the
     * drawable it produces.
     */
    public void getOriginalImage(){
        imageSelected = true;
        imageView.setImageURI(selectedImage);

        Drawable drawable = imageView.getDrawable();
        // A fresh bitmap on each call means a filter never sees the pixels of an earlier effect.
        inputImage = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        System.out.println("height......................."+drawable.getIntrinsicHeight()+"width....................."+drawable.getIntrinsicWidth());
        Canvas canvas = new Canvas(inputImage);
        drawable.draw(canvas);


    }


    /**
     * Click handler for the effect buttons, where v's id selects the preset. Each branch rebuilds
     * inputImage, runs one Filter over it, and shows the result, keeping it in outputImage. It
     * then clears the previous button's background and points effectsBgSelected at the clicked
     * one. An id outside effect1 to effect20 changes nothing, and the previous button is
     * highlighted again.
     */
    public void applyFilter(View v) {
        switch (v.getId()) {
            case R.id.effect1:

                // Called first so the filter starts from the unfiltered image: picking effect1 and
                // then effect4 gives contrast alone, not saturation plus contrast.
                getOriginalImage();

                Filter myFilter1 = new Filter();
                // effect20 uses the same subfilter with the larger factor 4.3f.
                myFilter1.addSubFilter(new SaturationSubfilter(2.3f));
                outputImage = myFilter1.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);

                // The old background must be cleared before effectsBgSelected is reassigned,
                // otherwise the old button keeps its highlight.
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect1);

                break;

            case R.id.effect2:

                getOriginalImage();
                Filter myFilter2 = new Filter();
                // The overlay presets (effect2, effect3, effect6 to effect14, effect17 and
                // effect18) all pass 100 first and differ only in their last three arguments.
                // effect11 and effect13 pass identical values (1f, .5f, .0f) and so produce the
                // same image.
                myFilter2.addSubFilter(new ColorOverlaySubfilter(100, .7f, 0.0f, 1f));
                outputImage = myFilter2.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect2);
                break;
            case R.id.effect3:
                getOriginalImage();
                Filter myFilter3 = new Filter();
                myFilter3.addSubFilter(new ColorOverlaySubfilter(100, .2f, .2f, 0.0f));
                outputImage = myFilter3.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect3);

                break;
            case R.id.effect4:
                getOriginalImage();
                Filter myFilter4 = new Filter();
                myFilter4.addSubFilter(new ContrastSubfilter(1.2f));
                outputImage = myFilter4.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect4);

                break;
            case R.id.effect5:
                getOriginalImage();
                Filter myFilter5 = new Filter();
                myFilter5.addSubFilter(new BrightnessSubfilter(30));
                outputImage = myFilter5.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect5);
                break;
            case R.id.effect6:
                getOriginalImage();

                Filter myFilter6 = new Filter();
                myFilter6.addSubFilter(new ColorOverlaySubfilter(100, 0f, .4f, 1f));
                outputImage = myFilter6.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);

                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect6);

                break;
            case R.id.effect7:
                getOriginalImage();

                Filter myFilter7 = new Filter();
                myFilter7.addSubFilter(new ColorOverlaySubfilter(100, .5f, 0.5f, .5f));

                outputImage = myFilter7.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect7);
                break;

            case R.id.effect8:
                getOriginalImage();

                Filter myFilter8 = new Filter();
                myFilter8.addSubFilter(new ColorOverlaySubfilter(100, .1f, 1f, .8f));

                outputImage = myFilter8.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect8);
                break;

            case R.id.effect9:
                getOriginalImage();

                Filter myFilter9 = new Filter();
                myFilter9.addSubFilter(new ColorOverlaySubfilter(100, .30f, .50f, .0f));

                outputImage = myFilter9.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect9);
                break;

            case R.id.effect10:
                getOriginalImage();

                Filter myFilter10 = new Filter();
                myFilter10.addSubFilter(new ColorOverlaySubfilter(100, .80f, .0f, .50f));

                outputImage = myFilter10.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect10);
                break;

            case R.id.effect11:
                getOriginalImage();

                Filter myFilter11 = new Filter();
                myFilter11.addSubFilter(new ColorOverlaySubfilter(100, 1f, .5f, .0f));

                outputImage = myFilter11.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect11);
                break;

            case R.id.effect12:
                getOriginalImage();

                Filter myFilter12 = new Filter();
                myFilter12.addSubFilter(new ColorOverlaySubfilter(100, .0f, .0f, 1f));

                outputImage = myFilter12.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect12);
                break;

            case R.id.effect13:
                getOriginalImage();

                Filter myFilter13 = new Filter();
                myFilter13.addSubFilter(new ColorOverlaySubfilter(100, 1f, .5f, .0f));

                outputImage = myFilter13.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect13);
                break;

            case R.id.effect14:
                getOriginalImage();

                Filter myFilter14 = new Filter();
                myFilter14.addSubFilter(new ColorOverlaySubfilter(100, .3f, .0f, .8f));

                outputImage = myFilter14.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect14);
                break;

            case R.id.effect15:
                getOriginalImage();

                Filter myFilter15 = new Filter();
                // The only subfilter here built with a Context; it gets the application context
                // rather than the activity.
                myFilter15.addSubFilter(new VignetteSubfilter(getApplicationContext(), 200));

                outputImage = myFilter15.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect15);
                break;

            case R.id.effect16:
                getOriginalImage();

                Filter myFilter16 = new Filter();
                // The curve passes through (0,0), (100,159) and (255,255), so input level 100 maps
                // to 159 while both ends stay fixed. The other three constructor arguments are
                // null.
                Point[] pts = new Point[3];
                pts[0] = new Point(0, 0);
                pts[1] = new Point(100, 159);
                pts[2] = new Point(255, 255);
                myFilter16.addSubFilter(new ToneCurveSubfilter(pts, null, null, null));

                outputImage = myFilter16.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect16);
                break;

            case R.id.effect17:
                getOriginalImage();

                Filter myFilter17 = new Filter();
                myFilter17.addSubFilter(new ColorOverlaySubfilter(100, 0.8f, 0.0f, 0.0f));

                outputImage = myFilter17.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect17);
                break;

            case R.id.effect18:
                getOriginalImage();

                Filter myFilter18 = new Filter();
                myFilter18.addSubFilter(new ColorOverlaySubfilter(100, 0.0f, 0.6f, 0.0f));

                outputImage = myFilter18.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect18);
                break;

            case R.id.effect19:
                getOriginalImage();

                Filter myFilter19 = new Filter();
                // Same curve shape as effect16, but the middle point is (100,200), so level 100 is
                // lifted further, to 200.
                Point[] pts1 = new Point[3];
                pts1[0] = new Point(0, 0);
                pts1[1] = new Point(100, 200);
                pts1[2] = new Point(255, 255);
                myFilter19.addSubFilter(new ToneCurveSubfilter(pts1, null, null, null));

                outputImage = myFilter19.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect19);
                break;

            case R.id.effect20:
                getOriginalImage();

                Filter myFilter20 = new Filter();

                myFilter20.addSubFilter(new SaturationSubfilter(4.3f));

                outputImage = myFilter20.processFilter(inputImage);
                imageView.setImageBitmap(outputImage);
                effectsBgSelected.setBackgroundResource(0);
                effectsBgSelected=findViewById(R.id.effect20);
                break;
        }
        // This runs after the switch, so the highlight lands on whichever button effectsBgSelected
        // references now.
        effectsBgSelected.setBackgroundResource(R.drawable.grid_view_item_selected);
    }

}
