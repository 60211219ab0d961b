/*
 * Shows an address-book contact in an address edit box and offers deletion from the action bar.
 * The contact comes from the launching intent, or a new empty contact is used when none was
 * passed. It is handed to the edit box fragment when that fragment is first added. Delete opens a
 * confirmation dialog, and a positive answer deletes the contact through TNBookManager and closes
 * the screen. The home button just closes it.
 */
package com.jalmevel.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.ui.fragments.dialogs.ConfirmDialogFragment;
import com.jalmevel.android.ui.fragments.editbox.AddressEditBoxFragment;

public class ContactDetailsActivity extends TNActivity implements
        ConfirmDialogFragment.ConfirmDialogFragmentListener {

    /**
     * Tag used to find the edit box again after the activity is recreated.
     */
    private static final String FRAGMENT_TAG_BILLING_ADDRESS_EDIT_BOX =
            ContactDetailsActivity.class.getSimpleName()
                    + ".FRAGMENT_TAG_BILLING_ADDRESS_EDIT_BOX";
    private static final String FRAGMENT_TAG_BILLING_ADDRESS =
            ContactDetailsActivity.class.getSimpleName()
                    + ".FRAGMENT_TAG_BILLING_ADDRESS";

    /**
     * The contact being edited and, on confirmation, deleted. It is never null after onCreate.
     */
    private TNAddressBookContact mBillingAddress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_contact_details);

        ActionBar abar = getSupportActionBar();
        abar.setTitle(R.string.Contact_Button_Edit);
        // Home-as-up makes the home icon arrive in onOptionsItemSelected as android.R.id.home,
        // which finishes the activity.
        abar.setDisplayOptions(ActionBar.DISPLAY_SHOW_TITLE
                | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO);

        GenericTitle.setTitleCaps(findViewById(R.id.Fragment_ContactDetails_ContactAddress_Title),
                R.string.Generic_Address);
        GenericTitle.setTitleCaps(findViewById(R.id.Fragment_ContactDetails_Birthday_Title),
                R.string.Account_Birthday_Title);
        GenericTitle.setTitleCaps(findViewById(R.id.Fragment_ContactDetails_Reminder_Title),
                R.string.Contact_Reminder_Title);

        // check if editing billing address
        mBillingAddress =
                (TNAddressBookContact) getIntent()
                        .getSerializableExtra(AddressEditActivity.INTENT_KEY_ADDRESS);

        // The fallback contact lets both the edit box and the delete path always work on a
        // non-null contact.
        if (mBillingAddress == null) {
            mBillingAddress = new TNAddressBookContact();
        }

        // add the address edit box fragment
        if (getBillingAddressEditBoxFragment() == null) {
            // After a recreation the fragment manager restores the edit box under its tag, so a
            // new one is added only when none is found, which avoids a duplicate.
            showBillingAddressEditBoxFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.trash, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true to mean handled, and only items not listed here are passed to the
        // superclass.
        boolean result = true;

        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
            case R.id.menu_delete: {
                showRemoveConfirmDialog();
                break;
            }
            default: {
                result = super.onOptionsItemSelected(item);
                break;
            }
        }

        return result;
    }

    void showBillingAddressEditBoxFragment() {
        // create add-edit box
        final FragmentManager fm = getSupportFragmentManager();
        final AddressEditBoxFragment billingAddressEditBoxFragment =
                AddressEditBoxFragment.newInstance(mBillingAddress);
        fm.beginTransaction()
                .replace(R.id.Fragment_ContactDetails_ContactAddress_EditBox,
                        billingAddressEditBoxFragment,
                        FRAGMENT_TAG_BILLING_ADDRESS_EDIT_BOX)
                .commit();
    }

    AddressEditBoxFragment getBillingAddressEditBoxFragment() {
        return (AddressEditBoxFragment) getSupportFragmentManager().findFragmentByTag(
                FRAGMENT_TAG_BILLING_ADDRESS_EDIT_BOX);
    }

    private void showRemoveConfirmDialog() {
        // Cancel is the negative button and a remove label the positive one. No request code is
        // passed.
        ConfirmDialogFragment fragment =
                ConfirmDialogFragment.newInstance(
                        R.string.Contact_Dialog_Remove_Title,
                        R.string.Contact_Dialog_Remove_Text, R.string.Generic_Cancel,
                        R.string.Address_Remove_Dialog_Title2);

        fragment.show(getSupportFragmentManager());
    }

	@Override
	public void onDialogFragmentPositiveButton(int requestCode,
			Fragment fragment) {
		// The request code and fragment are ignored, so a positive answer from any confirm dialog
		// in this activity deletes mBillingAddress and finishes.
		TNBookManager tbManager = new TNBookManager(this);
		tbManager.deleteAddress(mBillingAddress);
		finish();
	}

	/**
	 * Declining does nothing, so the screen stays open with the contact unchanged.
	 */
	@Override
	public void onDialogFragmentNegativeButton(int requestCode, Fragment fragment) {
	}
}
