/*
 * Shows one postbox postcard entry in a view that can flip between front and back. newInstance
 * stores the list position and the entry as arguments. Views are built here, with the shared views
 * set up through initialiseCommonViews. The cached front image is passed to the PostcardView once
 * the view exists and again whenever updateView receives a new bitmap. A flip menu item turns the
 * card over and rebuilds the menu, so the icon follows mShowingFront.
 */
package com.jalmevel.android.ui.fragments.postbox;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNPostboxListEntry;
import com.jalmevel.android.ui.views.PostcardView;

import org.holoeverywhere.LayoutInflater;

/**
 * Post Card Details View - with flip
 */
@AnalyticsTrackerInfo(noTracking = true)
public class PostboxPostcardDetailsFragment extends PostboxCardDetailsBaseFragment {

    private PostcardView mPostcardView;

    /**
     * Tracks which side the flip icon should show; it changes only when a flip actually reaches
     * the postcard view.
     */
    private boolean mShowingFront = false;

    /**
     * Create a new instance of the Postbox Card Detail fragment
     */
    public static PostboxPostcardDetailsFragment newInstance(int listPos, TNPostboxListEntry postboxEntry) {
        PostboxPostcardDetailsFragment frag = new PostboxPostcardDetailsFragment();

        Bundle args = new Bundle();
        args.putInt("ARG_POSTBOX_LIST_POSITION", listPos);
        args.putSerializable("ARG_POSTBOX_LIST_ENTRY", postboxEntry);
        frag.setArguments(args);

        frag.setRetainInstance(false);

        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.postbox_card_preview_pc, container, false);
        initialiseCommonViews(v);
        mPostcardView = (PostcardView) v.findViewById(R.id.Fragment_PostboxDetails_CardContainer);
        return v;
    }

    @Override
    public void onViewCreated(View v) {
        super.onViewCreated(v);

        // Gives the view the front image as soon as it exists, before any later update through
        // updateView.
        mPostcardView.setCachedFront(getCardFront());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.postbox_card_details_pc, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        
        assignMenuVisibility(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The base class gets the first chance; the flip item is handled here only when the base
        // did not consume the event.
        boolean res = super.onOptionsItemSelected(item);

        if (!res) {
            switch (item.getItemId()) {
                case R.id.menu_flip_card: {
                    flipCard();
                    // Rebuilds the menu so setupFlipOptions picks the icon for the side now shown.
                    invalidateOptionsMenu();
                    res = true;
                    break;
                }
                default:
                    res = super.onOptionsItemSelected(item);
                    break;
            }
        }

        return res;
    }

    @Override
    protected void setupFlipOptions(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_flip_card);

        if (item != null) {
            item.setIcon(mShowingFront ? R.drawable.ic_actionbar_flip_front : R.drawable.ic_actionbar_flip_back);
        }
    }

    protected void flipCard() {
        if (mPostcardView != null) {
            mPostcardView.flipCard();
            // Toggled only when a view exists, so the state cannot drift from the card before the
            // view is created.
            mShowingFront = !mShowingFront;
        }
    }

    @Override
    protected void updateView(Bitmap card) {
        // The front bitmap is cached before setCard binds the card and the selected address index.
        mPostcardView.setCachedFront(card);
        mPostcardView.setCard(mCard, mLoadedAddressesIdx);
    }

    @Override
    protected ImageView getImageView() {
        // Returns the postcard's front image as this fragment's image view.
        return mPostcardView.getFrontImage();
    }
}
