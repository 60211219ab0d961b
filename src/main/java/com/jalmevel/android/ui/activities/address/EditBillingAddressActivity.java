/*
 * Shows the world address form for a billing address, filled in and put into edit mode when the
 * Intent carries an address under TAG_EDIT_ADDRESS. When the form submits an address, it is marked
 * as type 2 and saved on a background thread through TNRecipientManager. The account's billing
 * country is updated from it, and the activity returns it under "selected_recipients" with
 * RESULT_OK. A null submission, back and Up all end with RESULT_CANCELED, the last two after
 * hiding the keyboard.
 */
package com.jalmevel.android.ui.activities.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNRecipientManager;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.ui.fragments.address.AddressFormBaseFragment;
import com.jalmevel.android.ui.fragments.address.AddressFormWorldFragment;

public class EditBillingAddressActivity extends BaseAddAddressActivity implements
        AddressFormBaseFragment.AddressFormAddAddressInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_address_add_layout);

        mContext = this;

        mIsHomeOrBillingAddress = true;

        mTransitionActionBar = (TransitionDrawable) getResources().getDrawable(R.drawable.address_bar_transition_home);
        mTransitionButtonsLayout = (TransitionDrawable) getResources().getDrawable(R.drawable.address_bar_transition_home);

        mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setBackgroundDrawable(mTransitionActionBar);
        }

        // The form reports its submission back through onAddAddressClicked, which is set here as
        // its callback.
        if (mFormWorldFragment == null) {
            mFormWorldFragment = new AddressFormWorldFragment();
            mFormWorldFragment.setAddAddressCallback(this);
        }

        final Intent intent = getIntent();
        if (intent != null) {
            mIsShowingWorld = true;
            mCurrentAddress =  (TNAddress) intent.getSerializableExtra(TAG_EDIT_ADDRESS);
            mFormWorldFragment.setmIsHomeOrBillingAddress();
            getSupportFragmentManager().beginTransaction().replace(R.id.containerLayout, mFormWorldFragment).commit();
            // Without an address extra, the form stays empty for creating a new billing address.
            // With one, the form is filled in and mIsInEditMode records the edit.
            if (mCurrentAddress != null) {
                mFormWorldFragment.setSavedAddress(mCurrentAddress);
                mFormWorldFragment.setEditMode();
                mIsInEditMode = true;
                mFormWorldFragment.setHomeOrBillingAddressEdited();
            }
        }
    }

    @Override
    public void onAddAddressClicked(TNAddress address) {
        // Saving runs in UpdateBillingAddressAsyncTask off the main thread, and a null address
        // from the form is treated as a cancel.
        if (address != null) {
            // billing address type
            address.type = 2;
            new UpdateBillingAddressAsyncTask().execute(address);
        } else {
            onCancelActivity();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        switch (item.getItemId()) {
            case android.R.id.home: {
                hideKeyboardFromActivity();
                onCancelActivity();
                consumed = true;
                break;
            }
            default: {
                consumed = super.onOptionsItemSelected(item);
                break;
            }
        }
        return consumed;
    }

    @Override
    public void onBackPressed() {
        hideKeyboardFromActivity();
        onCancelActivity();
    }

    private void hideKeyboardFromActivity() {
        InputMethodManager im = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // Uses the decor view's window token so the keyboard hides whichever field holds focus.
        // HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
        im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void onCancelActivity() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private class UpdateBillingAddressAsyncTask extends AsyncTask<Object,Void,TNAddress> {

        @Override
        protected TNAddress doInBackground(Object... params) {
            TNAddress newAddress = (TNAddress) params[0];
            newAddress.status = 2;
            // Stamps the modification time in whole seconds, so 1,234,567 ms becomes 1,234.
            newAddress.modified = System.currentTimeMillis() / 1000l;

            TNRecipientManager dataManager = new TNRecipientManager();
            dataManager.updateOrCreateAddress(newAddress);

            // Keeps the account's stored billing country in line with the saved address.
            ApplicationController.getAccountManager().saveUserBillingCountryId(newAddress.getCountryId());

            return newAddress;
        }

        @Override
        protected void onPostExecute(TNAddress address) {
            super.onPostExecute(address);
            Intent resultIntent = new Intent();
            if (address != null) {
                resultIntent.putExtra("selected_recipients", address);
                setResult(RESULT_OK, resultIntent);
                finish();
            } else {
                onCancelActivity();
            }
        }
    }

}
