/*
 * A tile that switches between two text-and-image pairs each time it is tapped. The constructors
 * only reset the flag. init stores both resource pairs, builds the image and the caption below it,
 * and registers the tile as its own click listener. Taps therefore do nothing until init has run.
 * Each click notifies mInterface, if it is set, then flips the flag and shows the other pair.
 */
package com.jalmevel.android.views.HorizontalScrollView;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.utils.DisplayUtils;

public class TNSwitcherItem extends TNBaseScrollViewItem implements View.OnClickListener {

    /**
     * False means the default text and image are shown; true means the other pair is shown.
     */
    private boolean mIsSwitched;
    private ImageView mImageView;
    private TextView mTextView;

    /**
     * String and drawable resource ids; only init sets them, and onClick reads them to choose what
     * to show.
     */
    private int mDefaultText, mDefaultImage;
    private int mOtherText, mOtherImage;

    public TNSwitcherItem(Context context) {
        super(context);
        mIsSwitched = false;
    }

    public TNSwitcherItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIsSwitched = false;
    }

    public TNSwitcherItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mIsSwitched = false;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before the flag flips, so at that moment the view still shows the
        // previous pair.
        if (mInterface != null) {
            mInterface.onSwitch();
        }

        mIsSwitched = !mIsSwitched;
        if (mImageView != null) {
            mImageView.setImageResource(mIsSwitched ? mOtherImage : mDefaultImage);
        }
        if (mTextView != null) {
            mTextView.setText(mIsSwitched ? mOtherText : mDefaultText);
        }
    }

    public void init(int defaultTxt, int defaultImv, int otherTxt, int otherImv) {
        mDefaultText = defaultTxt;
        mDefaultImage = defaultImv;
        mOtherText = otherTxt;
        mOtherImage = otherImv;

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The tile gets 15dp margins above and below and 7dp at the sides; the 7dp value is reused
        // as the image's margin on every side.
        int topBtm = (int) DisplayUtils.convertDpToPixel(15);
        int leftRight = (int) DisplayUtils.convertDpToPixel(7);

        lp.setMargins(leftRight, topBtm, leftRight, topBtm);
        setLayoutParams(lp);

        mImageView = new ImageView(context);
        RelativeLayout.LayoutParams lp_d = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp_d.setMargins(leftRight, leftRight, leftRight, leftRight);
        mImageView.setLayoutParams(lp_d);
        mImageView.setClickable(false);
        mImageView.setImageResource(mDefaultImage);

        // The image needs an id so the caption can be placed below it; the id comes from the
        // current time cast to int.
        int id = (int)System.currentTimeMillis();

        mImageView.setId(id);
        addView(mImageView);

        mTextView = new TextView(context);

        lp_d = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchors the caption under the image through the id set above, and centres it
        // horizontally.
        lp_d.addRule(RelativeLayout.BELOW, id);
        lp_d.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        mTextView.setLayoutParams(lp_d);
        mTextView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/bariol_regular.ttf"));
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.thumb_title_text_size));
        mTextView.setTextColor(context.getResources().getColor(R.color.primaryText));
        mTextView.setText(mDefaultText);
        mTextView.setClickable(false);
        addView(mTextView);

        // The click listener is registered last, so clicks are handled only once both child views
        // exist.
        setClickable(true);
        setOnClickListener(this);
    }

}
