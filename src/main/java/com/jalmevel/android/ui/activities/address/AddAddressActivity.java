/*
 * Shows a form for adding or editing one address and turns the form's result into create, update
 * or delete tasks inherited from BaseAddAddressActivity. onCreate reads the intent: when two forms
 * are requested and the home country is one of four known tags, it inflates tab buttons and shows
 * a country-specific home form; otherwise it shows the world form and, if the intent carries a
 * recipient with an address, switches that form to edit mode. The form fragments call back into
 * onAddAddressClicked and onDeleteClicked, which set status to 1 when creating, 2 when editing and
 * 3 when deleting, and stamp times in seconds before starting a task.
 */
package com.jalmevel.android.ui.activities.address;

import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNRecipient;
import com.jalmevel.android.ui.fragments.address.AddressFormAustraliaFragment;
import com.jalmevel.android.ui.fragments.address.AddressFormBaseFragment;
import com.jalmevel.android.ui.fragments.address.AddressFormGermanyFragment;
import com.jalmevel.android.ui.fragments.address.AddressFormUKFragment;
import com.jalmevel.android.ui.fragments.address.AddressFormUSFragment;
import com.jalmevel.android.ui.fragments.address.AddressFormWorldFragment;

import java.util.UUID;

public class AddAddressActivity extends BaseAddAddressActivity implements AddressFormBaseFragment.AddressFormAddAddressInterface, AddressFormWorldFragment.WorldFormInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_address_add_layout);

        mContext = this;
        // The world fragment and its add callback are set up before the intent is read, so both
        // branches below can use it.
        if (mFormWorldFragment == null) {
            mFormWorldFragment = new AddressFormWorldFragment();
            mFormWorldFragment.setAddAddressCallback(this);
        }

        // Each of the three views gets its own transition drawable loaded from the same resource.
        mTransitionActionBar = (TransitionDrawable) getResources().getDrawable(R.drawable.address_bar_transition);
        mTransitionButtonsLayout = (TransitionDrawable) getResources().getDrawable(R.drawable.address_bar_transition);
        mTransitionDelimiterLayout = (TransitionDrawable) getResources().getDrawable(R.drawable.address_bar_transition);

        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setBackgroundDrawable(mTransitionActionBar);
            mActionBar.setTitle(R.string.address_book_action_bar_title);
        }

        Intent i = getIntent();

        if (i != null) {

            boolean hasTwoOptions = i.getBooleanExtra(TAG_HAS_TWO_FORMS, false);
            String homeCountry = i.getStringExtra(TAG_FORM_HOME);

            // Tabs appear only for the four known home tags: two forms with TAG_HOME_US gives
            // tabs, while two forms with any other or empty country falls through to the world
            // form alone.
            boolean showHomeOrWorld = hasTwoOptions && !TextUtils.isEmpty(homeCountry) && (homeCountry.equals(TAG_HOME_UK) || homeCountry.equals(TAG_HOME_US) || homeCountry.equals(TAG_HOME_AUSTRALIA) || homeCountry.equals(TAG_HOME_GERMANY));

            if (showHomeOrWorld) {

                // The stub is inflated here, and the tab buttons are looked up in the view it
                // returns.
                View v = ((ViewStub) findViewById(R.id.formTwoButtons)).inflate();

                mButtonsLayout = (LinearLayout) findViewById(R.id.twoButtonsLayout);
                mSeparatorLayout = (LinearLayout) findViewById(R.id.separationLayout);
                mSeparatorLayout.setBackground(mTransitionDelimiterLayout);
                mButtonsLayout.setBackground(mTransitionButtonsLayout);

                mSeparatorView = findViewById(R.id.separationView);
                mTabButtonHome = (TextView) v.findViewById(R.id.tvUK);
                mTabButtonWorld = (TextView) v.findViewById(R.id.tvWorld);
                mHomeString = i.getStringExtra(TAG_FORM_HOME);
                mTabButtonHome.setText(i.getStringExtra(TAG_FORM_HOME));

                // create fragments
                if (mFormHomeFragment == null) {
                    // US, Australia and Germany get their own forms; because the check above
                    // allows only four tags, the final UK fallback is reached only for
                    // TAG_HOME_UK.
                    if (mHomeString.equals(TAG_HOME_US)) {
                        mFormHomeFragment = new AddressFormUSFragment();
                    }else if (mHomeString.equals(TAG_HOME_AUSTRALIA)) {
                        mFormHomeFragment = new AddressFormAustraliaFragment();
                    }else if (mHomeString.equals(TAG_HOME_GERMANY)) {
                        mFormHomeFragment = new AddressFormGermanyFragment();
                    }else {
                        mFormHomeFragment = new AddressFormUKFragment();
                    }
                    mFormHomeFragment.setAddAddressCallback(this);
                }
                if (mFormWorldFragment == null) {
                    mFormWorldFragment = new AddressFormWorldFragment();
                }

                getSupportFragmentManager().beginTransaction().replace(R.id.containerLayout, mFormHomeFragment).commit();

                setListeners();
            } else {

                // World-only path: edit data comes from TAG_EDIT_ADDRESS, and only the recipient's
                // first address is used.
                mIsShowingWorld = true;
                mCurrentRecipient = (TNRecipient) i.getSerializableExtra(TAG_EDIT_ADDRESS);
                boolean notDeletable = i.getBooleanExtra(TAG_NOT_DELETABLE, false);

                // A missing recipient or an empty address list leaves mCurrentAddress unset, so
                // the form stays in add mode.
                if (mCurrentRecipient != null && mCurrentRecipient.addresses != null && mCurrentRecipient.addresses.size() > 0) {
                    mCurrentAddress = mCurrentRecipient.addresses.get(0);
                }

                getSupportFragmentManager().beginTransaction().replace(R.id.containerLayout, mFormWorldFragment).commit();

                if (mCurrentAddress != null) {
                    mFormWorldFragment.setSavedAddress(mCurrentAddress);
                    mFormWorldFragment.setEditMode();
                    mIsInEditMode = true;
                    mIsHomeOrBillingAddress = i.getBooleanExtra(TAG_IS_HOME_BILLING_ADDRESS, false);

                    // Home or billing edits are flagged on the form and skip registering this
                    // activity as its WorldFormInterface; other edits register it.
                    if (mIsHomeOrBillingAddress) {
                        mFormWorldFragment.setHomeOrBillingAddressEdited();
                    }else {
                        mFormWorldFragment.setInterface(this);
                    }
                    // A non-deletable address also gets the edit title, and the form is told to
                    // hide delete.
                    if (notDeletable) {
                        if (mActionBar != null) {
                            mActionBar.setTitle(R.string.address_book_action_bar_title_edit);
                        }
                        mFormWorldFragment.setForceNotShowDelete();
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow cancels with RESULT_CANCELED; every other item goes to the superclass,
        // whose answer is returned.
        boolean isConsumed = true;

        switch (item.getItemId()) {
            case android.R.id.home:

                setResult(RESULT_CANCELED);
                finish();
                break;
            default:
                isConsumed = super.onOptionsItemSelected(item);
        }
        return isConsumed;
    }

    @Override
    public void onAddAddressClicked(TNAddress address) {

        // seconds since the epoch
        long time = System.currentTimeMillis() / 1000L;

        if (mIsInEditMode) {
            // For type 5 only the address is stamped and sent to the type/order update task;
            // otherwise the recipient takes the address's names and both are stamped and updated
            // together.
            if(address.type == 5){

                address.status = 2;
                address.modified = time;
                new BaseAddAddressActivity.UpdateTypeOrderAddressAsyncTask().execute(address);
            }else {

                mCurrentRecipient.firstName = address.firstName;
                mCurrentRecipient.lastName = address.lastName;
                mCurrentRecipient.status = 2;
                mCurrentRecipient.modified = time;
                address.status = 2;
                address.modified = time;

                new BaseAddAddressActivity.UpdateRecipientAndAddressAsyncTask().execute(mCurrentRecipient, address);
            }
        } else {

            // A client id is generated only when missing, so an id already on the address is kept.
            if (TextUtils.isEmpty(address.clientId)) {
                address.clientId = UUID.randomUUID().toString();
            }

            address.status = 1;
            // Created and modified share one timestamp, for example 1234567 ms gives 1234 for
            // both.
            address.created = time;
            address.modified = time;

            new CreateAddressAsyncTask().execute(address);
        }
    }

    /**
     * Relies on mCurrentRecipient and mCurrentAddress loaded by the edit branch of onCreate; both
     * are marked status 3 with the same time and sent in one update task.
     */
    @Override
    public void onDeleteClicked() {

        long time = System.currentTimeMillis() / 1000L;

        mCurrentRecipient.status = 3;
        mCurrentAddress.status = 3;
        mCurrentRecipient.modified = time;
        mCurrentAddress.modified = time;
        new UpdateRecipientAndAddressAsyncTask().execute(mCurrentRecipient, mCurrentAddress);
    }
}
