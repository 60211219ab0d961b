/*
 * Shows the user's address-book contacts in a child list fragment, inside the holder layout this
 * fragment inflates. In onCreate the contacts are fetched from TNEngine and each is wrapped as a
 * TNAddress. The child CardAddressListFragment is then attached under a fixed tag, so a recreated
 * fragment reuses the restored child instead of adding a second one. Options-menu preparation and
 * activity results are forwarded to that child by hand. Editing a contact opens
 * ContactDetailsActivity, and its result comes back through onActivityResult to the child.
 */
package com.jalmevel.android.ui.fragments.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.ui.AddressEditActivity;
import com.jalmevel.android.ui.ContactDetailsActivity;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.addresses.AddressEditFragment;
import com.jalmevel.android.ui.fragments.cards.CardAddressListFragment;

import java.util.ArrayList;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;

public class ContactsListFragment extends BaseFragment implements
			CardAddressListFragment.AddressListListener, AddressEditFragment.AddressEditListener{

	private static final String ARG_ADDRESSES 						= "CardAddressesFragment.ARG_ADDRESSES";
	private static final String FRAGMENT_TAG_ADDRESS_LIST   		= "CardAddressesFragment.CardAddressListFragment";

	private ContactsListFragmentListener mListener;
	private AddressEditFragment mAddressEditFragment;
	
	private CardAddressListFragment mAddressListFragment;

	/**
	 * Rebuilt in every onCreate from the engine data. It is handed to the child list only when
	 * that child is created, not when a restored child is found.
	 */
	private ArrayList<TNAddress> mContacts;
	private View mainLayout;
	
	public interface ContactsListFragmentListener {

	}

	/**
	 * The arguments bundle is empty; it only exists so the fragment has arguments when it is
	 * recreated.
	 */
	public static ContactsListFragment newInstance() {
		ContactsListFragment fragment = new ContactsListFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public ContactsListFragment() {
		// Set in the constructor so this fragment adds the refresh item even though its child list
		// has its own menu turned off.
		setHasOptionsMenu(true);
	}

	private void setListener(ContactsListFragmentListener listener) {
		mListener = listener;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The listener interface declares no methods, so the stored reference is never called
		// here.
		setListener(BaseFragment.getListener(ContactsListFragmentListener.class, this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getActivity() must be non-null here, which holds once onAttach has run.
		ArrayList<TNAddressBookContact> addresses = TNEngine.getInstance(getActivity().getApplicationContext()).getAddressBookData("FriendsAndSocial");
		mContacts = new ArrayList<TNAddress>();
		for (TNAddressBookContact addr : addresses) {
			TNAddress simpleAddr = new TNAddress(addr);
			mContacts.add(simpleAddr);
		}
		
		// This runs before onCreateView, so R.id.Card_Addresses_ListContainer must exist in the
		// layout inflated there for the child to get a view.
		addFragments();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

	@Override
	public View onCreateView(	LayoutInflater inflater,
								ViewGroup container,
								Bundle savedInstanceState) {

        mainLayout = inflater.inflate(R.layout.create_holiday_card_address, container, false);
        
        return mainLayout;     
	}

	@Override
	public void onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu,
			com.actionbarsherlock.view.MenuInflater inflater) {
		inflater.inflate(R.menu.refresh, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onPrepareOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		// The child is created with setHasOptionsMenu(false), so the fragment manager does not
		// call its menu callbacks; this passes the menu to it directly.
		if ( mAddressListFragment != null ) {
			mAddressListFragment.onPrepareOptionsMenu(menu);
		}
		super.onPrepareOptionsMenu(menu);
	}

	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
		int id = item.getItemId();
		switch (id) {
		// Returning true consumes the refresh item, so the base class never sees it.
		case R.id.menu_refresh:
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {		
		super.onActivityResult(requestCode, resultCode, data);	
		
		// Results for this fragment's own requests, such as the contact-details screen, reach the
		// child only through this call.
		if ( mAddressListFragment != null ) {
			mAddressListFragment.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	private void addFragments() {
		FragmentManager fm = getChildFragmentManager();
		// Arguments are enter, exit, pop-enter and pop-exit animations: nothing on entry, sliding
		// out left on exit and out right on back.
		FragmentTransaction trans = fm.beginTransaction()
				.setCustomAnimations(0, R.anim.out_to_left, 0, R.anim.out_to_right);

		// After a configuration change the child manager restores the child under this tag. In
		// that case nothing is added and the committed transaction is empty.
		mAddressListFragment = (CardAddressListFragment) fm.findFragmentByTag(FRAGMENT_TAG_ADDRESS_LIST);
		if( mAddressListFragment == null ) {
			mAddressListFragment = CardAddressListFragment.newInstance(mContacts);
			mAddressListFragment.setHasOptionsMenu(false);
			mAddressListFragment.setHasTitle(false);
			trans.replace(R.id.Card_Addresses_ListContainer, mAddressListFragment, FRAGMENT_TAG_ADDRESS_LIST);
		}
		
		trans.commit();		
		
		setDrawCachedStateWhenPausing(true);
	}

	@Override
	public void onAddressEditDone(TNAddress address) {
		
	}

	@Override
	public void onAddressEditCancel(TNAddress address) {
		
	}

	@Override
	public void onAddressRemoved(TNAddress address) {
		
	}

	@Override
	public void onAddressListChanged() {
		
	}

	@Override
	public void onAddressChanged(TNAddress oldAddress, TNAddress newAddress) {
		
	}

	@Override
	public void onAddAddressToCard(TNAddress addr) {
		
	}

	@Override
	public void onRemoveAddressFromCard(TNAddress addr) {
		
	}

	@Override
	public void onEditAddress(TNAddress addr) {
		boolean isMultiPaneLayout = getResources().getBoolean(R.bool.GreetingCards_Layout_Multipane);
		
		// The address travels under AddressEditActivity's key. The result comes back to
		// onActivityResult above and is then passed to the list fragment.
		Intent intent = new Intent(getActivity(), ContactDetailsActivity.class);
		
		intent.putExtra(AddressEditActivity.INTENT_KEY_ADDRESS, addr);
        
        startActivityForResult(intent, 2008);
	}

	@Override
	public void onNewAddress() {
		
	}

	@Override
	public void onNewAddressFromContacts() {
		
	}
}
