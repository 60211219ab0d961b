package com.jalmevel.android.ui.activities.address;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.network.managers.TNNetworkManager;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNRecipient;
import com.jalmevel.android.ui.fragments.address.AddressFormAustraliaFragment;
import com.jalmevel.android.ui.fragments.address.AddressFormBaseFragment;
import com.jalmevel.android.ui.fragments.address.AddressFormGermanyFragment;
import com.jalmevel.android.ui.fragments.address.AddressFormUKFragment;
import com.jalmevel.android.ui.fragments.address.AddressFormUSFragment;
import com.jalmevel.android.ui.fragments.address.AddressFormWorldFragment;

import java.util.UUID;

/**
 * Activity that contains the form fragment for adding addresses from sign up page
 */
public class AddAddressFromSignActivity extends BaseAddAddressActivity
        implements AddressFormBaseFragment.AddressFormAddAddressInterface {
    /**
     * TAG provided in intent - if TAG not found, it will be set to false
     */
    public static String TAG_CAN_SKIP = "CAN_SKIP"; // how the user can quit the add address flow (with skip button or GoBack button)
    public static String TAG_SHOW_EXIT_PROMPT = "SHOW_PROMPT"; // should prompt the user when he wants to exit the current flow (press home or back button)
    public static String TAG_IS_SIGN_UP = "FROM_SIGN_UP"; // if flow is triggered from sign up - no need to call update account request

    /**
     * Variables that hold the flag of the TAGS if they are found in the given intent
     */
    private boolean mCanSkip = false;
    private boolean mShowPrompt = false;
    private boolean mIsSignUp = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_address_add_layout);

        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mContext = this;

        mIsHomeOrBillingAddress = true;

        // Set the respective background color
        mTransitionActionBar = (TransitionDrawable) getResources().getDrawable(R.drawable.address_bar_transition_home);
        mTransitionButtonsLayout = (TransitionDrawable) getResources().getDrawable(R.drawable.address_bar_transition_home);
        mTransitionDelimiterLayout = (TransitionDrawable) getResources().getDrawable(R.drawable.address_bar_transition_home);

        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setBackgroundDrawable(mTransitionActionBar);
        }

        // The world fragment is always created, since it is the default form and the second tab of
        // the two-form layout.
        if (mFormWorldFragment == null) {
            mFormWorldFragment = new AddressFormWorldFragment(); // default fragment
            mFormWorldFragment.setAddAddressCallback(this);
        }


        Intent intent = getIntent();
        // With no intent, all flags stay false and no form fragment is added to the container.
        if (intent != null) {
            mCanSkip = intent.getBooleanExtra(TAG_CAN_SKIP, false);
            mShowPrompt = intent.getBooleanExtra(TAG_SHOW_EXIT_PROMPT, false);
            mIsSignUp = intent.getBooleanExtra(TAG_IS_SIGN_UP, false);

            boolean hasTwoForms = intent.getBooleanExtra(TAG_HAS_TWO_FORMS, false);
            String form = intent.getStringExtra(TAG_FORM_HOME);

            // if two forms, it depends on the home country of the user (it will be received in the intent)
            if (hasTwoForms && !TextUtils.isEmpty(form) && (form.equals(TAG_HOME_UK) || form.equals(TAG_HOME_US) || form.equals(TAG_HOME_AUSTRALIA) || form.equals(TAG_HOME_GERMANY))) {

                // Load the view stub for the two buttons layout
                ViewStub stub = (ViewStub) findViewById(R.id.formTwoButtons);
                View topView = stub.inflate();

                // Initialize all the variables and add the default home country form to the fragment screen of the activity.
                mButtonsLayout = (LinearLayout) findViewById(R.id.twoButtonsLayout);
                mSeparatorLayout = (LinearLayout) findViewById(R.id.separationLayout);
                mSeparatorLayout.setBackground(mTransitionDelimiterLayout);
                mButtonsLayout.setBackground(mTransitionButtonsLayout);
                mSeparatorView = findViewById(R.id.separationView);

                mTabButtonHome = (TextView) topView.findViewById(R.id.tvUK);
                mTabButtonWorld = (TextView) topView.findViewById(R.id.tvWorld);
                // This is the same string checked above, so it is non-empty here. The UK branch
                // below is reached only for TAG_HOME_UK.
                mHomeString = intent.getStringExtra(TAG_FORM_HOME);
                // The tab label is the raw tag string from the intent.
                mTabButtonHome.setText(intent.getStringExtra(TAG_FORM_HOME));

                if (mFormHomeFragment == null) {
                    if (mHomeString.equals(TAG_HOME_US)) {
                        mFormHomeFragment = new AddressFormUSFragment();
                    } else if (mHomeString.equals(TAG_HOME_AUSTRALIA)) {
                        mFormHomeFragment = new AddressFormAustraliaFragment();
                    } else if (mHomeString.equals(TAG_HOME_GERMANY)) {
                        mFormHomeFragment = new AddressFormGermanyFragment();
                    } else {
                        mFormHomeFragment = new AddressFormUKFragment();
                    }
                    mFormHomeFragment.setAddAddressCallback(this);
                }

                mFormHomeFragment.setmIsHomeOrBillingAddress();

                mFormWorldFragment.setmIsHomeOrBillingAddress();
                if (mFormWorldFragment == null) {
                    mFormWorldFragment = new AddressFormWorldFragment();
                }

                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.containerLayout, mFormHomeFragment)
                        .commit();

                setListeners();
            } else { // if the form provided by the intent does not have any home forms - it only has the world form and nothing else
                mIsShowingWorld = true;
                // The edited recipient is read only on the world-only path, and only its first
                // address is loaded.
                mCurrentRecipient = (TNRecipient) intent.getSerializableExtra(TAG_EDIT_ADDRESS);
                if (mCurrentRecipient != null && mCurrentRecipient.addresses != null
                        && mCurrentRecipient.addresses.size() > 0) {
                    mCurrentAddress = mCurrentRecipient.addresses.get(0);
                }

                mFormWorldFragment.setmIsHomeOrBillingAddress();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.containerLayout, mFormWorldFragment)
                        .commit();

                // Edit mode starts only when the recipient has at least one address. Otherwise the
                // form adds a new one.
                if (mCurrentAddress != null) {
                    mFormWorldFragment.setSavedAddress(mCurrentAddress);
                    mFormWorldFragment.setEditMode();
                    mIsInEditMode = true;
                    mFormWorldFragment.setHomeOrBillingAddressEdited();
                }

            }
        }

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        getMenuInflater().inflate(R.menu.add_home_address_menu, menu);

        // The skip button is visible only if by intent we set TAG_CAN_SKIP to true
        MenuItem skipItem = menu.findItem(R.id.skip);

        // The skip item is hidden unless the intent allowed skipping. A menu without the item is
        // left unchanged.
        if (skipItem != null && !mCanSkip) {
            skipItem.setVisible(false);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                hideKeyboardFromActivity();

                onCancelActivity();

                return true;
            }
            case R.id.skip: {
                hideKeyboardFromActivity();

                onCancelActivity();

                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }

    }

    @Override
    public void onAddAddressClicked(TNAddress address) {
        // Timestamps are whole seconds. For example, 12345678 ms becomes 12345 s.
        long currentTime = System.currentTimeMillis() / 1000L;

        // Save the first and last name of the user in the application
        ApplicationController.getAccountManager().saveUserFirstName(address.firstName);
        ApplicationController.getAccountManager().saveUserLastName(address.lastName);

        if (mIsInEditMode) {
            mCurrentRecipient.firstName = address.firstName;
            mCurrentRecipient.lastName = address.lastName;

            // Edited records get status 2, while new ones get status 1 below.
            mCurrentRecipient.status = 2;
            mCurrentRecipient.modified = currentTime;
            address.status = 2;
            address.modified = currentTime;

            // Perform the UpdateAccount request for the home address
            if (address.type == 1 && !mIsSignUp) {
                doUpdateAccountRequest(address);
            }

            new UpdateRecipientAndAddressAsyncTask().execute(mCurrentRecipient, address);
        } else {
            // A new address from this screen is always stored as type 1, whatever the form
            // returned.
            address.type = 1;

            // clientId is generated only when it is null or empty, so a form-supplied id survives.
            if (TextUtils.isEmpty(address.clientId)) { // Generate a custom client id if needed
                address.clientId = UUID.randomUUID().toString();
            }

            address.status = 1;

            // A fresh uuid is made for every new address, replacing any the form set. The clientId
            // above is kept when already present.
            address.uuid = UUID.randomUUID().toString(); // Generate an unique uuid for the address
            address.created = currentTime;
            address.modified = currentTime;

            // Perform the UpdateAccount request for the home address
            if (address.type == 1 && !mIsSignUp) {
                doUpdateAccountRequest(address);
            }

            new CreateAddressAsyncTask().execute(address);
        }

        // This runs in both branches after the async task has started, so the home country follows
        // whatever address was just submitted.
        ApplicationController.getAccountManager().saveUserHomeCountryId(address.getCountryId());
    }

    @Override
    public void onBackPressed() {
        hideKeyboardFromActivity();

        // The exit prompt appears only when skipping is not allowed and a prompt was requested.
        // Otherwise back closes the screen at once.
        if (mCanSkip || !mShowPrompt) {
            super.onBackPressed();
        } else {
            // Alert dialog that lets the user confirm the exit from the screen
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.need_address))
                    .setMessage(getString(R.string.need_address_message))
                    .setPositiveButton(getString(R.string.exit), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Exiting from the prompt gives RESULT_CANCELED, the same result as
                            // the home and skip items.
                            onCancelActivity();
                        }
                    })
                    .setNegativeButton(getString(R.string.continue_string), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // do nothing

                        }
                    })
                    .show();
        }
    }

    private void hideKeyboardFromActivity() {

        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown explicitly by the user.
        imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Sets a result code of the activity and finishes the activity
     */
    private void onCancelActivity() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Perform a request to the UpdateAccount call to notify the server of the added address
     * @param address TNAddress that should be sent to the server
     */
    private void doUpdateAccountRequest(TNAddress address) {
        ContentValues cvUser = new ContentValues();
        // The stored email is sent as both username and email.
        cvUser.put("username", ApplicationController.getAccountManager().getUserEmail());
        cvUser.put("email", ApplicationController.getAccountManager().getUserEmail());

        ContentValues cvAddress = new ContentValues();
        cvAddress.put("status", "NEW");
        cvAddress.put("uuid", address.uuid);
        cvAddress.put("client_address_id", address.clientId);
        cvAddress.put("created", address.created);

        // Setting empty string for title
        cvAddress.put("title", "");

        cvAddress.put("first_name", address.firstName);
        cvAddress.put("last_name", address.lastName);
        cvAddress.put("line_1", address.addressLine1);
        cvAddress.put("line_2", address.addressLine2);
        cvAddress.put("line_3", address.addressLine3);
        cvAddress.put("town", address.town);
        cvAddress.put("county_state", address.countyOrState);
        cvAddress.put("postcode", address.postcode);
        cvAddress.put("country_id", address.getCountryId());
        cvAddress.put("address_type_id", address.type);

        ApplicationController.getAccountManager().saveUserFirstName(address.firstName);
        ApplicationController.getAccountManager().saveUserLastName(address.lastName);
        new TNNetworkManager(this, "UpdateAccount").doUpdateAccountRequest(cvUser, cvAddress, null, null);
    }
}
