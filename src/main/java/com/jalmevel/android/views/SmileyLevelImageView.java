/*
 * Image view that picks its picture by level: setImageLevel chooses one of five badge drawables
 * from a map filled once at construction and sets it as the image resource, so each level shows a
 * whole separate drawable.
 */
package com.jalmevel.android.views;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.jalmevel.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * A special ImageView class for smiley images
 */
@SuppressLint("UseSparseArrays")
public class SmileyLevelImageView extends AppCompatImageView {

    /**
     * Maps levels 0 to 4 to badge drawables. It is built in init, which runs in the three-argument
     * constructor that the other constructors chain to.
     */
    private Map<Integer, Integer> images;

    public SmileyLevelImageView(Context context) {
        this(context, null);
    }

    public SmileyLevelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmileyLevelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        images = new HashMap<>();
        images.put(0, R.drawable.badge_credits_01);
        images.put(1, R.drawable.badge_credits_02);
        images.put(2, R.drawable.badge_credits_03);
        images.put(3, R.drawable.badge_credits_04);
        images.put(4, R.drawable.badge_credits_05);
    }

    @Override public void setImageLevel(int level) {
        int drawableRes;
        // Levels above 4 all show the level-4 badge; for example, level 7 uses the same drawable
        // as level 4.
        if (level <= 4) {
            drawableRes = images.get(level);
        } else {
            drawableRes = images.get(4);
        }
        setImageResource(drawableRes);
    }
}
