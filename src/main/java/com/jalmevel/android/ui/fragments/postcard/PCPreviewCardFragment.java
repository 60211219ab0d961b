/*
 * Shows the front of the current order's first card as a preview inside a shadowed container,
 * sized from dimension resources. A portrait card's box takes its width from the container height
 * and its height from the width, each scaled by the host activity's portrait factor. The image
 * loads through Picasso and a portrait card is turned 90 degrees. The fragment's flip-in animation
 * tells the host activity when it ends. Between onResume and onPause it listens on the app bus,
 * and an upsell event sends the user to the canvas upsell screen.
 */
package com.jalmevel.android.ui.fragments.postcard;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.analytics.AnalyticsTrackerInfo;
import com.jalmevel.android.events.ShowUpSellCanvasEvent;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.ui.activities.PostcardActivity;
import com.jalmevel.android.ui.canvas.upsell.CanvasUpSellActivity;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.TNLog;

@AnalyticsTrackerInfo(screenName = "Postcard.Preview")
public class PCPreviewCardFragment extends TNBaseFlowFragment {
	public static final String TAG = PCPreviewCardFragment.class.getSimpleName();
	private Uri	            bmpCardPreviewURI;
    /**
     * The host activity, cast in onAttach; told when the entering flip animation finishes.
     */
    private OnFragmentTransactionAnimationCompletedListener  listener;
    /**
     * Kept as a field so showCanvas can use it as the shared element of the transition.
     */
    private ImageView       cardPreviewView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.postcard_front, null);

		final RelativeLayout cardFrontView = (RelativeLayout) v.findViewById(R.id.rlCardFrontContainer);

        final RelativeLayout shadowView = new RelativeLayout(getActivity());
		cardPreviewView = new ImageView(getActivity());

		RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        shadowView.setLayoutParams(shadowParams);
        // The padding and landscape shadow are defaults; a portrait card with a preview swaps them
        // below.
        final int padding = (int) getResources().getDimension(R.dimen.card_shadow_padding);
        shadowView.setPadding(padding, padding, padding, padding);
        shadowParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        shadowView.setBackgroundResource(R.drawable.pc_template_shadow_landscape);

		// With no cards the preview is laid out as landscape.
		boolean isLandscape = true;
		TNOrder tnOrder = TNOrder.getInstance();
		if(tnOrder != null && tnOrder.cards!=null && tnOrder.cards.size()>0) {
            isLandscape = TNOrder.getInstance().cards.get(0).isLandscape;
        }

		final int width = (int) getActivity().getResources().getDimension(R.dimen.collage_container_width);
		final int height = (int) getActivity().getResources().getDimension(R.dimen.collage_container_height);
		// The host is cast to PostcardActivity only for portrait cards, to read mPortraitScale.
		final float scaleToApply = isLandscape ? 1f : ((PostcardActivity) getActivity()).mPortraitScale;

		// Example: width 300, height 200 and scale 1.2 give a portrait box of 240 by 360;
		// landscape stays at 300 by 200.
		int i = isLandscape ? width : (int) (height * scaleToApply);
        int h = isLandscape ? (int) (height) : (int) (width * scaleToApply);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(i, h);
        cardPreviewView.setLayoutParams(lp);

		if(tnOrder != null && tnOrder.cards!=null && tnOrder.cards.size()>0) {
			final Uri previewUri = TNOrder.getInstance().cards.get(0).frontBitmap;
			// A missing or empty front URI leaves the preview image blank, though the shadow frame
			// is still added.
			if (previewUri!=null && !TextUtils.isEmpty(previewUri.toString())) {
				TNLog.d("IMAGEURI preview : ", previewUri.toString());

                if(!TNOrder.getInstance().cards.get(0).isLandscape){
                shadowView.setPadding(0, 0, 0, 0);
                shadowView.setBackgroundResource(R.drawable.pc_template_shadow_portrait);
                }
                // The 90-degree turn is paired with the portrait box, whose width and height were
                // swapped above.
                Picasso.get().load(previewUri).rotate(TNOrder.getInstance().cards.get(0).isLandscape ? 0f : 90f).into(cardPreviewView);
			} else {
                TNLog.d("IMAGEURI preview: ", " Is Null");
            }
		}

		shadowView.addView(cardPreviewView);
        cardFrontView.addView(shadowView);
		return v;
	}

    public void setBmpCardPreview(Uri bmpCardPreview) {
		bmpCardPreviewURI = bmpCardPreview;
	}

    @Override
    public Animator onCreateAnimator(int transit, final boolean enter, int nextAnim) {
        // Both directions are inflated here, but only the entering flip notifies the listener.
        int animResource = enter ? R.animator.card_flip_right_in : R.animator.card_flip_right_out;
        Animator anim = AnimatorInflater.loadAnimator(getActivity(), animResource);

        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if(enter && listener!=null) {
                    listener.onTransactionAnimationCompleted();
                }
            }
        });

        return anim;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement the listener interface, or this cast throws
        // ClassCastException.
        listener = (OnFragmentTransactionAnimationCompletedListener) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so upsell events that arrive while paused don't start a
        // screen.
        ApplicationController.getBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ApplicationController.getBus().unregister(this);
    }

    @Subscribe
    public void showCanvas(ShowUpSellCanvasEvent event) {
        Intent intent = CanvasUpSellActivity.getActivityIntent(getActivity());
        // On Lollipop and later the preview image is shared with the upsell screen. The exit
        // transition is cleared and the activity ends after the transition. Older versions start
        // the screen and finish at once.
        if(SystemUtils.hasL()) {
            getActivity().getWindow().setExitTransition(null);
            cardPreviewView.setTransitionName(getString(R.string.upsell_transition_name));
            Pair<View, String> pair1 = Pair.create((View)cardPreviewView,cardPreviewView.getTransitionName());
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pair1);
            getActivity().startActivity(intent, options.toBundle());
            getActivity().finishAfterTransition();
        } else {
            getActivity().startActivity(intent);
            getActivity().finish();
        }
    }

    /**
     * Implemented by the host activity to learn when the preview has fully flipped into view.
     */
    public interface OnFragmentTransactionAnimationCompletedListener {
        public void onTransactionAnimationCompleted();
    }

}
