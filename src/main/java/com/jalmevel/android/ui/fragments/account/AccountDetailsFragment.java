/*
 * Shows the signed-in user's account screen: a welcome line, the email, an optional Facebook
 * profile picture, change-password and sign-out buttons, and two child fragments for credits and
 * the billing address. The billing address and credit information are read from TNEngine into
 * fields when the fragment is created and again when its view is built. Callbacks from the billing
 * address dialog and from the payment dialogs re-read the address from the engine and push it into
 * the address edit box. When the credits box reports a click, a payment dialog opens. A PayPal
 * choice opens a second dialog, and its success removes the payment dialog and rebuilds the
 * credits box. A successful logout is passed up to the host's AccountDetailsListener.
 */
package com.jalmevel.android.ui.fragments.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.facebook.widget.ProfilePictureView;
import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.objecttypes.TNCredits;
import com.jalmevel.android.ui.GenericTitle;
import com.jalmevel.android.ui.UserPrefs;
import com.jalmevel.android.ui.fragments.BaseFragment;
import com.jalmevel.android.ui.fragments.addresses.BillingAddressFragment;
import com.jalmevel.android.ui.fragments.editbox.AddressEditBoxFragment;
import com.jalmevel.android.ui.fragments.editbox.CreditsEditBoxFragment;
import com.jalmevel.android.ui.fragments.payment.PaymentFactory;
import com.jalmevel.android.ui.fragments.payment.PaymentFragment;
import com.jalmevel.android.ui.fragments.payment.PaypalPaymentFragment;
import com.jalmevel.android.utils.RunOn;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.app.Activity;
import org.holoeverywhere.widget.Button;
import org.holoeverywhere.widget.TextView;
import org.holoeverywhere.widget.Toast;

@AnalyticsTrackerInfo(screenName = "user")
public class AccountDetailsFragment extends BaseFragment implements AddressEditBoxFragment.AddressEditBoxListener,
        BillingAddressFragment.BillingAddressListener, LogoutFragment.LogoutListener, CreditsEditBoxFragment.CreditsEditBoxListener,
        PaymentFragment.PaymentListener,PaypalPaymentFragment.PaypalPaymentListener
{
    /**
     * Each child fragment tag is prefixed with the class's simple name, so it can be found again
     * with findFragmentByTag.
     */
    private static final String FRAGMENT_TAG_BILLING_ADDRESS_EDIT_BOX = AccountDetailsFragment.class.getSimpleName()
            + ".FRAGMENT_TAG_BILLING_ADDRESS_EDIT_BOX";

    private static final String FRAGMENT_TAG_BILLING_ADDRESS = AccountDetailsFragment.class.getSimpleName()
            + ".FRAGMENT_TAG_BILLING_ADDRESS";

    private static final String FRAGMENT_TAG_CHANGE_PASSWORD = AccountDetailsFragment.class.getSimpleName()
            + ".FRAGMENT_TAG_CHANGE_PASSWORD";

    private static final String FRAGMENT_TAG_CREDITS_EDITBOX = AccountDetailsFragment.class.getSimpleName()
            + ".FRAGMENT_TAG_CREDITS_EDITBOX";

    private static final String FRAGMENT_TAG_LOGOUT = AccountDetailsFragment.class.getSimpleName()
            + ".FRAGMENT_TAG_LOGOUT";

    /**
     * The payment dialog is shown in the parent fragment manager, not the child one, so every
     * lookup of this tag goes through getFragmentManager().
     */
    public static final String FRAGMENT_TAG_PAYMENT = AccountDetailsFragment.class.getSimpleName()
            + ".FRAGMENT_TAG_PAYMENT";

    /**
     * In onCreate this key is also read from the saved state, which onSaveInstanceState never
     * writes to, so after a restore it falls back to false.
     */
    private static final String ARG_SHOW_CREDITS = AccountDetailsFragment.class.getSimpleName()
            + ".SHOW_CREDITS_EXTRA";


    /**
     * Tag for the PayPal dialog in the support fragment manager; String.valueOf on a Class gives
     * "class " plus the full name, unlike the simple-name tags above.
     */
    private static final String TAG_FRAGMENT_PAYPAL = String.valueOf(AccountDetailsFragment.class)
            + ".TAG_FRAGMENT_PAYPAL";

    /**
     * Never null once refreshData has run, because an empty billing contact is created when the
     * engine has none.
     */
    private TNAddressBookContact mBillingAddress;
    /**
     * May be null; onViewCreated falls back to empty names in that case.
     */
    private TNCredits mUserInfo;

    private TNEngine mEngine;

    private AccountDetailsListener mListener;

    /**
     * Cleared the first time the payment dialog opens by itself, so later rebuilds of the credits
     * box don't open it again.
     */
    private boolean mShowCredits;

    /**
     * With showCredits true, the payment dialog opens by itself about 750 ms after the credits box
     * is added.
     */
    public static AccountDetailsFragment newInstance(boolean showCredits) {
        AccountDetailsFragment frag = new AccountDetailsFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_CREDITS, showCredits);
        frag.setArguments(args);
        return frag;
    }

    public AccountDetailsFragment() {

    }

    /**
     * Set the listener for this fragment's events
     */
    private void setListener(AccountDetailsListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // look up the AccountDetailsListener implemented by the host
        setListener(getListener(AccountDetailsListener.class, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved state takes priority over the creation arguments as the source of the flag.
        Bundle args = (savedInstanceState != null ? savedInstanceState : getArgumentsOrThrow());

        mEngine = TNEngine.getInstance(getActivity());

        mShowCredits = args.getBoolean(ARG_SHOW_CREDITS, false);

        // initialise data and ui
        refreshData();
        // Runs before any view exists, and adds only the child fragments that are missing, so a
        // restored fragment does not get duplicate boxes.
        addFragments();
    }

    /**
     * Loads the engine's current billing address and credit information into the fields; both
     * onCreate and onViewCreated call it.
     */
    private void refreshData() {
        mBillingAddress = mEngine.getBillingAddress();

        // if there isn't an address then create an empty billing one
        if(mBillingAddress == null){
            mBillingAddress = new TNAddressBookContact();
            mBillingAddress.setAddressTypeId(1);
        }

        mUserInfo = mEngine.getCreditInformation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_details, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        updateTitles();

        // Reloads the data so a recreated view shows the engine's current state.
        refreshData();

        // update billing address in the edit box
        final AddressEditBoxFragment billingFragment = getBillingAddressEditBoxFragment();

        // The edit box may not be found yet, because the transaction committed in onCreate runs
        // asynchronously.
        if (billingFragment != null) {
            billingFragment.setAddress(mBillingAddress);
        }

        Button changePassButton = (Button) view.findViewById(R.id.Fragment_AccountDetails_ChangePassword);
        Button signoutButton = (Button) view.findViewById(R.id.Fragment_AccountDetails_SignOut);
        if (changePassButton != null) {
            // The change-password button is hidden for Facebook logins.
            changePassButton.setVisibility(UserPrefs.getFacebookLoggedIn() ? View.GONE : View.VISIBLE);
            changePassButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChangePasswordFragment();
                }
            });
        }
        if (signoutButton != null) {
            signoutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLogoutFragment();
                }
            });
        }
        TextView name = (TextView) view.findViewById(R.id.Fragment_AccountDetails_Profile_Name);
        if (name != null) {
            String firstName = mUserInfo != null ? mUserInfo.getUserFirstName() : null;
            firstName = firstName != null ? firstName : "";
            String lastName = mUserInfo != null ? mUserInfo.getUserLastName() : null;
            lastName = lastName != null ? lastName : "";
            // For example, first "Ana" and last null gives "Ana " and, after trim, "Ana", which
            // goes into the welcome format. Two empty names give " ", which trims to "" and picks
            // the generic welcome text.
            String text = String.format("%s %s", firstName, lastName).trim();
            if(!TextUtils.isEmpty(text)) {
                text = getString(R.string.Account_Text_Welcome,text);
            } else {
                text = getString(R.string.Account_Welcome_Text);
            }
            name.setText(text);
        }
        TextView email = (TextView) view.findViewById(R.id.Fragment_AccountDetails_Profile_Email);
        if (email != null) {
            email.setText(UserPrefs.getEmailAddress());
        }
        ProfilePictureView image = (ProfilePictureView) view
                .findViewById(R.id.Fragment_AccountDetails_Profile_Picture);
        if (image != null) {
            image.setVisibility(UserPrefs.getFacebookLoggedIn() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile id is set on every resume, and only for Facebook logins.
        if (UserPrefs.getFacebookLoggedIn()) {
            final ProfilePictureView profilePic = (ProfilePictureView) getView().findViewById(
                    R.id.Fragment_AccountDetails_Profile_Picture);
            final String id = UserPrefs.getUserSocialID();
            if (profilePic != null) {
                RunOn.mainThread(new Runnable() {
                    @Override
                    public void run() {
                        profilePic.setProfileId(id);
                    }
                });
            }
        }
    }

    void showChangePasswordFragment() {
        // create a change password fragment and show it
        ChangePasswordFragment fragment = ChangePasswordFragment.newInstance();
        // The change-password fragment is shown as a dialog in the child manager.
        fragment.show(getChildFragmentManager(), FRAGMENT_TAG_CHANGE_PASSWORD);
    }

    void showLogoutFragment() {
        // create a logout fragment and show it
        LogoutFragment fragment = LogoutFragment.newInstance();
        // LogoutFragment is added without a container, so it has no place in this layout; it
        // reports back through the LogoutListener methods below.
        getChildFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG_LOGOUT).commit();
    }

    /**
     * Needs getView() to be non-null, so it can only run once the view exists, as in
     * onViewCreated.
     */
    void updateTitles() {

        // billing address
        View billingAddressView = getView().findViewById(R.id.Fragment_AccountDetails_BillingAddress_Title);
        GenericTitle.setTitleCaps(billingAddressView, R.string.Generic_BillingAddress);
        GenericTitle.setTitleShown(billingAddressView, true);
    }

    void showBillingAddressEditBoxFragment() {
        FragmentManager fm = getChildFragmentManager();

        AddressEditBoxFragment fragment = AddressEditBoxFragment.newInstance(mBillingAddress);

        // replace swaps out any edit box already in the container and keeps the same tag.
        fm.beginTransaction()
          .replace(R.id.Fragment_AccountDetails_BillingAddress_EditBox, fragment,
                   FRAGMENT_TAG_BILLING_ADDRESS_EDIT_BOX).commit();
    }

    AddressEditBoxFragment getBillingAddressEditBoxFragment() {
        return (AddressEditBoxFragment) getChildFragmentManager()
                .findFragmentByTag(
                        FRAGMENT_TAG_BILLING_ADDRESS_EDIT_BOX);
    }

    void showBillingAddressFragment() {
        FragmentManager fm = getChildFragmentManager();

        BillingAddressFragment fragment = BillingAddressFragment.newInstance(
                mBillingAddress);

        // The target is this fragment, which implements BillingAddressListener for the save and
        // cancel callbacks.
        fragment.setTargetFragment(this, 0);
        fragment.show(fm, FRAGMENT_TAG_BILLING_ADDRESS);
    }

    BillingAddressFragment getBillingAddressFragment() {
        return (BillingAddressFragment) getChildFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG_BILLING_ADDRESS);
    }

    /**
     * User wants to edit the address
     */
    @Override
    public void onEditAddress() {
        showBillingAddressFragment();
    }

    /**
     * The billing address fragment has saved changes to the TNEngine
     */
    @Override
    public void onBillingAddressSaved() {
        mBillingAddress = mEngine.getBillingAddress();

        // Relies on the edit box that addFragments added; unlike onViewCreated, there is no null
        // check here.
        getBillingAddressEditBoxFragment().setAddress(mBillingAddress);
    }

    @Override
    public void onBillingAddressCancelled() {
        // ignore
    }

    @Override
    public void onBillingAddressValidation(boolean validationPassed) {
        // ignore
    }

    /**
     * Used both at creation and after a payment, so the credits box is rebuilt from a new instance
     * each time.
     */
    public void showCreditsEditBoxFragment() {
        FragmentManager fm = getChildFragmentManager();

        final CreditsEditBoxFragment creditsFragment = new CreditsEditBoxFragment();

        fm.beginTransaction()
          .replace(R.id.Fragment_AccountDetails_Credits_EditBox, creditsFragment,
                   FRAGMENT_TAG_CREDITS_EDITBOX).commit();

        // check the state
        getArgumentsOrThrow();

        // check to see if credit pack selector should be shown as soon as this screen opens
        if (mShowCredits) {
            RunOn.mainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    // only trigger once
                    mShowCredits = false;
                    onCreditsEditBoxClicked();
                }
            }, 750);
        }
    }

    public CreditsEditBoxFragment getCreditsEditBoxFragment() {
        return (CreditsEditBoxFragment) getChildFragmentManager()
                .findFragmentByTag(FRAGMENT_TAG_CREDITS_EDITBOX);
    }

    @Override
    public void onCreditsEditBoxClicked() {
      if(isInvalidFragment()) return;
        
        // show the payment fragment 
        PaymentFragment paymentFragment = PaymentFactory.makePaymentFragment(getActivity(), 0, "BUNDLE");
        paymentFragment.setTargetFragment(this,0);
        // The dialog goes into the parent manager, where removePaymentFragment and
        // onActivityResult look for it.
        FragmentManager fm = getFragmentManager();
        paymentFragment.show(fm, FRAGMENT_TAG_PAYMENT);
    }

    @Override
    public void onPaymentDone() {
        // Rebuilds the credits box, then reloads the billing address; the cancel and failure
        // callbacks reload only the address.
        showCreditsEditBoxFragment();
        // update the billing address
        mBillingAddress = mEngine.getBillingAddress();
        getBillingAddressEditBoxFragment().setAddress(mBillingAddress);
    }

    @Override
    public void onPaymentCancelled() {
        // update the billing address
        mBillingAddress = mEngine.getBillingAddress();
        getBillingAddressEditBoxFragment().setAddress(mBillingAddress);
    }

    @Override
    public void onPaymentFailed() {
        // update the billing address
        mBillingAddress = mEngine.getBillingAddress();
        getBillingAddressEditBoxFragment().setAddress(mBillingAddress);
    }

    @Override
    public void onPaymentPaypal(int nNumCredits) {
        // Request code 1 sets this dialog apart from the payment dialog, which uses 0.
        PaypalPaymentFragment paypalPaymentFragment = PaypalPaymentFragment.newInstance(nNumCredits);
        paypalPaymentFragment.setTargetFragment(this, 1);
        paypalPaymentFragment.show(getSupportFragmentManager(), TAG_FRAGMENT_PAYPAL);
    }

    private void removePaymentFragment() {
        FragmentManager fm = getFragmentManager();

        // Returns when the fragment manager is null, for example once the fragment is no longer
        // attached.
        if ( null == fm ) {
            return;
        }

        PaymentFragment fragment = (PaymentFragment) fm.findFragmentByTag(FRAGMENT_TAG_PAYMENT);

        if ( null == fragment ) {
            return;
        }

        // commitAllowingStateLoss allows the removal even after the state has been saved, which
        // would make a plain commit throw.
        fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    @Override
    public void onPaypalPaymentCancelled() {

    }

    @Override
    public void onPaypalPaymentSucceeded() {
        removePaymentFragment();
        // On success the payment dialog is removed first, then the same refresh runs as for a
        // direct payment.
        onPaymentDone();
    }

    @Override
    public void onPaypalPaymentFailed() {
        removePaymentFragment();
    }

    void addFragments() {
        // Each box is added only when no fragment with its tag exists.
        if (getCreditsEditBoxFragment() == null) {
            showCreditsEditBoxFragment();
        }

        if (getBillingAddressEditBoxFragment() == null) {
            showBillingAddressEditBoxFragment();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLogoutFailure() {
        Toast.makeText(getActivity(),R.string.Error_Generic, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onLogoutSuccess() {
        // Null-checked, because the host may not supply a listener.
        if (mListener != null) {
            mListener.onAccountLogout();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes every result, whatever its request code, to the payment dialog if one is
        // registered under its tag.
        PaymentFragment paymentFragment = (PaymentFragment)getFragmentManager().findFragmentByTag(FRAGMENT_TAG_PAYMENT);
        if (paymentFragment != null) {
            paymentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Callbacks for users of this fragment
     */
    public interface AccountDetailsListener {
        void onAccountLogout();
    }
}
