package com.jalmevel.android.ui.fragments.addresses;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Contacts;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.util.LruCache;
import android.support.v4.widget.CursorAdapter;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.ui.TNCheckBoxListItem;
import com.jalmevel.android.ui.TNCheckableCheckBoxListView;
import com.jalmevel.android.ui.fragments.ActionBarButtonFragment;
import com.jalmevel.android.utils.validation.AddressParser;

import java.util.ArrayList;
import java.util.List;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.widget.ListView;

@AnalyticsTrackerInfo(screenName = "add_contact")
public class NativeContactListFragment extends ActionBarButtonFragment {
	// argument when invoking a loader
	protected static final String ARG_CONTACT_ID = "NativeContactList.ARG_CONTACT_ID"; 
	// IDs for our loaders
	private static final int LOADER_CONTACTS = 0;
	/**
	 * Photo loaders use LOADER_PHOTO plus the contact id as their id, so each contact gets its own
	 * loader and, for non-negative ids, none of them reuses the contacts loader id 0. Example:
	 * contact 42 gets loader id 43.
	 */
	private static final int LOADER_PHOTO = LOADER_CONTACTS + 1;
	// capacity of the contact photo cache
	private static final int CONTACT_PHOTOS_CAPACITY = 25;

	// listener
	private NativeContactListListener mListener;
	// contact list view

	private ListView mListView;
	
	// contacts adapter
	private NativeContactsAdapter mAdapter;

	/**  @brief list selection callbacks */
	public interface NativeContactListListener {
		/**
		 * The user has cancelled out of the dialog, or pressed the back
		 * button
		 */
		void onNativeContactsCancel(ArrayList<TNAddress> selectedAddresses);

		/**
		 * The user has selected an address
		 * @param selectedAddresses The selected addresses
		 */
		void onNativeContactsAdd(ArrayList<TNAddress> selectedAddresses);
	}

	/**
	 * @brief This is a factory method that can be used to get a new
	 * instance of this class.
	 * 
	 * @return A new instance of this fragment for getting an address from
	 * the Native Android Contacts.
	 */
	public static NativeContactListFragment newInstance() {
		// create new instance
		NativeContactListFragment fragment = new NativeContactListFragment();

		// save parameters in case we are restored
		Bundle args = new Bundle();
		fragment.setArguments(args);

		return fragment;
	}

	public NativeContactListFragment() {
		setHasOptionsMenu(true);
		setHasTopButton(false);
		setTopMenuItemId(R.id.menuAddContacts);
	}

	/**
	 * @brief Set the listener for list selection callbacks
	 * @param listener The listener to use
	 */
	public void setListener(NativeContactListListener listener) {
		mListener = listener;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		/* look up the listener implementing the callback model */
		setListener(getListener(NativeContactListListener.class, this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The adapter starts without a cursor; it gets one only when the contacts loader delivers
		// in onLoadFinished, and loses it again in onLoaderReset.
		mAdapter = new NativeContactsAdapter(getActivity(), null, 2);
		// initLoader reconnects to an existing loader with this id, so a recreated fragment gets
		// the already loaded cursor instead of querying again.
		getLoaderManager().initLoader(LOADER_CONTACTS, null, mContactsCallbacks);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// create view
		View v = inflater.inflate(R.layout.fragment_native_contact_list, container, false);

		// get list view and set adapter
		mListView = (ListView)v.findViewById(R.id.Fragment_NativeContacts_List);
		mListView.setItemsCanFocus(false);
		// Single choice mode leaves at most one row checked, so the selected address list passes
		// on at most one address.
		mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		mListView.setEnableModalBackgroundWrapper(false);
		mListView.setSelector(R.drawable.list_item_address_background);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> av, View view, int position, long id) {
				// toggle the add button on the action bar
				getSupportActivity().supportInvalidateOptionsMenu();
				// A tap hands the selection to the listener straight away; no separate confirm
				// step is needed.
				notifyContactsAdd();
				
			}
		});

		// handle empty view		
		View emptyView = v.findViewById(R.id.Fragment_NativeContacts_EmptyView);
		mListView.setEmptyView(emptyView);
		mListView.setAdapter(mAdapter);
		setupEmptyView(emptyView);

		return v;
	}	

	void setupEmptyView(View v) {
		// handle clicking on the button in the empty view; clicking
		// anywhere else in the empty view acts like the button
		if (v != null) {
			final View button = v.findViewById(R.id.Fragment_NativeContacts_EmptyView_Button);
			if (button != null) {
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						notifyContactsCancel();
					}
				});
			}

			// Taps anywhere in the empty view are forwarded to the button, so both cancel the same
			// way.
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (button != null) button.performClick();
				}
			});
		}
	}

	void setupActionbar() {
		ActionBar abar = getSupportActionBar();
		if (!getResources().getBoolean(R.bool.Postcards_Layout_Unified))
			abar.setTitle(R.string.Generic_Contacts);
		abar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM
				|ActionBar.DISPLAY_SHOW_HOME
				|ActionBar.DISPLAY_SHOW_TITLE
				|ActionBar.DISPLAY_HOME_AS_UP
				|ActionBar.DISPLAY_USE_LOGO);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.native_address_list, menu);
	}

	@TargetApi(11)
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// hide unneeded menu items
		MenuItem item = menu.findItem(R.id.menuAddContacts);
		// The add item is hidden from the menu because its id is the one registered for the top
		// action bar button in the constructor.
		if (item != null) item.setVisible(false);

		// configure action bar
		setupActionbar();

		// pass to superclass
		super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;

		switch (item.getItemId()) {
		case R.id.menuContactsCancel:
		// Up navigation is treated exactly like the cancel item, with the current selection passed
		// along.
		case android.R.id.home:
			notifyContactsCancel();
			handled = true;
			break;
		default:
			// pass to parent instead
			handled = super.onOptionsItemSelected(item);
		}

		return handled;
	}

	@TargetApi(11)
	@Override
	protected void onTopActionBarButton() {
		notifyContactsAdd();
	}

	// returns true if a valid listener exists and notification was sent
	private boolean notifyContactsCancel() {
		boolean notified = false;		

		if (mListener != null) {
			mListener.onNativeContactsCancel(getSelectedAddresses());
			notified = true;
		}

		return notified;
	}
	
	private void notifyContactsAdd() {
		if (mListener != null) {
			mListener.onNativeContactsAdd(getSelectedAddresses());
		}
	}

	private ArrayList<TNAddress> getSelectedAddresses() {
		ArrayList<TNAddress> addresses = new ArrayList<TNAddress>();
		// This reads mListView, so it must not run before onCreateView has created the list.
		SparseBooleanArray checkedItems = mListView.getCheckedItemPositions();
		for (int i = 0; i < checkedItems.size(); i++) {
			int key = checkedItems.keyAt(i);
			// getItemAtPosition goes through the adapter's getItem, so the TNAddress comes from
			// the adapter's position cache.
			addresses.add((TNAddress) mListView.getItemAtPosition(key));
		}
		return addresses;
	}

	private LoaderManager.LoaderCallbacks<Cursor> mContactsCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
		@Override
		public Loader<Cursor> onCreateLoader(int id, Bundle args) {
			// only postal addresses with a non-empty address and a display name
			String selection = CommonDataKinds.StructuredPostal.MIMETYPE+"=? AND "+
					CommonDataKinds.StructuredPostal.DATA1+" NOT NULL AND "+
					CommonDataKinds.StructuredPostal.DATA1+" != '' AND "+
					Contacts.DISPLAY_NAME+" NOT NULL";

			// create a cursor loader with the address projection against the contacts. Sort by
			// the contact name (display name field in contacts).
			return new CursorLoader(getActivity(), ContactsContract.Data.CONTENT_URI, 
					ContactColumns.PROJECTION, selection, new String[]{CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE}, 
					Contacts.DISPLAY_NAME);
		}

		@Override
		public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
			// swap to the data
			mAdapter.swapCursor(data);
			mAdapter.mAddressCache.evictAll();
		}

		@Override
		public void onLoaderReset(Loader<Cursor> loader) {
			// stop using data
			mAdapter.swapCursor(null);
			mAdapter.mAddressCache.evictAll();
		}}; 

		// bitmap cache to store contact photos, and the loader callback for 
		// getting photos by contact id
		private LruCache<Long, Bitmap> mContactPhotos =
				new LruCache<Long, Bitmap>(CONTACT_PHOTOS_CAPACITY);
		private LoaderManager.LoaderCallbacks<Cursor> mPhotoCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
			@Override
			public Loader<Cursor> onCreateLoader(int id, Bundle args) {
				// The contact id must be in the loader arguments; a bundle without it yields id 0.
				long id_contact = args.getLong(ARG_CONTACT_ID);
				Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id_contact);
				// The resulting path ends in contact id and then the photo directory, which is why
				// onLoadFinished reads the second-to-last segment.
				uri = Uri.withAppendedPath(uri, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);

				return new CursorLoader(getActivity(), uri, new String[]{
						ContactsContract.CommonDataKinds.Photo.PHOTO
				}, null, null, null);
			}

			@Override
			public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
				// Nothing is cached unless the cursor has a first row and exactly one column, the
				// photo blob.
				if (data != null && data.moveToFirst() && data.getColumnCount() == 1) {
					Uri uri = ((CursorLoader)loader).getUri();
					
					// the contact id is the numerically second from last URI element
					List<String> path = uri.getPathSegments();
					// Example: path segments [contacts, 42, photo] give contact id 42.
					long id_contact = Long.parseLong(path.get(path.size() - 2));

					// the first and only column should be the photo blob
					byte[] imageData = data.getBlob(0);
					if (imageData != null) {
						BitmapFactory.Options opts = new BitmapFactory.Options();
						// A purgeable bitmap lets the decoder's pixel memory be reclaimed under
						// memory pressure.
						opts.inPurgeable = true;

						Bitmap bmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, opts);
						if (bmap != null)
							mContactPhotos.put(id_contact, bmap);
					}

					// refresh the list so the loaded photo is shown
					mAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public void onLoaderReset(Loader<Cursor> loader) {
			}
		};

		// adapter for the contact view for Native Android contacts
		private class NativeContactsAdapter extends CursorAdapter {
			/**
			 * Caches up to 20 built addresses keyed by cursor position; a miss builds the address
			 * from the current cursor through create().
			 */
			LruCache<Integer, TNAddress> mAddressCache = new LruCache<Integer, TNAddress>(20) {
				protected TNAddress create(Integer k) {
					return getAddressItem(k);
				}
			};

			public NativeContactsAdapter(Context context, Cursor c, int flags) {
				super(context, c, flags);
			}

			public TNAddress getAddressItem(int i) {
				Cursor c = getCursor();
				int position = -1;

				// The cursor may already be in use by the caller, so it is moved only when needed
				// and put back afterwards; -1 marks "not moved".
				if (c.getPosition() != i) {
					position = c.getPosition();
					c.moveToPosition(i);
				}

				TNAddress a = ContactColumns.getAddressFromCursor(c);
				long id_contact = c.getLong(ContactColumns.COL_CONTACT_ID);
				// The photo is attached only if it is already in the photo cache when the address
				// is built.
				a.setCachedBitmap(mContactPhotos.get(id_contact));

				if (position != -1)
					c.moveToPosition(position);

				return a;
			}

			@Override
			public Object getItem(int i) {
				return mAddressCache.get(i);
			}

			@Override
			public View newView(Context context, Cursor cursor, ViewGroup parent) {
				// create a new view
				return new TNCheckableCheckBoxListView<TNAddress>(context);
			}

			@Override
			public void bindView(View view, Context context, Cursor cursor) {
				String displayName = cursor.getString(ContactColumns.COL_DISPLAY_NAME);
				long id_contact = cursor.getLong(ContactColumns.COL_CONTACT_ID);
				TNAddress a = (TNAddress)getItem(cursor.getPosition());
				TNCheckBoxListItem<TNAddress> cbi;
				

				// set details for the contact item
				cbi = new TNCheckBoxListItem<TNAddress>(displayName, "", false, a);

				// only show pictures for contacts that have them
				if (cursor.getLong(ContactColumns.COL_PHOTO_ID) != 0) {
					Bitmap bmap = mContactPhotos.get(id_contact);
					// if the bitmap is NULL then it hasn't been loaded yet
					if (bmap != null) {
						cbi.setImage(bmap);
					} else {
						// tell the loader to load it
						Bundle args = new Bundle();
						args.putLong(ARG_CONTACT_ID, id_contact);
						// initLoader does nothing if a loader with this id already exists, so
						// binding the same row again does not restart the photo load.
						int id_photo = LOADER_PHOTO + (int)id_contact;
						getLoaderManager().initLoader(id_photo, args, mPhotoCallbacks);
					}
				}

				// display it
				TNCheckableCheckBoxListView<TNAddress> listItem = (TNCheckableCheckBoxListView<TNAddress>)view;
				if (listItem != null)
					listItem.setCheckBoxListItem(cbi, false, false, false, false, false);		
			}}

		/*
		 * Class containing the column details needed for creating addresses from the
		 * Native Android Contacts.
		 * 
		 * (includes projection and column index constants, and code that can be used to
		 * map from the contacts to TNAddress objects).
		 */
		private static class ContactColumns {
			private static final String[] PROJECTION = new String[]{
				// contact id, name
				ContactsContract.Data.CONTACT_ID, Contacts.DISPLAY_NAME,
				// name
				CommonDataKinds.StructuredName.GIVEN_NAME,
				CommonDataKinds.StructuredName.FAMILY_NAME,

				// picture id
				Contacts.PHOTO_ID,

				// address lines
				CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
				CommonDataKinds.StructuredPostal.STREET,
				// address lines
				CommonDataKinds.StructuredPostal.NEIGHBORHOOD,
				CommonDataKinds.StructuredPostal.CITY,
				CommonDataKinds.StructuredPostal.REGION,
				CommonDataKinds.StructuredPostal.POSTCODE,
				CommonDataKinds.StructuredPostal.COUNTRY,

				// raw id needed by the cursor loader (as we're using a join)
				Contacts._ID
			};

			/**
			 * These indices must match the order of PROJECTION; Contacts._ID at index 12 has no
			 * constant.
			 */
			private static final int COL_CONTACT_ID = 0;
			private static final int COL_DISPLAY_NAME = 1;
			private static final int COL_GIVEN_NAME = 2;
			private static final int COL_FAMILY_NAME = 3;

			private static final int COL_PHOTO_ID = 4;

			private static final int COL_FORMATTED_ADDRESS = 5;
			private static final int COL_STREET = 6;
			private static final int COL_NEIGHBORHOOD = 7;
			private static final int COL_CITY = 8;
			private static final int COL_REGION = 9;
			private static final int COL_POSTCODE = 10;
			private static final int COL_COUNTRY = 11;

			/**
			 * @brief Retrieve an <code>TNAddress</code> object from the specified cursor.
			 * <p></p>
			 * <p>
			 * This is a helper function for creating the TNAddress objects for Native Android Contacts within
			 * the address list.
			 * </p>
			 * @param c The cursor positioned on the contact address row
			 * @return The address built from the current row
			 */
			static private TNAddress getAddressFromCursor(Cursor c) {
				TNAddressBookContact address = new TNAddressBookContact(false);

				// contact information
				long id_contact = c.getLong(COL_CONTACT_ID);
				String displayName = c.getString(COL_DISPLAY_NAME);
				String givenName = c.getString(COL_GIVEN_NAME);
				String familyName = c.getString(COL_FAMILY_NAME);

				// address information
				String street = c.getString(COL_STREET);
				String neighborhood = c.getString(COL_NEIGHBORHOOD);
				String city = c.getString(COL_CITY);
				String region = c.getString(COL_REGION);
				String postCode = c.getString(COL_POSTCODE);
				String country = c.getString(COL_COUNTRY);
				String formatted = c.getString(COL_FORMATTED_ADDRESS);

				// parse the display name and the formatted address into their parts
				AddressParser ab = new AddressParser(address);				

				// The display name and the formatted address are split into fields by the parser,
				// which writes into the address passed to its constructor.
				ab.parseName(displayName);
				ab.parseAddress(formatted);
				
				// references
				address.setReference(id_contact);

				return address;
			}
		}
}
