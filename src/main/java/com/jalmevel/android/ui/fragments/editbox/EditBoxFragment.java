/*
 * Base class for a tappable box with two text lines, a left image and a button image. Subclasses
 * supply onBoxClicked and fill the box through the setters. Each setter stores its value and
 * writes it to the view only once the view references exist. onViewCreated finds the views and
 * replays every stored value, so setters work before or after view creation. Subclasses overriding
 * onViewCreated must call super first, or their setter calls only store values.
 */
package com.jalmevel.android.ui.fragments.editbox;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalmevel.android.R;
import com.jalmevel.android.ui.fragments.BaseFragment;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.widget.TextView;

public abstract class EditBoxFragment extends BaseFragment {

    private TextView mLine1;
    private TextView mLine2;
    private ImageView mLeftImage;
    private ImageView mButtonImage;

    /**
     * Called for a tap anywhere on the box's root view.
     */
    protected abstract void onBoxClicked();

    /**
     * Cached values for replay in onViewCreated. A resource id of zero means the value was never
     * set.
     */
    private CharSequence mText1;
    private CharSequence mText2;
    private int mTextRes1;
    private int mTextRes2;
    private int mImageRes;
    private int mButtonRes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_box, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mLine1 = (TextView) view.findViewById(R.id.Fragment_EditBox_Line1);
        mLine2 = (TextView) view.findViewById(R.id.Fragment_EditBox_Line2);
        mLeftImage = (ImageView) view.findViewById(R.id.Fragment_EditBox_LeftImage);
        mButtonImage = (ImageView) view.findViewById(R.id.Fragment_EditBox_Button_Image);
        // The whole root view is the click target, so a tap on any part of the box reaches
        // onBoxClicked.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBoxClicked();
            }
        });

        // Plain text is replayed before resource ids. If a line has both, the resource id shows,
        // whichever was set last.
        if (mText1 != null) {
            setLine1(mText1);
        }
        if (mText2 != null) {
            setLine2(mText2);
        }
        if (mTextRes1 != 0) {
            setLine1(mTextRes1);
        }
        if (mTextRes2 != 0) {
            setLine2(mTextRes2);
        }
        if (mImageRes != 0) {
            setLeftImageResource(mImageRes);
        }
        if (mButtonRes != 0) {
            setButtonImageResource(mButtonRes);
        }
    }

    public void setLine1(CharSequence text) {
        mText1 = text;
        if (mLine1 != null) {
            mLine1.setText(text);
        }
    }

    public void setLine1(int resId) {
        mTextRes1 = resId;
        if (mLine1 != null) {
            mLine1.setText(resId);
        }
    }

    public void setLine2(CharSequence text) {
        mText2 = text;
        if (mLine2 != null) {
            mLine2.setText(text);
        }
    }

    public void setLine2(int resId) {
        mTextRes2 = resId;
        if (mLine2 != null) {
            mLine2.setText(resId);
        }
    }

    /**
     * Also makes the left image visible, so it keeps the layout's own visibility until a resource
     * is first set.
     */
    public void setLeftImageResource(int resId) {
        mImageRes = resId;
        if (mLeftImage != null) {
            mLeftImage.setImageResource(resId);
            mLeftImage.setVisibility(View.VISIBLE);
        }
    }

    public void setButtonImageResource(int resId) {
        mButtonRes = resId;
        if (mButtonImage != null) {
            mButtonImage.setImageResource(resId);
        }
    }
}
