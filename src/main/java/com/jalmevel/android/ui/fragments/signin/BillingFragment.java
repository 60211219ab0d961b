/*
 * Shows the billing address form as a collapsible address display that starts collapsed, shows the
 * name, status and keyboard, and hides manual entry. It reports to a BillingListener obtained when
 * the fragment attaches. Each resume reruns validation, and outcomes reach the listener through
 * onValidation. A host calls save, which reads the form and tags it with address type 1. It then
 * stores the address through TNBookManager, queues a bundle refresh on TNEngine and tells the
 * listener the address was saved.
 */
package com.jalmevel.android.ui.fragments.signin;

import android.os.Bundle;

import com.jalmevel.android.Jalmevel;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.ui.TNBookManager;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.addresses.AddressDisplayPostcodeFragment;
import com.jalmevel.android.ui.fragments.addresses.CollapsibleAddressDisplayFragment;

import org.holoeverywhere.app.Activity;

/**
 * Billing address Fragment.
 */
@AnalyticsTrackerInfo(screenName = "billing_address")
public class BillingFragment extends CollapsibleAddressDisplayFragment
        implements AddressDisplayPostcodeFragment.AddressDisplayPostcodeListener {

    private BillingListener mListener;

    /**
     * Packs the starting address and the display flags into the arguments under literal string
     * keys. The fragment is configured from these arguments, so the keys must match the ones the
     * address display parent classes look up.
     */
    public static BillingFragment newInstance(TNAddressBookContact billingAddress) {
        BillingFragment f = new BillingFragment();

        Bundle args = new Bundle();
        args.putSerializable("AddressDisplayFragment.ARG_ADDRESS", billingAddress);
        args.putBoolean("AddressDisplayFragment.ARG_SHOW_NAME", true);
        args.putBoolean("CollapsibleAddressDisplayFragment.ARG_COLLAPSE", true);
        args.putBoolean("AddressDisplayFragment.ARG_SHOW_STATUS", true);
        args.putBoolean("AddressDisplayFragment.ARG_SHOW_KEYBOARD", true);
        args.putBoolean("CollapsibleAddressDisplayFragment.ARG_SHOW_MANUAL_ENTRY", false);
        f.setArguments(args);
        return f;
    }

    /**
     * Constructor.
     */
    public BillingFragment() {
        setHasOptionsMenu(false);
    }

    /**
     * Set the listener.
     *
     * @param listener listener
     */
    public void setListener(BillingListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Overwrites any listener passed to setListener before attach with the one
        // BaseFragment.getListener returns for this fragment.
        setListener(BaseFragment.getListener(BillingListener.class, this));
    }

    @Override
    public void onPostcodeSelected(TNAddressBookContact address) {

    }

    @Override
    public TNAddressBookContact getAddress() {
        // Takes the parent's form address and stamps type id 1 on it; a null result passes through
        // unchanged.
        TNAddressBookContact address = super.getAddress();

        if (address != null) {
            address.setAddressTypeId(1); // Billing
        }

        return address;
    }

    @Override
    public void onResume() {
        super.onResume();

        validate();
    }

    /**
     * Save.
     *
     * @return address entered
     */
    public TNAddressBookContact save() {
        // The order matters: onSave assigns mAddress before it is returned, so the caller receives
        // the address just persisted, or null if the form gave none.
        onSave();
        return mAddress;
    }

    /**
     * Save form.
     */
    private void onSave() {
        // Get address
        mAddress = getAddress();

        // Persist address
        TNBookManager bookManager = new TNBookManager(getActivity());
        bookManager.persistAddress(mAddress);

        // Refresh bundles
        TNEngine engine = TNEngine.getInstance(Jalmevel.getAppContext());
        engine.enqueueGetBundles(null);

        // Call back
        if (mListener != null) {
            mListener.onBillingAddressSaved();
        }
    }

    @Override
    public void onValidation(boolean validationPassed) {
        // Forwards each validation outcome to the listener; with no listener attached the outcome
        // is dropped.
        if (mListener != null) {
            mListener.onBillingAddressValidation(validationPassed);
        }
    }

    /**
     * Listener for posting events.
     */
    public interface BillingListener {
        void onBillingAddressSaved();

        void onBillingAddressValidation(boolean validationPassed);
    }
}
