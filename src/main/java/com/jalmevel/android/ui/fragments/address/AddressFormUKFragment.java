/*
 * Drives a UK address entry screen with a postcode lookup: the lookup button validates the typed
 * postcode and fetches candidate addresses, a chosen candidate fills the address fields, and the
 * add button validates the fields before handing the address to the inherited add-address
 * callback. A four-value state flow decides which of the button row, error text, results list and
 * full field block are visible, and showFlow undoes the old state's views before showing the new
 * one's. onCreate gets the repository and subscription container, onCreateView binds the fields
 * into the inherited field map, and onResume runs init to wire listeners and restore a saved
 * address. computeAddress copies the trimmed field text into mCurrentAddress before each
 * validation and in getSavedAddress.
 */
package com.jalmevel.android.ui.fragments.address;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.ui.adapters.AddressLookUpListAdapter;
import com.jalmevel.android.utils.validation.AddressValidator;
import com.jalmevel.android.utils.validation.AddressValidatorFactory;
import com.jalmevel.android.views.TNEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AddressFormUKFragment extends AddressFormHomeFragment implements AddressLookUpListAdapter.AddressLookUpInterface,
        TNEditText.TNEditTextInterface {

    /** The legacy address repository of the application's graph, for the postcode lookup. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        AddressRepository addressRepository();
    }

    /**
     * Screen states: E_BASE shows the button row only, E_ERROR adds the error text, E_LIST swaps
     * the button row for the results list, and E_SHOW reveals the full field block and the add
     * button.
     */
    private enum E_STATE_FLOW {
        E_BASE,
        E_ERROR,
        E_LIST,
        E_SHOW
    }

    /**
     * The state being shown; showFlow reads it to decide which views to hide before switching.
     */
    private E_STATE_FLOW state = E_STATE_FLOW.E_BASE;
    /**
     * Built for country id 1; the static constant below is set when the class loads, before any
     * instance field runs, so the validator gets 1 even though the constant is declared later.
     */
    private AddressValidator validator = AddressValidatorFactory.validator(new Country(UK_COUNTRY_CODE, null, null));
    /**
     * Written as the country id by computeAddress when the address is being saved.
     */
    private static int UK_COUNTRY_CODE = 1;
    private LinearLayout baseInfosLayout;
    private LinearLayout buttonsLayout;
    private TextView errorDisplay;
    private ListView resultsListView;
    private AddressLookUpListAdapter adapter;
    private TNEditText name;
    private TNEditText lastName;
    private TNEditText line1;
    private TNEditText line2;
    private TNEditText town;
    private TNEditText postCode;
    private TNEditText region;
    private TextView lookUp;
    private ProgressDialog progress;
    private CompositeSubscription subscriptions;
    private AddressRepository addressRepository;
    /**
     * Guards init so a saved address is copied into the fields once per view; onCreateView and
     * setSavedAddress reset it.
     */
    private boolean mFieldsFilled;

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     */
    public AddressFormUKFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The repository comes from the application's Hilt singleton graph through the Deps entry
        // point rather than field injection.
        addressRepository = EntryPoints.get(ApplicationController.instance, Deps.class).addressRepository();
        // Created here, not with the view, so lookups that run while the view is rebuilt stay
        // tracked until onDestroy.
        subscriptions = new CompositeSubscription();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.uk_address_layout, container, false);
        // A fresh view has empty fields, so the next init must fill them from mCurrentAddress
        // again.
        mFieldsFilled = false;

        // Home or billing addresses inflate the stub with first and last name and make the
        // validator require both; otherwise only the first-name stub is inflated and lastName
        // stays null, which the null checks on lastName below depend on.
        if (mIsHomeOrBillingAddress) {
            ViewStub stub = (ViewStub) layout.findViewById(R.id.formFirstAndLastName);
            stub.inflate();
            name = (TNEditText) layout.findViewById(R.id.firstName);
            mFieldsMap.put(AddressValidator.Field.FirstName, name);
            lastName = (TNEditText) layout.findViewById(R.id.lastName);
            mFieldsMap.put(AddressValidator.Field.LastName, lastName);

            validator.setHomeOrBillingAddress();
        } else {
            ViewStub stub2 = (ViewStub) layout.findViewById(R.id.formNameOnly);
            stub2.inflate();
            name = (TNEditText) layout.findViewById(R.id.firstName);
            mFieldsMap.put(AddressValidator.Field.FirstName, name);
        }

        errorDisplay = (TextView) layout.findViewById(R.id.errorTV);
        line1 = (TNEditText) layout.findViewById(R.id.addressLine1);
        mFieldsMap.put(AddressValidator.Field.Line1, line1);
        line2 = (TNEditText) layout.findViewById(R.id.addressLine2);
        mFieldsMap.put(AddressValidator.Field.Line2, line2);
        town = (TNEditText) layout.findViewById(R.id.Town);
        mFieldsMap.put(AddressValidator.Field.Town, town);
        region = (TNEditText) layout.findViewById(R.id.Region);
        mFieldsMap.put(AddressValidator.Field.CountyOrState, region);
        postCode = (TNEditText) layout.findViewById(R.id.recipientPostCode);
        // The fragment receives the postcode field's error-state and focus events, which drive the
        // state changes in onNotifyExitErrorState and onNotifyTextEnteredFocus.
        postCode.setCallback(this);
        // setFilters replaces the field's filter array, so the postcode gets the emoji filter,
        // upper-casing and its length cap here and is left out of applyNoEmojiFilter.
        postCode.setFilters(new InputFilter[]{noEmojiFilter, new AllCaps(),
                new InputFilter.LengthFilter(getResources().getInteger(R.integer.edit_text_postcode_limit))});
        mFieldsMap.put(AddressValidator.Field.PostcodeOrZip, postCode);

        buttonsLayout = (LinearLayout) layout.findViewById(R.id.buttonsContainer);
        baseInfosLayout = (LinearLayout) layout.findViewById(R.id.baseInfosLayout);
        resultsListView = (ListView) layout.findViewById(R.id.addressesResultList);

        mAddThisAddress = (TextView) layout.findViewById(R.id.tvAddThisAddress);
        lookUp = (TextView) layout.findViewById(R.id.tvLookUp);
        mTypeIn = (TextView) layout.findViewById(R.id.tvTypeIn);

        applyNoEmojiFilter();

        return layout;
    }

    @Override
    public void onDestroy() {
        // Unsubscribes pending lookups so their callbacks cannot touch the dialog or views after
        // the fragment is gone; the container stays usable.
        subscriptions.clear();
        if (progress != null) {
            // Dismissed so the loading dialog does not outlive the fragment's window.
            progress.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Applies the inherited filter helper to every text field except the postcode; the name passes
     * the home-or-billing flag where the others pass true.
     */
    private void applyNoEmojiFilter() {
        applyInputFilterToEditText(name, mIsHomeOrBillingAddress);
        applyInputFilterToEditText(lastName, true);
        applyInputFilterToEditText(line1, true);
        applyInputFilterToEditText(line2, true);
        applyInputFilterToEditText(town, true);
        applyInputFilterToEditText(region, true);
    }

    private void init() {
        if (name != null) {
            this.name.requestFocus();
        }

        // A new adapter is made on each call, so results from a lookup before the last resume are
        // not kept.
        this.adapter = new AddressLookUpListAdapter(getActivity(), this);
        this.resultsListView.setAdapter(this.adapter);

        if (this.progress == null) {
            this.progress = new ProgressDialog(getActivity());
            this.progress.setMessage(getResources().getString(R.string.progress_loading));
        }

        this.lookUp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Only the first focused field among postcode, first name and last name loses
                // focus and keyboard.
                if (postCode.hasFocus()) {
                    hideKeyboard(postCode);
                    postCode.clearFocus();
                } else if (name.hasFocus()) {
                    hideKeyboard(name);
                    name.clearFocus();
                } else if (lastName != null && lastName.hasFocus()) {
                    hideKeyboard(lastName);
                    lastName.clearFocus();
                }

                // Fills mCurrentAddress so the validator can check the postcode; the country id is
                // -1 because nothing is saved here.
                computeAddress(false);

                if (!validator.isPostCodeValid(mCurrentAddress)) {
                    showFlow(E_STATE_FLOW.E_ERROR);
                } else {
                    progress.show();
                    // The lookup runs on the IO scheduler and delivers on the main thread, so both
                    // callbacks may touch views; it receives the untrimmed field text, while the
                    // check above used the trimmed copy.
                    Subscription subscription =
                            addressRepository.lookupPostCode(postCode.getText().toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<List<TNAddress>>() {
                                @Override
                                public void call(List<TNAddress> tnAddresses) {
                                    progress.dismiss();
                                    if (tnAddresses == null || tnAddresses.isEmpty()) {
                                        // showFlow writes the missing-postcode message, so the
                                        // not-found text must be set after it to win.
                                        showFlow(E_STATE_FLOW.E_ERROR);
                                        errorDisplay.setText(getString(R.string.add_address_error_no_found));
                                    } else {
                                        showLookUpResults(tnAddresses);
                                    }
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    progress.dismiss();
                                    throwable.printStackTrace();
                                    showFlow(E_STATE_FLOW.E_ERROR);
                                    errorDisplay.setText(getString(R.string.add_address_error_no_found));
                                }
                            });
                    // Tracked so onDestroy can cancel it if the fragment goes away before the
                    // result arrives.
                    subscriptions.add(subscription);
                }

            }
        });

        this.mTypeIn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Records what was typed so far and opens the full field block for manual entry.
                computeAddress(false);
                showFlow(E_STATE_FLOW.E_SHOW);
            }
        });

        this.mAddThisAddress.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Saving sets the country id to 1 before validation.
                computeAddress(true);

                if (name.hasFocus()) {
                    name.clearFocus();
                } else if (lastName != null && lastName.hasFocus()) {
                    lastName.clearFocus();
                } else if (line1.hasFocus()) {
                    line1.clearFocus();
                } else if (line2.hasFocus()) {
                    line2.clearFocus();
                } else if (town.hasFocus()) {
                    town.clearFocus();
                } else if (region.hasFocus()) {
                    region.clearFocus();
                } else if (postCode.hasFocus()) {
                    postCode.clearFocus();
                }

                // Computed up front but only used when the postcode passes; an invalid postcode
                // marks just the postcode field, even if other fields are also invalid.
                ArrayList<AddressValidator.Field> errorFields = validator.getInvalidFields(mCurrentAddress);

                if (!validator.isPostCodeValid(mCurrentAddress)) {
                    mFieldsMap.get(AddressValidator.Field.PostcodeOrZip).setErrorState(true);
                    errorDisplay.setVisibility(View.VISIBLE);
                    errorDisplay.setText(getString(R.string.add_address_error_no_postcode));
                } else {
                    if (errorFields.isEmpty()) {
                        // Reached only with a valid postcode and no invalid fields; every invalid
                        // field is otherwise flagged through the field map.
                        mAddAddressCallback.onAddAddressClicked(mCurrentAddress);
                    } else {
                        for (AddressValidator.Field fieldError : errorFields) {
                            mFieldsMap.get(fieldError).setErrorState(true);
                        }
                    }
                }
            }
        });

        this.resultsListView.setVisibility(View.GONE);
        this.errorDisplay.setText("");
        this.errorDisplay.setVisibility(View.GONE);

        if (mCurrentAddress != null && !mCurrentAddress.isAddressEmpty()) {
            // Setting the old state to E_BASE makes the hide step in showFlow a no-op, so only the
            // E_SHOW views are switched on.
            state = E_STATE_FLOW.E_BASE;
            showFlow(E_STATE_FLOW.E_SHOW);
            // The fields are filled only the first time in this view, so text typed afterwards
            // is kept across later resumes.
            if (!mFieldsFilled) {
                mFieldsFilled = true;
                name.setText(mCurrentAddress.firstName);
                if (mIsHomeOrBillingAddress) {
                    lastName.setText(mCurrentAddress.lastName);
                }
                line1.setText(mCurrentAddress.addressLine1);
                line2.setText(mCurrentAddress.addressLine2);
                town.setText(mCurrentAddress.town);
                postCode.setText(mCurrentAddress.postcode);
                region.setText(mCurrentAddress.countyOrState);
            }
        } else {
            // Without a saved address the screen starts with just the button row, whatever state
            // the fragment held before.
            state = E_STATE_FLOW.E_BASE;
            showFlow(E_STATE_FLOW.E_BASE);
        }

        this.town.setHint(R.string.hint_town);

        this.region.setHint(R.string.hint_county);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCurrentAddress != null && !mCurrentAddress.isAddressEmpty()) {
            state = E_STATE_FLOW.E_SHOW;
        }
        // init runs on every resume, so the adapter and click listeners are rebuilt each time the
        // fragment comes back; the progress dialog is created only once and then reused.
        init();
    }

    /**
     * A null view is ignored; HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it
     * explicitly.
     */
    private void hideKeyboard(View v) {
        if (v != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The parameter shadows the field: the first switch hides what the old this.state showed, then
     * the field is replaced and the second switch shows the new state's views. From E_LIST to
     * E_SHOW, for example, the error and list are hidden, then the button row is hidden and the
     * field block and add button shown.
     */
    private void showFlow(E_STATE_FLOW state) {
        switch (this.state) {
            case E_LIST:
                this.errorDisplay.setVisibility(View.GONE);
                this.resultsListView.setVisibility(View.GONE);
                break;
            case E_ERROR:
                this.errorDisplay.setText("");
                this.errorDisplay.setVisibility(View.GONE);
                break;
            case E_SHOW:
                this.errorDisplay.setVisibility(View.GONE);
                this.baseInfosLayout.setVisibility(View.GONE);
                this.mAddThisAddress.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        this.state = state;

        switch (this.state) {
            case E_LIST:
                this.buttonsLayout.setVisibility(View.GONE);
                this.resultsListView.setVisibility(View.VISIBLE);
                break;
            case E_ERROR:
                this.buttonsLayout.setVisibility(View.VISIBLE);
                this.errorDisplay.setVisibility(View.VISIBLE);
                // Entering the error state always marks the postcode and writes the
                // missing-postcode text; callers that need another message set it afterwards.
                this.errorDisplay.setText(R.string.add_address_error_no_postcode);
                this.postCode.setErrorState(true);
                break;
            case E_SHOW:
                this.buttonsLayout.setVisibility(View.GONE);
                this.baseInfosLayout.setVisibility(View.VISIBLE);
                this.mAddThisAddress.setVisibility(View.VISIBLE);
                break;
            default:
                this.buttonsLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Creates mCurrentAddress when absent, otherwise writes into the same object, including one
     * given to setSavedAddress. Every call gives it a new random client id, so two calls never
     * leave the same id. Field text is trimmed, so "  Town " is stored as "Town". Type is 1 for
     * home or billing and 4 otherwise, and the last name is only copied for home or billing.
     */
    protected void computeAddress(boolean saveAddress) {
        if (mCurrentAddress == null) {
            mCurrentAddress = new TNAddress();
        }
        mCurrentAddress.firstName = this.name.getText().toString().trim();
        if (mIsHomeOrBillingAddress) {
            mCurrentAddress.lastName = this.lastName.getText().toString().trim();
        }

        mCurrentAddress.clientId = UUID.randomUUID().toString();
        mCurrentAddress.addressLine1 = this.line1.getText().toString().trim();
        mCurrentAddress.addressLine2 = this.line2.getText().toString().trim();
        mCurrentAddress.town = this.town.getText().toString().trim();
        mCurrentAddress.countyOrState = this.region.getText().toString().trim();
        mCurrentAddress.postcode = this.postCode.getText().toString().trim().trim();
        mCurrentAddress.type = mIsHomeOrBillingAddress ? 1 : 4;

        if (saveAddress) {
            mCurrentAddress.setCountryId(UK_COUNTRY_CODE);
        } else {
            mCurrentAddress.setCountryId(-1);
        }
    }

    @Override
    public void setSavedAddress(TNAddress savedAddress) {
        // Resetting the flag makes the next init copy this address into the fields.
        mCurrentAddress = savedAddress;
        mFieldsFilled = false;
    }

    /**
     * Copies only address lines, town and county from the chosen candidate; names and postcode
     * keep what the user typed. If any of the four values is longer than the base field limit, an
     * information dialog follows; with a limit of 30, a 35-character first line would trigger it.
     */
    @Override
    public void onAddressSelected(TNAddress address) {
        boolean hasToShowPopup = false;
        this.line1.setText(address.addressLine1);
        if (address.addressLine1.length() > getResources().getInteger(R.integer.edit_text_base_limit)) {
            hasToShowPopup = true;
        }
        this.line2.setText(address.addressLine2);
        if (address.addressLine2.length() > getResources().getInteger(R.integer.edit_text_base_limit)) {
            hasToShowPopup = true;
        }
        this.town.setText(address.town);
        if (address.town.length() > getResources().getInteger(R.integer.edit_text_base_limit)) {
            hasToShowPopup = true;
        }
        this.region.setText(address.countyOrState);
        if (address.countyOrState.length() > getResources().getInteger(R.integer.edit_text_base_limit)) {
            hasToShowPopup = true;
        }
        this.showFlow(E_STATE_FLOW.E_SHOW);

        if (hasToShowPopup) {
            // The neutral button only closes the dialog; AlertDialog dismisses itself after the
            // click.
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.info_long_address_title)
                    .setMessage(R.string.info_long_address_content)
                    .setNeutralButton(R.string.base_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
        }
    }

    @Override
    public TNAddress getSavedAddress(boolean saveAddress) {
        // Rebuilds the address from the current field text first, so the result reflects edits
        // made since setSavedAddress.
        computeAddress(saveAddress);
        return mCurrentAddress;
    }

    private void showLookUpResults(List<TNAddress> results) {
        // The list gets its data before becoming visible through the E_LIST switch.
        this.adapter.setData(results);
        showFlow(E_STATE_FLOW.E_LIST);
    }

    @Override
    public void onNotifyEnterErrorState(TNEditText et) {
        // nothing
    }

    @Override
    public void onNotifyExitErrorState(TNEditText et) {
        // When the postcode leaves its error state, any state but E_SHOW drops back to the button
        // row, which clears and hides the error text.
        if (et.equals(postCode)) {
            switch (this.state) {
                case E_SHOW:
                    break;
                default:
                    showFlow(E_STATE_FLOW.E_BASE);
            }
        }
    }

    @Override
    public void onNotifyTextEnteredFocus(TNEditText et) {
        // Focusing the postcode while results are listed hides the list and brings the buttons
        // back; in E_SHOW, re-entering the same state just hides the error text while the field
        // block stays visible.
        if (et.equals(postCode) && state.equals(E_STATE_FLOW.E_LIST)) {
            showFlow(E_STATE_FLOW.E_BASE);
        } else if (et.equals(postCode) && state.equals(E_STATE_FLOW.E_SHOW)) {
            showFlow(E_STATE_FLOW.E_SHOW);
        }
    }

    @Override
    public void onNotifyTextCleared(TNEditText et) {
        //nothing
    }


    /**
     * Upper-cases typed or pasted text as it enters the field.
     */
    public static class AllCaps implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {

            for (int i = start; i < end; i++) {
                // At the first lower-case character the whole range start to end is upper-cased,
                // so typing "a" yields "A"; styled input gets its spans copied onto the new text.
                if (Character.isLowerCase(source.charAt(i))) {
                    char[] v = new char[end - start];
                    TextUtils.getChars(source, start, end, v, 0);
                    String newSource = new String(v).toUpperCase();
                    if (source instanceof Spanned) {
                        SpannableString sp = new SpannableString(newSource);
                        TextUtils.copySpansFrom((Spanned) source, start, end, null, sp, 0);
                        return sp;
                    } else {
                        return newSource;
                    }
                }
            }

            // if all already all caps, or special chars, return null so no changes made
            return null;
        }
    }
}
