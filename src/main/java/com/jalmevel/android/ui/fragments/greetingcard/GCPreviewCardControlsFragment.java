/*
 * Shows the recipient of one card from the shared TNOrder at a time, lets the user step through
 * recipients with two arrows, and controls the send action. The current card index is kept in
 * mCardShowing. Each arrow click changes that index, wraps it into 1..size-1, tells the host
 * activity through AddressNavigationListener and refreshes the texts. Send scans the cards from
 * index 1 for a cropped name, then either shows a confirmation dialog or calls the host's
 * OnNavButtonClickedListener. Both listeners come from the attached activity and are null-checked
 * before each use.
 */
package com.jalmevel.android.ui.fragments.greetingcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.utils.RunOn;

public class GCPreviewCardControlsFragment extends TNBaseFlowFragment {

	private AddressNavigationListener mArrowsListener;
	private OnNavButtonClickedListener mNavigationListener;

	private ImageView mLeftArrow;
	private ImageView mRightArrow;

	private TextView mRecipientName;
	private TextView mRecipientAddress;
	private TextView mRecipientCount;
	private TextView mSend;

	private View mView;
	private AlertDialog mCroppedDialog;

	/**
	 * Index into TNOrder's card list of the card on screen. Counting and navigation only use
	 * 1..size-1, so index 0 is never shown here.
	 */
	private int mCardShowing = 1;

	/**
	 * Set for 600 ms after each arrow press so that taps in that window are ignored.
	 */
	private boolean mIsAnimating = false;

	@Nullable
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// The view is inflated once and reused when the fragment's view is recreated, but init
		// still runs every time, resetting to card 1 and reattaching the click listeners.
		if (mView == null) {
			mView = inflater.inflate(R.layout.gc_preview_control_fragment, container, false);

			mLeftArrow = (ImageView) mView.findViewById(R.id.leftArrow);
			mRightArrow = (ImageView) mView.findViewById(R.id.rightArrow);

			mRecipientName = (TextView) mView.findViewById(R.id.recipientName);
			mRecipientAddress = (TextView) mView.findViewById(R.id.recipientAddress);
			mRecipientCount = (TextView) mView.findViewById(R.id.recipientCount);
			this.mSend = (TextView) mView.findViewById(R.id.send);
		}
		init();

		// The dialog is rebuilt on each onCreateView against the current activity. Its positive
		// button proceeds exactly like a send with no cropped names, and its negative button only
		// closes it.
		mCroppedDialog = new AlertDialog.Builder(getActivity())
				.setTitle(R.string.cropped_not_reviewed_title)
				.setMessage(R.string.cropped_not_reviewed_message)
				.setPositiveButton(R.string.cropped_not_reviewed_send, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						mCroppedDialog.dismiss();
						if (mNavigationListener != null) {
							mNavigationListener.onNavButtonClicked();
						}
					}
				})
				.setNegativeButton(R.string.cropped_not_reviewed_edit, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface dialog, final int which) {
						mCroppedDialog.dismiss();
					}
				})
				.create();

		return mView;
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);
		// If the activity implements neither interface, the first cast throws and both listeners
		// stay null. If it implements only AddressNavigationListener, the arrow listener is set
		// and the navigation listener stays null. The exception is printed, not rethrown.
		try {
			mArrowsListener = (AddressNavigationListener) activity;
			mNavigationListener = (OnNavButtonClickedListener) activity;
		} catch (ClassCastException c) {
			c.printStackTrace();
		}
	}

	private void updateTexts() {
		// Send to someone, counter with a total, should change name on arrows click
		TNCard card = TNOrder.getInstance().cards.get(mCardShowing);
		Address adres = card.address;

		// A missing last name selects the first-name-only string, so no empty last-name slot is
		// formatted.
		if (TextUtils.isEmpty(adres.getLastName())) {
			mRecipientName.setText(getString(R.string.gc_to_first, adres.getFirstName()));
		} else {
			mRecipientName.setText(getString(R.string.gc_to_first_and_last, adres.getFirstName(), adres.getLastName()));
		}

		mRecipientAddress.setText(getString(R.string.gc_address, adres.getLine1(), adres.getTown()));
		// The total leaves out index 0. With four cards in the list, the counter runs from 1 to 3
		// with a total of 3.
		mRecipientCount.setText(getString(R.string.gc_current_total, mCardShowing, TNOrder.getInstance().cards.size() - 1));
	}

	private void arrowBehaviour(final boolean isNext) {

		if (!mIsAnimating) {

			this.mIsAnimating = true;

			if (isNext) {
				mCardShowing++;
			} else {
				mCardShowing--;
			}

			int total = TNOrder.getInstance().cards.size();

			// Wraps around in both directions. With four cards (total 4), stepping forward from 3
			// gives 4, which is past 3, so it becomes 1. Stepping back from 1 gives 0, which
			// becomes 3.
			if (mCardShowing < 1) {
				mCardShowing = total - 1;
			} else if (mCardShowing > total - 1) {
				mCardShowing = 1;
			}
			// The host is told first, then the texts are rebuilt from the same index.
			if (mArrowsListener != null) {
				mArrowsListener.goToAddress(mCardShowing);
			}
			updateTexts();
			// Clears the guard after 600 ms on the main thread, which re-enables arrow presses.
			RunOn.mainThreadDelayed(new Runnable() {
				@Override
				public void run() {
					GCPreviewCardControlsFragment.this.mIsAnimating = false;
				}
			}, 600L);
		}
	}

	private void init() {
		mCardShowing = 1;
		mLeftArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				arrowBehaviour(false);
			}
		});
		mRightArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				arrowBehaviour(true);
			}
		});

		this.mSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				boolean foundCroppedNotReviewed = false;
				int size = TNOrder.getInstance().cards.size();
				// Starts at 1, matching the range used for display. The first card with
				// nameWasCropped is enough to stop the scan.
				for (int i = 1; i < size; i ++) {
					if (TNOrder.getInstance().cards.get(i).nameWasCropped) {
						foundCroppedNotReviewed = true;
						break;
					}
				}
				if (foundCroppedNotReviewed) {
					mCroppedDialog.show();
					return;
				} else {
					if (mNavigationListener != null) {
						mNavigationListener.onNavButtonClicked();
					}
				}
			}
		});

		updateTexts();
		setArrows();
	}

	private void setArrows() {
		// More than two entries means at least two navigable cards at index 1 and up. INVISIBLE
		// keeps the arrows' space in the layout, so the texts do not shift.
		boolean hasMany = TNOrder.getInstance().cards.size() > 2;

		mLeftArrow.setVisibility(hasMany ? View.VISIBLE : View.INVISIBLE);
		mRightArrow.setVisibility(hasMany ? View.VISIBLE : View.INVISIBLE);
	}

	public interface AddressNavigationListener {
		void goToAddress(int address);
	}
}
