/*
 * Shows a horizontal row of per-address card selectors and an "n of m" count, and lets the user
 * change the current card by tapping a selector or flinging across the count area, reporting each
 * such change to the listener. The address list and current index come from saved state or
 * arguments in onCreate, are written back in onSaveInstanceState, and drive the views built in
 * onCreateView. initializeSelectors rebuilds the row from mAddresses, and setCurrentCard refreshes
 * the count text, the highlighted selector and the scroll position before storing the index. Both
 * the tap and fling paths call setCurrentCard before notifying the listener.
 */
package com.jalmevel.android.ui.fragments.cards.gc;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.ui.fragments.BaseListenerFragment;
import com.jalmevel.android.ui.views.HorizontalScrollIndicatorView;
import com.jalmevel.android.ui.views.HorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

import org.holoeverywhere.LayoutInflater;

@AnalyticsTrackerInfo(noTracking = true)
public class CardsPreviewIndicatorFragment extends BaseListenerFragment<CardsPreviewIndicatorFragment.CardsPreviewSelectorListener> {
    /**
     * The same keys serve the creation arguments and the saved state, so onCreate can read either
     * bundle the same way.
     */
    private static final String ARG_ADDRESSES = "CardsPreviewIndicatorFragment.ARG_ADDRESSES";
    private static final String ARG_CURRENT_CARD = "CardsPreviewIndicatorFragment.ARG_CURRENT_CARD";

    private LinearLayout mLayout;
    private HorizontalScrollView mHorizontalView;
    private TextView mCountIndicator;
    private View mCountIndicatorContainer;
    /**
     * setAddresses stores an empty list in place of null; this list sets the count total and the
     * upper bound for flings.
     */
    private ArrayList<TNAddress> mAddresses;

    private View mSeparator;

    private HorizontalScrollIndicatorView mHorizontalIndicators;

    public interface CardsPreviewSelectorListener {
        void onCardSelectionChanged(int card);
    }

    public static CardsPreviewIndicatorFragment newInstance(ArrayList<TNAddress> addresses, int currentCard) {
        CardsPreviewIndicatorFragment cardsSelectorFragment = new CardsPreviewIndicatorFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ADDRESSES, addresses);
        args.putInt(ARG_CURRENT_CARD, currentCard);
        cardsSelectorFragment.setArguments(args);
        return cardsSelectorFragment;
    }

    public CardsPreviewIndicatorFragment() {
        super(CardsPreviewSelectorListener.class);
    }

    /**
     * Zero-based index of the highlighted card; the fling handler steps forward or back from it.
     */
    private int mCurrentSelection = 0;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments, so a selection changed after creation survives
        // recreation.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getArgumentsOrThrow();

        mAddresses = (ArrayList<TNAddress>) bundle.getSerializable(ARG_ADDRESSES);
        mCurrentSelection = bundle.getInt(ARG_CURRENT_CARD);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ARG_ADDRESSES, mAddresses);
        outState.putInt(ARG_CURRENT_CARD, mCurrentSelection);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.cards_preview_selector_fragment, container, false);

        mCountIndicator = (TextView) v.findViewById(R.id.cardsPreviewCountIndicator);
        mCountIndicatorContainer = v.findViewById(R.id.cardsPreviewCountIndicatorContainer);
        // View.onTouchEvent hands each touch to the touch delegate first, so this routes touches
        // on the count container into the fling detector.
        mCountIndicatorContainer.setTouchDelegate(new FlingingTouchDelegate(mCountIndicatorContainer));

        mSeparator = v.findViewById(R.id.cardsPreviewSelectorsSeparator);
        mLayout = (LinearLayout) v.findViewById(R.id.llCardsPreviewSelectorsLayout);
        mHorizontalView = (HorizontalScrollView) v.findViewById(R.id.hsvCardsPreviewSelectors);

        mHorizontalIndicators = (HorizontalScrollIndicatorView) v.findViewById(R.id.CardsPreviewScrollIndicator);
        mHorizontalIndicators.setDrawableLeft(R.drawable.ic_arrow_scroll_left_composite);
        mHorizontalIndicators.setDrawableRight(R.drawable.ic_arrow_scroll_right_composite);
        mHorizontalIndicators.setBackgroundColor(getResources().getColor(R.color.abs__background_holo_light));
        // Ties the arrow indicator to the selector scroll view it belongs to.
        mHorizontalIndicators.setScrollView(mHorizontalView);

        // Selectors must exist before setCurrentCard runs, because updateCardSelection finds the
        // current one among the row's children by tag.
        initializeSelectors();
        setCurrentCard(mCurrentSelection);
        return v;
    }

    public void setAddresses(ArrayList<TNAddress> addresses) {
        // Rebuilds the row, but neither resets mCurrentSelection nor refreshes the count text.
        mAddresses = addresses == null ? new ArrayList<TNAddress>() : addresses;
        initializeSelectors();
    }

    private void initializeSelectors() {
        clearCards();

        // The row is hidden and empty first; selectors are added and the row shown only when the
        // list reaches the threshold, so a shorter list leaves it empty and invisible.
        setVisibility(false);
        if (shouldBeVisible()) {
            addCardsFromAddresses(mAddresses);
        }
        setVisibility(shouldBeVisible());
    }

    private int getAddressCountVisibilityThreshold() {
        return getResources().getInteger(R.integer.GreetingCards_Preview_Addresses_Threshold);
    }

    public boolean shouldBeVisible() {
        // A null list counts as below the threshold.
        return mAddresses != null && mAddresses.size() >= getAddressCountVisibilityThreshold();
    }

    public void setVisibility(boolean visible) {
        // INVISIBLE rather than GONE keeps the row's space in the layout while hidden.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        // These views are null until onCreateView runs, so setAddresses may call this earlier
        // without touching them.
        if (mHorizontalView != null) {
            mHorizontalView.setVisibility(visibility);
        }
        if (mHorizontalIndicators != null) {
            mHorizontalIndicators.setVisibility(visibility);
        }
        if (mSeparator != null) {
            mSeparator.setVisibility(visibility);
        }
    }

    private void addCardsFromAddresses(List<TNAddress> addresses) {
        if (addresses != null) {
            for (TNAddress address : addresses) {
                // Null entries are skipped, so a selector's index counts only the non-null
                // addresses before it.
                if (address != null) {
                    addCard(address.getFirstName());
                }
            }
        }
    }

    private void clearCards() {
        if (mLayout != null) {
            mLayout.removeAllViewsInLayout();
        }
    }

    private void addCard(String name) {
        View selector = getLayoutInflater().inflate(R.layout.card_selector_item, mLayout, false);
        TextView text = (TextView) selector.findViewById(R.id.cardSelectorText);
        // Read before addView, so the first selector gets 0, the next 1, and so on; the same index
        // is captured by the click listener and stored as the tag that updateCardSelection looks
        // up.
        final int idx = mLayout.getChildCount();
        selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCurrentCard(idx);
                if (mListener != null) {
                    mListener.onCardSelectionChanged(idx);
                }
            }
        });

        name = name.trim();
        String formattedName = getResources().getString(R.string.Preview_Text_CardSelector, name);
        text.setText(formattedName);
        selector.setTag(idx);

        mLayout.addView(selector);
    }

    public void setCurrentCard(int index) {
        // Order matters only in that the index is stored last; no listener is notified here, so
        // callers that need one do it themselves.
        updateCountIndicator(index);
        updateCardSelection(index);
        mCurrentSelection = index;
    }

    private void updateCountIndicator(int index) {
        if (mCountIndicator != null) {
            // The container shows only for two or more addresses, but the text is set either way;
            // with index 0 and three addresses the string gets 1 and 3.
            if (mAddresses.size() > 1) {
                mCountIndicatorContainer.setVisibility(View.VISIBLE);
            } else {
                mCountIndicatorContainer.setVisibility(View.INVISIBLE);
            }
            mCountIndicator.setText(getResources().getString(R.string.Preview_Text_CardCount, index + 1, mAddresses.size()));
        }
    }

    private void updateCardSelection(int index) {
        // An index outside the built selectors, or views not yet created, leaves everything
        // unchanged.
        if (mLayout != null && mHorizontalView != null && index < mLayout.getChildCount() && index >= 0) {
            for (int i = 0; i < mLayout.getChildCount(); i++) {
                mLayout.getChildAt(i).setSelected(false);
            }
            View v = mLayout.findViewWithTag(index);
            if (v != null) {
                v.setSelected(true);
            }

            //scroll to card if its off-screen
            if (v.getRight() > mHorizontalView.getScrollX() + mHorizontalView.getWidth()) {
                mHorizontalView.smoothScrollBy(v.getRight() - mHorizontalView.getScrollX() - mHorizontalView.getWidth(), 0);
            }
            // With scrollX 100 and a left edge at 60, the row scrolls by -40 so the selector
            // starts at the visible left edge.
            if (v.getLeft() < mHorizontalView.getScrollX()) {
                mHorizontalView.smoothScrollBy(v.getLeft() - mHorizontalView.getScrollX(), 0);
            }
        }
    }

    /**
     * Turns horizontal flings over the count area into next or previous card selections.
     */
    private class FlingingTouchDelegate extends TouchDelegate {

        private GestureDetector detector = new GestureDetector(new GestureDetector.OnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Only flings that are more horizontal than vertical count; a negative velocityX,
                // a leftward swipe, advances, any other goes back.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (velocityX < 0) {
                        int next = mCurrentSelection + 1;
                        // At the last card, for example index 2 of three addresses, next is 3,
                        // which fails this check, so nothing changes and false is returned.
                        if (next < mAddresses.size()) {
                            setCurrentCard(next);
                            if (mListener != null) {
                                mListener.onCardSelectionChanged(next);
                            }
                            return true;
                        }
                    } else {
                        int next = mCurrentSelection - 1;
                        // At the first card next is -1, so a backward fling is ignored.
                        if (next >= 0) {
                            setCurrentCard(next);
                            if (mListener != null) {
                                mListener.onCardSelectionChanged(next);
                            }
                            return true;
                        }
                    }
                }
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }
        });

        FlingingTouchDelegate(View v) {
            // An empty rectangle is passed because the overriding onTouchEvent ignores the
            // delegate bounds.
            super(new Rect(), v);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            detector.onTouchEvent(event);
            // Returning true makes the container consume every touch it receives, even ones the
            // detector does not act on.
            return true;
        }
    }
}
