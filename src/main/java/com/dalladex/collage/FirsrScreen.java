package com.dalladex.collage;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Collage screen. It shows the two pictures of the "image1" and "image2" intent extras in the
 * design picked by the "layoutid" extra, through MyFragmentsClass, above the picture and effects
 * strips and the Frames and Effects buttons.
 */
public class FirsrScreen extends AppCompatActivity {

    // Which collage picture was touched last; MyFragmentsClass sets it and the views below.
    static boolean isFirstImage;
    static ImageView effectbtn, framesbtn;
    static TextView iv1_text, iv2_text;
    static HorizontalScrollView effectsscr, picsScroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_screen);

        effectbtn = findViewById(R.id.effectbtn);
        framesbtn = findViewById(R.id.framesbtn);
        iv1_text = findViewById(R.id.iv1_text);
        iv2_text = findViewById(R.id.iv2_text);
        effectsscr = findViewById(R.id.effectsscr);
        picsScroll = findViewById(R.id.picsScroll);

        // The fragment restores itself after a configuration change.
        if (savedInstanceState == null) {
            MyFragmentsClass fragment = new MyFragmentsClass();
            fragment.setArguments(getIntent().getExtras());
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }
}
