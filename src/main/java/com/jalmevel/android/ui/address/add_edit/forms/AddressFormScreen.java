/*
 * A custom FrameLayout that shows the add or edit address form and passes user input to an
 * AddressFormPresenter. The constructors call init, which inflates and binds the layout, builds
 * the presenter from repositories in the application's Hilt graph, and then calls
 * presenter.bindView and presenter.init. Text edits, country picks and button clicks reach this
 * class through Butterknife callbacks and are forwarded to the presenter. The presenter calls back
 * through the AddressFormView methods to choose which fields are shown for a country, fill the
 * spinner and the values, and toggle the buttons and errors. errorManager stays null until after
 * presenter.init has returned.
 */
package com.jalmevel.android.ui.address.add_edit.forms;

import android.content.Context;
import android.graphics.PorterDuff;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTextChanged;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.Country;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CountryRepository;
import com.jalmevel.android.ui.address.AddressBus;
import com.jalmevel.android.utils.validation.AddressValidator;
import com.jalmevel.android.views.TNEditText;

import java.util.List;

public class AddressFormScreen extends FrameLayout implements AddressFormView {

    /** The legacy repositories of the application's graph, for this screen's presenter. */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        AddressRepository addressRepository();
        CountryRepository countryRepository();
    }

    /**
     * These fields are set by the companion ViewBinder. They stay null in layout-editor preview
     * and become null again after unbinding.
     */
    @BindView(R.id.address_form_first_name)
    TNEditText firstName;
    @BindView(R.id.address_form_last_name)
    TNEditText lastName;
    @BindView(R.id.address_form_line1)
    TNEditText line1;
    @BindView(R.id.address_form_line2)
    TNEditText line2;
    @BindView(R.id.address_form_town)
    TNEditText town;
    @BindView(R.id.address_form_state)
    TNEditText state;
    @BindView(R.id.address_form_postcode)
    TNEditText postcode;
    @BindView(R.id.address_form_country)
    Spinner country;
    @BindView(R.id.address_form_save_button)
    TextView saveButton;
    @BindView(R.id.address_form_delete_button)
    TextView deleteButton;
    @BindView(R.id.address_form_error)
    TextView errorText;

    private AddressFormPresenter presenter;
    private AddressFormErrorManager errorManager;
    /**
     * Null until setCountriesList runs. onCountryChanged and setAddress both read it.
     */
    private ArrayAdapter<Country> adapter;

    public AddressFormScreen(Context context) {
        this(context, null);
    }

    public AddressFormScreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains here, so init runs exactly once for each instance built through a
     * constructor.
     */
    public AddressFormScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    //region view initialisation

    public void init() {
        // The layout is bound before the presenter is created, so any view method the presenter
        // calls during init finds its fields set.
        initLayout();
        initPresenter();
        initTextFilters();
        initErrorManager();
    }

    private void initLayout() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.screen_address_form, this, true);
        // In layout-editor preview, binding and tinting are skipped and every bound field stays
        // null. The null check in applyInputFilterToEditText tolerates this.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this, view);

        // SRC_ATOP tints only the opaque pixels of the spinner's background with the teal colour.
        country.getBackground().setColorFilter(getResources().getColor(R.color.tn_teal), PorterDuff.Mode.SRC_ATOP);

    }

    private void initPresenter() {
        AddressBus addressBus = AddressBus.get();
        // The repositories come from the singleton component through the application instance,
        // while a fresh AnalyticsRepository is created for each screen.
        Deps deps = EntryPoints.get(ApplicationController.instance, Deps.class);
        AddressRepository addressRepository = deps.addressRepository();
        CountryRepository countryRepository = deps.countryRepository();
        AnalyticsRepository analyticsRepository = new AnalyticsRepository();

        presenter = new AddressFormPresenter(addressBus, addressRepository, countryRepository, analyticsRepository);
        // bindView must come before init so that callbacks made during init have a view to reach.
        presenter.bindView(this);
        presenter.init();
    }

    private void initTextFilters() {
        applyInputFilterToEditText(firstName);
        applyInputFilterToEditText(lastName);
        applyInputFilterToEditText(line1);
        applyInputFilterToEditText(line2);
        applyInputFilterToEditText(town);
        applyInputFilterToEditText(state);
        applyInputFilterToEditText(postcode);
    }

    private void initErrorManager() {
        // Only the seven text fields are passed. The spinner takes no part in field error
        // highlighting.
        errorManager = new AddressFormErrorManager(firstName, lastName, line1, line2, town, state, postcode);
    }

    //endregion

    //region field text filters
    private void applyInputFilterToEditText(TNEditText et) {
        // Returning null accepts the input unchanged, and returning "" drops the whole inserted
        // chunk. For example, pasting "ab" followed by an emoji is rejected entirely, because the
        // emoji's surrogate chars are above 0x07FF, so "ab" is lost too.
        InputFilter inputFilter = (source, start, end, dest, dstart, dend) -> {
            // Returning null here keeps the input as it is, so the filter has nothing to check.
            if (source == null) {
                return null;
            }
            for (int i = start; i < end; i++) {
                char currentChar = source.charAt(i);

                // Reject any input containing characters above U+07FF, which blocks emoji among others
                if (currentChar > 0x07FF) return "";
            }
            return null;
        };

        if (et != null) {
            // setFilters replaces any filters already on the field. The character filter runs
            // first, then LengthFilter caps the text at 25 chars; for example, an accepted 30-char
            // paste into an empty field keeps the first 25.
            et.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(25)});
        }
    }

    //endregion

    //region public methods
    public void setCountry(int countryId) {
        presenter.setCountry(countryId);
    }
    //endregion

    //region butterknife
    @OnClick(R.id.address_form_save_button)
    void onSaveClick() {
        presenter.save();
    }

    @OnClick(R.id.address_form_delete_button)
    void onDeleteClick() {
        presenter.delete();
    }

    /**
     * Each text handler clears that field's error highlight and then passes the string to the
     * presenter. The line2 and state handlers leave the error state unchanged.
     */
    @OnTextChanged(value = R.id.address_form_first_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onFirstNameChanged(Editable editable) {
        firstName.setErrorState(false);
        presenter.firstNameChanged(editable.toString());
    }

    @OnTextChanged(value = R.id.address_form_last_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onLastNameChanged(Editable editable) {
        lastName.setErrorState(false);
        presenter.lastNameChanged(editable.toString());
    }

    @OnTextChanged(value = R.id.address_form_line1, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onLine1Changed(Editable editable) {
        line1.setErrorState(false);
        presenter.line1Changed(editable.toString());
    }

    @OnTextChanged(value = R.id.address_form_line2, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onLine2Changed(Editable editable) {
        presenter.line2Changed(editable.toString());
    }

    @OnTextChanged(value = R.id.address_form_town, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTownChanged(Editable editable) {
        town.setErrorState(false);
        presenter.townChanged(editable.toString());
    }

    @OnTextChanged(value = R.id.address_form_state, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onStateChanged(Editable editable) {
        presenter.stateChanged(editable.toString());
    }

    @OnTextChanged(value = R.id.address_form_postcode, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onPostcodeChanged(Editable editable) {
        postcode.setErrorState(false);
        presenter.postcodeChanged(editable.toString());
    }

    @OnItemSelected(R.id.address_form_country)
    void onCountryChanged(int position) {
        // The position indexes the adapter from setCountriesList, so that method must have run
        // before any selection arrives.
        presenter.countryChanged(adapter.getItem(position));
    }
    //endregion

    //region AddressFormView methods
    @Override
    public void setFormatter(int countryId) {
        // Fields are hidden with GONE, so they take up no space, based on the formatter returned
        // for this country id.
        AddressFormFormatter interactor = AddressFormFormatter.get(getContext(), countryId);

        firstName.setVisibility(interactor.isFirstNameVisible() ? VISIBLE : GONE);
        lastName.setVisibility(interactor.isLastNameVisible() ? VISIBLE : GONE);
        line1.setVisibility(interactor.isLine1Visible() ? VISIBLE : GONE);
        line2.setVisibility(interactor.isLine2Visible() ? VISIBLE : GONE);
        town.setVisibility(interactor.isTownVisible() ? VISIBLE : GONE);
        state.setVisibility(interactor.isStateVisible() ? VISIBLE : GONE);
        postcode.setVisibility(interactor.isPostcodeVisible() ? VISIBLE : GONE);
        country.setVisibility(interactor.isCountryVisible() ? VISIBLE : GONE);

        // Only the error text and the hints change here. The error's visibility is controlled
        // separately by setPostcodeErrorVisible.
        errorText.setText(interactor.getErrorText());
        state.setHint(interactor.getStateHint());
        postcode.setHint(interactor.getPostcodeHint());
    }


    @Override
    public void setCountriesList(List<Country> countries) {
        // Each call builds a new adapter, which replaces the spinner's items and its current
        // selection.
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, countries);
        country.setAdapter(adapter);
    }

    @Override
    public void setAddress(Address address, Country defaultCountry) {
        firstName.setText(address.getFirstName());
        lastName.setText(address.getLastName());
        line1.setText(address.getLine1());
        line2.setText(address.getLine2());
        town.setText(address.getTown());
        state.setText(address.getCountyState());
        postcode.setText(address.getPostCode());
        // getPosition finds defaultCountry by Country equality in the current adapter, so
        // setCountriesList must run before this method.
        country.setSelection(adapter.getPosition(defaultCountry));
    }

    @Override
    public void setSaveButtonVisible(boolean visible) {
        saveButton.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setDeleteButtonVisible(boolean visible) {
        deleteButton.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setSaveButtonText(boolean isEdit) {
        String text = isEdit ? getContext().getString(R.string.button_edit_this_address) : getContext().getString(R.string.button_add_this_address);
        saveButton.setText(text);
    }

    @Override
    public void setPostcodeErrorVisible(boolean visible) {
        // INVISIBLE keeps the label's space in the layout, so showing or hiding the error does not
        // shift the form.
        errorText.setVisibility(visible ? VISIBLE : INVISIBLE);
        postcode.setErrorState(visible);
    }

    @Override
    public void setErrorState(List<AddressValidator.Field> errorFields) {
        errorManager.setErrorState(errorFields);
    }

    @Override
    public void startConfirmDeleteDialog() {
        // The cancel button has a null listener and only dismisses the dialog. Only the delete
        // button reaches presenter.actuallyDelete.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.add_address_error_delete_address_title)
                .setMessage(R.string.add_address_error_delete_address_content)
                .setNegativeButton(R.string.base_cancel, null)
                .setPositiveButton(R.string.base_delete, (dialog, which) -> presenter.actuallyDelete())
                .create()
                .show();
    }
    //endregion
}
