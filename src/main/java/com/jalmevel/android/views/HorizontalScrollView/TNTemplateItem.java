/*
 * Builds a thumbnail tile for a collage template that can be selected and turned between landscape
 * and portrait. One of the init overloads must run before use. It inflates the layout, finds the
 * child views, loads the landscape thumbnail with Picasso and registers the tile as its own click
 * listener. setSelection shows or hides the selection overlay and the rotate arrow, and rotate
 * animates the turn. A click passes the tile and its collageType to the listener set through
 * setInterface.
 */
package com.jalmevel.android.views.HorizontalScrollView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.jalmevel.android.R;
import com.jalmevel.android.utils.RunOn;

public class TNTemplateItem extends TNBaseScrollViewItem implements View.OnClickListener {

	private ImageView selectionImage;
	private ImageView arrowImage;
	private ImageView templateImage;

	public static final int FADE_ANIMATION_DELAY = 80;
	public static final int FADE_ANIMATION_DURATION = 200;
	public static final int ROTATION_DURATION = 700;

	private String frameColor;

	private int collageType;
	
	/**
	 * -1 means no asset; with a portrait of -1, rotate turns the landscape image instead of
	 * swapping assets.
	 */
	private int landscapeAsset = -1;
	private int portraitAsset = -1;

	private boolean isLandscape;

	private boolean isSelected;

	public TNTemplateItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TNTemplateItem(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public TNTemplateItem(Context context) {
		super(context);
	}
	
	public int getCollageType()
	{
		return collageType;
	}
	
	public String getFrameColor()
	{
		return frameColor;
	}

	public boolean getSelection()
	{
		return isSelected;
	}

	/**
	 * Overloads without a portrait resource pass -1, and those without a frame colour pass null.
	 */
	public void init(int thumbnailResource, int labelResource, int collageType) {

		init(thumbnailResource, -1, labelResource, collageType, null);

	}

	public void init(int thumbnailResource, int labelResource, int collageType, String frameColor) {

		init(thumbnailResource, -1, labelResource, collageType, frameColor);

	}

	public void init(int landscapeResource, int portraitResource, int labelResource, int collageType) {

		init(landscapeResource, portraitResource, labelResource, collageType, null);

	}

	public void init(int landscapeResource, int portraitResource, int labelResource, int collageType, String frameColor) {

		this.frameColor = frameColor;
		this.collageType = collageType;

		isLandscape = true;
		this.landscapeAsset = landscapeResource;
		this.portraitAsset = portraitResource;

		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Attaches the inflated children to this tile, so the findViewById calls below search
		// them.
		inflater.inflate(R.layout.view_pf_template, this, true);

		templateImage = (ImageView) findViewById(R.id.pf_template_thumbnail);
		selectionImage = (ImageView) findViewById(R.id.pf_template_thumbnail_selected);
		arrowImage = (ImageView) findViewById(R.id.pf_template_rotate);
		TextView templateText = (TextView) findViewById(R.id.pf_template_text);

		// isLandscape was just set true, so both branches load the landscape asset with no
		// rotation.
		if (portraitAsset != -1) {
			Picasso.get().load(isLandscape ? landscapeAsset : portraitAsset).rotate(isLandscape ? 0f : -90f).into(templateImage);
		} else {
			Picasso.get().load(landscapeAsset).rotate(isLandscape ? 0f : -90f).into(templateImage);
		}

		templateText.setText(labelResource);

		setClickable(true);
		this.setOnClickListener(this);

	}

	/**
	 * The null checks let this run before init has inflated the children; requestLayout then lets
	 * the parent lay out the new overlay state.
	 */
	public void setSelection(boolean selected) {

		if (selectionImage != null) {
			selectionImage.setSelected(selected);
			selectionImage.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
		}

		if (arrowImage != null) {
			arrowImage.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
		}

		if (templateImage != null) {
			templateImage.setSelected(selected);
		}

		isSelected = selected;
		requestLayout();

	}

	@Override
	public void rotate(boolean fast) {

		// A 1 ms duration makes the change look instant while it still runs the same animation and
		// the same delayed update.
		int duration = (fast) ? 1 : ROTATION_DURATION;

		boolean hasPortrait = portraitAsset != -1;

        // Requires init to have run, because the image views here are used without null checks.
        if (hasPortrait) {

            // Turning to portrait shrinks the tile to 0.75, and turning back restores 1.0.
            float scale = (isLandscape ? 0.75f : 1.0f);

            // The view turns -90 degrees at once while the portrait bitmap loads pre-rotated by
            // 90. From landscape that gives view -90 and image +90; from portrait both are 0 and
            // the landscape asset is used.
            templateImage.setRotation(isLandscape ? -90.0f : 0f);
            selectionImage.setRotation(isLandscape ? -90.0f : 0f);

            templateImage.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
            selectionImage.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();

            Picasso.get().load(isLandscape ? portraitAsset : landscapeAsset).rotate(isLandscape ? 90.0f : 0f).into(templateImage);

            arrowImage.setImageResource(isLandscape ? R.drawable.template_arrow_anticlockwise : R.drawable.template_arrow_clockwise);
            // In this path the orientation flips immediately. The other path flips it immediately
            // too and updates the arrow after the animation.
            isLandscape ^= true;

        } else {

            // From landscape the tile animates to 90 degrees at 0.75 scale; from portrait it goes
            // back to 0 degrees at 1.0.
            float scale =  (isLandscape ? 0.75f : 1.0f);
            float rotation =  (isLandscape ? 90 : 0);
            // Captured before the flip so the delayed update knows which way the turn went.
            final boolean wasLandscape = isLandscape;
            isLandscape ^= true;

            templateImage.animate().rotation(rotation).setDuration(duration).scaleX(scale).scaleY(scale).start();
            selectionImage.animate().rotation(rotation).setDuration(duration).scaleX(scale).scaleY(scale).start();

            // isLandscape flips immediately. The arrow and image update only after the duration.
            RunOn.mainThreadDelayed(new Runnable() {
                @Override
                public void run() {

                    // The arrow is anticlockwise after a turn from landscape and clockwise after a
                    // turn back.
                    arrowImage.setImageResource(wasLandscape ? R.drawable.template_arrow_anticlockwise : R.drawable.template_arrow_clockwise);

                    // setImageResource replaces whatever Picasso loaded; with no portrait asset
                    // the landscape image stays, turned by the view rotation.
                    if (wasLandscape && portraitAsset != -1) {
                        templateImage.setImageResource(portraitAsset);
                    } else {
                        templateImage.setImageResource(landscapeAsset);
                    }

                }
            }, duration);
        }
	}

	@Override
	public void onClick(View view) {

		// Clicks are dropped until a listener is set.
		if (mInterface != null) {
			mInterface.onCollageClicked(this, collageType);
		}

	}

}
