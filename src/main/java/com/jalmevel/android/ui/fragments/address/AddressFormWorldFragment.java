/*
 * Shows an address form for any country. A country spinner picks the validator and hides the
 * fields that validator marks as not visible, and a delete button serves saved addresses.
 * onCreateView and init read the values set by setEditMode, setForceNotShowDelete,
 * setHomeOrBillingAddressEdited and setInterface, so those setters take effect only when called
 * before them. onResume rebuilds the country list, restores or guesses the selection, builds a
 * matching validator and calls init, which wires the add and delete buttons and fills the fields
 * from mCurrentAddress once. The add click runs computeAddress and validates, then either marks
 * invalid fields or hands the address to mAddAddressCallback; deletion goes to WorldFormInterface
 * after a confirmation dialog.
 */
package com.jalmevel.android.ui.fragments.address;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalmevel.android.R;
import com.jalmevel.android.database.managers.CountryDataManager;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.utils.DeviceInfoUtils;
import com.jalmevel.android.utils.validation.AddressValidator;
import com.jalmevel.android.utils.validation.AddressValidatorFactory;
import com.jalmevel.android.views.TNEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AddressFormWorldFragment extends AddressFormBaseFragment implements TNEditText.TNEditTextInterface {
    private TNEditText mName;
    private TNEditText mLastName;
    private TNEditText mLine1;
    private TNEditText mLine2;
    private TNEditText mTown;
    private TNEditText mPostCode;
    private TNEditText mRegion;

    private TextView mErrorDisplay;
    private Spinner mCountry;
    /**
     * Replaced on every resume with a fresh list from CountryDataManager; init searches it to
     * restore a saved country.
     */
    private List<Country> mCountryList;
    private TextView mDeleteButton;

    private WorldFormInterface mCallback;
    private boolean mIsInEditMode = false;
    /**
     * Set only by setHomeOrBillingAddressEdited; it hides the delete button and makes
     * computeAddress give type 1.
     */
    private boolean mIsHomeOrBillingAddressEdited = false;
    private boolean mForceNotShowDelete = false;
    /**
     * Guards the one-time fill from mCurrentAddress in init; onCreateView and setSavedAddress
     * reset it to false.
     */
    private boolean mFieldsFilled;

    /**
     * Starts as the validator for country id 1; onResume and each spinner selection replace it
     * with one for the selected country.
     */
    private AddressValidator mValidator = AddressValidatorFactory.validator(new Country(
            1, null, null
    ));
    private ArrayAdapter<Country> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.row_address_layout, container, false);
        mFieldsFilled = false;

        LinearLayout baseInfo = (LinearLayout) layout.findViewById(R.id.baseInfosLayout);
        baseInfo.setVisibility(View.VISIBLE);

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
        mFieldsMap.put(AddressValidator.Field.PostcodeOrZip, mPostCode);

        mErrorDisplay = (TextView) layout.findViewById(R.id.errorTV);
        mDeleteButton = (TextView) layout.findViewById(R.id.tvDelete);
        // For example, after setEditMode alone the button stays visible. Calling
        // setHomeOrBillingAddressEdited or setForceNotShowDelete as well hides it, and without
        // setEditMode it is always hidden.
        if (mForceNotShowDelete || !mIsInEditMode || mIsHomeOrBillingAddressEdited) {
            mDeleteButton.setVisibility(View.GONE); //only displayed in edit mode and if it is not home address
        }


        mCountry = (Spinner) layout.findViewById(R.id.countrySpinner);
        mCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new validator is built for each selection, so the home-or-billing rule has to
                // be applied to it again. Each field in mFieldsMap is then shown or hidden as the
                // validator says. Hidden fields keep their text, and computeAddress still reads
                // it.
                mValidator = AddressValidatorFactory.validator((Country) mCountry.getSelectedItem());

                if (mIsHomeOrBillingAddress) {
                    mValidator.setHomeOrBillingAddress();
                }

                // mFieldsMap holds only the fields that onCreateView put in, so the last-name
                // field is included only for a home or billing form.
                for (Map.Entry<AddressValidator.Field, TNEditText> entry : mFieldsMap.entrySet()) {
                    entry.getValue().setVisibility(
                            mValidator.isVisible(entry.getKey()) ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mAddThisAddress = (TextView) layout.findViewById(R.id.tvAddThisAddress);

        applyNoEmojiFilter();

        return layout;
    }

    @Override
    public void setSavedAddress(TNAddress address) {
        mCurrentAddress = address;
        mFieldsFilled = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The adapter is rebuilt on every resume. The selection is then restored from the
        // previously selected country, or else taken from the device locale, and may be
        // overridden by the saved country when init first fills the fields.
        Country previousCountry = (Country) mCountry.getSelectedItem();
        // Countries are reloaded on each resume, so a selection carried over from before is
        // matched by id rather than by object.
        mCountryList = CountryDataManager.getCountries();
        mAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, mCountryList);
        mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mCountry.setAdapter(mAdapter);

        // select Country automatically based on Locale
        String deviceLocale = DeviceInfoUtils.getDeviceLocale();
        for (int i = 0; i < mCountryList.size(); i++) {
            // The previously selected country, or else the first country whose code equals the
            // device locale, wins. With no match, the spinner keeps its default selection.
            if (previousCountry != null
                    ? mCountryList.get(i).getId() == previousCountry.getId()
                    : mCountryList.get(i).getCountryCode().equals(deviceLocale)) {
                mCountry.setSelection(i);
                break;
            }
        }

        // The validator is built here from the selection just set rather than left to the
        // selection listener, so init and the add button see a validator for the shown country.
        mValidator = AddressValidatorFactory.validator((Country) mCountry.getSelectedItem());

        if (mIsHomeOrBillingAddress) {
            mValidator.setHomeOrBillingAddress();
        }

        init();
    }

    /**
     * Unlike the US form, the postcode also goes through this filter, since it gets no filters of
     * its own here. mName gets the home-or-billing flag as the second argument and the rest get
     * true.
     */
    private void applyNoEmojiFilter() {
        applyInputFilterToEditText(mName, mIsHomeOrBillingAddress);
        applyInputFilterToEditText(mLastName, true);
        applyInputFilterToEditText(mLine1, true);
        applyInputFilterToEditText(mLine2, true);
        applyInputFilterToEditText(mTown, true);
        applyInputFilterToEditText(mRegion, true);
        applyInputFilterToEditText(mPostCode, true);
    }

    private void init() {
        // Edit mode skips focusing the first name and asks the window to keep the soft keyboard
        // hidden instead.
        if (mName != null && !mIsInEditMode) {
            mName.requestFocus();
        } else {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        mAddThisAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the fields into mCurrentAddress with the selected country's id before
                // validation.
                computeAddress(true);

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

                // A bad postcode takes precedence: only that field is marked and the message
                // shown, even if other fields are also invalid. Those fields are marked on a later
                // click once the postcode passes.
                if (!mValidator.isPostCodeValid(mCurrentAddress)) {
                    mFieldsMap.get(AddressValidator.Field.PostcodeOrZip).setErrorState(true);
                    mErrorDisplay.setVisibility(View.VISIBLE);
                    mErrorDisplay.setText(getString(R.string.add_address_error_no_postcode));
                } else if (errorFields.isEmpty()) {
                    mAddAddressCallback.onAddAddressClicked(mCurrentAddress);
                } else {
                    for (AddressValidator.Field field : errorFields) {
                        mFieldsMap.get(field).setErrorState(true);
                    }
                }
            }
        });

        // Only the label changes in edit mode; the click runs the same validation and callback.
        if (mIsInEditMode) {
            mAddThisAddress.setText(getResources().getString(R.string.button_edit_this_address));
        }

        if (!mFieldsFilled && mCurrentAddress != null && !mCurrentAddress.isAddressEmpty()) {
            mFieldsFilled = true;
            mName.setText(mCurrentAddress.firstName);
            if (mIsHomeOrBillingAddress) {
                mLastName.setText(mCurrentAddress.lastName);
            }

            mLine1.setText(mCurrentAddress.addressLine1);
            mLine2.setText(mCurrentAddress.addressLine2);
            mTown.setText(mCurrentAddress.town);
            mRegion.setText(mCurrentAddress.countyOrState);
            mPostCode.setText(mCurrentAddress.postcode);

            // A stored country id overrides the previous or locale-based choice made in onResume.
            // An id of -1, written when an address is computed without saving, leaves the spinner
            // as it was, and so does an id that matches no country.
            if (mAdapter != null && mCurrentAddress.getCountryId() != -1) {
                for (Country country : mCountryList) {
                    if (mCurrentAddress.getCountryId() == country.getId()) {
                        mCountry.setSelection(mAdapter.getPosition(country));
                        break;
                    }
                }
            }
        }

        // Deletion is confirmed first. Cancel does nothing, and delete reports to mCallback only
        // if setInterface has supplied one.
        mDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.add_address_error_delete_address_title)
                        .setMessage(R.string.add_address_error_delete_address_content)
                        .setNegativeButton(R.string.base_cancel,new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //nothing to do
                            }
                        })
                        .setPositiveButton(R.string.base_delete, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (mCallback != null) {
                                    mCallback.onDeleteClicked();
                                }
                            }
                        })
                        .show();
            }
        });
    }

    public void setEditMode() {
        mIsInEditMode = true;
    }

    public void setForceNotShowDelete(){
        mForceNotShowDelete = true;
    }

    /**
     * Also sets mIsHomeOrBillingAddress, so onCreateView inflates the last-name field and the
     * validator gets the home-or-billing rule; call it before the view is created.
     */
    public void setHomeOrBillingAddressEdited() {
        mIsHomeOrBillingAddressEdited = true;
        mIsHomeOrBillingAddress = true;
    }

    public void setInterface(WorldFormInterface callback) {
        mCallback = callback;
    }

    /**
     * Writes the trimmed field text into mCurrentAddress, creating it if null. Unlike the US form,
     * an existing clientId is kept and a random one is made only when it is empty, so edits keep
     * the same id.
     */
    protected void computeAddress(boolean saveAddress) {
        if (mCurrentAddress == null) {
            mCurrentAddress = new TNAddress();
        }

        mCurrentAddress.firstName = mName.getText().toString().trim();
        if (mIsHomeOrBillingAddress) {
            mCurrentAddress.lastName = mLastName.getText().toString().trim();
        }

        mCurrentAddress.addressLine1 = mLine1.getText().toString().trim();
        mCurrentAddress.addressLine2 = mLine2.getText().toString().trim();
        mCurrentAddress.town = mTown.getText().toString().trim();
        if (TextUtils.isEmpty(mCurrentAddress.clientId)) {
            mCurrentAddress.clientId = UUID.randomUUID().toString();
        }
        mCurrentAddress.countyOrState = mRegion.getText().toString().trim();
        mCurrentAddress.postcode = mPostCode.getText().toString().trim();
        // Type 5 is left as it is. Any other type becomes 1 when setHomeOrBillingAddressEdited was
        // called and 4 otherwise, whatever mIsHomeOrBillingAddress holds.
        if (mCurrentAddress.type != 5) {
            mCurrentAddress.type = mIsHomeOrBillingAddressEdited ? 1 : 4;
        }

        // When saving, the selected country's id is stored, or 1 if the spinner has nothing
        // selected. When not saving the id is -1, which init skips when restoring the spinner.
        if (saveAddress) {
            if (mCountry.getSelectedItem() != null) {
                mCurrentAddress.setCountryId(((Country) mCountry.getSelectedItem()).getId());
            } else {
                mCurrentAddress.setCountryId(1);
            }
        } else {
            mCurrentAddress.setCountryId(-1);
        }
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
        // Only the postcode leaving its error state hides the message; the focus and clear
        // callbacks do nothing in this form.
        if (et.equals(mPostCode)) {
            if (mErrorDisplay.getVisibility() == View.VISIBLE) {
                mErrorDisplay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNotifyTextEnteredFocus(TNEditText et) {

    }

    @Override
    public void onNotifyTextCleared(TNEditText et) {

    }

    /**
     * Implemented by the caller of setInterface; onDeleteClicked is called only after the user
     * confirms deletion in the dialog.
     */
    public interface WorldFormInterface {
        void onDeleteClicked();
    }
}
