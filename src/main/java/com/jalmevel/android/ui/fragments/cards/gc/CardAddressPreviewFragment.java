/*
 * Shows a list of card addresses in a swipeable pager, one page per address, with a "current of
 * total" counter and an empty-state text when the list is empty. The list arrives through the
 * newInstance arguments or later through setAddresses, and both the list and the selected index
 * are written to and read back from the saved state bundle. onViewCreated binds the views,
 * installs the adapter and then applies visibility, so the helpers that touch views depend on it
 * having run. Swiping feeds the new page back into the selected index, which updateCurrentAddress
 * clamps to the list bounds before moving the pager.
 */
package com.jalmevel.android.ui.fragments.cards.gc;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.ui.fragments.BaseFragment;

import java.util.ArrayList;

import org.holoeverywhere.LayoutInflater;

/**
 * Fragment for displaying GreetingCardNew addresse with a number of the addresses
 * 
 */
@AnalyticsTrackerInfo(noTracking = true)
public class CardAddressPreviewFragment extends BaseFragment {

	/**
	 * Both keys are prefixed with the class simple name.
	 */
	private static final String STATE_CURRENT_ADDRESS = CardAddressPreviewFragment.class.getSimpleName() + ".STATE_CURRENT_ADDRESS";
	/**
	 * This key is used for the arguments and for the saved state, so onCreate can read the list
	 * from either bundle with one lookup.
	 */
	private static final String ARG_ADDRESSES = CardAddressPreviewFragment.class.getSimpleName() + ".ARG_ADDRESSES";

	private TextView mAddressCount;
	private ViewPager mAddressesPager;
	private TextView mEmptyView;
	private AddressPreviewAdapter mAddressesAdapter;
	/**
	 * Zero-based index of the shown address; it is -1 only until onCreate replaces it with the
	 * stored value or 0.
	 */
	private int mCurrentAddress = -1;
	private ArrayList<TNAddress> mAddresses;

	public static CardAddressPreviewFragment newInstance(ArrayList<TNAddress> addresses) {
		CardAddressPreviewFragment addressPreviewFragment = new CardAddressPreviewFragment();
		Bundle args = new Bundle();
		// The list is stored as a Serializable, so its elements must be serializable for the
		// bundle to be saved.
		args.putSerializable(ARG_ADDRESSES, addresses);
		addressPreviewFragment.setArguments(args);
		return addressPreviewFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state is preferred over the arguments, so a list passed later through setAddresses
		// survives recreation; on first creation the arguments hold no index key, so the index
		// starts at 0.
		Bundle bundle = savedInstanceState != null ? savedInstanceState : getArgumentsOrThrow();
		mCurrentAddress = bundle.getInt(STATE_CURRENT_ADDRESS, 0);
		mAddresses = (ArrayList<TNAddress>)bundle.getSerializable(ARG_ADDRESSES);
		// Make sure we have a list even in error cases
		if(mAddresses == null)
			mAddresses = new ArrayList<TNAddress>();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(STATE_CURRENT_ADDRESS, mCurrentAddress);
		outState.putSerializable(ARG_ADDRESSES, mAddresses);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_address_preview, container, false);
	}

	@Override
	public void onViewCreated(View v) {
		super.onViewCreated(v);
		mAddressesPager = (ViewPager) v.findViewById(R.id.Fragment_Addresses_Preview_Addresses_Pager);
		mAddressCount = (TextView) v.findViewById(R.id.Fragment_Addresses_Preview_Addresses_Count);
		mEmptyView = (TextView) v.findViewById(R.id.Fragment_Addresses_Preview_Empty);
		// Make sure current address stays in sync
		mAddressesPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
			@Override
			public void onPageSelected(int position) {
				mCurrentAddress = position;
				updateAddressCount();
				updateCurrentAddress();
			}
			@Override
			public void onPageScrollStateChanged(int state) {}
		});
		// Addresses displayed on pager
		updateAdapter();
		// Update layout to current state
		updateAddresses();
	}

	/**
	 * Unlike onCreate, this does not replace a null list with an empty one, so callers must pass a
	 * list; the counter view it updates exists only after onViewCreated.
	 */
	public synchronized void setAddresses(ArrayList<TNAddress> addresses) {
		mAddresses = addresses;
		// Refresh the adapter
		updateAdapter();
		// Update locals
		updateCurrentAddress();
		updateAddressCount();
		// Need to show/hide addresses
		updateAddresses();
	}

	/**
	 * Example: with 3 addresses and index 5 the index becomes 2; with an empty list size minus one
	 * is -1 and the second check raises it to 0.
	 */
	private void updateCurrentAddress() {
		// Keep current address within the list bounds
		if(mCurrentAddress >= mAddresses.size())
			mCurrentAddress = mAddresses.size() - 1;
		if(mCurrentAddress < 0)
			mCurrentAddress = 0;
		if(mAddressesPager != null)
			mAddressesPager.setCurrentItem(mCurrentAddress);
	}

	/**
	 * The adapter is created once and reused, and later calls only swap its list; setting it on
	 * the pager again makes the pager reload its pages from the new data.
	 */
	void updateAdapter() {
		if(mAddressesAdapter == null)
			mAddressesAdapter = new AddressPreviewAdapter(mAddresses, LayoutInflater.from(getLayoutInflater()));
		mAddressesAdapter.setAddresses(mAddresses);
		mAddressesAdapter.notifyDataSetChanged();
		if(mAddressesPager != null)
			mAddressesPager.setAdapter(mAddressesAdapter);
	}

	/**
	 * Show/hide addresses when empty and update counter
	 */
	void updateAddresses() {
		// With no addresses the counter and clamping steps are skipped, and only the empty text is
		// shown.
		if(mAddresses.size() > 0) {
			setEmptyViewVisible(false);
			updateAddressCount();
			updateCurrentAddress();
		} else {
			setEmptyViewVisible(true);
		}
	}

	void updateAddressCount() {
		// Show info when showing more than one address only
		mAddressCount.setVisibility(mAddresses != null && mAddresses.size() > 1 ? View.VISIBLE : View.INVISIBLE);
		// Update addresses count text, where index start from 1
		mAddressCount.setText(getResources().getString(R.string.Preview_Text_CardCount, (mCurrentAddress + 1), mAddresses.size()));
	}

	/**
	 * Passing true hides the pager and the counter with GONE and shows the empty text; false does
	 * the reverse, though updateAddressCount may then make the counter INVISIBLE again for a
	 * single address.
	 */
	private void setEmptyViewVisible(boolean visible) {
		mAddressesPager.setVisibility(visible ? View.GONE : View.VISIBLE);
		mAddressCount.setVisibility(visible ? View.GONE : View.VISIBLE);
		mEmptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * PagerAdapter to display all addresses
	 * 
	 */
	static class AddressPreviewAdapter extends PagerAdapter {

		Resources mRes;
		LayoutInflater mLayoutInflater;
		ArrayList<TNAddress> mAddresses;

		AddressPreviewAdapter(ArrayList<TNAddress> addresses, LayoutInflater inflater) {
			mAddresses = addresses;
			mLayoutInflater = inflater;
			// Resources are taken from the inflater's context once, for the string lookups in
			// instantiateItem.
			mRes = inflater.getContext().getResources();
		}

		void setAddresses(ArrayList<TNAddress> addresses) {
			mAddresses = addresses;
			notifyDataSetChanged();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = mLayoutInflater.inflate(R.layout.fragment_address_preview_item, container, false);
			TextView textView = (TextView) view.findViewById(R.id.Fragment_Address_Preview_Address);
			// The first line is the first and last name joined by a space, followed by a newline.
			TNAddress address = mAddresses.get(position);
			String addressStr = address.toDelimitedString(" ", TNAddress.AddressField.FirstName, TNAddress.AddressField.LastName) + "\n";
			TextView explanation = (TextView)view.findViewById(R.id.Fragment_Address_Preview_Explanation);
			// Type id 7 adds a resource message in place of postal lines, removes the minimum line
			// count and fills the explanation with the first name, when the layout has one.
			if(address.getAddressTypeId() == 7) {
				addressStr += mRes.getString(R.string.Addresses_Fb_Message_Requested);
				// Don't want these addresses spaced out as much as usual
				textView.setText(addressStr);
				textView.setMinLines(0);
				if(explanation != null) {
					explanation.setVisibility(View.VISIBLE);
					explanation.setText(mRes.getString(R.string.Addresses_Fb_Text_AsSoonAsWeHaveTheAddress, address.getFirstName()));
				}
			} else if(address.getAddressTypeId() == 8) {
				// Type id 8 shows only the town and the country under the name.
				addressStr += address.toNewlineDelimitedString(TNAddress.AddressField.Town, TNAddress.AddressField.Country);
				// Don't want these addresses spaced out as much as usual
				textView.setMinLines(0);
				if(explanation != null) {
					explanation.setVisibility(View.VISIBLE);
					explanation.setText(R.string.Addresses_Fb_Text_WeWillAddTheFullAddress);
				}
			} else {
				// Every other type shows the full postal lines.
				addressStr += address.toNewlineDelimitedString(TNAddress.AddressField.Line1, TNAddress.AddressField.Line2,
						TNAddress.AddressField.Town, TNAddress.AddressField.StateOrCounty,
						TNAddress.AddressField.PostcodeOrZip, TNAddress.AddressField.Country);
			}
			textView.setText(addressStr);
			view.setTag(position);
			// The inflated view is added to the container and also returned as the page key, which
			// isViewFromObject compares against.
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The key object is the page view itself, so removing it removes the page.
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return mAddresses.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

	}

}
