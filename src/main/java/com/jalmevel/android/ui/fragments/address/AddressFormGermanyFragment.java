/*
 * Builds and drives a German address entry form. onCreateView inflates the layout, picks a name
 * section through a ViewStub, registers each field in mFieldsMap under its validator key and
 * installs input filters; onResume then rewires the add button and fills the fields from the saved
 * address. Pressing the button copies the field text into mCurrentAddress through computeAddress
 * and validates it with the validator built for country 5. It then either marks the failing fields
 * or passes the address to mAddAddressCallback. Postcode callbacks hide the error banner when that
 * field is cleared, focused or leaves its error state.
 */
package com.jalmevel.android.ui.fragments.address;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.utils.validation.AddressValidator;
import com.jalmevel.android.utils.validation.AddressValidatorFactory;
import com.jalmevel.android.views.TNEditText;

import java.util.ArrayList;
import java.util.UUID;

public class AddressFormGermanyFragment extends AddressFormHomeFragment implements TNEditText.TNEditTextInterface {

    /**
     * Used both to pick the validator and as the country id that computeAddress(true) stores.
     */
    private static int GER_COUNTRY_CODE = 5;

    private TextView mErrorDisplay;

    private TNEditText mName;
    private TNEditText mLastName;
    private TNEditText mLine1;
    private TNEditText mLine2;
    private TNEditText mTown;
    private TNEditText mRegion;
    private TNEditText mPostCode;
    /**
     * Set once the saved address has been shown in the fields, so later resumes keep the user's
     * edits. onCreateView and setSavedAddress reset it.
     */
    private boolean mFieldsFilled;

    /**
     * Created with the fragment for country 5; onCreateView switches it to home or billing rules
     * when the flag is set.
     */
    private AddressValidator mValidator = AddressValidatorFactory.validator(new Country(GER_COUNTRY_CODE, null, null));

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        final View layout = inflater.inflate(R.layout.germany_address_layout, container, false);
        mFieldsFilled = false;
        // The flag chooses which stub to inflate, so it must be set before onCreateView. With the
        // flag set, separate first and last name fields are registered and the validator is told.
        // Without it, only one name field exists and mLastName stays null.
        if (mIsHomeOrBillingAddress) {
            ViewStub stub = (ViewStub) layout.findViewById(R.id.formFirstAndLastName);
            stub.inflate();

            mName = (TNEditText) layout.findViewById(R.id.firstName);
            mFieldsMap.put(AddressValidator.Field.FirstName, mName);

            mLastName = (TNEditText) layout.findViewById(R.id.lastName);
            mFieldsMap.put(AddressValidator.Field.LastName, mLastName);
            mValidator.setHomeOrBillingAddress();
        } else {
            //combine first & last name
            ViewStub stub = (ViewStub) layout.findViewById(R.id.formNameOnly);
            stub.inflate();

            mName = (TNEditText) layout.findViewById(R.id.firstName);
            mFieldsMap.put(AddressValidator.Field.FirstName, mName);
        }

        mErrorDisplay = (TextView) layout.findViewById(R.id.errorTV);

        mLine1 = (TNEditText) layout.findViewById(R.id.addressLine1);
        mFieldsMap.put(AddressValidator.Field.Line1, mLine1);

        mLine2 = (TNEditText) layout.findViewById(R.id.addressLine2);
        mFieldsMap.put(AddressValidator.Field.Line2, mLine2);

        mTown = (TNEditText) layout.findViewById(R.id.Town);
        mFieldsMap.put(AddressValidator.Field.Town, mTown);

        mRegion = (TNEditText) layout.findViewById(R.id.Region);
        mFieldsMap.put(AddressValidator.Field.CountyOrState, mRegion);

        mPostCode = (TNEditText) layout.findViewById(R.id.recipientPostCode);
        // Only the postcode field reports to this fragment, and the onNotify methods below rely on
        // that to hide the banner.
        mPostCode.setCallback(this);

        // The filters are applied in order: an insertion with any character above code 2047 is
        // dropped, lowercase is upper-cased, and the text is capped at the length from resources.
        mPostCode.setFilters(new InputFilter[]{noEmojiFilter, new AllCaps(), new InputFilter.LengthFilter(
                getResources().getInteger(R.integer.edit_text_postcode_limit))});
        mFieldsMap.put(AddressValidator.Field.PostcodeOrZip, mPostCode);


        //SKIP hiding the base information
        layout.findViewById(R.id.baseInfosLayout).setVisibility(View.VISIBLE);


        mAddThisAddress = (TextView) layout.findViewById(R.id.tvAddThisAddress);

         /** use an input filter to eliminate emojis
          */
        applyNoEmojiFilter();


        return layout;
    }

    /**
     * The null check inside applyInputFilterToEditText matters here, because mLastName is null in
     * name-only mode. The first name is capped at 25 characters when it sits beside a last name
     * and at 50 when it is the only name field; every other field gets 25.
     */
    private void applyNoEmojiFilter() {
        applyInputFilterToEditText(mName, mIsHomeOrBillingAddress);
        applyInputFilterToEditText(mLastName, true);
        applyInputFilterToEditText(mLine1, true);
        applyInputFilterToEditText(mLine2, true);
        applyInputFilterToEditText(mTown, true);
        applyInputFilterToEditText(mRegion, true);

    }

    /**
     * Runs on every resume. It replaces the click listener and, when the saved address is
     * non-empty and has not yet been shown in this view, fills the fields with it. Text typed
     * afterwards is kept across later resumes.
     */
    private void init() {

        // Gives the first name field focus on each resume.
        if (mName != null) {
            mName.requestFocus();
        }

        // Each resume installs a fresh listener that replaces the old one.
        mAddThisAddress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Refreshes mCurrentAddress from the fields, with the country id set, before
                // anything is validated.
                computeAddress(true);

                if (mName.hasFocus()) {
                    mName.clearFocus();
                } else if (mLastName != null && mLastName.hasFocus()) {
                    mLastName.clearFocus();
                } else if (mLine1.hasFocus()) {
                    mLine1.clearFocus();
                } else if (mLine2.hasFocus()) {
                    mLine2.clearFocus();
                } else if (mTown.hasFocus()) {
                    mTown.clearFocus();
                } else if (mRegion.hasFocus()) {
                    mRegion.clearFocus();
                } else if (mPostCode.hasFocus()) {
                    mPostCode.clearFocus();
                }

                ArrayList<AddressValidator.Field> errorFields = mValidator.getInvalidFields(mCurrentAddress);


                // A failed postcode check takes priority: only the postcode is marked and the
                // banner shown, and other invalid fields are not marked on this press. The
                // callback receives the address only when the postcode passes and no field is
                // listed as invalid.
                if (!mValidator.isPostCodeValid(mCurrentAddress)) {
                    mFieldsMap.get(AddressValidator.Field.PostcodeOrZip).setErrorState(true);
                    showError();
                } else if (errorFields.isEmpty()) {
                    mAddAddressCallback.onAddAddressClicked(mCurrentAddress);
                } else {
                    for (AddressValidator.Field field : errorFields) {
                        mFieldsMap.get(field).setErrorState(true);
                    }
                }
            }
        });

        // Copies a non-empty saved address into the fields only once per view or per
        // setSavedAddress call, so typed text survives pauses.
        if (!mFieldsFilled && mCurrentAddress != null && !mCurrentAddress.isAddressEmpty()) {
            mFieldsFilled = true;
            mName.setText(mCurrentAddress.firstName);
            if (mIsHomeOrBillingAddress) {
                mLastName.setText(mCurrentAddress.lastName);
            }
            mLine1.setText(mCurrentAddress.addressLine1);
            mLine2.setText(mCurrentAddress.addressLine2);
            mTown.setText(mCurrentAddress.town);
            mPostCode.setText(mCurrentAddress.postcode);
            mRegion.setText(mCurrentAddress.countyOrState);
        }



    }

    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    /**
     * Shows the postcode message in the banner and marks the postcode field; only the postcode
     * check triggers it.
     */
    private void showError() {
        mErrorDisplay.setVisibility(View.VISIBLE);
        mErrorDisplay.setText(R.string.add_address_error_no_postcode);

        mPostCode.setErrorState(true);
    }

    /**
     * Hides the banner without clearing the postcode field's error state.
     */
    private void hideError() {
        mErrorDisplay.setText("");
        mErrorDisplay.setVisibility(View.GONE);

    }


    /**
     * Writes the trimmed field text into mCurrentAddress, creating the address if needed. Every
     * call assigns a new random clientId. lastName is written only in home or billing mode;
     * otherwise whatever value it already held stays. The type is 1 in home or billing mode and 4
     * otherwise. The country id is 5 when saveAddress is true and -1 when it is false.
     */
    protected void computeAddress(boolean saveAddress) {
        if (mCurrentAddress == null) {
            mCurrentAddress = new TNAddress();
        }

        mCurrentAddress.firstName = mName.getText().toString().trim();


        if (mIsHomeOrBillingAddress) {
            mCurrentAddress.lastName = mLastName.getText().toString().trim();
        }
        String clientId = UUID.randomUUID().toString();
        mCurrentAddress.clientId = clientId;
        mCurrentAddress.addressLine1 = mLine1.getText().toString().trim();
        mCurrentAddress.addressLine2 = mLine2.getText().toString().trim();
        mCurrentAddress.town = mTown.getText().toString().trim();
        mCurrentAddress.countyOrState = mRegion.getText().toString().trim();
        mCurrentAddress.postcode = mPostCode.getText().toString().trim();
        mCurrentAddress.type = mIsHomeOrBillingAddress ? 1 : 4;

        if (saveAddress) {
            mCurrentAddress.setCountryId(GER_COUNTRY_CODE);
        } else {
            mCurrentAddress.setCountryId(-1);
        }
    }

    /**
     * Resetting mFieldsFilled lets the next init copy this address into the fields; while the
     * fragment is resumed, that happens only at the next resume.
     */
    @Override
    public void setSavedAddress(TNAddress address) {
        this.mCurrentAddress = address;
        mFieldsFilled = false;

    }

    /**
     * Re-reads the fields first, so the caller gets the current text with a new clientId.
     */
    @Override
    public TNAddress getSavedAddress(boolean saveAddress) {
        computeAddress(saveAddress);
        return mCurrentAddress;
    }


    /**
     * Like the focus and exit-error callbacks below, this hides the banner only for the postcode
     * field. The enter-error callback does nothing, since showError already displays the banner.
     */
    @Override
    public void onNotifyTextCleared(TNEditText et) {


        if (et.equals(mPostCode)) {
            hideError();
        }
    }

    @Override
    public void onNotifyEnterErrorState(TNEditText et) {
        //do nothing
    }

    @Override
    public void onNotifyTextEnteredFocus(TNEditText et) {

        if (et.equals(mPostCode)) {
            hideError();
        }
    }

    @Override
    public void onNotifyExitErrorState(TNEditText et) {

        if (et.equals(mPostCode)) {
            hideError();
        }
    }

    /**
     * Looks for a lowercase character in the inserted range. At the first one found it returns the
     * whole range upper-cased, keeping spans for Spanned input; if none is found it returns null,
     * so the text is kept as typed. For example, "ab1" becomes "AB1" and "10115" is unchanged.
     */
    public static class AllCaps implements InputFilter {


        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (Character.isLowerCase(source.charAt(i))) {
                    char[] v = new char[end - start];
                    TextUtils.getChars(source, start, end, v, 0);
                    String s = new String(v).toUpperCase();

                    if (source instanceof Spanned) {
                        SpannableString result = new SpannableString(s);
                        TextUtils.copySpansFrom((Spanned) source, start, end, null, result, 0);
                        return result;
                    } else {
                        return s;
                    }
                }
            }

            return null;  // keep original
        }
    }


}
