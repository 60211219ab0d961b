/*
 * Collects card and billing details for payment and reports whether they are complete. In
 * collapsed mode it shows a saved card through a CreditCardEditBoxFragment. In expanded mode it
 * shows a CreditCardFormFragment, an AddressEditBoxFragment and a button back to the saved card.
 * setCollapsed swaps these child fragments in one transaction and then calls validate, which
 * passes the result to the listener, while the child fragments call back through the implemented
 * interfaces to expand, edit the address or revalidate. The card number, mode and billing address
 * survive recreation through saved state, under the same keys as the arguments.
 */
package com.jalmevel.android.ui.fragments.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddressBookContact;
import com.jalmevel.android.ui.AddressEditActivity;
import com.jalmevel.android.ui.TNPaymentData;
import com.jalmevel.android.ui.fragments.BaseListenerFragment;
import com.jalmevel.android.ui.fragments.addresses.BillingAddressFragment;
import com.jalmevel.android.ui.fragments.editbox.AddressEditBoxFragment;
import com.jalmevel.android.ui.fragments.editbox.CreditCardEditBoxFragment;
import com.jalmevel.android.utils.SystemUtils;

import java.util.Locale;

import org.holoeverywhere.LayoutInflater;
import org.holoeverywhere.widget.Button;

@AnalyticsTrackerInfo(screenName = "tokenised_card")
public class BillingInfoFragment extends BaseListenerFragment<BillingInfoFragment.BillingInfoListener>
                                    implements CreditCardEditBoxFragment.CreditCardEditBoxListener,
                                                AddressEditBoxFragment.AddressEditBoxListener,
                                                BillingAddressFragment.BillingAddressListener,
                                                CreditCardFormFragment.CreditCardFormListener {

    public interface BillingInfoListener {

        public void onGoogleWalletButton();
        public void onGoogleWalletTestButton();
        public void onGoogleWalletTestButton2();

        public void onPaypalButton();

        public void onBillingInfoValidation(boolean validationPassed);
    }

    /**
     * The dialog path uses this as its target request code, and the activity path uses it as the
     * request code checked in onActivityResult.
     */
    private static final int REQUEST_CODE_EDIT_BILLING_ADDRESS = 1;

    /**
     * Class concatenation uses its toString, giving "class
     * com.jalmevel...BillingInfoFragment.ARG_CARD_NUMBER"; saved state uses the same keys.
     */
    public static final String ARG_CARD_NUMBER = BillingInfoFragment.class + ".ARG_CARD_NUMBER";
    public static final String ARG_COLLAPSE = BillingInfoFragment.class + ".ARG_COLLAPSE";
    public static final String ARG_BILLING_ADDRESS = BillingInfoFragment.class + ".ARG_BILLING_ADDRESS";

    /**
     * True while the saved card is shown instead of the full form. isValid and getPaymentData both
     * branch on it.
     */
    private boolean mCollapsed;
    /**
     * The saved card number. After onCreate it is never null, and it is empty when none was given.
     */
    private String mNumber;
    /**
     * The address used for validation and payment data. The address box only displays it,
     * receiving it through newInstance or setAddress.
     */
    private TNAddressBookContact mBillingAddress;

    private AddressEditBoxFragment mBillingAddressEditBoxFragment;
    private CreditCardEditBoxFragment mCardEditBoxFragment;
    private CreditCardFormFragment mFormFragment;
    private Button mPreviousCard;

    /**
     * Set only on the dialog editing path, and read back in onBillingAddressSaved.
     */
    private BillingAddressFragment mBillingAddressEditFragment;

    public BillingInfoFragment() {
        // The listener type goes to the base class, which supplies the mListener used below.
        super(BillingInfoListener.class);
        setDrawCachedStateWhenPausing(true);
    }

    public static BillingInfoFragment newInstance(String ccard, TNAddressBookContact mBillingAddress) {

        BillingInfoFragment f = new BillingInfoFragment();
        Bundle b = new Bundle();
        b.putString(ARG_CARD_NUMBER, ccard);
        b.putSerializable(ARG_BILLING_ADDRESS, mBillingAddress);
        f.setArguments(b);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority because onSaveInstanceState writes the same keys that the
        // arguments use.
        final Bundle args = savedInstanceState != null? savedInstanceState : getArgumentsOrThrow();
        mNumber = args.getString(ARG_CARD_NUMBER);
        if (mNumber == null) {
            mNumber = "";
        }

        mBillingAddress = (TNAddressBookContact) args.getSerializable(ARG_BILLING_ADDRESS);

        // newInstance never stores ARG_COLLAPSE, so on first creation the mode follows the number.
        // A non-empty number starts collapsed, and an empty one starts with the full form.
        mCollapsed = args.getBoolean(ARG_COLLAPSE, !TextUtils.isEmpty(mNumber));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(ARG_CARD_NUMBER, mNumber);
        outState.putBoolean(ARG_COLLAPSE, mCollapsed);

        outState.putSerializable(ARG_BILLING_ADDRESS, mBillingAddress);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    	View view = inflater.inflate(R.layout.fragment_payment_billing_info, container, false);

        setupViews(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The child fragments are rebuilt for the current mode on each resume. setCollapsed
        // already validates, so the next call reports the same result to the listener a second
        // time.
        setCollapsed(mCollapsed);
        validate();
    }

    private void setCollapsed(boolean collapsed) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Existing children are looked up by container first, so fragments the manager restored
        // are reused and the show methods do not add duplicates.
        mBillingAddressEditBoxFragment = (AddressEditBoxFragment) fm.findFragmentById(R.id.Fragment_Payment_CreditCard_BillingAddress);
        mCardEditBoxFragment = (CreditCardEditBoxFragment) fm.findFragmentById(R.id.Fragment_Payment_CreditCard_EditBox_Container);
        mFormFragment = (CreditCardFormFragment) fm.findFragmentById(R.id.Fragment_Payment_CreditCard_Form_Container);

        boolean showPreviousCard;
        // Collapsed mode brings in the saved card box, removes the form and address box, and hides
        // the back button. Expanded mode brings in the form and address box, removes the saved
        // card box, and shows the back button only if a saved number exists to return to.
        if (collapsed) {
            showCreditCardEditBox(fm, ft);
            hideCreditCardForm(ft);
            hideBillingAddressBox(ft);
            showPreviousCard = false;
            mCollapsed = true;
        } else {
            hideCreditCardEditBox(ft);
            showCreditCardForm(fm, ft);
            showBillingAddressBox(fm, ft);
            showPreviousCard = !TextUtils.isEmpty(mNumber);
            mCollapsed = false;
        }

        // All the adds, shows and removes go out in this single commit.
        ft.commit();

        setPreviousCardButtonVisibility(showPreviousCard);

        validate();
    }

    private void setPreviousCardButtonVisibility(boolean visible) {
        if (mPreviousCard != null) {
            mPreviousCard.setVisibility(visible? View.VISIBLE : View.GONE);
        }
    }

    private void hideBillingAddressBox(FragmentTransaction ft) {
        // Removing the box and nulling the reference means a later show creates a new instance.
        // Nothing happens if the box is absent.
        if (mBillingAddressEditBoxFragment != null) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.remove(mBillingAddressEditBoxFragment);
            mBillingAddressEditBoxFragment = null;
        }
    }

    private void showBillingAddressBox(FragmentManager fm, FragmentTransaction ft) {
        // A new box is placed only when none exists. show runs either way, so an existing hidden
        // box becomes visible.
        if (mBillingAddressEditBoxFragment == null) {
            mBillingAddressEditBoxFragment = AddressEditBoxFragment.newInstance(mBillingAddress);
            ft.replace(R.id.Fragment_Payment_CreditCard_BillingAddress, mBillingAddressEditBoxFragment);
        }

        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.show(mBillingAddressEditBoxFragment);
    }

    private void showCreditCardEditBox(FragmentManager fm, FragmentTransaction ft) {

        if (mCardEditBoxFragment == null) {
            mCardEditBoxFragment = CreditCardEditBoxFragment.newInstance(mNumber);
            ft.replace(R.id.Fragment_Payment_CreditCard_EditBox_Container, mCardEditBoxFragment);
        }

        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.show(mCardEditBoxFragment);
    }

    private void hideCreditCardEditBox(FragmentTransaction ft) {
        if (mCardEditBoxFragment != null) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.remove(mCardEditBoxFragment);
            mCardEditBoxFragment = null;
        }
    }

    private void showCreditCardForm(FragmentManager fm, FragmentTransaction ft) {

        if (mFormFragment == null) {
            mFormFragment = CreditCardFormFragment.newInstance();
            ft.replace(R.id.Fragment_Payment_CreditCard_Form_Container, mFormFragment);
        }

        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.show(mFormFragment);
    }

    private void hideCreditCardForm(FragmentTransaction ft) {
        if (mFormFragment != null) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.remove(mFormFragment);
            mFormFragment = null;
        }
    }

    private void setupViews(View view) {

        mPreviousCard = (Button) view.findViewById(R.id.Fragment_Payment_CreditCard_PreviousCard);
        if (mPreviousCard != null) {
            mPreviousCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPreviousCard();
                }
            });

            String lastFourChars = "";
            // Only a number longer than four characters gives a suffix: "4111111111111234" yields
            // "1234", while a four-character or empty number leaves it empty.
            if (!TextUtils.isEmpty(mNumber) && mNumber.length() > 4) {
                lastFourChars = mNumber.substring(mNumber.length() - 4, mNumber.length());
            }
            mPreviousCard.setText(getString(R.string.Payment_Text_PreviousCard, lastFourChars));
        }

        ImageButton mPayPalButton = (ImageButton) view.findViewById(R.id.Fragment_Payment_PaypalButton);
        if (mPayPalButton != null) {
            mPayPalButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPaypalButton();
                }
            });
        }

        ImageButton tvGotoWallet = (ImageButton) view.findViewById(R.id.Fragment_Payment_GotoWalletButton);
        if (tvGotoWallet != null) {
            // The wallet button is hidden every time the views are set up.
            tvGotoWallet.setVisibility(View.GONE);
        }
    }
    
    protected void onPaypalButton() {
        if (mListener != null) {
            mListener.onPaypalButton();
        }
    }

    private void onPreviousCard() {
        // After collapsing, the analytics helper is popped and then started again with this
        // fragment's class.
        setCollapsed(true);

        getAnalyticsTrackerHelper().pop();
        getAnalyticsTrackerHelper().onStart(SystemUtils.getClazz(this));
    }
    
    public boolean isCollapsed() {
        return mCollapsed;
    }

    public boolean isValid() {

        // Expanded mode needs a valid form and a non-null, valid billing address. The address
        // checked is this fragment's field, not the box's contents.
        boolean fullCardValid = !mCollapsed
                                && mFormFragment != null
                                    && mFormFragment.isValid()
                                    && mBillingAddress != null
                                    && mBillingAddress.isValid();

        // Collapsed mode needs only a non-empty saved number, so collapsed with an empty number
        // counts as invalid.
        boolean hasSavedNumber = mCollapsed && !TextUtils.isEmpty(mNumber);

        return fullCardValid || hasSavedNumber;
    }

    /**
     * The result goes to the listener on every call, whether valid or not, and is also returned.
     */
    public boolean validate() {
        boolean valid = isValid();
        if (mListener != null) {
            mListener.onBillingInfoValidation(valid);
        }

        return valid;
    }

    public TNPaymentData getPaymentData() {

        TNPaymentData payData = new TNPaymentData();
        // In collapsed mode nothing is set here, so the caller gets a TNPaymentData with no card
        // or address from this method.
        if (!isCollapsed()) {
            // The address and card parts are filled independently, so an invalid address still
            // lets valid card data through.
            if (mBillingAddress != null && mBillingAddress.isValid()) {
                payData.setPaymentDataFromAddress(mBillingAddress);
            }

            if (mFormFragment != null && mFormFragment.isValid()) {
                payData.setCardNumber(mFormFragment.getCreditCardNumber());
                payData.setCVVNumber(mFormFragment.getCreditCardCVV());

                int mExpYear = mFormFragment.getCreditCardExpiryYear();
                // The year is cut to its last two digits and the month value is raised by one,
                // then both are zero-padded: a month value of 8 with a year ending in 05 gives
                // "0905". Locale.ENGLISH keeps the digits ASCII whatever the device locale.
                mExpYear = mExpYear % 100;
                String expiryString = String.format(Locale.ENGLISH, "%02d%02d", mFormFragment.getCreditCardExpiryMonth() + 1, mExpYear);
                payData.setExpiredDate(expiryString);
            }
        }

        return payData;
    }

    @Override
    public void onEditCreditCard() {
        // An edit request from the saved card box expands to the full form.
        setCollapsed(false);
    }

    @Override
    public void onBillingAddressSaved() {
        // Only the dialog path sets mBillingAddressEditFragment. The activity path returns through
        // onActivityResult instead.
        if (mBillingAddressEditFragment != null) {
            mBillingAddress = mBillingAddressEditFragment.getAddress();
            updateBillingAddressBox();
        }
    }

    @Override
    public void onBillingAddressCancelled() {
        // Nothing to do
    }

    @Override
    public void onEditAddress() {
        editBillingAddress();
    }

    private void editBillingAddress() {
        // A resource flag picks the path. One is a dialog child fragment that reports through the
        // BillingAddressListener callbacks, the other is AddressEditActivity, which returns
        // through onActivityResult. Both start from the current address.
        boolean dialogBillingAddress = getResources().getBoolean(R.bool.Payment_BillingAddressEdit_ShowAsDialog);
        if (dialogBillingAddress) {
            mBillingAddressEditFragment = BillingAddressFragment.newInstance(mBillingAddress);
            mBillingAddressEditFragment.setTargetFragment(this, REQUEST_CODE_EDIT_BILLING_ADDRESS);
            mBillingAddressEditFragment.show(getChildFragmentManager());
        } else {
            Intent intent  = new Intent(getActivity(), AddressEditActivity.class);
            intent.putExtra(AddressEditActivity.INTENT_KEY_ADDRESS, mBillingAddress);
            startActivityForResult(intent, REQUEST_CODE_EDIT_BILLING_ADDRESS);
        }
    }

    private void updateBillingAddressBox() {
        // The box exists only in expanded mode. When collapsed, the new address stays in the field
        // and reaches a box built later through newInstance.
        if (mBillingAddressEditBoxFragment != null) {
            mBillingAddressEditBoxFragment.setAddress(mBillingAddress);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_EDIT_BILLING_ADDRESS) {
            // Only RESULT_OK replaces the address. Any other result keeps the current one.
            if (resultCode == Activity.RESULT_OK) {
                mBillingAddress = (TNAddressBookContact) data.getSerializableExtra(AddressEditActivity.INTENT_KEY_ADDRESS);
                updateBillingAddressBox();
            }
        }
    }

    @Override
    public void onBillingAddressValidation(boolean validationPassed) {
        // Nothing to do here
    }

    /**
     * A form change re-runs the whole check, so the listener hears the combined card and address
     * result.
     */
    @Override
    public void onCreditCardFormValidation(boolean valid) {
        // Validate fragment also
        validate();
    }

}
