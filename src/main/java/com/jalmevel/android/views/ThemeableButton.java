/*
 * A text view drawn as a filled, rounded button whose colour can change at runtime. init sets a
 * 6dp radius and the accent colour, then builds the background; setButtonColour rebuilds it. From
 * Lollipop on, the background is a ripple over a rounded fill. On earlier versions it is a state
 * list that switches to a darker fill when the view is pressed, focused or activated. In both
 * cases the pressed look uses the colour from getDarkerColour.
 */
package com.jalmevel.android.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.utils.DisplayUtils;

import java.util.Arrays;

public class ThemeableButton extends TextView {

    private float cornerRadius;
    @ColorInt
    private int buttonColour;

    public ThemeableButton(Context context) {
        super(context);
        init();
    }

    public ThemeableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThemeableButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * This only stores the radius in pixels. The background keeps its old corners until
     * setButtonColour rebuilds it, so call this first.
     */
    public void setCornerRadius(int dpCornerRadius) {
        this.cornerRadius = DisplayUtils.convertDpToPixelFloat(dpCornerRadius);
    }

    public void setButtonColour(@ColorInt int colour) {
        this.buttonColour = colour;

        setBackground(getBackgroundDrawable());
    }

    private void init() {
        cornerRadius = DisplayUtils.convertDpToPixelFloat(6);
        setClickable(true);
        buttonColour = getResources().getColor(R.color.colorAccent);

        setBackground(getBackgroundDrawable());
    }

    private Drawable getBackgroundDrawable() {
        // On lollipop or more, we can make use of the new ripple drawable
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getRippleBackgroundDrawable() : getStateListBackgroundDrawable();
    }

    private Drawable getStateListBackgroundDrawable() {
        GradientDrawable defaultBackground = new GradientDrawable();
        defaultBackground.setColor(buttonColour);
        defaultBackground.setCornerRadius(cornerRadius);

        GradientDrawable pressedBackground = new GradientDrawable();
        pressedBackground.setColor(getDarkerColour(buttonColour));
        pressedBackground.setCornerRadius(cornerRadius);

        StateListDrawable bg = new StateListDrawable();

        // Order matters here: a state list uses the first entry that matches, so the empty
        // catch-all set must come last.
        bg.addState(new int[]{android.R.attr.state_pressed}, pressedBackground);
        bg.addState(new int[]{android.R.attr.state_focused}, pressedBackground);
        bg.addState(new int[]{android.R.attr.state_activated}, pressedBackground);
        bg.addState(new int[]{}, defaultBackground);

        return bg;
    }

    @TargetApi(21)
    private Drawable getRippleBackgroundDrawable() {
        GradientDrawable defaultBackground = new GradientDrawable();
        defaultBackground.setColor(buttonColour);
        defaultBackground.setCornerRadius(cornerRadius);

        // The mask keeps the ripple inside the rounded shape, so it does not spill past the
        // corners.
        return new RippleDrawable(ColorStateList.valueOf(getDarkerColour(buttonColour)), defaultBackground, getRippleMask());
    }

    private Drawable getRippleMask() {
        // Eight values give an x and a y radius for each of the four corners, and all of them are
        // set to the same radius.
        float[] outerRadii = new float[8];
        Arrays.fill(outerRadii, cornerRadius);

        RoundRectShape r = new RoundRectShape(outerRadii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(r);
        shapeDrawable.getPaint().setColor(buttonColour);

        return shapeDrawable;
    }

    /**
     * Scales the HSV value by 0.8 and keeps hue and saturation. For example, a value of 1.0
     * becomes 0.8, and black stays black. The result is fully opaque.
     */
    private int getDarkerColour(int colour) {
        float[] hsv = new float[3];
        Color.colorToHSV(colour, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(hsv);
    }
}
