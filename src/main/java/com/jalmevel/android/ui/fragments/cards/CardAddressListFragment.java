/*
 * Shows a checkable list of addresses for a card. Addresses already on the card come first and are
 * checked, then come address-book contacts, led by a "me" address when one is valid. showAddresses
 * builds a fresh adapter on a background task and swaps it in when the task completes;
 * mAddressesInFlux tells the sign-in and menu logic that the list is still being built. Checking,
 * unchecking and the public add, edit and remove methods change mAddressesOnCard, report each
 * change to the AddressListListener, then rebuild the list. The sign-in button, counter title,
 * options menu and a collapsible header are refreshed from that shared state.
 */
package com.jalmevel.android.ui.fragments.cards;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.ui.SignInActivity;
import com.jalmevel.android.ui.TNActivity;
import com.jalmevel.android.ui.TNCheckBoxListItem;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.ui.adapters.AddressAdapter;
import com.jalmevel.android.ui.fragments.PopupsFragment;
import com.jalmevel.android.ui.fragments.signin.SignInFragment;
import com.jalmevel.android.utils.ImageUtil;
import com.jalmevel.android.utils.IntentUtils;
import com.jalmevel.android.utils.RunOn;
import com.jalmevel.android.utils.TNLog;
import com.twotoasters.jazzylistview.JazzyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.app.AlertDialog;
import org.holoeverywhere.widget.TextView;

/**
 * Receives check, uncheck and edit callbacks from AddressAdapter, and SignInFragment callbacks so
 * that a finished sign-in reloads the list.
 */
@AnalyticsTrackerInfo(screenName = "add_addresses")
public class CardAddressListFragment extends PopupsFragment implements AddressAdapter.AddressAdapterListener, SignInFragment.SignInListener
{
	/**
	 * Host callbacks. addAddressToCard and removeAddressFromCard fire the per-address calls, and
	 * every public mutator ends with onAddressListChanged.
	 */
	public interface AddressListListener
    {
        void onAddAddressToCard(TNAddress pAddress);

        void onRemoveAddressFromCard(TNAddress pAddress);

		void onEditAddress(TNAddress pAddress);

        void onAddressListChanged();

        void onNewAddress();

        void onNewAddressFromContacts();
        
        /**
         * Fired only by editAddress when an entry on the card matched the edited address's client
         * id; it passes the replaced entry and its replacement.
         */
        void onAddressChanged(TNAddress oldAddr, TNAddress newAddr);
	}

	/**
	 * Bundle key derived from the class's simple name, so it cannot clash with keys other classes
	 * put in the same arguments.
	 */
	private static final String ARG_ADDRESSES = CardAddressListFragment.class.getSimpleName() + ".ARG_ADDRESSES";

	/**
	 * The sign-in button shows only while logged out and the list holds at most this many items.
	 * With 5 items the button hides and the menu item takes its place.
	 */
	private static final int SIGN_IN_ADDRESSES_THRESHOLD = 4;

	private JazzyListView mAddressesList;

	private TextView mCardAddressCounter;

	/**
	 * Addresses on the card, in order. Their order matters because showAddresses checks the first
	 * size() rows of the list.
	 */
	private ArrayList<TNAddress> mAddressesOnCard;

    /**
     * Replaced by a newly built adapter on every rebuild. The one made in onCreate only covers the
     * time before the first build ends.
     */
    private AddressAdapter mAddressesAdapter;

	private AddressListListener mListener;

	private View mSignInButton;
	
	private TextView mExplanationTextView;
	
	private ImageView mCollapseIndicator;
	
	/**
	 * The header starts collapsed and onToggle flips it.
	 */
	private boolean mCollapsed = true;
	
	/**
	 * Set at the start of the background build and cleared at the end of onPostExecute. While it
	 * is set, the sign-in logic treats the list as empty and Next stays disabled.
	 */
	private AtomicBoolean mAddressesInFlux = new AtomicBoolean(false);


	/**
	 * Enables the options menu so that onCreateOptionsMenu and onPrepareOptionsMenu are called for
	 * this fragment.
	 */
	public CardAddressListFragment()
    {
        setHasOptionsMenu(true);
    }

    /**
     * Stores a new ArrayList holding the given addresses, so later adds or removes on the caller's
     * list do not reach the arguments.
     */
    public static CardAddressListFragment newInstance(ArrayList<TNAddress> pAddresses)
    {
        CardAddressListFragment cardAddressFragment = new CardAddressListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ADDRESSES, new ArrayList<TNAddress>(pAddresses));
        cardAddressFragment.setArguments(args);
        return cardAddressFragment;
    }

    public void setListener(AddressListListener pListener)
    {
        mListener = pListener;
    }

    @Override
    public void onCreate(Bundle pSavedInstanceState)
    {
        super.onCreate(pSavedInstanceState);
        {
        	 // Reads back the list stored by newInstance, so the fragment must be created through
        	 // newInstance. The adapter made here keeps onPrepareOptionsMenu from seeing null
        	 // before the first build completes.
        	 mAddressesOnCard = (ArrayList<TNAddress>) getArgumentsOrThrow().getSerializable(ARG_ADDRESSES);
        	 mAddressesAdapter = new AddressAdapter(getActivity(), false, true, true, true, false, true, true, IntentUtils.isTablet(getActivity()), this);
        }
     }

	@Override
	public void onAttach(Activity pActivity)
	{
		super.onAttach(pActivity);
		// Resolves the listener each time the fragment attaches, overwriting any listener given
		// earlier through setListener.
		setListener(getListener(AddressListListener.class, this));
	}

	@Override
	public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState)
	{
		// Compares the static product type with "PC", ignoring case. Any other value, including a
		// different case-free spelling, gets the second layout.
		if (TNActivity.mCurrentProductType.equalsIgnoreCase("PC"))
		{
			return pInflater.inflate(R.layout.card_address_fragment, pContainer, false);
		}
		else
		{
			return pInflater.inflate(R.layout.card_gc_address_fragment, pContainer, false);
		}
	}

    @Override
    public void onViewCreated(View pView)
    {
        super.onViewCreated(pView);

        mCardAddressCounter = (TextView) pView.findViewById(R.id.card_addresses_fragment_title_with_counter);

        mSignInButton = pView.findViewById(R.id.create_card_addresses_sign_in);

        TextView tv = (TextView) pView.findViewById(R.id.Addresses_SignIn_Text);
        // Re-parses the resource text as HTML so that markup in the string is rendered and not
        // shown literally.
        tv.setText(Html.fromHtml(tv.getText().toString()));

        mAddressesList = (JazzyListView) pView.findViewById(R.id.create_card_addresses_list_view);
        mAddressesList.setTransitionEffect(14);
        // Only rows appearing for the first time animate, so a rebuild does not animate the rows
        // already on screen.
        mAddressesList.setShouldOnlyAnimateNewItems(true);
        mAddressesList.setVerticalScrollBarEnabled(true);

        mCollapseIndicator = (ImageView) pView.findViewById(R.id.Addresses_Header_CollapsedIndicator);
        mExplanationTextView = (TextView) pView.findViewById(R.id.Addresses_Header_Line2);
        
        // Only some layouts contain this header. When it is present, a click toggles it and it
        // starts collapsed, which hides the explanation line.
        View mHeader = pView.findViewById(R.id.GC_Header);
        if (mHeader != null) 
        {
        	mHeader.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					onToggle();
				}
        	});
    		collapse();
        }
        
        // First build. After this the list changes only through updateAddressList, onSignInDone
        // and the public mutators.
        showAddresses();
    }

	/**
	 * Replaces the list with a copy but does not redraw; call updateAddressList to show the
	 * change.
	 */
	public void setAddresses(ArrayList<TNAddress> pAddresses)
	{
		mAddressesOnCard = new ArrayList<TNAddress>(pAddresses);
	}

    private void showAddresses()
    {
    	showAddresses(getView());
    }

    /**
     * Does nothing when there is no view, the fragment is invalid, the list view is unbound or the
     * engine is missing. The adapter and the snapshot of card addresses are local, so mutations
     * made during the background task do not change what this run builds.
     */
    private void showAddresses(final View pView)
    {
        if (pView == null || isInvalidFragment())
            return;

        if (mAddressesList == null || getEngine() == null)
            return;

        setProgressVisible(true);

        final AddressAdapter addressesAdapter = new AddressAdapter(getActivity(), false, true, true, true, false, true, true, IntentUtils.isTablet(getActivity()), this);
        final ArrayList<TNAddress> addressesOnCard = mAddressesOnCard != null ? new ArrayList<TNAddress>(mAddressesOnCard) : null;

        RunOn.taskThread(new Runnable()
        {
            @Override
            public void run()
            {
            	// The flag is raised inside the background task, not before the task is started.
            	mAddressesInFlux.set(true);
            	
                TNAddressBookContact abContact;
                // Client ids already added from the card. Address-book entries with those ids are
                // skipped, so a contact on the card shows once. For example, card A and book A, B
                // give rows A (checked) and B.
                HashMap<String, Boolean> addedContacts = new HashMap<String, Boolean>();

                if (addressesOnCard != null)
                {
                    for (TNAddress address : addressesOnCard)
                    {
                        // Plain addresses are wrapped so that every row carries a
                        // TNAddressBookContact.
                        if (address instanceof TNAddressBookContact)
                            abContact = (TNAddressBookContact) address;
                        else
                            abContact = new TNAddressBookContact(address);

                        // Runs before the id is used as a map key. An address with an empty id
                        // gets a random UUID, so it cannot match another entry.
                        addClientIdIfMissing(abContact);
                        TNCheckBoxListItem<TNAddressBookContact> listItem = createAddressListItem(abContact);
                        listItem.setChecked(true);
                        addedContacts.put(abContact.getClientId(), true);

                        addressesAdapter.addItem(listItem);
                    }
                }

                String addressBook = "FriendsAndSocial";
                // Loads the address book named "FriendsAndSocial", then inserts the me address at
                // its head.
                ArrayList<TNAddressBookContact> addressBookList = getEngine().getAddressBookData(addressBook);
                addMeContactAddress(addressBookList);

                for (TNAddressBookContact addressBook1 : addressBookList)
                {
                    if (addedContacts.containsKey(addressBook1.getClientId()))
                        continue;

                    // Starts loading each contact's image before its row is created.
                    ImageUtil.loadImageForAddress(getActivity(), addressBook1);

                    addClientIdIfMissing(addressBook1);
                    TNCheckBoxListItem<TNAddressBookContact> listItem = createAddressListItem(addressBook1);

                    addressesAdapter.addItem(listItem);
                }


            }
        }, new RunOn.TaskListener()
        {
            @Override
            public void onPostExecute()
            {
                // Runs after the background task. It stops if the fragment is no longer valid, so
                // no views are touched.
                if (!isInvalidFragment())
                {
                    TNCheckBoxListItem<TNAddressBookContact> item;
                    TNAddressBookContact address;
                    for (int i = 0; addressesAdapter != null && i < addressesAdapter.getCount(); i++)
                    {
                        item = addressesAdapter.getItem(i);
                        address = item.getMetadata();

                        // Only rows with a non-empty social id get the picture URI.
                        if (!TextUtils.isEmpty(address.getSocialId()))
                        {
                            item.setImageUri(getFacebookImage(address));
                        }
                    }

                    setProgressVisible(false);
                    mAddressesList.setEmptyView(pView.findViewById(R.id.create_card_addresses_empty_view));
                    // The field is replaced only now, so until here the previous adapter stays in
                    // place for the menu and sign-in checks.
                    if(addressesAdapter!=null) mAddressesAdapter = addressesAdapter;
                    mAddressesList.setAdapter(mAddressesAdapter);
                    mAddressesList.setItemsCanFocus(false);
                    mAddressesList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    // Card addresses were added first and in the same order, so checking positions
                    // 0 through size()-1 marks exactly them.
                    if (addressesOnCard != null)
                        for (int i = 0; i < addressesOnCard.size(); i++)
                            mAddressesList.setItemChecked(i, true);

                    setupEmptyView();
                	
                	// In the unified layout the add buttons under the list show only when the list
                	// has rows. An empty list relies on the empty view's buttons, which
                	// setupEmptyView wires.
                	if (getResources().getBoolean(R.bool.Postcards_Layout_Unified))
                	{
	                	View addressesButtonsContainer = getView().findViewById(R.id.addressesButtonsContainer);
		                if (addressesButtonsContainer != null)
		                {
		                	int cnt = 0;
		                	if (addressesAdapter != null)
		                		cnt = addressesAdapter.getCount();

		                	addressesButtonsContainer.setVisibility(cnt > 0 ? View.VISIBLE : View.GONE);
		                	
		                	if (cnt > 0)
			                	setupAddAddressButtons();
		                }
                	}

                    View signInButton = pView.findViewById(R.id.create_card_addresses_sign_in);
                    if (signInButton != null)
                    {
                        signInButton.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                onSignInButton();
                            }
                        });
                    }

                    updateSignInButton();
                    updateAddressCount();

                    mAddressesList.requestLayout();
                    
                    // The flag is cleared before the menu is invalidated, so onPrepareOptionsMenu
                    // reads the real checked and item counts.
                    mAddressesInFlux.set(false);
                    invalidateOptionsMenu();
                }
            }
        });
    }

	/**
	 * Puts the contact's social id into a fixed picture URL asking for a 50 by 50 image.
	 */
	private Uri getFacebookImage(TNAddressBookContact address)
	{
		String url = "https://graph.facebook.com/%s/picture?width=50&height=50";
		return Uri.parse(String.format(url, address.getSocialId()));
	}

	/**
	 * Wires the empty view's two containers to the same actions as the new-address and contacts
	 * menu items. A container missing from the layout is skipped.
	 */
	private void setupEmptyView()
	{
		View root = getView();
		if (root == null)
		{
			return;
		}
		
		View v = root.findViewById(R.id.addressesEmptyViewNewContainer);
		if (v != null)
		{
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CardAddressListFragment.this.onNewAddress();
				}
			});
		}
		
		v = root.findViewById(R.id.addressesEmptyViewContactsContainer);
		if (v != null)
		{
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CardAddressListFragment.this.onNewAddressFromContacts();
				}
			});
		}
	}

	/**
	 * Same wiring for the buttons shown when the list has rows.
	 */
	private void setupAddAddressButtons()
	{
		View root = getView();
		if (root == null)
		{
			return;
		}
		
		View v = root.findViewById(R.id.addressesNewContainer);
		if (v != null)
		{
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CardAddressListFragment.this.onNewAddress();
				}
			});
		}
		
		v = root.findViewById(R.id.addressesContactsContainer);
		if (v != null)
		{
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CardAddressListFragment.this.onNewAddressFromContacts();
				}
			});
		}
	}

	/**
	 * Creates an unchecked row. An invited social contact gets a "requested" message as its second
	 * line instead of an address. Any other contact gets its address with town and postal code,
	 * plus a third line when its country has a delivery-time string. Strings are read only while
	 * the fragment is valid.
	 */
	private TNCheckBoxListItem<TNAddressBookContact> createAddressListItem(TNAddressBookContact pAddress)
	{
		TNCheckBoxListItem<TNAddressBookContact> listItem;
		
		if (pAddress.isSocialAddressInvited())
		{
			listItem = new TNCheckBoxListItem<TNAddressBookContact>(pAddress.getName(),
					!isInvalidFragment() ? getString(R.string.Addresses_Fb_Message_Requested) : "",
					false, pAddress);
		}
		else {
			listItem = new TNCheckBoxListItem<TNAddressBookContact>(pAddress.getName(),
					pAddress.toCommaDelimitedStringWithTownAndPostalCode(), false, pAddress);

            if (!isInvalidFragment()) {
                // A resource id of 0 or less means the country has no delivery text, and then no
                // third line is set.
                int deliveryInfoRes = IntentUtils.getDeliveryTimeStringResId(pAddress.getCountry().getCountryID());

				String hasCountyInfo = deliveryInfoRes > 0 ?  getString(deliveryInfoRes) : "";
                if (!TextUtils.isEmpty(hasCountyInfo)) {
                    String text3 = getString(R.string.Addresses_Delivery_List_Format, hasCountyInfo);
                    listItem.setText3(text3);
                }
            }

		}
		return listItem;
	}

	private void onNewAddress()
    {
        if (mListener != null)
            mListener.onNewAddress();
    }
	
	/**
	 * When nested, the parent fragment starts the activity, so the parent receives the result.
	 */
	@Override
	public void startActivityForResult(Intent pIntent, int pRequestCode) 
	{
		if(getParentFragment() != null)
		{
			getParentFragment().startActivityForResult(pIntent, pRequestCode);
		}
		else
		{
			super.startActivityForResult(pIntent, pRequestCode);
		}
	}

    private void onNewAddressFromContacts()
    {
        if (mListener != null)
            mListener.onNewAddressFromContacts();
    }

    /**
     * Matches by client id, not by reference, and removes only the first match. The break also
     * leaves the for-each loop at once after the list was changed. The rebuild and the
     * notification happen even when nothing matched.
     */
    public synchronized void removeAddress(TNAddress pAddress)
    {
        for (TNAddress addr : mAddressesOnCard)
        {
            if (addr.getClientId().equals(pAddress.getClientId()))
            {
                removeAddressFromCard(addr);
                break;
            }
        }
        
        updateAddressList();
        if (mListener != null)
            mListener.onAddressListChanged();
    }
    
    /**
     * A matching entry is removed and the new one appended, so the edited address moves to the end
     * of the card. An empty card just gains the address. On a non-empty card with no match nothing
     * is added, but the list is still rebuilt and onAddressListChanged still fires.
     */
    public void editAddress(TNAddress pAddress)
    {
    	if (mAddressesOnCard.size() != 0)
    	{
	    	for (TNAddress addr: mAddressesOnCard)
	    	{
	    		if (addr.getClientId().equals(pAddress.getClientId()))
				{
	    			removeAddressFromCard(addr);
	    			addAddressToCard(pAddress);
	    	    	if (mListener != null)
	    	    	{
	    	    		mListener.onAddressChanged(addr, pAddress);
	    	    	}
					// Needed because the list was changed inside the for-each loop; the next step
					// of the loop would run on a changed list.
					break;
				}
	    	}
    	}
    	else
    	{
    		addAddressToCard(pAddress);
        }
        updateAddressList();
        if (mListener != null)
            mListener.onAddressListChanged();
    }
	
	public void newAddress(TNAddressBookContact pAddress)
	{
		addAddressToCard(pAddress);
        updateAddressList();
        if (mListener != null)
            mListener.onAddressListChanged();
	}
	
	/**
	 * The listener gets onAddAddressToCard once per address, but the list is rebuilt and
	 * onAddressListChanged fires only once at the end.
	 */
	public void newAddresses(ArrayList<TNAddress> pAddresses)
	{
		for(TNAddress newAddress : pAddresses)
		{
			addAddressToCard(newAddress);
		}
		
        updateAddressList();
        if (mListener != null)
            mListener.onAddressListChanged();
    }
	
	/**
	 * Appends without a duplicate check, so the same address can be added twice.
	 */
	private void addAddressToCard(TNAddress pAddress)
	{
        mAddressesOnCard.add(pAddress);
		if (mListener != null)
		    mListener.onAddAddressToCard(pAddress);
	}
	
	/**
	 * Removes the first element equal to the argument and is synchronized on the fragment together
	 * with removeAddress.
	 */
	private synchronized void removeAddressFromCard(TNAddress pRemovedAddress)
	{
		mAddressesOnCard.remove(pRemovedAddress);
		if (mListener != null)
		    mListener.onRemoveAddressFromCard(pRemovedAddress);
	}
    
	/**
	 * Prefers the first entry of the "ME" address book and falls back to the billing address. The
	 * result is added only if it is valid; it then gets a client id, has its type set and is put
	 * at index 0 of the given list.
	 */
	private void addMeContactAddress(ArrayList<TNAddressBookContact> addressBookList)
    {
        if (addressBookList == null)
            addressBookList = new ArrayList<>();

        TNAddressBookContact meAddress = null;
        ArrayList<TNAddressBookContact> meAddressList = getEngine().getAddressBookData("ME");
        if (meAddressList != null && meAddressList.size() > 0)
        	meAddress = meAddressList.get(0);

        if (meAddress == null)
            meAddress = getEngine().getBillingAddress();

        if (meAddress != null && meAddress.isValid())
        {
            addClientIdIfMissing(meAddress);
            meAddress.setAddressTypeId(1);
            addressBookList.add(0, meAddress);
        }
    }

    /**
     * A null address is ignored. A social contact opens a read-only dialog showing its sharing
     * status, plus its address and a note once shared. Any other contact goes to the host for
     * editing.
     */
    private void startAddressEdit(TNAddressBookContact address)
    {
        if (address != null)
        {
            if (address.isSocialAddress())
            {
                View view = LayoutInflater.from(getLayoutInflater()).inflate(R.layout.view_facebook_friend_info);

                TextView statusMessage = (TextView) view.findViewById(R.id.View_SocialAddress_SharingStatus);
                TextView addressInfo = (TextView) view.findViewById(R.id.View_SocialAddress_AddressInfo);
                TextView note = (TextView) view.findViewById(R.id.View_SocialAddress_Note);

                if (address.isSocialAddressInvited())
                {
                    statusMessage.setText(getString(R.string.Addresses_Fb_AddressView_StatusMessage_Invited, address.getGreeting()));
                    addressInfo.setVisibility(View.GONE);
                    note.setVisibility(View.GONE);
                }
                else
                {
                    statusMessage.setText(getString(R.string.Addresses_Fb_AddressView_StatusMessage_Shared, address.getGreeting()));
                    addressInfo.setText(address.toSocialDelimitedStringOmittingBlanks("\n"));
                    note.setText(Html.fromHtml(getString(R.string.Addresses_Fb_AddressView_Note, address.getGreeting())));

                    addressInfo.setVisibility(View.VISIBLE);
                    note.setVisibility(View.VISIBLE);
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getView().getContext());
                builder.setTitle(address.getName())
                        .setPositiveButton(R.string.Generic_Ok, null)
                        .setView(view).show();
            }
            else
            {
                if (mListener != null)
                    mListener.onEditAddress(address);
            }
        }
    }

    /**
     * A null or empty client id is replaced with a random UUID string; an existing id is kept.
     */
    private void addClientIdIfMissing(TNAddressBookContact pAddr)
    {
        if (TextUtils.isEmpty(pAddr.getClientId()))
            pAddr.setClientId(UUID.randomUUID().toString());
    }

	/**
	 * Public way to rebuild the list from mAddressesOnCard.
	 */
	public void updateAddressList() 
	{
        showAddresses();
	}

    /**
     * Counts the addresses on the card, not the rows in the list. With 0 the plain title shows,
     * and with 3 the counter format is filled with 3.
     */
    public void updateAddressCount()
    {
        if (isInvalidFragment())
            return;

        int addressCount = mAddressesOnCard.size();

        if (mCardAddressCounter != null)
        {
            mCardAddressCounter.setVisibility(View.VISIBLE);
            if (addressCount == 0)
                mCardAddressCounter.setText(getString(R.string.Address_Select_Title));
            else
                mCardAddressCounter.setText(getString(R.string.Address_Select_Title_Counter, addressCount));
        }
        else
            TNLog.d("No views for address counters found, not updating address selection counter");
    }

    /**
     * Also invalidates the menu, because the menu item's visibility is the opposite of the
     * button's.
     */
    private void updateSignInButton()
    {
        if (mSignInButton != null)
        	mSignInButton.setVisibility(shouldDisplaySignInButton() ? View.VISIBLE : View.GONE);
        
        ActivityCompat.invalidateOptionsMenu(getSupportActivity());
    }

    /**
     * While a build is running the count is taken as 0, so a logged-out user sees the button until
     * the flag is cleared.
     */
    private boolean shouldDisplaySignInButton()
    {
        int addressCount = mAddressesAdapter != null && !mAddressesInFlux.get() ? mAddressesAdapter.getCount() : 0;
        
        return !UserPrefs.getIsLoggedIn() && addressCount <= SIGN_IN_ADDRESSES_THRESHOLD;
    }
    
    /**
     * When logged out, exactly one of the button and the menu item is visible; when logged in,
     * neither is.
     */
    private boolean shouldDisplaySignInMenuItem()
    {
        return !UserPrefs.getIsLoggedIn() && !shouldDisplaySignInButton();
    }
    
    /**
     * Looks up the progress bar only while a view exists.
     */
    void setProgressVisible(boolean visible)
    {
        View view = getView();
        if (view != null)
        {
            View progress = view.findViewById(R.id.card_addresses_fragment_progress_bar);
            progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Adds the contact to the card, mirrors the check in the ListView, tells the host, then
     * refreshes the counter and the menu so that Next can become enabled.
     */
    @Override
    public void onAddressChecked(TNAddressBookContact pItem, int pPosition)
    {
        addAddressToCard(pItem);
        if (mAddressesList != null)
            mAddressesList.setItemChecked(pPosition, true);
    	if (mListener != null)
    		mListener.onAddressListChanged();

    	updateAddressCount();
        getSupportActivity().supportInvalidateOptionsMenu();
    }

    /**
     * Reverse of onAddressChecked: removes the contact, clears the row's check, tells the host and
     * refreshes the counter and the menu.
     */
    @Override
    public void onAddressUnchecked(TNAddressBookContact pItem, int pPosition)
    {
        removeAddressFromCard(pItem);
        if (mAddressesList != null)
            mAddressesList.setItemChecked(pPosition, false);
    	if (mListener != null)
    		mListener.onAddressListChanged();
    	
    	updateAddressCount();
        invalidateOptionsMenu();
    }

    @Override
    public void onAddressEditStart(TNAddressBookContact pItem, int pPosition)
    {
        startAddressEdit(pItem);
    }

    /**
     * The resource flag chooses between a sign-in dialog targeting this fragment, which lets it
     * call onSignInDone here, and a sign-in activity started through the startActivityForResult
     * override above.
     */
    private void onSignInButton()
    {
        if (getResources().getBoolean(R.bool.SignIn_ShowAsDialog))
        {
        	FragmentManager fm = getSupportActivity().getSupportFragmentManager();
        	SignInFragment signInFragment = SignInFragment.newInstance();
        	signInFragment.setTargetFragment(this, 2010);
            signInFragment.show(fm);
        }
        else
        {
        	Intent intent = new Intent(getActivity(), SignInActivity.class);
            startActivityForResult(intent, 2010);
        }
    }

    /**
     * Rebuilds the list after sign-in and refreshes the menu, since the sign-in button and menu
     * item depend on the logged-in state.
     */
    @Override
    public void onSignInDone()
    {
        showAddresses();
        invalidateOptionsMenu();
    }
    
    @Override
    public void onSignInCancelled() 
    { 
    	/*nop*/ 
    }
    
	@Override
	public void onCreateOptionsMenu(Menu pMenu, MenuInflater pInflater)
	{
		pInflater.inflate(R.menu.folding_card_addresses, pMenu);
		super.onCreateOptionsMenu(pMenu, pInflater);
	}

	/**
	 * Next is enabled only when no build is running and at least one row is checked. The
	 * new-address and contacts items hide when the adapter is empty, because the empty view then
	 * offers the same actions.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu pMenu)
	{
		super.onPrepareOptionsMenu(pMenu);
		
		MenuItem signIn = pMenu.findItem(R.id.menuSignIn);
        if (signIn != null)
        {
        	signIn.setVisible(shouldDisplaySignInMenuItem());
        }
	
        MenuItem next = pMenu.findItem(R.id.menuNext);
        if (next != null)
        {
        	next.setEnabled(!mAddressesInFlux.get() && mAddressesAdapter.getCheckedCount() > 0);
        }
        
        MenuItem newAddress = pMenu.findItem(R.id.menuAddressNew);
        if (newAddress != null)
        {
        	newAddress.setVisible(!mAddressesAdapter.isEmpty());
        }

        MenuItem conatctsAddress = pMenu.findItem(R.id.menuAddressContact);
        if (conatctsAddress != null)
        {
        	conatctsAddress.setVisible(!mAddressesAdapter.isEmpty());
        }
	}

	/**
	 * Returns true for the three items handled here and passes any other item to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem pItem)
	{
		boolean result = true;
		
		switch (pItem.getItemId())
		{
			case R.id.menuSignIn:
			{
				onSignInButton();
			}
			break;
			
			case R.id.menuAddressNew:
			{
				onNewAddress();
			}
			break;
			
			case R.id.menuAddressContact:
			{
				onNewAddressFromContacts();
			}
			break;

			default:
				result = super.onOptionsItemSelected(pItem);
		}
		
		return result;
	}
	
	@Override
	public void showPopups()
	{
	}
	
	/**
	 * Passing true shows the explanation line and marks the header as expanded; passing false
	 * hides it and marks it as collapsed. The arrow is then updated to match.
	 */
	private void setGCAddressHeaderState(boolean more)
	{
		if (mExplanationTextView != null)
		{
			mExplanationTextView.setVisibility(more ? View.VISIBLE : View.GONE);
		}

		mCollapsed = !more;
		
		updateCollapseIndicator();
	}
	
	/**
	 * A down arrow means collapsed and an up arrow means expanded. Layouts without the indicator
	 * are skipped.
	 */
	private void updateCollapseIndicator()
	{
		if (mCollapseIndicator != null)
		{
			if (mCollapsed)
			{
				mCollapseIndicator.setImageResource(R.drawable.img_hint_arrow_down);
			}
			else
			{
				mCollapseIndicator.setImageResource(R.drawable.img_hint_arrow_up);
			}
		}
	}
	
	public void collapse()
	{
		setGCAddressHeaderState(false);
	}
	
	public void expand()
	{
		setGCAddressHeaderState(true);
	}
	
	/**
	 * Called from the header click and flips between expand and collapse based on mCollapsed.
	 */
	private void onToggle()
	{
		if (mCollapsed)
		{
			expand();
		}
		else
		{
			collapse();
		}
	}
}
