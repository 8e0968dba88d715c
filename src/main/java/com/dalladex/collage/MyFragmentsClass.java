/*
 * Builds one collage page from its arguments: two image URI strings under "image1" and "image2"
 * and a layout number under "layoutid". The number picks one of sixteen layouts, design1 to
 * design16, and any other value gives design1. Every layout is read the same way, through the
 * TouchImageView ids img1 and img2. Touching either image writes static state on FirsrScreen: it
 * records which image was chosen, shows effectsscr and hides picsScroll. FirsrScreen must
 * therefore have set those static views before the first touch arrives.
 */
package com.dalladex.collage;

import android.app.Fragment;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds references to the two image views of whichever layout was inflated last; each onCreateView
 * call replaces them.
 */
public class MyFragmentsClass extends Fragment {

    /**
     * Assigned in every switch branch, so both are set before the touch listeners are attached
     * after the switch.
     */
    TouchImageView firstImageView,secondImageView;
    /**
     * Layout number read from the arguments; it stays 0 until onCreateView runs.
     */
    private int layoutId = 0;
    /**
     * Raw URI strings as passed in; each is parsed into the matching Uri on the next line.
     */
    String img1,img2;
    Uri uri1,uri2;

    /**
     * Reads the arguments, inflates the chosen layout with attachToRoot false because the fragment
     * framework attaches the returned view itself, loads both images, wires the touch listeners,
     * and returns the view.
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {


        View view;
        // Precondition: whoever creates this fragment must set arguments holding both "image1" and
        // "image2" strings, since they are parsed straight away.
        Bundle bundle = getArguments();
        img1 = bundle.getString("image1");
        img2 = bundle.getString("image2");
        uri1 = Uri.parse(img1);
        uri2 = Uri.parse(img2);

        // Bundle.getInt returns 0 when the key is absent, and 0 falls to the default branch, so a
        // missing number gives design1.
        layoutId = bundle.getInt("layoutid");


        // The branches differ only in the layout resource. For example, layoutId 5 inflates
        // design5, while 0, 17 or a negative number inflates design1 through default. A new layout
        // must keep img1 and img2 as TouchImageView, or the casts and setImageURI calls fail.
        switch (layoutId) {

            case 1:
                view = inflater.inflate(R.layout.design1, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);

                break;

            case 2:
                view = inflater.inflate(R.layout.design2, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);

                break;
            case 3:
                view = inflater.inflate(R.layout.design3, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);

                break;

            case 4:
                view = inflater.inflate(R.layout.design4, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);

                break;
            case 5:
                view = inflater.inflate(R.layout.design5, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);

                break;

            case 6:
                view = inflater.inflate(R.layout.design6, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);

                break;
            case 7:
                view = inflater.inflate(R.layout.design7, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);

                break;
            case 8:
                view = inflater.inflate(R.layout.design8, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);

                break;

            case 9:
                view = inflater.inflate(R.layout.design9, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);

                break;
            case 10:
                view = inflater.inflate(R.layout.design10, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);

                break;
            case 11:
                view = inflater.inflate(R.layout.design11, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);

                break;
            case 12:
                view = inflater.inflate(R.layout.design12, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);

                break;
            case 13:
                view = inflater.inflate(R.layout.design13, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);

                break;

            case 14:
                view = inflater.inflate(R.layout.design14, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);

                break;
            case 15:
                view = inflater.inflate(R.layout.design15, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);

                break;
            case 16:
                view = inflater.inflate(R.layout.design16, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);

                break;
            // Same as case 1, so an unknown number still shows a two-image layout.
            default:
                view = inflater.inflate(R.layout.design1, container, false);
                firstImageView = (TouchImageView) view.findViewById(R.id.img1);
                secondImageView = (TouchImageView) view.findViewById(R.id.img2);
                firstImageView.setImageURI(uri1);
                secondImageView.setImageURI(uri2);
                break;


        }

        // The listener runs for every MotionEvent of a gesture (down, each move, up), and each
        // call writes the same values, so repeated calls change nothing further. Returning true
        // consumes the event, so the view's own onTouchEvent does not receive it.
        firstImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Between these two listeners the flag follows the image touched last: this one
                // writes true, the second one writes false.
                FirsrScreen.isFirstImage = true;
                // effectbtn and iv2_text get #00BCD4, while framesbtn and iv1_text are reset to
                // #FFFFFF.
                FirsrScreen.effectbtn.setColorFilter(Color.parseColor("#00BCD4"));
                FirsrScreen.iv2_text.setTextColor(Color.parseColor("#00BCD4"));

                FirsrScreen.framesbtn.setColorFilter(Color.parseColor("#FFFFFF"));
                FirsrScreen.iv1_text.setTextColor(Color.parseColor("#FFFFFF"));

                FirsrScreen.effectsscr.setVisibility(View.VISIBLE);
                // INVISIBLE keeps picsScroll's space in the layout, unlike GONE.
                FirsrScreen.picsScroll.setVisibility(View.INVISIBLE);
                return true;
            }
        });
        // Identical to the first listener except that it sets isFirstImage to false.
        secondImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                FirsrScreen.isFirstImage = false;
                FirsrScreen.effectbtn.setColorFilter(Color.parseColor("#00BCD4"));
                FirsrScreen.iv2_text.setTextColor(Color.parseColor("#00BCD4"));

                FirsrScreen.framesbtn.setColorFilter(Color.parseColor("#FFFFFF"));
                FirsrScreen.iv1_text.setTextColor(Color.parseColor("#FFFFFF"));

                FirsrScreen.effectsscr.setVisibility(View.VISIBLE);
                FirsrScreen.picsScroll.setVisibility(View.INVISIBLE);
                return true;
            }
        });

        return view;
    }
}
