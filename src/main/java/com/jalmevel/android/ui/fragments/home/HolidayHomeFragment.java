/*
 * Shows the holiday home screen, a greeting card inside a folding layout plus a send button that
 * reports card type 1 to the listener that HomeFragment binds. A tap on the top, inner top or
 * bottom panel goes to one shared listener, which folds or unfolds the card. The fold state is
 * kept only by the FoldingLayout. reset folds the card back, and each resume shakes the card
 * container after the base class's delay.
 */
package com.jalmevel.android.ui.fragments.home;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.graphics.PageRenderService;
import com.jalmevel.android.ui.views.FoldingLayout;

import org.holoeverywhere.LayoutInflater;

@AnalyticsTrackerInfo(noTracking = true)
public class HolidayHomeFragment extends HomeFragment {

    FoldingLayout mFoldingView;

    MediaPlayer mMediaPlayer;

    public static HomeFragment newInstance() {
        HolidayHomeFragment fragment = new HolidayHomeFragment();
        return fragment;
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// No parent is given here, so the root element's layout_ attributes are not turned into
		// layout parameters.
		View view = inflater.inflate(R.layout.christmas_home_fragment_layout, null);

        View sendCardsBtn = view.findViewById(R.id.sendGreetingCardsButton);
        if (sendCardsBtn != null) {
            sendCardsBtn.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (listener != null) {
                                                        // Type 1 is the same value that HomeFragment's
                                                        // action bar button sends for any home fragment that
                                                        // is not a NormalHomeFragment.
                                                        listener.onCardButtonPressed(1);
                                                    }

                                                    PageRenderService.getInstance(v.getContext());
                                                }
                                            });
        }

        // This is assigned before setupFoldingLayout wires the panels. It stays null if the layout
        // lacks this id, and then panel taps do nothing because the listener checks for null.
        mFoldingView = (FoldingLayout) view.findViewById(R.id.Fragment_Home_GreetingCard_FoldingLayout);

        setupFoldingLayout(view);

		return view;
	}

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The top menu button is consumed here with no action, so it never reaches HomeFragment's
        // action bar helper. Any other item falls through to it.
        switch(item.getItemId()) {
            case R.id.menu_top_button:
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A panel missing from the layout is skipped. The panels found all share one listener, so a
     * tap on any of them toggles the same fold.
     */
    protected void setupFoldingLayout(View view) {
        View top = view.findViewById(R.id.Fragment_Home_GreetingCard_Top);
        View topInner = view.findViewById(R.id.Fragment_Home_GreetingCard_TopInner);
        View bottom = view.findViewById(R.id.Fragment_Home_GreetingCard_Bottom);

        if (top != null) {
            top.setOnClickListener(mOnClickListener);
        }

        if (topInner != null) {
            topInner.setOnClickListener(mOnClickListener);
        }

        if (bottom != null) {
            bottom.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * This field hides HomeFragment's protected mOnClickListener of the same name. It is set when
     * the object is built, so it is ready before onCreateView calls setupFoldingLayout.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mFoldingView != null) {
                mFoldingView.toggle();
            }
        }
    };

	@Override
	public void reset() {
		super.reset();

		// The card is folded only when it is unfolded, so reset leaves a card that is already
		// folded alone.
		if (mFoldingView != null && mFoldingView.isUnfolded()) {
            mFoldingView.fold();
        }
	}

	@Override
	public void onResume() {
		super.onResume();

        // The shake starts about 500 ms later, and only if HomeFragment loaded its animation in
        // onAttach.
        shake(R.id.Fragment_Home_GreetingCard_Container);
	}
}
