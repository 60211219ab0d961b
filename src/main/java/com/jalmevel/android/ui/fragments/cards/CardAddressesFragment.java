/*
 * Manages the list of recipient addresses for a card. It shows that list in a list child fragment
 * and, on multipane layouts, in a preview child fragment beside it. Editing, adding and importing
 * contacts work differently by layout: in multipane they replace the list container with a child
 * fragment on the back stack, and in single pane they start an activity for result. Both routes
 * arrive at the same listener callbacks here. Every add, remove or change to mContacts is reported
 * to the host through CardAddressesListener, and options-menu calls are forwarded to whichever
 * child fragments are resumed.
 */
package com.jalmevel.android.ui.fragments.cards;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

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
import com.jalmevel.android.ui.fragments.PopupsFragment;
import com.jalmevel.android.ui.fragments.addresses.AddressEditFragment;
import com.jalmevel.android.ui.fragments.addresses.AddressMultiEditFragment;
import com.jalmevel.android.ui.fragments.addresses.AddressNewFragment;
import com.jalmevel.android.ui.fragments.addresses.NativeContactListFragment;
import com.jalmevel.android.ui.fragments.cards.gc.CardAddressPreviewFragment;
import com.jalmevel.android.ui.fragments.dialogs.ConfirmDialogFragment;
import com.jalmevel.android.ui.fragments.signin.SignInFragment;

import java.util.ArrayList;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.app.Fragment;

/**
 * Each child flow's listener interface is implemented here. That way the embedded fragments call
 * these methods directly, and the activity results reach the same methods through
 * activityResultToCallback(..., this).
 */
@AnalyticsTrackerInfo(noTracking = true)
public class CardAddressesFragment
        extends PopupsFragment
        implements
        CardAddressListFragment.AddressListListener,
        AddressEditFragment.AddressEditListener,
        AddressNewFragment.AddressNewListener,
        NativeContactListFragment.NativeContactListListener,
        AddressMultiEditFragment.AddressMultiEditListener,
        ConfirmDialogFragment.ConfirmDialogFragmentListener,
        SignInFragment.SignInListener {

    /**
     * Host-side callbacks. The listener is looked up in onAttach and may be null, so every call
     * site in this class checks it first.
     */
    public interface CardAddressesListener {
        void onAddressListChanged(ArrayList<TNAddress> addresses);

        void onCardAddressesBackStackChanged();

        void onAddressChanged(TNAddress oldAddress, TNAddress newAddress);

        void onCardAddressNext();

        void onCardAddressesPause();
    }

    /**
     * This key is used both in the creation arguments and in the saved instance state, so onCreate
     * can read either bundle the same way.
     */
    private static final String ARG_ADDRESSES =
            "CardAddressesFragment.ARG_ADDRESSES";
    /**
     * Child fragments are found again by these tags, including after recreation. Each getter below
     * returns null when no child with that tag is in the child fragment manager.
     */
    private static final String FRAGMENT_TAG_ADDRESS_LIST =
            CardAddressesFragment.class.getSimpleName() + ".FRAGMENT_TAG_ADDRESS_LIST";
    private static final String FRAGMENT_TAG_ADDRESS_PREVIEW =
            CardAddressesFragment.class.getSimpleName() + ".FRAGMENT_TAG_ADDRESS_PREVIEW";
    private static final String FRAGMENT_TAG_ADDRESS_EDIT =
            CardAddressesFragment.class.getSimpleName() + ".FRAGMENT_TAG_ADDRESS_EDIT";
    private static final String FRAGMENT_TAG_ADDRESS_NEW =
            CardAddressesFragment.class.getSimpleName() + ".FRAGMENT_TAG_ADDRESS_NEW";
    private static final String FRAGMENT_TAG_NATIVE_CONTACTS =
            CardAddressesFragment.class.getSimpleName() + ".FRAGMENT_TAG_NATIVE_CONTACTS";
    private static final String FRAGMENT_TAG_ADDRESS_MULTI_EDIT =
            CardAddressesFragment.class.getSimpleName() + ".FRAGMENT_TAG_ADDRESS_MULTI_EDIT";

    /**
     * The addresses are copied into a new ArrayList before they are stored, so later changes to
     * the caller's list do not reach the arguments. A null list fails in that copy.
     */
    public static CardAddressesFragment newInstance(int layoutResId, ArrayList<TNAddress> addresses, boolean showNext) {
        CardAddressesFragment addressesFragment = new CardAddressesFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ADDRESSES, new ArrayList<TNAddress>(addresses));
        args.putBoolean(ARG_SHOW_NEXT_BUTTON, showNext);
        args.putInt(ARG_LAYOUT_RES, layoutResId);
        addressesFragment.setArguments(args);
        return addressesFragment;
    }

    /**
     * The flags are set in the no-argument constructor, so they also apply when the framework
     * recreates the fragment without newInstance.
     */
    public CardAddressesFragment() {
        setHasOptionsMenu(true);
        setHasTopButton(true);
        setDrawCachedStateWhenPausing(true);
    }

    /**
     * Working list of the card's recipients. It is never null after onCreate, it is changed only
     * by onAddAddressToCard and onRemoveAddressFromCard, and it is written to the saved state.
     */
    private ArrayList<TNAddress> mContacts;
    /**
     * Each request code selects one activityResultToCallback branch in onActivityResult.
     */
    static final int REQUEST_CODE_NEW = 1;
    static final int REQUEST_CODE_EDIT = 2;
    static final int REQUEST_CODE_NATIVE_CONTACTS = 4;
    static final int REQUEST_CODE_MULTI_EDIT = 5;
    private boolean mShowNextButton;
    private int mLayoutRes;

    private static final String ARG_SHOW_NEXT_BUTTON =
            CardAddressesFragment.class.getSimpleName() + ".ARG_SHOW_NEXT_BUTTON";
    private static final String ARG_LAYOUT_RES =
            CardAddressesFragment.class.getSimpleName() + ".ARG_LAYOUT_RES";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args;

        // Saved state is preferred over the arguments because it holds mContacts as the user left
        // it, while the arguments still hold the list given at creation.
        if (savedInstanceState != null) {
            args = savedInstanceState;
        } else {
            args = getArgumentsOrThrow();
        }
        mContacts = (ArrayList<TNAddress>) args.getSerializable(ARG_ADDRESSES);
        // An empty list is used when nothing was stored, so the add and remove handlers never see
        // null.
        if (mContacts == null) {
            mContacts = new ArrayList<TNAddress>();
        }
        mShowNextButton = args.getBoolean(ARG_SHOW_NEXT_BUTTON);
        // Without a layout argument, the card address layout resource is used.
        mLayoutRes = args.getInt(ARG_LAYOUT_RES, R.layout.create_holiday_card_address);
        setTopMenuItemId(R.id.menuNext);
        // Each push or pop of an edit, new or contacts flow changes which children are resumed.
        // The menu is therefore rebuilt and the host is told.
        getChildFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override public void onBackStackChanged() {
                invalidateOptionsMenu();
                if (mListener != null) mListener.onCardAddressesBackStackChanged();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current list is saved, not the original argument, so additions and removals survive
        // recreation.
        outState.putSerializable(ARG_ADDRESSES, mContacts);
        outState.putBoolean(ARG_SHOW_NEXT_BUTTON, mShowNextButton);
        outState.putInt(ARG_LAYOUT_RES, mLayoutRes);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(mLayoutRes, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after onCreateView, so getView() inside addFragments returns the inflated
        // layout. It can run on every start because addFragments checks the tags first.
        addFragments();
    }

    @Override
    public void showPopups() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // The host is notified on every pause, whichever child flow is showing.
        if (mListener != null) mListener.onCardAddressesPause();
    }

    private CardAddressesListener mListener;

    public void setListener(CardAddressesListener listener) {
        mListener = listener;
    }

    /**
     * The list child is created only when no fragment holds its tag, so a restored child is kept
     * rather than replaced. The preview is shown only when the multipane resource is true and the
     * layout has a preview container. Otherwise the container, if present, is set to GONE.
     */
    private void addFragments() {
        CardAddressListFragment addrListFragment = getAddressListFragment();
        if (addrListFragment == null) {
            addrListFragment = CardAddressListFragment.newInstance(mContacts);
            getChildFragmentManager().beginTransaction()
                .replace(R.id.Card_Addresses_ListContainer, addrListFragment, FRAGMENT_TAG_ADDRESS_LIST)
                .commit();
        }

        View previewContainer = getView().findViewById(R.id.Card_Addresses_PreviewContainer);

        if (isMultipane() && previewContainer != null) {
            previewContainer.setVisibility(View.VISIBLE);
            CardAddressPreviewFragment previewFragment = getAddressPreviewFragment();
            if (previewFragment == null) {
                getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    .replace(R.id.Card_Addresses_PreviewContainer, CardAddressPreviewFragment.newInstance(mContacts),
                            FRAGMENT_TAG_ADDRESS_PREVIEW)
                    .commit();
            }
        } else if (previewContainer != null) {
            previewContainer.setVisibility(View.GONE);
        }
    }

    private CardAddressListFragment getAddressListFragment() {
        return (CardAddressListFragment) getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_ADDRESS_LIST);
    }

    private CardAddressPreviewFragment getAddressPreviewFragment() {
        return (CardAddressPreviewFragment) getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_ADDRESS_PREVIEW);
    }

    /**
     * Only a resumed list fragment is refreshed. One that sits under an edit flow on the back
     * stack is skipped.
     */
    public void updateAddresses() {

        // try to get address list
        CardAddressListFragment listFragment = getAddressListFragment();
        if (listFragment != null && listFragment.isResumed()) {
            listFragment.updateAddressList();
            listFragment.updateAddressCount();
        }

        // update preview if present
        updatePreviews();
    }

    /**
     * The current mContacts is pushed into the preview only while it is resumed. When no preview
     * fragment is found, nothing happens.
     */
    void updatePreviews() {
        CardAddressPreviewFragment previewFragment = getAddressPreviewFragment();
        if (previewFragment != null && previewFragment.isResumed()) {
            previewFragment.setAddresses(mContacts);
        }
    }

    /**
     * The top action bar button (menuNext, set in onCreate) is forwarded to the host as the next
     * step.
     */
    @Override protected void onTopActionBarButton() {
        if (mListener != null) mListener.onCardAddressNext();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setListener(getListener(CardAddressesListener.class, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_NEW) {
            AddressNewActivity.activityResultToCallback(resultCode, data, this);
        }
        else if (requestCode == REQUEST_CODE_EDIT) {
            AddressEditActivity.activityResultToCallback(resultCode, data, this);
        }
        else if (requestCode == REQUEST_CODE_NATIVE_CONTACTS) {
            NativeContactListActivity.activityResultToCallback(resultCode, data, this);
        }
        else if (requestCode == REQUEST_CODE_MULTI_EDIT) {
            AddressMultiEditActivity.activityResultToCallback(resultCode, data, this);
        }
    }

    /**
     * These helpers skip null and non-resumed children, so only the flow currently on screen
     * contributes menu items.
     */
    private void callOnCreateOptionsMenu(Fragment f, Menu menu, MenuInflater inflater) {
        if (f != null && f.isResumed()) f.onCreateOptionsMenu(menu, inflater);
    }

    private void callOnPrepareOptionsMenu(Fragment f, Menu menu) {
        if (f != null && f.isResumed()) f.onPrepareOptionsMenu(menu);
    }

    private boolean callOnOptionsItemSelected(Fragment f, MenuItem item) {
        if (f != null && f.isResumed()) return f.onOptionsItemSelected(item);
        else return false;
    }

    /**
     * Every child is given a chance to add items before the superclass adds its own.
     */
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        callOnCreateOptionsMenu(getAddressListFragment(), menu, inflater);
        callOnCreateOptionsMenu(getAddressNewFragment(), menu, inflater);
        callOnCreateOptionsMenu(getAddressEditFragment(), menu, inflater);
        callOnCreateOptionsMenu(getNativeContactsFragment(), menu, inflater);
        callOnCreateOptionsMenu(getAddressMultiEditFragment(), menu, inflater);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        callOnPrepareOptionsMenu(getAddressListFragment(), menu);
        // Visibility of the next item is set after the list fragment prepares the menu and before
        // the other children do. A child prepared later can therefore still change it.
        MenuItem nextItem = menu.findItem(R.id.menuNext);
        if (nextItem != null) nextItem.setVisible(mShowNextButton);
        callOnPrepareOptionsMenu(getAddressNewFragment(), menu);
        callOnPrepareOptionsMenu(getAddressEditFragment(), menu);
        callOnPrepareOptionsMenu(getNativeContactsFragment(), menu);
        callOnPrepareOptionsMenu(getAddressMultiEditFragment(), menu);
        super.onPrepareOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The first child that reports the item as handled stops the chain. The new and edit
        // fragments are asked before the list fragment, and the superclass only handles items no
        // child consumed.
        return callOnOptionsItemSelected(getAddressNewFragment(), item) ||
                callOnOptionsItemSelected(getAddressEditFragment(), item) ||
                callOnOptionsItemSelected(getAddressListFragment(), item) ||
                callOnOptionsItemSelected(getNativeContactsFragment(), item) ||
                callOnOptionsItemSelected(getAddressMultiEditFragment(), item) ||
                super.onOptionsItemSelected(item);
    }

    @Override
    public void onAddressListChanged() {

    }

    /**
     * An edit updates the preview and then sends the host both the single change and the full
     * list.
     */
    @Override
    public void onAddressChanged(TNAddress oldAddress, TNAddress newAddress) {

        // update previews
        updatePreviews();

        // notify interested parties of the change
        if (mListener != null) mListener.onAddressChanged(oldAddress, newAddress);
        if (mListener != null) mListener.onAddressListChanged(mContacts);
    }

    @Override
    public void onAddAddressToCard(TNAddress addr) {
        // ArrayList.add appends even when an equal address is already present, so the list can
        // hold duplicates.
        mContacts.add(addr);
        if (mListener != null) {
            mListener.onAddressListChanged(mContacts);
        }

        updatePreviews();
    }

    @Override
    public void onRemoveAddressFromCard(TNAddress addr) {
        // Only the first element equal to addr is removed. If none matches, the list is unchanged
        // but the host and the preview are still updated.
        mContacts.remove(addr);
        if (mListener != null) {
            mListener.onAddressListChanged(mContacts);
        }

        updatePreviews();
    }

    public ArrayList<TNAddress> getAddresses() {
        return mContacts;
    }

    /**
     * Read from a boolean resource, so the answer can differ by configuration, for example after
     * rotation.
     */
    boolean isMultipane() {
        return getResources().getBoolean(R.bool.GreetingCards_Layout_Multipane);
    }

    public AddressEditFragment getAddressEditFragment() {
        return (AddressEditFragment) getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_ADDRESS_EDIT);
    }

    public AddressNewFragment getAddressNewFragment() {
        return (AddressNewFragment) getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_ADDRESS_NEW);
    }

    public NativeContactListFragment getNativeContactsFragment() {
        return (NativeContactListFragment) getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_NATIVE_CONTACTS);
    }

    public AddressMultiEditFragment getAddressMultiEditFragment() {
        return (AddressMultiEditFragment) getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_ADDRESS_MULTI_EDIT);
    }

    /**
     * In multipane, the edit fragment replaces the list and goes on the back stack, so a pop in
     * onAddressEditDone or onAddressEditCancel brings the list back. In single pane, the result
     * returns through REQUEST_CODE_EDIT.
     */
    @Override
    public void onEditAddress(TNAddress address) {
        if (isMultipane()) {
            AddressEditFragment fragment = AddressEditFragment.newInstance(address, true);
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
                    .replace(R.id.Card_Addresses_ListContainer, fragment, FRAGMENT_TAG_ADDRESS_EDIT)
                    .addToBackStack(null).commit();
        }
        else {
            Intent intent = new Intent(getActivity(), AddressEditActivity.class);
            intent.putExtra(AddressEditActivity.INTENT_KEY_ADDRESS, address);
            intent.putExtra(AddressEditActivity.INTENT_SHOW_DELIVERY_INFO, true);
            startActivityForResult(intent, REQUEST_CODE_EDIT);
        }
    }

    @Override
    public void onNewAddress() {
        // Both paths receive the same blank contact with its address type id already set.
        TNAddressBookContact contact = new TNAddressBookContact();
        contact.setAddressTypeId(4);
        if (isMultipane()) {
            AddressNewFragment fragment = AddressNewFragment.newInstance(contact);
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
                    .replace(R.id.Card_Addresses_ListContainer, fragment, FRAGMENT_TAG_ADDRESS_NEW)
                    .addToBackStack(null).commit();
        }
        else {
            Intent intent = new Intent(getActivity(), AddressNewActivity.class);
            intent.putExtra(AddressEditActivity.INTENT_KEY_ADDRESS, contact);
            startActivityForResult(intent, REQUEST_CODE_NEW);
        }
    }

    @Override
    public void onNewAddressFromContacts() {
        // The pushed entry is named "NativeContacts". The removal helpers below pop by count, not
        // by this name.
        if (isMultipane()) {
            NativeContactListFragment fragment = NativeContactListFragment.newInstance();
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
                    .replace(R.id.Card_Addresses_ListContainer, fragment, FRAGMENT_TAG_NATIVE_CONTACTS)
                    .addToBackStack("NativeContacts")
                    .commit();
        }
        else {
            Intent intent = new Intent(getActivity(), NativeContactListActivity.class);
            startActivityForResult(intent, REQUEST_CODE_NATIVE_CONTACTS);
        }
    }

    /**
     * In multipane the edit fragment is popped first so the list is restored, and then the list
     * applies the edit. In single pane nothing was pushed, so nothing is popped.
     */
    @Override
    public void onAddressEditDone(TNAddress address) {
        if (isMultipane()) {
            getChildFragmentManager().popBackStack();
        }
        CardAddressListFragment fragment = getAddressListFragment();
        if (fragment != null) fragment.editAddress(address);
    }

    @Override
    public void onAddressEditCancel(TNAddress address) {
        if (isMultipane()) {
            getChildFragmentManager().popBackStack();
        }
    }

    /**
     * The removal is delegated to the list fragment. That fragment is expected to report back
     * through onRemoveAddressFromCard, which updates mContacts.
     */
    @Override
    public void onAddressRemoved(TNAddress address) {
        if (isMultipane()) {
            getChildFragmentManager().popBackStack();
        }
        removeAddress(address);
    }

    public void removeAddress(TNAddress address) {
        CardAddressListFragment fragment = getAddressListFragment();
        if (fragment != null) fragment.removeAddress(address);
    }

    @Override
    public void onAddressNewDone(TNAddress address) {
        if (isMultipane()) {
            getChildFragmentManager().popBackStack();
        }
        CardAddressListFragment fragment = getAddressListFragment();
        // The cast relies on onNewAddress having supplied a TNAddressBookContact. Any other
        // TNAddress subtype would throw ClassCastException here.
        if (fragment != null) fragment.newAddress((TNAddressBookContact) address);
    }

    @Override
    public void onAddressNewCancel(TNAddress address) {
        if (isMultipane()) {
            getChildFragmentManager().popBackStack();
        }
    }

    /**
     * Cancelling the contact picker has pushed only one entry, so one pop is enough.
     */
    void removeNativeContactsFragments() { removeNativeContactsFragments(1);};

    /**
     * Pops count back-stack entries, but only in multipane, since single pane pushes none.
     * Example: the contacts picker is entry 1 and onNativeContactsAdd pushes the multi-edit as
     * entry 2, so done or cancel passes 2 and the list is shown again. popBackStack is
     * asynchronous, so executePendingTransactions applies the pops now. The list lookup and the
     * menu rebuild that follow then see the restored list.
     */
    void removeNativeContactsFragments(int count) {
        if (isMultipane()) {
            while (count > 0) {
                getChildFragmentManager().popBackStack();
                count--;
            }
            getChildFragmentManager().executePendingTransactions();
            invalidateOptionsMenu();
        }
    }

    /**
     * In multipane, the multi-edit fragment is pushed on top of the contacts picker rather than
     * replacing it on the stack. That is why two pops are needed afterwards.
     */
    @Override
    public void onNativeContactsAdd(ArrayList<TNAddress> contacts) {
        if (isMultipane()) {
            AddressMultiEditFragment fragment = AddressMultiEditFragment.newInstance(contacts);
            getChildFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
                    .replace(R.id.Card_Addresses_ListContainer, fragment, FRAGMENT_TAG_ADDRESS_MULTI_EDIT)
                    .addToBackStack(null).commit();
        }
        else {
            Intent intent = new Intent(getActivity(), AddressMultiEditActivity.class);
            intent.putExtra(AddressMultiEditActivity.INTENT_KEY_ADDRESSES, contacts);
            startActivityForResult(intent, REQUEST_CODE_MULTI_EDIT);
        }
    }

    @Override
    public void onNativeContactsCancel(ArrayList<TNAddress> contacts) {
        removeNativeContactsFragments();
    }

    @Override
    public void onAddressMultiEditDone(ArrayList<TNAddress> addresses) {
        // Both the multi-edit and the picker entries are removed before the list is looked up, so
        // the list fragment is back in place when it receives the new addresses.
        removeNativeContactsFragments(2);
        CardAddressListFragment fragment = getAddressListFragment();
        if (fragment != null) fragment.newAddresses(addresses);
    }

    @Override
    public void onAddressMultiEditCancel(ArrayList<TNAddress> addresses) {
        removeNativeContactsFragments(2);
    }

    /**
     * Identifies the confirm dialog in onDialogFragmentPositiveButton. Dialog callbacks arrive
     * through their own method, separate from onActivityResult.
     */
    private static final int REQ_CONFIRM_FB_SIGNIN = 1;

    @Override
    public void onDialogFragmentPositiveButton(int requestCode,
                                               android.support.v4.app.Fragment fragment) {
        if (requestCode == REQ_CONFIRM_FB_SIGNIN) {
            // A boolean resource decides whether sign-in appears as a dialog over this screen or
            // as a separate activity.
            if (getResources().getBoolean(R.bool.SignIn_ShowAsDialog)) {
                FragmentManager fm = getSupportFragmentManager();
                SignInFragment signInFragment = SignInFragment.newInstance(true);
                // This fragment is set as the target, with the same request code, so the sign-in
                // fragment can reach it as its SignInListener.
                signInFragment.setTargetFragment(this, REQ_CONFIRM_FB_SIGNIN);
                signInFragment.show(fm);
            } else {
                Intent intent = new Intent(getActivity().getApplicationContext(), SignInActivity.class);
                startActivityForResult(intent, 2010);
            }
        }
    }

    @Override
    public void onDialogFragmentNegativeButton(int requestCode,
                                               android.support.v4.app.Fragment fragment) {
    }

    @Override
    public void onSignInDone() {
    }

    @Override
    public void onSignInCancelled() {
    }


}
