/*
 * Bottom-bar controls for the photo-frame flow: three tappable views pass their clicks to the host
 * activity, which onAttach requires to implement the nav, postage-date and add-address listeners.
 * If loadOrder() ran before the view is built, onCreateView takes the address label and postage
 * time from the first card of the TNOrder singleton. restorePostageDate then clamps that time to
 * the earliest valid postage date and displays it. After that, the host pushes changes through
 * setAddressButtonText and setPostageDate.
 */
package com.jalmevel.android.ui.fragments.photoFrames;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.utils.PostageDateValidator;

import java.util.Calendar;

public class PFAddAddressControlsFragment extends TNBaseFlowFragment {

	/**
	 * Postage time in seconds since the epoch, where 0 means nothing has been chosen yet.
	 */
	private long postageTime = 0;
	/**
	 * This only takes effect when loadOrder() is called before onCreateView runs.
	 */
	private boolean mLoadOrder = false;

	private RelativeLayout rlSetPostageDate;
	private RelativeLayout rlAddAddress;
	private TextView tvPostageDate;
	private TextView tvAddAddress;
	private TextView tvNext;

	private OnSetPostageDateClickedListener onSetPostageDateClickedListener;
	private OnAddAddressClickedListener onAddAddressClickedListener;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.pf_add_address_controls_layout, null);
		rlSetPostageDate = (RelativeLayout) layout.findViewById(R.id.rlSetPostageDate);
		rlSetPostageDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener fields are assigned in onAttach, which the fragment lifecycle runs
				// before onCreateView.
				onSetPostageDateClickedListener.onSetPostageDateClicked();
			}
		});
		rlAddAddress = (RelativeLayout) layout.findViewById(R.id.rlAddAddress);
		rlAddAddress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onAddAddressClickedListener.onAddAddressClicked();
			}
		});

		tvPostageDate = (TextView) layout.findViewById(R.id.tvDate);
		tvAddAddress = (TextView) layout.findViewById(R.id.tvAddressButtonText);

		tvNext = (TextView) layout.findViewById(R.id.tvNext);
		tvNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onNavButtonClickedListener.onNavButtonClicked();
			}
		});

		if (mLoadOrder) {
			TNOrder order = TNOrder.getInstance();
			if (order != null && order.cards != null && order.cards.size() > 0) {
				TNCard card = order.getCards().get(0);

				// Any non-null address on the first card selects the "edit" label by passing a
				// count of 1.
				if (card.address != null)
					setAddressButtonText(1);
				// This may be 0 when the card has no date, and restorePostageDate then replaces it
				// with the earliest valid date.
				postageTime = card.postageDate;
			}
		}

		restorePostageDate();

		return layout;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			this.onNavButtonClickedListener = (OnNavButtonClickedListener) activity;
			this.onSetPostageDateClickedListener = (OnSetPostageDateClickedListener) activity;
			this.onAddAddressClickedListener = (OnAddAddressClickedListener) activity;
		} catch (ClassCastException e) {
			// Any of the three casts failing is rethrown as a single exception naming the
			// activity.
			throw new ClassCastException(activity.toString() + " must implement interfaces!");
		}
	}

	public void setAddressButtonText(int addressCount) {
		if (getActivity() != null) {
			// Only 0 gives the "add" label; every other count, including a negative one, gives the
			// "edit" label.
			if (addressCount == 0) {
				tvAddAddress.setText(getString(R.string.add_address));
			} else {
				tvAddAddress.setText(getString(R.string.edit_address_one));
			}
		}
	}

	public void setPostageDate(long time) {
		postageTime = time;
		// Seconds are converted to milliseconds for DateUtils, e.g. 1700000000 becomes
		// 1700000000000, and the date is shown without the year.
		String dateText = DateUtils.formatDateTime(getActivity(), postageTime * 1000, DateUtils.FORMAT_NO_YEAR);
		// Before the view exists only the field is updated, and onCreateView later displays it
		// through restorePostageDate.
		if (tvPostageDate != null)
			tvPostageDate.setText(dateText);
	}

	public void loadOrder() {
		this.mLoadOrder = true;
	}

	private void restorePostageDate() {

		// Earliest valid postage date as computed by the validator from the current moment.
		Calendar cal = PostageDateValidator.findNextValidPostageDate(Calendar.getInstance(), 0);

		// If no postage time is set yet, or if the set time is before the
		// earliest valid day, use the earliest valid day
		if (postageTime == 0) {
			postageTime = cal.getTimeInMillis() / 1000;
		} else {
			Calendar alreadySet = Calendar.getInstance();
			alreadySet.setTimeInMillis(postageTime * 1000);
			// before() compares full instants, not days, so a stored time earlier in the day than
			// cal's time of day is also replaced.
			if (alreadySet.before(cal)) {
				postageTime = cal.getTimeInMillis() / 1000;
			}
		}

		setPostageDate(postageTime);
	}

	public interface OnSetPostageDateClickedListener {
		void onSetPostageDateClicked();
	}

	public interface OnAddAddressClickedListener {
		void onAddAddressClicked();
	}

}
