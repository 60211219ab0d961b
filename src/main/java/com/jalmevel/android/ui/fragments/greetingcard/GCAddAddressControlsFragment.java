/*
 * Shows the envelope step controls: an add/edit address button, a change-sender button and a next
 * button, each routed to the hosting Activity. onAttach casts the activity to all three listener
 * interfaces, so it must run before any tap. onCreateView counts the cards in the shared TNOrder
 * that already have an address. It then sets the button labels from that count through
 * setAddressButtonText, whose wording depends on whether there are none, one, or several.
 */
package com.jalmevel.android.ui.fragments.greetingcard;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;

public class GCAddAddressControlsFragment extends TNBaseFlowFragment
{
	public interface OnAddAddressClickedListener
	{
		void onAddAddressClicked();
	}

	public interface OnEditSenderClickedListener
	{
		void onEditSenderClicked();
	}

	/**
	 * Both listeners, together with the inherited nav listener, are filled in onAttach; the click
	 * handlers call them without a null check, so they must be set before a tap arrives.
	 */
	private OnAddAddressClickedListener mOnAddAddressClickedListener;
	private OnEditSenderClickedListener mOnEditAddressClickedListener;

	private RelativeLayout rlAddAddress;
	private TextView tvAddAddressButtonText;
	private TextView tvNext;
	private RelativeLayout rlEditSender;
	/**
	 * Once set by forcePreview, later setAddressButtonText calls label the next button as the
	 * review-cards action whatever the count.
	 */
	private boolean mForcePreview = false;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View layout = inflater.inflate(R.layout.gc_envelope_controls_layout, container, false);

		rlAddAddress = (RelativeLayout) layout.findViewById(R.id.rlAddAddress);
		rlAddAddress.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mOnAddAddressClickedListener.onAddAddressClicked();
			}
		});

		tvAddAddressButtonText = (TextView) layout.findViewById(R.id.tvAddressButtonText);

		tvNext = (TextView) layout.findViewById(R.id.tvNext);
		tvNext.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (onNavButtonClickedListener != null)
				{
					onNavButtonClickedListener.onNavButtonClicked();
				}
			}
		});

		rlEditSender = (RelativeLayout) layout.findViewById(R.id.rlChangeSender);
		rlEditSender.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				mOnEditAddressClickedListener.onEditSenderClicked();
			}
		});

		TNOrder order = TNOrder.getInstance();
		// With no cards at all, the add-address wording is shown. When cards exist but none has an
		// address, no label is set here and the layout's own texts remain.
		if (order.cards == null || order.cards.size() == 0)
		{
			setAddressButtonText(0);
		}
		else
		{
			int addressesFound = 0;
			// For example, three cards with two addresses gives addressesFound = 2, which takes
			// the plural branch in setAddressButtonText.
			for (TNCard card : TNOrder.getInstance().cards)
			{
				if (card.address != null)
				{
					addressesFound++;
				}
			}

			if (addressesFound > 0)
			{
				setAddressButtonText(addressesFound);
			}
		}

		return layout;
	}

	public void forcePreview()
	{
		// Only affects labels set after this call; labels already on screen are not redrawn.
		mForcePreview = true;
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);

		try
		{
			mOnAddAddressClickedListener = (OnAddAddressClickedListener) activity;
			mOnEditAddressClickedListener = (OnEditSenderClickedListener) activity;

			// onNavButtonClickedListener is inherited and is also filled from the activity.
			onNavButtonClickedListener = (OnNavButtonClickedListener) activity;

		}
		catch (ClassCastException e)
		{
			// Rethrown with the activity's name, so a host missing any of the three interfaces
			// fails at attach time.
			throw new ClassCastException(activity.toString() + " must implement interfaces!");
		}
	}

	public void setAddressButtonText(int numberOfAddresses)
	{
		// Skipped when the fragment is detached, since getString and getResources need an attached
		// activity.
		if (getActivity() != null)
		{
			// A count of 0 asks to add an address, 1 uses the singular edit wording with a plain
			// next label, and 2 or more use plural wording with a review-cards next label; for
			// example, 3 gives the plural edit and review texts for quantity 3.
			switch (numberOfAddresses)
			{
				case 0:
					tvAddAddressButtonText.setText(getString(R.string.add_address));
					tvNext.setText(getString(R.string.button_next));

					break;

				case 1:
					tvAddAddressButtonText.setText(getResources().getQuantityString(R.plurals.edit_address, numberOfAddresses));
					tvNext.setText(getString(R.string.button_next));
					break;

				default:
					tvAddAddressButtonText.setText(getResources().getQuantityString(R.plurals.edit_address, numberOfAddresses));
					tvNext.setText(getResources().getQuantityText(R.plurals.review_cards_button, numberOfAddresses));
			}

			if (mForcePreview)
				tvNext.setText(getResources().getQuantityText(R.plurals.review_cards_button, numberOfAddresses));
		}
	}

}
