/*
 * Lets the user choose which addresses go on a card, keeping the chosen ones in mAddressesOnCard,
 * the list that the picking, editing and adding flows all read and change. showAddresses builds a
 * checkable list on a task thread, with the card's addresses first and ticked, then the user's own
 * address and the address book entries, and binds it when the task finishes. The remove, edit and
 * add flows rebuild the list again through updateAddressList. Ticking rows, the new, edit and
 * contacts screens started for a result, and sign-in all come back to this fragment's listener
 * methods, which change the list and report to the host's CardAddressesUnifiedListener. On
 * multipane layouts a child preview fragment is handed the same list after each change. onCreate
 * must run before onStart, because onStart wires the views and first builds the list using the
 * layout and adapter that onCreate set up.
 */
package com.jalmevel.android.ui.fragments.cards;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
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
import com.jalmevel.android.ui.AddressEditActivity;
import com.jalmevel.android.ui.AddressMultiEditActivity;
import com.jalmevel.android.ui.AddressNewActivity;
import com.jalmevel.android.ui.NativeContactListActivity;
import com.jalmevel.android.ui.SignInActivity;
import com.jalmevel.android.ui.TNCheckBoxListItem;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.ui.adapters.AddressAdapter;
import com.jalmevel.android.ui.fragments.PopupsFragment;
import com.jalmevel.android.ui.fragments.addresses.AddressEditFragment;
import com.jalmevel.android.ui.fragments.addresses.AddressMultiEditFragment;
import com.jalmevel.android.ui.fragments.addresses.AddressNewFragment;
import com.jalmevel.android.ui.fragments.addresses.NativeContactListFragment;
import com.jalmevel.android.ui.fragments.cards.gc.CardAddressPreviewFragment;
import com.jalmevel.android.ui.fragments.dialogs.ConfirmDialogFragment;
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
 * Acts as the listener for every editor, contact picker, confirm dialog and sign-in screen it
 * opens, so the results of those screens end up in this class's own methods, which then update the
 * card list and tell the host.
 */
@AnalyticsTrackerInfo(
		noTracking = true)
public class CardAddressesFragmentUnified extends PopupsFragment implements 
									AddressEditFragment.AddressEditListener,
									AddressNewFragment.AddressNewListener,
									AddressAdapter.AddressAdapterListener,
									NativeContactListFragment.NativeContactListListener,
									AddressMultiEditFragment.AddressMultiEditListener,
									ConfirmDialogFragment.ConfirmDialogFragmentListener,
									SignInFragment.SignInListener {
	
	/**
	 * Implemented by the host and found in onAttach; every call site checks for null, so the
	 * fragment still works when no host listener exists.
	 */
	public interface CardAddressesUnifiedListener {
		public void onAddressListChanged(ArrayList<TNAddress> addresses);
		public void onAddressChanged(TNAddress before, TNAddress after);
		public void onCardAddressesPause();
		public void onCardAddressesBackStackChanged();
		public void onCardAddressNext();
	}
	
	/**
	 * Builds the fragment from a layout resource, the card's current addresses and whether Next
	 * shows; the addresses go into a new ArrayList, so later adds or removes on the caller's own
	 * list do not reach the arguments.
	 */
	public static CardAddressesFragmentUnified newInstance(int layoutResId, ArrayList<TNAddress> cardAddresses, boolean showNextButton) {
		CardAddressesFragmentUnified fragment = new CardAddressesFragmentUnified();
		Bundle args = new Bundle();
		args.putSerializable(ARG_ADDRESSES, new ArrayList<TNAddress>(cardAddresses));
		args.putBoolean(ARG_SHOW_NEXT_BUTTON, showNextButton);
		args.putInt(ARG_LAYOUT_RES, layoutResId);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Options menu, top action-bar button and cached drawing on pause are switched on in the
	 * constructor, so they are in place before any lifecycle call.
	 */
	public CardAddressesFragmentUnified() {
		super();
		setHasOptionsMenu(true);
		setHasTopButton(true);
		setDrawCachedStateWhenPausing(true);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A saved state takes priority over the arguments for the button flag, the layout and the
		// card's address list.
		Bundle bundle;
		if (savedInstanceState != null)
			bundle = savedInstanceState;
		else
			bundle = getArgumentsOrThrow();
		
		// The button flag defaults to false and a missing layout key falls back to the unified
		// card address layout.
		mShowNextButton = bundle.getBoolean(ARG_SHOW_NEXT_BUTTON);
		mLayoutRes = bundle.getInt(ARG_LAYOUT_RES,R.layout.create_holiday_card_address_unified);
		
		// Unchecked cast; the value is whatever ArrayList newInstance or onSaveInstanceState
		// stored under this key, and a missing one becomes an empty list below.
		mAddressesOnCard = (ArrayList<TNAddress>) bundle.getSerializable(ARG_ADDRESSES);
		
		if (mAddressesOnCard == null) {
			mAddressesOnCard = new ArrayList<TNAddress>();
		}
		
		// A first, empty adapter, so onPrepareOptionsMenu can call getCheckedCount and isEmpty
		// before showAddresses swaps in a filled one.
		mAddressesAdapter = new AddressAdapter(getActivity(), 
				false, 
				true,
				true, 
				true,
				false,
				true,
				true,
				IntentUtils.isTablet(getActivity()),
				this);
		
		setTopMenuItemId(R.id.menuNext);
		
		// Each change to the child back stack re-runs menu preparation and is reported to the
		// host.
		getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            public void onBackStackChanged() {
            	invalidateOptionsMenu();
            	if (mListener != null)
            		mListener.onCardAddressesBackStackChanged();
            }
        });
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the live list rather than the arguments, so a recreated fragment brings back
		// addresses ticked since it was created; onCreate prefers these saved keys.
		outState.putSerializable(ARG_ADDRESSES, mAddressesOnCard);
		outState.putBoolean(ARG_SHOW_NEXT_BUTTON, mShowNextButton);
		outState.putInt(ARG_LAYOUT_RES, mLayoutRes);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// Only inflates; views are looked up later in addFragments, which onStart calls.
		return inflater.inflate(mLayoutRes, container, false);
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		// Runs on every start, so views are looked up again and the address list is rebuilt each
		// time the screen comes back.
		addFragments();
	}
	
	@Override
	public void showPopups() {
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (mListener != null) mListener.onCardAddressesPause();
	}
	public void setListener(CardAddressesUnifiedListener listener) {
		mListener = listener;
	}

	private TextView mCardAddressCounter;
	private View mSignInButton;
	private ImageView mCollapseIndicator;
	private TextView mExplanationTextView;
	/**
	 * Header state; it starts collapsed and is flipped by onToggle through
	 * setGCAddressHeaderState.
	 */
	private boolean mCollapsed = true;
	private JazzyListView mAddressesList;
	/**
	 * True while showAddresses builds a new adapter; it is set on the task thread and cleared at
	 * the end of onPostExecute, and while set Next is disabled and the sign-in check counts zero
	 * rows.
	 */
	private AtomicBoolean mAddressesInFlux = new AtomicBoolean(false);
	/**
	 * Replaced on every rebuild; the checked count and emptiness used by the menu come from
	 * whichever adapter is current.
	 */
	private AddressAdapter mAddressesAdapter;
	private boolean mShowNextButton;
	private int mLayoutRes;
	
	/**
	 * Looks up and wires the inflated layout's views, starts a list rebuild and, on multipane
	 * layouts, makes sure the preview container holds one preview fragment. Needs getView to be
	 * non-null, which holds from onStart. Views other than the list view are null-checked where
	 * they are used, so layouts may leave them out.
	 */
	private void addFragments() {
		View view = getView();
		
		mCardAddressCounter = (TextView) view.findViewById(R.id.card_addresses_fragment_title_with_counter);
		mSignInButton = view.findViewById(R.id.create_card_addresses_sign_in);

		// The sign-in text is kept as markup in the layout, so its own text is parsed and set back
		// as styled text.
		TextView html = (TextView )view.findViewById(R.id.Addresses_SignIn_Text);
		if (html != null) {
			CharSequence cs = html.getText();
			if (cs != null) {
				html.setText(Html.fromHtml(cs.toString()));
			}
		}
		
		// The drag handle shows only on tablets.
		if (!IntentUtils.isTablet(getSupportActivity())) {
			View dragHandle = view.findViewById(R.id.Postcard_Address_DragHandle);
			if (dragHandle != null)
				dragHandle.setVisibility(View.GONE);
		}
		
		mAddressesList = (JazzyListView) view
				.findViewById(R.id.create_card_addresses_list_view);
		
		// Configure the list view
		mAddressesList.setTransitionEffect(14);
		mAddressesList.setShouldOnlyAnimateNewItems(true);
		mAddressesList.setVerticalScrollBarEnabled(true);
		
		mCollapseIndicator = (ImageView)view.findViewById(R.id.Addresses_Header_CollapsedIndicator);
		
		mExplanationTextView = (TextView) view.findViewById(R.id.Addresses_Header_Line2);		
		
		// Tapping the header flips between collapsed and expanded; each setup starts collapsed,
		// which hides the explanation line and shows the down arrow.
		View mHeader = view.findViewById(R.id.GC_Header);
		if (mHeader != null) {
			mHeader.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onToggle();			
				}
			});		
			collapse();
		}
		
		showAddresses();
		
		// initialise preview
		View previewContainer = view.findViewById(R.id.Card_Addresses_PreviewContainer);		
		// A preview is only added when none is found by its tag, so a restart or recreation keeps
		// the one already held by the child manager instead of adding a second.
		if (isMultipane() && previewContainer != null) {
			previewContainer.setVisibility(View.VISIBLE);
			CardAddressPreviewFragment cardAddressPreviewFragment = getAddressPreviewFragment();
			if (cardAddressPreviewFragment == null) {
				getChildFragmentManager().beginTransaction()
					.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
					.replace(R.id.Card_Addresses_PreviewContainer,CardAddressPreviewFragment.newInstance(mAddressesOnCard),FRAGMENT_TAG_ADDRESS_PREVIEW)
				.commit();
			}
		} else if (previewContainer != null) {
			previewContainer.setVisibility(View.GONE);
		}
	}
	private static final String FRAGMENT_TAG_ADDRESS_PREVIEW = CardAddressesFragmentUnified.class.getSimpleName() + ".FRAGMENT_TAG_ADDRESS_PREVIEW";
	private CardAddressPreviewFragment getAddressPreviewFragment() {
		return (CardAddressPreviewFragment) getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_ADDRESS_PREVIEW);
	}
	
	/**
	 * Refreshes all three outputs: the list is rebuilt asynchronously, the counter is set now from
	 * mAddressesOnCard, and the preview gets the live list.
	 */
	public void updateAddresses() {
		
		updateAddressList();
		updateAddressCount();
		updatePreviews();
		
	}
	/**
	 * Set only while setAddresses below runs; while it is set, further updatePreviews calls leave
	 * the preview alone.
	 */
	AtomicBoolean mUpdatingPreviews = new AtomicBoolean(false);
	/**
	 * Hands the live card list to the preview fragment when one exists and is valid; on
	 * single-pane layouts no preview is added, so this does nothing.
	 */
	synchronized void updatePreviews() {
		CardAddressPreviewFragment cardAddressPreviewFragment = getAddressPreviewFragment();
		if (cardAddressPreviewFragment != null && !cardAddressPreviewFragment.isInvalidFragment() && !mUpdatingPreviews.get()) {
			mUpdatingPreviews.set(true);
			cardAddressPreviewFragment.setAddresses(mAddressesOnCard);
			mUpdatingPreviews.set(false);
		}
	}
	
	@Override
	protected void onTopActionBarButton() {
		if (mListener != null)
			mListener.onCardAddressNext();
	}
	
	private CardAddressesUnifiedListener mListener;
	/**
	 * Replaces any listener set earlier through setListener with the one getListener finds for
	 * this attach.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		setListener(getListener(CardAddressesUnifiedListener.class, this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Each start method uses its own request code; the matching activity's static helper turns
		// the result code and data into calls on this fragment's listener methods. Other codes,
		// such as 2010 from the sign-in activity, do nothing here.
		switch (requestCode) {
			case REQUEST_CODE_NEW:
				AddressNewActivity.activityResultToCallback(resultCode, data, this);
				break;
			case REQUEST_CODE_EDIT:
				AddressEditActivity.activityResultToCallback(resultCode, data, this);
				break;
			case REQUEST_CODE_NATIVE_CONTACTS:
				NativeContactListActivity.activityResultToCallback(resultCode, data, this);
				break;
			case REQUEST_CODE_MULTI_EDIT:
				AddressMultiEditActivity.activityResultToCallback(resultCode, data, this);
				break;
			default:
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.folding_card_addresses, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
	
	@Override
	public void onPrepareOptionsMenu (Menu menu) {
        // Sign-in shows as a menu item only when the user is logged out and the inline button is
        // hidden, so a logged-out user is offered exactly one of the two.
        MenuItem signIn = menu.findItem(R.id.menuSignIn);
        if (signIn != null)
        	signIn.setVisible(shouldDisplaySignInMenuItem());	
        
        MenuItem next = menu.findItem(R.id.menuNext);
        // Next is enabled only when no rebuild is running and the current adapter has at least one
        // checked row.
        if (next != null)
        	next.setEnabled(!mAddressesInFlux.get() && mAddressesAdapter.getCheckedCount() > 0);
        
        MenuItem newAddress = menu.findItem(R.id.menuAddressNew);
        MenuItem contactsAddress = menu.findItem(R.id.menuAddressContact);        
        
        // On tablets both add items stay hidden; on phones they show once the list has rows, while
        // an empty list offers the same two actions through the empty view wired in
        // setupEmptyView.
        if (IntentUtils.isTablet(getSupportActivity())) {
        	if (newAddress != null)
        		newAddress.setVisible(false);

        	if (contactsAddress != null)
        		contactsAddress.setVisible(false);
        } else {        	
        	if (newAddress != null)
        		newAddress.setVisible(!mAddressesAdapter.isEmpty());
    
        	if (contactsAddress != null)
        		contactsAddress.setVisible(!mAddressesAdapter.isEmpty());        	
        }

        // Whether Next shows at all comes from the creation flag, separate from whether it is
        // enabled above.
        MenuItem nextItem = menu.findItem(R.id.menuNext);
        if (nextItem != null)
        	nextItem.setVisible(mShowNextButton);
		
        super.onPrepareOptionsMenu(menu);
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handled items return true; any other id goes to the superclass.
		switch (item.getItemId()) {
			case R.id.menuAddressNew:
				onNewAddress();
				break;
			case R.id.menuAddressContact:
				onNewAddressFromContacts();
				break;
			case R.id.menuSignIn:
				onSignInButton();
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	// default approach on what to do when address list changes
	public void onAddressListChanged() {
		// interface for children to implement
	}
	/**
	 * Refreshes the preview first, then reports the single change and then the whole list to the
	 * host.
	 */
	public void onAddressChanged(TNAddress before, TNAddress after) {
		updatePreviews();
		if (mListener != null) mListener.onAddressChanged(before, after);
		if (mListener != null) mListener.onAddressListChanged(mAddressesOnCard);
	}
	public void onAddAddressToCard() {
		if (mListener != null) mListener.onAddressListChanged(mAddressesOnCard);
		updatePreviews();
	}
	public void onRemoveAddressFromCard() {
		if (mListener != null) mListener.onAddressListChanged(mAddressesOnCard);
		updatePreviews();
	}
	/**
	 * Returns the live list, not a copy, so a caller that changes it changes the card's addresses.
	 */
	public ArrayList<TNAddress> getAddresses() {
		return mAddressesOnCard;
	}
	
	/**
	 * Request codes matched in onActivityResult; each start method passes its own.
	 */
	static final int REQUEST_CODE_NEW = 1;
	static final int REQUEST_CODE_EDIT = 2;
	static final int REQUEST_CODE_NATIVE_CONTACTS = 4;
	static final int REQUEST_CODE_MULTI_EDIT = 5;

	/**
	 * Keys carry the class name and serve both arguments and saved state, so onCreate can read
	 * either bundle the same way.
	 */
	private static final String ARG_ADDRESSES = CardAddressesFragmentUnified.class.getSimpleName()+".ARG_ADDRESSES";
	private static final String ARG_SHOW_NEXT_BUTTON = CardAddressesFragmentUnified.class.getSimpleName()+".ARG_SHOW_NEXT_BUTTON";
	private static final String ARG_LAYOUT_RES = CardAddressesFragmentUnified.class.getSimpleName()+".ARG_LAYOUT_RES";
	
    // Sign in 
    private static final int REQ_CONFIRM_FB_SIGNIN = 1;
        
	/**
	 * The card's addresses, read on the task thread in showAddresses and changed on callbacks; the
	 * add and remove helpers, removeAddress, updatePreviews and the build loop lock this fragment
	 * while they use it.
	 */
	private ArrayList<TNAddress> mAddressesOnCard; 

	// private behaviour
	boolean isMultipane() {
		// Comes from a boolean resource, so it follows the resource qualifiers of the current
		// configuration.
		return getResources().getBoolean(R.bool.GreetingCards_Layout_Multipane);
	}
	/**
	 * Opens the editor with delivery info shown; the result comes back as REQUEST_CODE_EDIT and is
	 * routed to this fragment's edit listener methods.
	 */
	public void onEditAddress(TNAddress address) {
        Intent intent = new Intent(getActivity(), AddressEditActivity.class);
        intent.putExtra(AddressEditActivity.INTENT_KEY_ADDRESS, address);
        intent.putExtra(AddressEditActivity.INTENT_SHOW_DELIVERY_INFO, true);
        startActivityForResult(intent, REQUEST_CODE_EDIT);		
	}
	/**
	 * Starts the new-address screen with an empty address book contact whose address type is set
	 * to 4.
	 */
	public void onNewAddress() {
		TNAddressBookContact address = new TNAddressBookContact();
	    address.setAddressTypeId(4);
	    
	    Intent intent = new Intent(getActivity(), AddressNewActivity.class);
	    intent.putExtra(AddressEditActivity.INTENT_KEY_ADDRESS, address);
	    startActivityForResult(intent, REQUEST_CODE_NEW);
	}
	/**
	 * The picked contacts come back through NativeContactListActivity's helper, with this fragment
	 * as the listener.
	 */
	public void onNewAddressFromContacts() {
	    Intent intent = new Intent(getActivity(), NativeContactListActivity.class);
	    startActivityForResult(intent, REQUEST_CODE_NATIVE_CONTACTS);
	}
    @Override
    public void onAddressEditDone(TNAddress address) {
    	editAddress(address);
    }

    @Override
    public void onAddressEditCancel(TNAddress address) {
    	// do nothing
    }

    @Override
    public void onAddressRemoved(TNAddress address) {
    	removeAddress(address);
    }

    @Override
    public void onAddressNewDone(TNAddress address) {
    	newAddress((TNAddressBookContact)address); // safe, as want a book contact here
    }

    @Override
    public void onAddressNewCancel(TNAddress address) {
    	// do nothing
    }
    /**
     * Contacts are not added here; they go through the multi-edit screen first, and only
     * onAddressMultiEditDone puts them on the card.
     */
    @Override
    public void onNativeContactsAdd(ArrayList<TNAddress> addresses) {
	    Intent intent = new Intent(getActivity(), AddressMultiEditActivity.class);
	    intent.putExtra(AddressMultiEditActivity.INTENT_KEY_ADDRESSES, addresses);
	    startActivityForResult(intent, REQUEST_CODE_MULTI_EDIT);
    }

    @Override
    public void onNativeContactsCancel(ArrayList<TNAddress> addresses) {
    	// do nothing
    }
    @Override
	public void onAddressMultiEditDone(ArrayList<TNAddress> addresses) {
    	newAddresses(addresses);
	}

	@Override
	public void onAddressMultiEditCancel(ArrayList<TNAddress> addresses) {
		// do nothing
	}
	@Override
	public void onDialogFragmentPositiveButton(int requestCode, Fragment dialog) {
		// After the confirm dialog, sign-in opens as a dialog aimed back at this fragment or as an
		// activity, chosen by a boolean resource.
		if (requestCode == REQ_CONFIRM_FB_SIGNIN) {
            if (getResources().getBoolean(R.bool.SignIn_ShowAsDialog)) {
            	FragmentManager fm = getSupportFragmentManager();
            	SignInFragment signInFragment = SignInFragment.newInstance(true);
            	signInFragment.setTargetFragment(this, REQ_CONFIRM_FB_SIGNIN);
            	signInFragment.show(fm);     	
            } else {
            	Intent intent = new Intent(getActivity().getApplicationContext(), SignInActivity.class);
    			startActivityForResult(intent, 2010);
            }
		}
	}
	@Override
	public void onDialogFragmentNegativeButton(int requestCode, Fragment dialog) {
		// do nothing
	}
	@Override
	public void onSignInDone() {
		showAddresses();
		invalidateOptionsMenu();
	}
	@Override
	public void onSignInCancelled() {
		// do nothing
	}
	/**
	 * Copies the given list but does not refresh the view; the list, counter and preview show it
	 * only after updateAddresses or the next rebuild.
	 */
	public void setAddresses(ArrayList<TNAddress> addresses) {
		mAddressesOnCard = new ArrayList<TNAddress>(addresses);
	}
	private void showAddresses() {
		showAddresses(getView());
	}
	/**
	 * Rebuilds the whole list into a new adapter: the task thread adds the card's addresses, all
	 * ticked, then the user's own address and the address book, skipping client ids already added;
	 * onPostExecute sets social images and binds it. Nothing happens until the view, list view and
	 * engine exist. The old adapter stays bound until the new one is complete.
	 */
	private void showAddresses(final View v) {
		if (v != null && !isInvalidFragment() && mAddressesList != null && getEngine() != null) {
			
			setProgressVisible(true);
							
			final AddressAdapter addressesAdapter = new AddressAdapter(getActivity(), 
					false, 
					true,
					true, 
					true,
					false,
					true,
					true,
					IntentUtils.isTablet(getActivity()),
					this);
			// Rows added from the card in the locked loop below, read in onPostExecute.
			final int[] cardRowCount = new int[1];
			
			RunOn.taskThread(new Runnable() {
				@Override
				public void run() {
					
					// Set before any work starts, so Next stays disabled for the whole build.
					mAddressesInFlux.set(true);
					
					// Client ids already added as card rows, so the address book pass skips them;
					// with two card entries sharing an id, both still become rows.
					HashMap<String, Boolean> addedContacts = new HashMap<String, Boolean>();
					// First, add addresses that are on the card in the order they are on the card
					// This ensures they start at the top of the list
					synchronized (CardAddressesFragmentUnified.this) {
						if (mAddressesOnCard != null) {
							for (TNAddress address : mAddressesOnCard) {
								TNAddressBookContact contact;
								// so we can use the set methods we need all addresses to be address book contact objects
								if (address instanceof TNAddressBookContact)
									contact = (TNAddressBookContact)address;
								else
									contact = new TNAddressBookContact(address); 

								// When the card entry is already a TNAddressBookContact, this
								// stores the new id on the card's own object, so later client-id
								// matches in removeAddress and editAddress find it.
								addClientIdIfMissing(contact);
								TNCheckBoxListItem<TNAddressBookContact> listItem = createAddressListItem(contact);
								listItem.setChecked(true);
								addedContacts.put(contact.getClientId(), true);
								addressesAdapter.addItem(listItem);
								cardRowCount[0]++;
							}
						}
					}

					// A null result counts as empty; the user's own address is then put at index
					// 0, so it becomes the first row after the card rows unless it is already on
					// the card.
					ArrayList<TNAddressBookContact> arrayList = getEngine()
							.getAddressBookData("FriendsAndSocial");
					if (arrayList == null) arrayList = new ArrayList<TNAddressBookContact>();
					addMeContactAddress(arrayList);
					
					for(TNAddressBookContact addressBook: arrayList)
					{		
						// don't add on card addresses again
						if (addedContacts.containsKey(addressBook.getClientId())) continue;
						
						// add a social image to the address book object
						ImageUtil.loadImageForAddress(getActivity(), addressBook);
						
						// enforce a clientid here
						addClientIdIfMissing(addressBook);
						// then make a list item
						TNCheckBoxListItem<TNAddressBookContact> listItem = createAddressListItem(addressBook);
						// then add it to our adapter
						addressesAdapter.addItem(listItem);
					}
				}
			}, new RunOn.TaskListener() {
						@Override
						public void onPostExecute() {
							// If the fragment became invalid during the build, the new adapter is
							// dropped without being bound.
							if (!isInvalidFragment()) {
								// Facebook proper images take a long time to load
								// We use the facebook graph resource request method to
								// set the image after the main one has been set
								for (int i = 0 ; i < addressesAdapter.getCount() ; i++) {
									TNCheckBoxListItem<TNAddressBookContact> item = addressesAdapter.getItem(i);
									TNAddressBookContact address = item.getMetadata();
									// Rows with a social id get a 50 by 50 pixel Graph picture
									// address from getFacebookImage.
									if (!TextUtils.isEmpty(address.getSocialId())) {
										item.setImageUri(getFacebookImage(address));
									}
								}
								setProgressVisible(false);
								
								// Bind to our new adapter.
								mAddressesList.setEmptyView(v.findViewById(R.id.create_card_addresses_empty_view));
								mAddressesAdapter = addressesAdapter;
								mAddressesList.setAdapter(mAddressesAdapter);
								mAddressesList.setItemsCanFocus(false);
								// Multiple choice lets setItemChecked here and in onAddressChecked
								// mark several rows at once.
								mAddressesList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
								
								// setup the currently checked items based on the new list of addresses
								// Marks rows 0 to count-1, for example rows 0 to 2 for three
								// card addresses. This only holds because the builder adds
								// card addresses first; the count was taken as it added them, so
								// later changes to the live list do not shift it.
								for (int i = 0; i < cardRowCount[0]; i++)
									mAddressesList.setItemChecked(i, true);
								
								// The empty view's containers are wired on every rebuild.
								setupEmptyView();
								
								// On the unified layout the add buttons container shows only when
								// the new adapter has at least one row; with none, the empty
								// view's own buttons offer the same actions.
								if (getResources().getBoolean(R.bool.Postcards_Layout_Unified)) {
									View buttonsContainer = getView().findViewById(R.id.addressesButtonsContainer);
									if (buttonsContainer != null) {
										int cnt = addressesAdapter.getCount();
										buttonsContainer.setVisibility(cnt>0?View.VISIBLE:View.GONE);
										if (cnt > 0) {
											setupAddAddressButtons();
										}
									}							
								}
								
								View signInContainer = v.findViewById(R.id.create_card_addresses_sign_in);
								if (signInContainer != null) {
									signInContainer.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											onSignInButton();
										}
									});
								}								
								
								// Counter and menu are refreshed after the new adapter is bound;
								// the flux flag is cleared before invalidateOptionsMenu so Next
								// can be enabled again.
								updateSignInButton();
								updateAddressCount();
								mAddressesList.requestLayout();
								
								mAddressesInFlux.set(false);
								invalidateOptionsMenu();
								
							}
						}
					});
		}		
		
	}
	/**
	 * Up to this many rows a logged-out user sees the inline sign-in button, above it the menu
	 * item: 4 rows keeps the button, 5 rows switches to the menu item.
	 */
	private static final int SIGN_IN_ADDRESSES_THRESHOLD = 4;

	private Uri getFacebookImage(TNAddressBookContact address) {
		return Uri.parse(String.format("https://graph.facebook.com/%s/picture?width=50&height=50", address.getSocialId()));
	}

	/**
	 * Both empty-view containers are optional in the layout; missing ones are skipped.
	 */
	private void setupEmptyView() {
		View root = getView();
		if (root == null) return;
		
		View v = root.findViewById(R.id.addressesEmptyViewNewContainer);
		if (v != null) {
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onNewAddress();
				}
			});
		}
		v = root.findViewById(R.id.addressesEmptyViewContactsContainer);
		if (v != null) {
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onNewAddressFromContacts();
				}
			});
		}
	}

	/**
	 * The same two actions as the empty view, bound to the containers shown when the list has
	 * rows.
	 */
	private void setupAddAddressButtons() {
		View root = getView();
		if (root == null) return;
		
		View v = root.findViewById(R.id.addressesNewContainer);
		if (v != null) {
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onNewAddress();
				}
			});
		}
		v = root.findViewById(R.id.addressesContactsContainer);
		if (v != null) {
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onNewAddressFromContacts();
				}
			});
		}
	}
	/**
	 * Builds one unticked row. Invited social contacts show the requested message and no delivery
	 * line; the others show the address joined with commas including town and postal code, plus a
	 * delivery-time line when the contact's country has a string for it. This runs on the task
	 * thread, so resource strings are only read while the fragment is valid.
	 */
	private TNCheckBoxListItem<TNAddressBookContact> createAddressListItem(TNAddressBookContact address) {
    	TNCheckBoxListItem<TNAddressBookContact> listItem;
		
		if( address.isSocialAddressInvited() )
		{
			listItem = new TNCheckBoxListItem<TNAddressBookContact>(  
					address.getName(),  
					!isInvalidFragment()?getString(R.string.Addresses_Fb_Message_Requested):"",  
					false,  
					address);
		}
		else
		{
			listItem = new TNCheckBoxListItem<TNAddressBookContact>(  
					address.getName(),  
					address.toCommaDelimitedStringWithTownAndPostalCode(),  
					false,  
					address);
			if (!isInvalidFragment()) {
				// A resource id of 0 or below means no delivery text for that country; an empty
				// resolved string is skipped as well.
				int deliveryInfoRes = IntentUtils.getDeliveryTimeStringResId(address.getCountry().getCountryID());
				String string = "";
				if (deliveryInfoRes > 0)
					string = getString(deliveryInfoRes);
				if(!TextUtils.isEmpty(string))
				{
					string = getString(R.string.Addresses_Delivery_List_Format, string);
					listItem.setText3(string);
				}
				
			}
		 }
		return listItem;
    }
	/**
	 * When nested in another fragment, the start goes through the parent fragment; every start
	 * method in this class passes through here.
	 */
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		if (getParentFragment() != null) {
			getParentFragment().startActivityForResult(intent, requestCode);
		} else {
			super.startActivityForResult(intent, requestCode);
		}
	}
	// public api to adjust addresses on card
    public synchronized void removeAddress(TNAddress removedAddress) {
		for (TNAddress addr : mAddressesOnCard) {
			if (addr.getClientId().equals(removedAddress.getClientId())) {
				removeAddressFromCard(addr);
				break;
			}
		}
		updateAddressList();
		onAddressListChanged();
    }
    
    /**
     * An empty card list just gets the edited address. Otherwise the entry with the same client id
     * is swapped for the edited object, which moves it to the end: editing B on a card holding A,
     * B, C gives A, C, B. If no entry matches, the card is unchanged but the list is still
     * rebuilt.
     */
    public void editAddress(TNAddress editedAddress) {
    	if (mAddressesOnCard.size() == 0) {
    		addAddressToCard(editedAddress);
    	} else {
	    	for (TNAddress addr : mAddressesOnCard) {
	    		if (addr.getClientId().equals(editedAddress.getClientId())) {
	    			removeAddressFromCard(addr);
	    			addAddressToCard(editedAddress);
	    			onAddressChanged(addr, editedAddress);
	    			break;
	    		}
	    	}

    	}
    	updateAddressList();
    	onAddressListChanged();
    }
    
    /**
     * No duplicate check: adding a contact that is already on the card puts it there twice.
     */
    public void newAddress(TNAddressBookContact newAddress) {
    	addAddressToCard(newAddress);
    	updateAddressList();
    	onAddressListChanged();
    }

    /**
     * Each address sends its own host notification and preview refresh through addAddressToCard;
     * the list is rebuilt once at the end.
     */
    public void newAddresses(ArrayList<TNAddress> newAddresses) {
    	for (TNAddress addr : newAddresses)
    		addAddressToCard(addr);
    	updateAddressList();
    	onAddressListChanged();
    }

    /**
     * Used by the add flows and by ticking a row; the host is told and the preview refreshed while
     * the lock is held.
     */
    private synchronized void addAddressToCard(TNAddress address) {
    	mAddressesOnCard.add(address);
    	onAddAddressToCard();
    }

    /**
     * Removes the first element that equals the argument; removeAddress and editAddress pass the
     * card's own object, found by client id.
     */
    private synchronized void removeAddressFromCard(TNAddress address) {
    	mAddressesOnCard.remove(address);
    	onRemoveAddressFromCard();
    }
	
    
    /**
     * Adds the user's own address (falling back to the billing address) at the top of the
     * supplied list when it is valid.
     */
    private void addMeContactAddress(ArrayList<TNAddressBookContact> addresses)
    {
    	if (addresses == null) addresses = new ArrayList<TNAddressBookContact>();
    	TNAddressBookContact meAddress = null;

    	// The first entry of the ME address book wins and the billing address is used only when
    	// there is none; either is added only if isValid is true, with client id ensured and
    	// address type set to 1.
    	ArrayList<TNAddressBookContact> meAddressList = getEngine().getAddressBookData("ME");
    	if (meAddressList != null && meAddressList.size() > 0)
    		meAddress = meAddressList.get(0);
    	
    	if (meAddress == null) // fall back to the billing address
    		meAddress = getEngine().getBillingAddress();
    	
    	if(meAddress != null && meAddress.isValid())
    	{
    		addClientIdIfMissing(meAddress);
    		meAddress.setAddressTypeId(1);
    		addresses.add(0, meAddress);
    	}
    }

    /**
     * Social contacts are not edited but shown in a read-only dialog: invited ones show only a
     * status line, shared ones also show the shared address and a note. Other contacts open the
     * editor, and null does nothing.
     */
    private void startAddressEdit(TNAddressBookContact address) {
    	if (address != null) {
	        if (address.isSocialAddress())
	        {
	        	View view = LayoutInflater.from(getLayoutInflater()).inflate(R.layout.view_facebook_friend_info);
	        	TextView statusMessage = (TextView)view.findViewById(R.id.View_SocialAddress_SharingStatus); 
	        	TextView addressInfo = (TextView)view.findViewById(R.id.View_SocialAddress_AddressInfo); 
	        	TextView note = (TextView)view.findViewById(R.id.View_SocialAddress_Note); 
	        	
	        	if (address.isSocialAddressInvited()) {
	        		statusMessage.setText(getString(R.string.Addresses_Fb_AddressView_StatusMessage_Invited,address.getGreeting()));
	        		addressInfo.setVisibility(View.GONE);
	        		note.setVisibility(View.GONE);
	        	} else {
	        		statusMessage.setText(getString(R.string.Addresses_Fb_AddressView_StatusMessage_Shared,address.getGreeting()));
	        		addressInfo.setText(address.toSocialDelimitedStringOmittingBlanks("\n"));
	        		note.setText(Html.fromHtml(getString(R.string.Addresses_Fb_AddressView_Note, address.getGreeting())));
	        		addressInfo.setVisibility(View.VISIBLE);
	        		note.setVisibility(View.VISIBLE);
	        	}
            	
            	// The dialog has a single OK button with no handler, so pressing it only closes
            	// the dialog.
            	AlertDialog.Builder builder = new AlertDialog.Builder(getView().getContext());
            	builder.setTitle(address.getName())
            	.setPositiveButton(R.string.Generic_Ok, null)
        		.setView(view)
            	.show();
	        	
	        } else {
	        	onEditAddress(address);
	        }
    	}
    }
    
    

    /**
     * Will generate and save a unique client id for the supplied address if one is not already present. 
     *   
     * @param address the {@link TNAddress} instance to check and potentially update
     */
	private void addClientIdIfMissing(TNAddressBookContact address) {
		// An existing id is never replaced; a missing or empty one gets a random UUID string.
		if (TextUtils.isEmpty(address.getClientId())) {
			address.setClientId(UUID.randomUUID().toString());
		}
	}
	
    /**
     * Only rebuilds the list; the counter is refreshed at the end of the rebuild, and the preview
     * only by the other update methods.
     */
    public void updateAddressList() {
    	showAddresses();
    } 
    
    /**
     * Uses the live card list size, not the adapter's checked count: 0 shows the plain title, and
     * any other count goes into the counter format, for example 3 for three addresses.
     */
    public void updateAddressCount()
    {
    	if (!isInvalidFragment())
    	{
    		
    		int addressCount = mAddressesOnCard.size();
    		if (mCardAddressCounter != null) {
    			mCardAddressCounter.setVisibility(View.VISIBLE);
	    		if(addressCount == 0)
	    		{
	    			mCardAddressCounter.setText(getString(R.string.Address_Select_Title));
	    		}
	    		else
	    		{
	    			mCardAddressCounter.setText(getString(R.string.Address_Select_Title_Counter, addressCount));	
	    		}
    		} else {
    			TNLog.d("No views for address counters found, not updating address selection counter");
    		}
    	}
    }
    
    private void updateSignInButton() {
    	if(mSignInButton != null){
            mSignInButton.setVisibility(shouldDisplaySignInButton()?View.VISIBLE:View.GONE);
    	}
    	ActivityCompat.invalidateOptionsMenu(getSupportActivity());
    }
    
    /**
     * During a rebuild the count is taken as 0, so a logged-out user sees the button then.
     */
    private boolean shouldDisplaySignInButton(){
    	// Do not show the sign-in button if user is logged in or we have enough accounts
    	// displayed
    	int i = mAddressesAdapter != null && !mAddressesInFlux.get()? mAddressesAdapter.getCount():0;
    	return  ! UserPrefs.getIsLoggedIn() && i <= SIGN_IN_ADDRESSES_THRESHOLD;
    }
    
    private boolean shouldDisplaySignInMenuItem() {
    	return !UserPrefs.getIsLoggedIn() && ! shouldDisplaySignInButton();
    }

	/**
	 * Expects the layout to contain the progress bar whenever the view exists.
	 */
	void setProgressVisible(boolean b) {
		View view = getView();
		if (view != null){
			// Control the progress bar...
			View progress = view.findViewById(R.id.card_addresses_fragment_progress_bar);
			progress.setVisibility(b?View.VISIBLE:View.GONE);
		}

	}
	/**
	 * Called by the adapter when a row is ticked: the contact joins the card list, the row is
	 * marked, and the counter and menu are refreshed without rebuilding the list.
	 */
	@Override
	public void onAddressChecked(TNAddressBookContact address, int position) {
		addAddressToCard(address);
		if (mAddressesList != null)
			mAddressesList.setItemChecked(position, true);
		onAddressListChanged();
		updateAddressCount();
		getSupportActivity().supportInvalidateOptionsMenu();
	}
	@Override
	public void onAddressUnchecked(TNAddressBookContact address, int position) {
		// Mirror of onAddressChecked: the contact leaves the card list, the row is unmarked and
		// the counter and menu are refreshed, again without a rebuild.
		removeAddressFromCard(address);
		if (mAddressesList != null)
			mAddressesList.setItemChecked(position, false);
		onAddressListChanged();
		updateAddressCount();
		invalidateOptionsMenu();
	}
	@Override
	public void onAddressEditStart(TNAddressBookContact address, int position) {
		startAddressEdit(address);
	}
	/**
	 * The dialog is aimed back at this fragment with code 2010, the same code the activity path
	 * uses.
	 */
	private void onSignInButton() {
        if(getResources().getBoolean(R.bool.SignIn_ShowAsDialog))
        {
        	FragmentManager fm = getSupportActivity().getSupportFragmentManager();     
        	SignInFragment signInFragment = SignInFragment.newInstance();
        	signInFragment.setTargetFragment(this, 2010);
        	signInFragment.show(fm);
        } else {
        	Intent intent = new Intent(getActivity(), SignInActivity.class);
        	startActivityForResult(intent, 2010);
        }
	}
    /**
     * Expanding shows the explanation line and collapsing hides it; mCollapsed then picks the up
     * or down arrow.
     */
    private void setGCAddressHeaderState(boolean expand) {
    	if (mExplanationTextView != null)
    		mExplanationTextView.setVisibility(expand?View.VISIBLE:View.GONE);

    	mCollapsed = !expand;
    	updateCollapseIndicator();
    }

	private void updateCollapseIndicator() {
		if (mCollapseIndicator != null) {			
	    	if (mCollapsed) {
	    		mCollapseIndicator.setImageResource(R.drawable.img_hint_arrow_down);
	    	} else {
	    		mCollapseIndicator.setImageResource(R.drawable.img_hint_arrow_up);
	    	}
		}
	}

    public void collapse() {
    	setGCAddressHeaderState(false);
    }

    public void expand() {
    	setGCAddressHeaderState(true);
    }
    
    private void onToggle() {
    	if (mCollapsed) expand(); else collapse();
    }
}
