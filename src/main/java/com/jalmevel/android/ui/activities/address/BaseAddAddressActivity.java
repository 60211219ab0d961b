/*
 * An abstract activity base that keeps a home-address form fragment and a world-address form
 * fragment in one container and writes the entered address to the local SQLite database. The tab
 * clicks wired by setListeners call switchToHomeForm or switchToWorldForm. Each switch carries the
 * partly filled address across with getSavedAddress(false) and setSavedAddress, swaps the
 * fragment, reverses three transition drawables, slides the separator and recolours the status
 * bar. mIsShowingWorld records which form is shown. Three AsyncTasks save data off the main
 * thread, then set the activity result and finish. The views, fragments and drawables are not
 * assigned here and must be set before the listeners fire.
 */
package com.jalmevel.android.ui.activities.address;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Build;
import androidx.appcompat.app.ActionBar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.TNRecipientManager;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.TNRecipient;
import com.jalmevel.android.ui.activities.TNBaseActivity;
import com.jalmevel.android.ui.fragments.address.AddressFormHomeFragment;
import com.jalmevel.android.ui.fragments.address.AddressFormWorldFragment;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Activity that holds the home and world address form fragments
 */
public abstract class BaseAddAddressActivity extends TNBaseActivity {

    // Keys
    public static String TAG_HAS_TWO_FORMS = "HAS_TWO_FORMS";
    public static String TAG_FORM_HOME = "HOME_TITLE";
    public static String TAG_EDIT_ADDRESS = "ADDRESS_TO_EDIT";
    public static String TAG_NOT_DELETABLE = "NOT_DELETABLE";
    public static String TAG_IS_HOME_BILLING_ADDRESS = "HOME_OR_BILLING_ADDRESS";

    public static String TAG_HOME_UK = "UK";
    public static String TAG_HOME_US = "US";
    public static String TAG_HOME_AUSTRALIA = "Australia";
    public static String TAG_HOME_GERMANY = "Germany";

    // Android objects
    protected Context mContext;
    protected AddressFormHomeFragment mFormHomeFragment;
    protected AddressFormWorldFragment mFormWorldFragment;
    protected LinearLayout mSeparatorLayout, mButtonsLayout;
    protected TextView mTabButtonHome, mTabButtonWorld;
    protected ActionBar mActionBar;
    protected View mSeparatorView;

    // Transitions for status bar and actionbar
    protected TransitionDrawable mTransitionActionBar, mTransitionButtonsLayout, mTransitionDelimiterLayout;
    /**
     * Milliseconds, shared by the drawable cross-fades and the separator slide so both run for the
     * same time.
     */
    private final int TRANSITION_DURATION = 100;

    // Data
    protected TNAddress mCurrentAddress;
    protected TNRecipient mCurrentRecipient;
    /**
     * Starts on the home form. Both switch methods check this flag because each reverseTransition
     * call flips the drawables' direction, so an unguarded second call would undo the first.
     */
    protected boolean mIsShowingWorld = false;
    protected boolean mIsInEditMode = false;
    /**
     * When true, CreateAddressAsyncTask also stores the address's country id as the user's billing
     * country.
     */
    protected boolean mIsHomeOrBillingAddress = false;
    protected String mHomeString;

    // ------------------------------------------------------------------------------------------ //
    // Tasks
    // ------------------------------------------------------------------------------------------ //

    /**
     * Task that creates and saves address in the SQlite DB
     */
    protected class CreateAddressAsyncTask extends AsyncTask<TNAddress, Void, TNRecipient> {

        @Override
        protected TNRecipient doInBackground(TNAddress... params) {
            // The caller must pass at least one non-null address; only the first is used.
            TNAddress address = params[0];

            // create a dummy recipient
            ArrayList<TNAddress> addr = new ArrayList<>();
            addr.add(address);
            // Seconds since the epoch, not milliseconds: for example 1700000000123 ms becomes
            // 1700000000. The same value is used for the recipient and for the address's created
            // and modified fields.
            long timestamp = System.currentTimeMillis() / 1000;
            // The recipient is built from the address's firstName and lastName, two newly
            // generated UUID strings, the seconds timestamp, and a one-element list holding the
            // address.
            TNRecipient rec = new TNRecipient(0, UUID.randomUUID().toString(), timestamp, null, address.firstName,
                    null, false, null, address.lastName, timestamp, null, UUID.randomUUID().toString(), 1, addr);

            // This runs before the database work, so the billing country stays saved even if the
            // write below throws.
            if (mIsHomeOrBillingAddress) {
                // save the value of the country id so it can be used for billing
                ApplicationController.getAccountManager().saveUserBillingCountryId(address.getCountryId());
            }

            // update or create recipient
            TNRecipientManager dataManager = new TNRecipientManager();
            dataManager.openDB();
            // The recipient and the address are written in one transaction. If anything throws
            // before setTransactionSuccessful, endTransaction rolls back both writes.
            dataManager.getDb().beginTransaction();
            try {
                // rec is replaced by the manager's result so that the _id read just below comes
                // from the stored record.
                rec = dataManager.updateOrCreateRecipient(rec);

                // update or create address
                address.recipientId = rec._id;
                address.status = 1;
                address.created = timestamp;
                address.modified = timestamp;
                dataManager.updateOrCreateAddress(address);

                dataManager.getDb().setTransactionSuccessful();
            } finally {
                // Runs on success and on failure so the transaction is always closed; an exception
                // still leaves doInBackground afterwards.
                dataManager.getDb().endTransaction();
            }
            return rec;
        }

        @Override
        protected void onPostExecute(TNRecipient tnRecipient) {
            super.onPostExecute(tnRecipient);
            Intent returnIntent = new Intent();
            if (tnRecipient != null) {
                // The new recipient's id goes back under "selected_recipients" for the caller's
                // onActivityResult. A null result ends as RESULT_CANCELED instead.
                returnIntent.putExtra("selected_recipients", tnRecipient._id);
                setResult(RESULT_OK, returnIntent);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }

    /**
     * Task that updates or creates the recipient and its address in the SQlite DB
     */
    protected class UpdateRecipientAndAddressAsyncTask extends AsyncTask<Object, Void, TNRecipient> {

        @Override
        protected TNRecipient doInBackground(Object... params) {
            // Expects the recipient first and the address second; swapped arguments fail with
            // ClassCastException.
            TNRecipient rec = (TNRecipient) params[0];
            TNAddress address = (TNAddress) params[1];

            // update or create recipient
            TNRecipientManager dataManager = new TNRecipientManager();
            // The return value is discarded, so the address is linked through rec._id as it stands
            // on the passed object. Unlike the create task, there is no openDB call or transaction
            // here.
            dataManager.updateOrCreateRecipient(rec);

            // update or create address
            address.recipientId = rec._id;
            dataManager.updateOrCreateAddress(address);
            return rec;
        }

        @Override
        protected void onPostExecute(TNRecipient tnRecipient) {
            super.onPostExecute(tnRecipient);
            Intent returnIntent = new Intent();
            if (tnRecipient != null) {
                returnIntent.putExtra("selected_recipients", tnRecipient._id);
                setResult(RESULT_OK, returnIntent);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }

    // update the address on a type order. Don't save recipient
    protected class UpdateTypeOrderAddressAsyncTask extends AsyncTask<Object, Void, TNAddress> {

        @Override
        protected TNAddress doInBackground(Object... params) {
            // Only the address is written; the recipient is not touched.
            TNAddress address = (TNAddress) params[0];
            new TNRecipientManager().updateOrCreateAddress(address);
            return address;
        }

        @Override
        protected void onPostExecute(TNAddress addess) {
            super.onPostExecute(addess);
            Intent returnIntent = new Intent();
            if (addess != null) {
                // Unlike the other two tasks, this puts the whole TNAddress under
                // "selected_recipients" rather than a recipient id. The receiver must therefore
                // expect a different value type under this key, depending on which task finished.
                returnIntent.putExtra("selected_recipients", addess);
                setResult(RESULT_OK, returnIntent);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }


    // ------------------------------------------------------------------------------------------ //
    // Switch forms
    // ------------------------------------------------------------------------------------------ //

    /**
     * Listeners for buttons
     */
    protected void setListeners() {

        // switch to home form
        mTabButtonHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switchToHomeForm();
            }
        });

        // switch to world form
        mTabButtonWorld.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switchToWorldForm();
            }
        });
    }


    /**
     * Method to switch to the home form
     */
    protected void switchToHomeForm() {
        // Acts only when the world form is showing. Repeated taps on the home tab therefore do not
        // flip the drawables back to the world colours or slide the separator further left.
        if (mIsShowingWorld) {

            // reverse drawable
            mTransitionActionBar.reverseTransition(TRANSITION_DURATION);
            mTransitionButtonsLayout.reverseTransition(TRANSITION_DURATION);
            mTransitionDelimiterLayout.reverseTransition(TRANSITION_DURATION);

            // translate separator view
            mSeparatorView.animate().setDuration(TRANSITION_DURATION).xBy(-mSeparatorView.getWidth());

            // save current address from form fragment
            mCurrentAddress = mFormWorldFragment.getSavedAddress(false);
            // The address is read from the outgoing world fragment before the flag flips, then
            // handed to the home fragment so the entered fields survive the swap.
            mIsShowingWorld = false;

            // set the saved address in the home fragment
            mFormHomeFragment.setSavedAddress(mCurrentAddress);

            // add it to the fragment manager
            getSupportFragmentManager().beginTransaction().replace(R.id.containerLayout, mFormHomeFragment).commit();

            // change status bar on lollipop and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // change the color of status bar
                if (this instanceof AddAddressFromSignActivity) {
                    // The concrete subclass picks the colours: AddAddressFromSignActivity gets its
                    // own pair, and every other subclass uses the accent colours.
                    // setStatusBarColor needs Lollipop, hence the version check.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.selectedBlueButton));
                } else {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorAccentDark));
                }
            }
        }
    }


    /**
     * Method to switch to the world form
     */
    protected void switchToWorldForm() {
        // The mirror of switchToHomeForm: it runs only when the home form is showing and slides
        // the separator right by its own width.
        if (!mIsShowingWorld) {

            // reverse drawable
            mTransitionActionBar.reverseTransition(TRANSITION_DURATION);
            mTransitionButtonsLayout.reverseTransition(TRANSITION_DURATION);
            mTransitionDelimiterLayout.reverseTransition(TRANSITION_DURATION);

            // translate separator view
            mSeparatorView.animate().setDuration(TRANSITION_DURATION).xBy(mSeparatorView.getWidth());

            // save current address from form fragment
            mCurrentAddress = mFormHomeFragment.getSavedAddress(false);
            // The home fragment's address is captured before the flag changes and then passed to
            // the world fragment.
            mIsShowingWorld = true;

            // set saved address in world form
            mFormWorldFragment.setSavedAddress(mCurrentAddress);

            // add it to the fragment manager
            getSupportFragmentManager().beginTransaction().replace(R.id.containerLayout, mFormWorldFragment).commit();

            // change status bar on lollipop and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // change the color of status bar
                if (this instanceof AddAddressFromSignActivity) {
                    // AddAddressFromSignActivity uses its world-form status colour; other
                    // subclasses use the dark amber.
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorWorldFormStatus));
                } else {
                    getWindow().setStatusBarColor(getResources().getColor(R.color.amberDark));
                }
            }
        }
    }

}
