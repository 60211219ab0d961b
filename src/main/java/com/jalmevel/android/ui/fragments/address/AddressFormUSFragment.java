/*
 * Shows a US-only address form, ties each input to a validator field through mFieldsMap, and hands
 * a finished address to mAddAddressCallback. onCreateView builds the views and fills mFieldsMap.
 * onResume then calls init, which wires the add button and copies mCurrentAddress into the fields
 * once. The add click reads the fields back through computeAddress and validates them with a
 * validator built for country id 37. mCurrentAddress and mFieldsFilled are shared by
 * setSavedAddress, init, computeAddress and getSavedAddress, and the postcode error text is
 * cleared through the TNEditText callbacks.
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

public class AddressFormUSFragment extends AddressFormHomeFragment implements TNEditText.TNEditTextInterface {
    /**
     * Serves twice: as the id of the Country the validator is built for, and as the country id
     * that computeAddress writes into a saved address.
     */
    private static int US_COUNTRY_CODE = 37;


    private TextView mErrorDisplay;
    private TNEditText mName;
    private TNEditText mLastName;
    private TNEditText mLine1;
    private TNEditText mLine2;
    private TNEditText mTown;
    private TNEditText mPostCode;
    private TNEditText mRegion;
    /**
     * Guards the one-time copy of mCurrentAddress into the fields in init. onCreateView and
     * setSavedAddress reset it to false, so a new view or a new address gets filled once more.
     */
    private boolean mFieldsFilled;

    /**
     * Built when the fragment object is created, for country id 37 with null for the other two
     * arguments; onCreateView adds the home-or-billing rule when that flag is set.
     */
    private AddressValidator mValidator = AddressValidatorFactory.validator(new Country(
            US_COUNTRY_CODE, null, null
    ));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.us_address_layout, container, false);
        mFieldsFilled = false;

        // When this flag is false no last-name field is inflated and mLastName stays null, which
        // is why later code touches mLastName only after a null check or under this same flag.
        if (mIsHomeOrBillingAddress) {
            // Inflate view stub with first and last name form
            ViewStub vs = (ViewStub) layout.findViewById(R.id.formFirstAndLastName);
            vs.inflate();

            mName = (TNEditText) layout.findViewById(R.id.firstName);
            mFieldsMap.put(AddressValidator.Field.FirstName, mName);

            mLastName = (TNEditText) layout.findViewById(R.id.lastName);
            mFieldsMap.put(AddressValidator.Field.LastName, mLastName);
            mValidator.setHomeOrBillingAddress();
        } else {
            // Inflate view stub with first name only form
            ViewStub vs = (ViewStub) layout.findViewById(R.id.formNameOnly);
            vs.inflate();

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
        mPostCode.setCallback(this);
        // The postcode gets its no-emoji, upper-case and length filters here in one call, and it
        // is not passed to applyNoEmojiFilter below.
        mPostCode.setFilters(new InputFilter[]{noEmojiFilter, new AllCaps(),
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_postcode_limit))});
        mFieldsMap.put(AddressValidator.Field.PostcodeOrZip, mPostCode);

        layout.findViewById(R.id.baseInfosLayout).setVisibility(View.VISIBLE);
        mAddThisAddress = (TextView) layout.findViewById(R.id.tvAddThisAddress);

        applyNoEmojiFilter();

        return layout;
    }

    /**
     * Passes mName the home-or-billing flag and every other text field true as the second
     * argument; the postcode is left out since its filters were set in onCreateView.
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
     * Runs on every onResume. It re-attaches the click listener and, if mCurrentAddress is
     * non-empty and has not yet been shown in this view, fills every field with it. Text typed
     * afterwards is kept across later resumes.
     */
    private void init() {
        if (mName != null) {
            mName.requestFocus();
        }

        // A new listener replaces the old one on each resume, so the button acts on the current
        // view's fields.
        mAddThisAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the trimmed field text into mCurrentAddress with country id 37 first, so
                // the validator checks what is on screen.
                computeAddress(true);

                // Clears focus from the first focused field found in this order; at most one field
                // loses focus.
                if (mName.hasFocus()) mName.clearFocus();
                else if (mLastName != null && mLastName.hasFocus()) {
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

                final ArrayList<AddressValidator.Field> errorFields = mValidator.getInvalidFields(mCurrentAddress);

                // A bad postcode takes precedence over every other error: only the postcode is
                // marked and the message shown. For example, an empty town plus a bad postcode
                // marks just the postcode on this click, and the town is marked on a later click
                // once the postcode passes.
                if (!mValidator.isPostCodeValid(mCurrentAddress)) {
                    mFieldsMap.get(AddressValidator.Field.PostcodeOrZip).setErrorState(true);
                    showError();
                } else if (errorFields.isEmpty()) {
                    // Only when the postcode passes and getInvalidFields returns an empty list is
                    // the address passed on.
                    mAddAddressCallback.onAddAddressClicked(mCurrentAddress);
                } else {
                    for (AddressValidator.Field field : errorFields) {
                        mFieldsMap.get(field).setErrorState(true);
                    }
                }
            }
        });

        // An address that is null or reports itself empty leaves the fields as they are; mLastName
        // is set only under the home-or-billing flag because it is null otherwise.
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

        mTown.setHint(R.string.hint_town_city);
        mRegion.setHint(R.string.hint_state);
    }

    @Override
    public void onResume() {
        super.onResume();

        init();
    }

    /**
     * Shows the missing-postcode message and marks the postcode field; the click handler has
     * already marked that field, so this repeats the same state.
     */
    private void showError() {
        mErrorDisplay.setVisibility(View.VISIBLE);
        mErrorDisplay.setText(R.string.add_address_error_no_postcode);
        mPostCode.setErrorState(true);
    }

    private void hideError() {
        mErrorDisplay.setText("");
        mErrorDisplay.setVisibility(View.GONE);
    }

    /**
     * Writes the trimmed text of every field into mCurrentAddress, creating it first if null;
     * callers read mCurrentAddress afterwards. Each call sets a fresh random clientId, so two
     * calls on the same text give two different ids. The type is 1 for a home or billing address
     * and 4 otherwise. The country id is 37 when saveAddress is true and -1 when it is false.
     * lastName is left unchanged when there is no last-name field.
     */
    protected void computeAddress(boolean saveAddress) {
        if (mCurrentAddress == null) {
            mCurrentAddress = new TNAddress();
        }

        mCurrentAddress.firstName = mName.getText().toString().trim();
        if (mIsHomeOrBillingAddress) {
            mCurrentAddress.lastName = mLastName.getText().toString().trim();
        }

        mCurrentAddress.clientId = UUID.randomUUID().toString();

        mCurrentAddress.addressLine1 = mLine1.getText().toString().trim();
        mCurrentAddress.addressLine2 = mLine2.getText().toString().trim();
        mCurrentAddress.town = mTown.getText().toString().trim();
        mCurrentAddress.countyOrState = mRegion.getText().toString().trim();

        mCurrentAddress.postcode = mPostCode.getText().toString().trim();
        mCurrentAddress.type = mIsHomeOrBillingAddress ? 1 : 4;

        if (saveAddress) {
            mCurrentAddress.setCountryId(US_COUNTRY_CODE);
        } else {
            mCurrentAddress.setCountryId(-1);
        }
    }

    /**
     * Resetting mFieldsFilled makes the next init copy this address into the fields.
     */
    @Override
    public void setSavedAddress(TNAddress address) {
        mCurrentAddress = address;
        mFieldsFilled = false;
    }

    @Override
    public TNAddress getSavedAddress(boolean saveAddress) {
        computeAddress(saveAddress);
        return mCurrentAddress;
    }


    @Override
    public void onNotifyEnterErrorState(TNEditText et) {

    }

    @Override
    public void onNotifyExitErrorState(TNEditText et) {
        // Only the postcode field drives the error text; the two callbacks below repeat the same
        // check.
        if (et.equals(mPostCode)) {
            hideError();
        }
    }

    @Override
    public void onNotifyTextEnteredFocus(TNEditText et) {
        if (et.equals(mPostCode)) {
            hideError();
        }
    }

    @Override
    public void onNotifyTextCleared(TNEditText et) {
        if (et.equals(mPostCode)) {
            hideError();
        }
    }

    /**
     * Upper-cases typed or pasted text. It returns null, which keeps the input unchanged, when no
     * character from start to end is lower case; otherwise the whole range comes back upper-cased.
     * For example, typing "sw1a 1aa" yields "SW1A 1AA", while "12 34" returns null.
     */
    public static class AllCaps implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; ++i) {
                if (Character.isLowerCase(source.charAt(i))) {
                    char[] v = new char[end - start];
                    TextUtils.getChars(source, start, end, v, 0);
                    String s = new String(v).toUpperCase();

                    // Styled input has its spans copied onto the new text at offset 0 so they
                    // survive the change; plain input is returned as a String.
                    if (source instanceof Spanned) {
                        SpannableString sp = new SpannableString(s);
                        TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                        return sp;
                    } else {
                        return s;
                    }
                }
            }

            return null;
        }
    }
}
