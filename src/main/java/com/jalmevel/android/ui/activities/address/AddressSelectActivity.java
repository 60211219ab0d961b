/*
 * Shows the stored recipients with their addresses as a selectable list, lets the user toggle one
 * or many of them, and returns the chosen ids to the caller when Done is tapped. Recipients are
 * loaded off the main thread, filtered to those with addresses and sorted home-first, then handed
 * to the list adapter together with the selected ids. setUI then picks one of three flipper pages
 * from the loaded list and the launch flags. Adding or editing goes through AddAddressActivity and
 * signing in through SignActivity; both results reload data and start a recipient sync, and a
 * local sync broadcast triggers another reload once the sync finishes. mSelectedIds is shared by
 * all these paths and is pruned after each full reload so it only names recipients still loaded.
 */
package com.jalmevel.android.ui.activities.address;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.CountryDataManager;
import com.jalmevel.android.database.managers.TNRecipientManager;
import com.jalmevel.android.network.SyncOperation;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNRecipient;
import com.jalmevel.android.ui.account.SignActivity;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.adapters.AddressSelectListAdapter;
import com.jalmevel.android.utils.DeviceInfoUtils;
import com.jalmevel.android.utils.TNLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for its own buttons and as the adapter's callback for row selection
 * and edit taps.
 */
public class AddressSelectActivity extends TNBaseActivity implements View.OnClickListener, AddressSelectListAdapter.ListItemClicked {

    public static final String SINGLE_SELECTION_TAG = "single_selection";
    /**
     * Intent extra key for a serializable ArrayList<Long> of recipient ids to start preselected;
     * read in onCreate.
     */
    public static final String SELECTED_ADDRESSES_TAG = "already_selected_addresses";
    public static final String HAS_ADDRESSES_TAG = "has_addresses";
    /**
     * Key used both for the ArrayList<Long> of selected ids this activity returns and for the
     * single recipient id AddAddressActivity sends back.
     */
    public static final String RESULT_TAG = "selected_recipients";
    public static final String VIEW_ONLY = "view_only";
    /**
     * Request code for SignActivity; onActivityResult treats any request code other than
     * ADD_ADDRESS_REQUEST_CODE as the sign-in path.
     */
    public static final int TAG_SIGN_IN = 0xfe0;
    public static final int ADD_ADDRESS_REQUEST_CODE = 0xffc;
    private TextView mNumberOfAddressesSelected;
    private List<TNRecipient> mRecipients;
    private AddressSelectListAdapter mAdapter;
    private Context mContext;
    private ListView mAddressListView;
    /**
     * Ids of the currently selected recipients, shared by the selection callback, both async tasks
     * and the Done button; replaced by the list passed in the launch intent when one is given.
     */
    private ArrayList<Long> mSelectedIds = new ArrayList<Long>();
    /**
     * From the launch intent; makes setUI show the list page instead of the empty page while the
     * recipient list is null or empty.
     */
    private boolean mHasAddresses = false;
    private boolean mViewOnly = false;
    private boolean mSignUp = false;
    /**
     * Set true by the sync broadcast and false when a sign-in succeeds; the progress dialog is
     * only dismissed after a reload while this is true.
     */
    private boolean mSyncAnswered = false;
    /**
     * True after a successful sign-in that was not a sign-up; makes GetRecipientsAsyncTask show a
     * blocking progress dialog until the sync answer arrives.
     */
    private boolean mShowProgress = false;
    private boolean mSingleSelection = false;
    private TextView mSignInAddresses;
    private TextView mSignInNoAddress;
    /**
     * Two-letter codes compared case-insensitively against the home country code in
     * startAddAddressActivity.
     */
    public static String UK_COUNTRY_CODE = "GB";
    public static String US_COUNTRY_CODE = "US";
    public static String AUSTRALIA_COUNTRY_CODE = "AU";
    public static String GERMANY_COUNTRY_CODE = "DE";

    static final int UK_COUNTRY_ID = 1;
    static final int US_COUNTRY_ID = 37;
    static final int AUSTRALIA_COUNTRY_ID = 51;
    static final int GERMANY_COUNTRY_ID = 5;
    private ViewFlipper mViewFlipper;

    /**
     * Registered in onCreate for the local "com.jalmevel.android.sync" action and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver mMessageReceiver;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_address_main_page_layout);
        mContext = this;
        mRecipients = new ArrayList<TNRecipient>();

        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast; a missing extra gives null, which is replaced below with an empty
            // list so later size and contains calls work.
            mSelectedIds = (ArrayList<Long>) intent.getSerializableExtra(SELECTED_ADDRESSES_TAG);
            if (mSelectedIds == null) {
                mSelectedIds = new ArrayList<>();
            }
            mHasAddresses = intent.getBooleanExtra(HAS_ADDRESSES_TAG, false);
            mSingleSelection = intent.getBooleanExtra(SINGLE_SELECTION_TAG, false);
            mViewOnly = intent.getBooleanExtra(VIEW_ONLY, false);
        }
        mViewFlipper = ((ViewFlipper) findViewById(R.id.viewFlipper));
        findViewById(R.id.rlAddNoAddress).setOnClickListener(this);
        findViewById(R.id.rlAddAddress).setOnClickListener(this);
        findViewById(R.id.doneButtonAddress).setOnClickListener(this);
        findViewById(R.id.rlAddAddressViewOnly).setOnClickListener(this);
        // View-only mode binds the ListView on flipper page 2 instead of the selectable list on
        // page 1.
        if (mViewOnly) {
            mAddressListView = (ListView) findViewById(R.id.lvAddresses);
        } else {
            mAddressListView = (ListView) findViewById(R.id.addressList);
        }
        mNumberOfAddressesSelected = (TextView) findViewById(R.id.numberOfAddressesSelected);
        mSignInAddresses = (TextView) findViewById(R.id.signInButtonAddress);
        mSignInNoAddress = ((TextView) findViewById(R.id.signInButtonNoAddress));
        mSignInAddresses.setOnClickListener(this);
        mSignInNoAddress.setOnClickListener(this);
        // Runs when the recipient sync reports back: it marks the answer as received, so the next
        // reload's onPostExecute can dismiss the progress dialog, then starts that reload.
        mMessageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                TNLog.d("SYNC DONE", "SYNC DONE");
                mSyncAnswered = true;
                new GetRecipientsAsyncTask().execute();
            }
        };
        // selection mode: 2 = single, 1 = multiple
        mAdapter = new AddressSelectListAdapter(this, mSingleSelection ? 2 : 1, !mViewOnly);
        mAddressListView.setAdapter(mAdapter);
        // The load starts before setUI, but setUI runs at once with the still-empty list, so the
        // first page shown depends on mHasAddresses until the task finishes and calls refreshUI.
        new GetRecipientsAsyncTask().execute();
        setUI();
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("com.jalmevel.android.sync"));
    }

    /**
     * Chooses the flipper page: 2 for view-only, 0 when there are no recipients and the caller
     * reported none, otherwise 1 with the selection count. Sign-in buttons are hidden once the
     * user is signed in, and the count is hidden in single selection.
     */
    private void setUI() {
        if (mViewOnly) {
            mViewFlipper.setDisplayedChild(2);
        } else {
            if ((mRecipients == null || mRecipients.size() <= 0) && !mHasAddresses) {
                mViewFlipper.setDisplayedChild(0);
                mSignInNoAddress.setVisibility(ApplicationController.getAccountManager().isUserSignedIn() ? View.GONE : View.VISIBLE);
            } else {
                mViewFlipper.setDisplayedChild(1);
                mSignInAddresses.setVisibility(ApplicationController.getAccountManager().isUserSignedIn() ? View.GONE : View.VISIBLE);
                setNumberOfSelectedAddresses();
            }
        }
        if (mSingleSelection) {
            mNumberOfAddressesSelected.setVisibility(View.INVISIBLE);
        } else {
            mNumberOfAddressesSelected.setVisibility(View.VISIBLE);
        }
    }

    private void setNumberOfSelectedAddresses() {
        if (mSelectedIds.size() == 0) {
            mNumberOfAddressesSelected.setText(R.string.address_book_no_selected);
        } else {
            // The plural string is formatted with the count itself and then placed into the
            // summary string; with 3 ids, the quantity form for 3 gets 3 filled in.
            mNumberOfAddressesSelected.setText(getString(R.string.address_book_number_selected, String.format(
                    getResources().getQuantityString(R.plurals.number_of_addresses, mSelectedIds.size()), mSelectedIds.size())));
        }
    }

    /**
     * Opens the add-address screen for a new recipient, passing a preset home form when the user's
     * home country is one of four supported ones.
     */
    private void startAddAddressActivity() {
        Intent addAddress = new Intent(this.mContext, AddAddressActivity.class);
        // setup home address options
        String homeCountryCode = null;

        // -1 means no home country is stored, so the device locale is used instead; otherwise the
        // stored id is matched against the country table to get its code.
        int userHome = ApplicationController.getAccountManager().getUserHomeCountryId();
        if (userHome == -1) {
            // use locale for new users
            homeCountryCode = DeviceInfoUtils.getDeviceLocale();
        } else {
            for (Country country : CountryDataManager.getCountries()) {
                if (country.getId() == userHome) {
                    homeCountryCode = country.getCountryCode();
                }
            }
        }
        // A null code, or one that matches none of the four, starts the screen with no form
        // extras.
        if (homeCountryCode != null) {
            if (homeCountryCode.equalsIgnoreCase(UK_COUNTRY_CODE)) {
                addAddress.putExtra(AddAddressActivity.TAG_HAS_TWO_FORMS, true);
                addAddress.putExtra(AddAddressActivity.TAG_FORM_HOME, AddAddressActivity.TAG_HOME_UK);
            } else if (homeCountryCode.equalsIgnoreCase(US_COUNTRY_CODE)) {
                addAddress.putExtra(AddAddressActivity.TAG_HAS_TWO_FORMS, true);
                addAddress.putExtra(AddAddressActivity.TAG_FORM_HOME, AddAddressActivity.TAG_HOME_US);
            } else if (homeCountryCode.equalsIgnoreCase(AUSTRALIA_COUNTRY_CODE)) {
                addAddress.putExtra(AddAddressActivity.TAG_HAS_TWO_FORMS, true);
                addAddress.putExtra(AddAddressActivity.TAG_FORM_HOME, AddAddressActivity.TAG_HOME_AUSTRALIA);
            } else if (homeCountryCode.equalsIgnoreCase(GERMANY_COUNTRY_CODE)) {
                addAddress.putExtra(AddAddressActivity.TAG_HAS_TWO_FORMS, true);
                addAddress.putExtra(AddAddressActivity.TAG_FORM_HOME, AddAddressActivity.TAG_HOME_GERMANY);
            }
        }

        startActivityForResult(addAddress, ADD_ADDRESS_REQUEST_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the pages and sign-in buttons on every return, for example after SignActivity
        // changes the signed-in state.
        setUI();
    }

    @Override
    public void onListItemEditClicked(TNRecipient recipient) {
        // Opens the edit screen for the tapped recipient; a first address of type 1 marks it as
        // the home billing address, the same type the sort puts first.
        Intent addAddressIntent = new Intent(mContext, AddAddressActivity.class);
        addAddressIntent.putExtra(AddAddressActivity.TAG_EDIT_ADDRESS, recipient);
        // first address of type 1 is the home (billing) address
        if (recipient.addresses != null && recipient.addresses.size() > 0 && recipient.addresses.get(0).type == 1) {
            addAddressIntent.putExtra(AddAddressActivity.TAG_IS_HOME_BILLING_ADDRESS, true);
        }
        startActivityForResult(addAddressIntent, ADD_ADDRESS_REQUEST_CODE);
    }

    /**
     * Toggles the tapped recipient: if its id is already selected, every copy is removed;
     * otherwise it is added, or in single selection it replaces the whole selection. With [3, 7],
     * tapping 7 gives [3]; tapping 9 gives [3, 9] in multiple mode or [9] in single mode.
     */
    @Override
    public void onListItemSelected(TNRecipient recipient) {
        boolean removed = false;
        // Walks backwards so removing an entry does not shift indexes still to be visited.
        for (int i = mSelectedIds.size() - 1; i >= 0; i--) {
            Long currentSelectedId = mSelectedIds.get(i);
            if (currentSelectedId == recipient._id) {
                removed = true;
                mSelectedIds.remove(currentSelectedId);
            }
        }
        if (!removed) {
            if (!mSingleSelection) {
                mSelectedIds.add(recipient._id);
            } else {
                mSelectedIds.clear();
                mSelectedIds.add(recipient._id);
                // Only single selection pushes the selection back to the adapter, so the
                // previously selected row is updated as well.
                mAdapter.setSelection(mSelectedIds);
            }
        }
        setNumberOfSelectedAddresses();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // A successful add or edit returns the recipient id; -1 means no id came back, so nothing
        // is refreshed.
        if (requestCode == ADD_ADDRESS_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Long newRecipientId = data.getLongExtra(AddressSelectActivity.RESULT_TAG, -1);
                if (newRecipientId != -1) {
                    new FetchUpdatedRecipientAsyncTask().execute(newRecipientId);
                    // The shown list is patched from the local store right away while the server
                    // sync runs alongside.
                    new SyncOperation(AddressSelectActivity.this).syncRecipients();
                }
            }
        } else {
            // Sign-in path. A sign-up result skips the progress dialog; a plain successful sign-in
            // shows it and waits for the sync broadcast before hiding it.
            if (data != null) {
                mSignUp = data.getBooleanExtra("wasASignUp", false);
            }
            if (!mSignUp) {
                if (resultCode == RESULT_OK) {
                    mShowProgress = true;
                    mSyncAnswered = false;
                }
            }
            // Reloads from the local store now; the sync broadcast triggers another reload once
            // the sync finishes.
            new GetRecipientsAsyncTask().execute();
            new SyncOperation(AddressSelectActivity.this).syncRecipients();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate so the receiver stops starting reloads once the
        // activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onClick(View view) {
        // The three add rows share one action; the flipper page decides which of them is visible.
        switch (view.getId()) {
            case R.id.rlAddAddressViewOnly:
            case R.id.rlAddAddress:
            case R.id.rlAddNoAddress:
                startAddAddressActivity();
                break;
            case R.id.signInButtonAddress:
            case R.id.signInButtonNoAddress:
                Intent intent = new Intent(mContext, SignActivity.class);
                startActivityForResult(intent, TAG_SIGN_IN);

                break;
            case R.id.doneButtonAddress:
                // Returns the selected ids, possibly an empty list, as the result; the back arrow
                // in onOptionsItemSelected finishes without setting a result.
                Intent result = new Intent();
                result.putExtra(RESULT_TAG, mSelectedIds);
                setResult(RESULT_OK, result);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Reloads every recipient from the local store, attaches their addresses and hands the result
     * to refreshUI on the main thread; it returns null when the store has no recipients.
     */
    private class GetRecipientsAsyncTask extends AsyncTask<Void, Void, List<TNRecipient>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reuses a dialog that is already showing so repeated reloads do not stack dialogs.
            if (mShowProgress) {
                if (pDialog == null || !pDialog.isShowing()) {
                    pDialog = ProgressDialog.show(AddressSelectActivity.this, "", getString(R.string.retrieving_addresses), false);
                }
            }
        }

        @Override
        protected List<TNRecipient> doInBackground(Void... voids) {
            TNRecipientManager manager = new TNRecipientManager();
            ArrayList<TNRecipient> recipients = manager.getAllRecipients();
            if (recipients.size() == 0) {
                recipients = null;
            } else {
                // Builds a comma-separated id list for a single address lookup; ids 4, 8 and 15
                // give "4,8,15".
                StringBuilder in = new StringBuilder();
                in.append(recipients.get(0)._id);
                for (int i = 1; i < recipients.size(); i++) {
                    in.append(',').append(recipients.get(i)._id);
                }
                HashMap<Long, ArrayList<TNAddress>> addressList = manager.getAddressesByRecipient(in.toString());
                // Walks backwards so removing recipients without addresses keeps the remaining
                // indexes valid. The list can end up empty here, unlike the null returned when the
                // store has no recipients at all.
                for (int i = recipients.size() - 1; i >= 0; i--) {
                    TNRecipient currentRecipient = recipients.get(i);
                    if (addressList.containsKey(currentRecipient._id)) {
                        ArrayList<TNAddress> currentAddresses = addressList.get(currentRecipient._id);
                        currentRecipient.addresses.addAll(currentAddresses);
                    } else {
                        // recipient without any address
                        recipients.remove(i);
                    }
                }
                //Set first the Home Address
                Collections.sort(recipients, new Comparator<TNRecipient>() {
                    // Orders by first address: a recipient whose first address has type 1 (home)
                    // goes before any other, two non-home recipients compare by first name
                    // ignoring case, and two home recipients compare equal.
                    @Override
                    public int compare(TNRecipient tnRecipient, TNRecipient tnRecipient2) {
                        int result = 0;
                        try {
                            TNAddress address1 = tnRecipient.addresses.get(0);
                            TNAddress address2 = tnRecipient2.addresses.get(0);
                            if (address1.type == 1 && address2.type != 1) {
                                result = -1;
                            } else if (address2.type == 1 && address1.type != 1) {
                                result = 1;
                            } else if (address1.type != 1) {
                                result = tnRecipient.firstName.compareToIgnoreCase(tnRecipient2.firstName);
                            }
                        } catch (Exception e) {
                            // Any failure, such as an empty address list or a null first name,
                            // makes the pair compare equal.
                            result = 0;
                        }
                        return result;
                    }
                });
            }
            return recipients;
        }

        /**
         * Drops selected ids that no longer match a loaded recipient, or clears all of them when
         * nothing was loaded, before passing the list to the adapter.
         */
        @Override
        protected void onPostExecute(List<TNRecipient> recipients) {
            super.onPostExecute(recipients);
            if (recipients != null) {
                for (int i = mSelectedIds.size() - 1; i >= 0; i--) {
                    boolean found = false;
                    long recipientId = mSelectedIds.get(i);
                    for (TNRecipient rec : recipients) {
                        if (rec._id == recipientId) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        // recipientId is a primitive long, so indexOf boxes it to find the
                        // position, and remove then takes that int index.
                        mSelectedIds.remove(mSelectedIds.indexOf(recipientId));
                    }
                }
            } else {
                mSelectedIds.clear();
            }
            refreshUI(recipients);
            // The dialog stays up after reloads that run before the sync broadcast; the reload the
            // broadcast starts is the one that dismisses it.
            if (mSyncAnswered && pDialog != null) {
                pDialog.dismiss();
                mShowProgress = false;
            }
        }
    }

    /**
     * Replaces the shown list: the adapter gets the list and the selection, then setUI picks the
     * page from the new list.
     */
    private void refreshUI(List<TNRecipient> recipients) {
        this.mRecipients = recipients;
        mAdapter.setData(mRecipients);
        mAdapter.setSelection(mSelectedIds);
        setUI();
    }

    /**
     * Patches the currently shown list for one recipient id instead of reloading everything, then
     * updates the selection to match.
     */
    private class FetchUpdatedRecipientAsyncTask extends AsyncTask<Long, Void, List<TNRecipient>> {
        /**
         * Set in doInBackground and read in onPostExecute; at most one of the two is set per run.
         */
        private Long mDeletedId;
        private Long mAddedId;

        @Override
        protected List<TNRecipient> doInBackground(Long... longs) {
            TNRecipientManager manager = new TNRecipientManager();
            ArrayList<TNRecipient> result = new ArrayList<TNRecipient>();
            // A null lookup is treated as deletion of that id.
            TNRecipient updated = manager.getRecipientById(longs[0]);

            // Works on a copy of the shown list, which is null when nothing was loaded.
            if (mRecipients != null) {
                result.addAll(mRecipients);
            }
            if (updated == null) {
                // deleted
                mDeletedId = longs[0];
                for (int i = result.size() - 1; i >= 0; i--) {
                    TNRecipient current = result.get(i);
                    if (current._id == longs[0]) {
                        result.remove(i);
                    }
                }
            } else if (updated.status == 1) {
                // add the recipient to the list and select it
                result.add(updated);
                // Status 1 marks a newly added recipient; it is appended at the end without
                // re-sorting, and its id is selected in onPostExecute.
                mAddedId = updated._id;
            } else if (updated.isHomeRecipient()) {
                // the home recipient is the first entry
                if (result.size() > 0) {
                    // Relies on the sort having put the home recipient at index 0; on an empty
                    // list the update is not shown.
                    result.set(0, updated);
                }
            } else {
                // replace the entry with the same recipient id
                int size = result.size() - 1;
                for (int i = 0; i <= size; i++) {
                    if (result.get(i).recipientId != null) {
                        if (result.get(i).recipientId.equals(updated.recipientId)) {
                            result.set(i, updated);
                        }
                    }
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(List<TNRecipient> recipients) {
            super.onPostExecute(recipients);
            if (mDeletedId != null && mSelectedIds.contains(mDeletedId)) {
                // mDeletedId is a boxed Long, so this removes by value, not by index.
                mSelectedIds.remove(mDeletedId);
            }
            // A newly added recipient becomes selected, replacing the selection in single mode; in
            // view-only mode it is not added, though a single-mode selection is still cleared.
            if (mAddedId != null && !mSelectedIds.contains(mAddedId)) {
                if (mSingleSelection) {
                    mSelectedIds.clear();
                }
                if (!mViewOnly) {
                    mSelectedIds.add(mAddedId);
                }
            }
            refreshUI(recipients);
        }
    }
}
