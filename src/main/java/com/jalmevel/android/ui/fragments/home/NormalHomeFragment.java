/*
 * Shows the standard home screen, a postcard preview that flips between front and back faces on
 * tap plus a send button that reports card type 0 to the listener. The flip uses the face views
 * and mShowingFront inherited from HomeFragment. It relies on onCreateView assigning
 * mOnClickListener before setupFlipper attaches it. reset turns the card back to the front, and
 * each resume shakes the card container.
 */
package com.jalmevel.android.ui.fragments.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.utils.ViewFlipperUtils;

import org.holoeverywhere.LayoutInflater;

@AnalyticsTrackerInfo(noTracking = true)
public class NormalHomeFragment extends HomeFragment {

    public static HomeFragment newInstance() {
        NormalHomeFragment fragment = new NormalHomeFragment();
        return fragment;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.normal_home_fragment_layout, null);

        View sendCardsBtn = view.findViewById(R.id.sendPostcardsButton);
        if (sendCardsBtn != null) {
            sendCardsBtn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (listener != null) {
                                                        // Type 0 matches the launch type that HomeFragment's
                                                        // action bar button uses for this class.
                                                        listener.onCardButtonPressed(0);
                                                    }
                                                }
                                            }
            );
        }

        // This must be assigned before setupFlipper below, which attaches the listener to both
        // faces. In the reverse order the faces would get a null listener.
        mOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                flipCard();
            }
        };

        setupFlipper(view);
		return view;
    }
	
	/**
	 * Sets a known starting state: the front is visible, the back is INVISIBLE so it keeps its
	 * layout space for the flip, and mShowingFront is true to match. A face missing from the
	 * layout is skipped.
	 */
	protected void setupFlipper(View view) {
		mFrontLayout = view.findViewById(R.id.Fragment_Postcard_Preview_Front_Image);
		mBackLayout = view.findViewById(R.id.Fragment_Postcard_Preview_Back_Image);
		
		if (mFrontLayout != null) {
			mFrontLayout.setOnClickListener(mOnClickListener);
			mFrontLayout.setVisibility(View.VISIBLE);
		}
		
		if (mBackLayout != null) {
			mBackLayout.setOnClickListener(mOnClickListener);
			mBackLayout.setVisibility(View.INVISIBLE);
		}
		
		mShowingFront = true;
	}

	public void flipCard() {
		// The face now showing flips out and the hidden one flips in. With mShowingFront true the
		// card goes from front to back, otherwise from back to front.
		ViewFlipperUtils.doCardFlip(mShowingFront ? mFrontLayout : mBackLayout, mShowingFront ? mBackLayout : mFrontLayout, new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The flag changes only when the animation ends, so while it runs the flag still
				// names the face shown at the start.
				mShowingFront = !mShowingFront;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();

		shake(R.id.Fragment_Home_Postcard_CardContainer);
	}

	@Override
	public void reset() {
		super.reset();

		// An animated flip brings back the front. Nothing happens if the front already shows.
		if (!mShowingFront) {
			flipCard();
		}
	}
}
