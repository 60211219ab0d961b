/*
 * Hosts the form for adding or editing an address-book entry and keeps the form's state in an
 * AddressBookFormViewModel. onCreate reads AddressFormOptions from the intent, captures four
 * ConstraintSet layouts from the inflated form, hands the options to the view model, and then
 * wires fields, dropdowns and LiveData observers. User input flows one way into the view model
 * through listeners. LiveData flows back to fill fields, open dialogs and other screens, switch
 * layouts through refreshFormType, and close the activity. Order matters: the options must be read
 * before the view model is initialised, and the layout snapshots must be taken before any observer
 * applies and mutates a set.
 */
package com.jalmevel.android.ui.address_book.address_book_form

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.util.TypedValue
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsBottomSheet
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.network.entities.server_objects.address.Address
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.ui.activities.TNBaseActivity
import com.jalmevel.android.ui.address_book.CountryCustomAdapter
import com.jalmevel.android.ui.address_book.StatesAdapter
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormViewModel.AddressFormOptions
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormViewModel.FormType
import com.jalmevel.android.ui.address_book.address_book_form.AddressBookFormViewModel.SaveAddressState
import com.jalmevel.android.ui.address_book.forms.AddressFormFormatter
import com.jalmevel.android.ui.address_book.relationship_flow.RelationshipsActivity
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.addAfterTextChangedListener
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.ClickGuard
import com.jalmevel.android.utils.kotlin.setTextIfChanged
import com.jalmevel.android.utils.kotlin.visible
import com.jalmevel.android.utils.validation.AddressValidator
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Screen that renders the address form; it holds only layout sets, adapters, the progress dialog
 * and the current formatter, while field values and decisions come from the view model.
 */
class AddressBookFormActivity : TNBaseActivity() {

    /** The application component's members injection for this AddressBookFormActivity. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(activity: AddressBookFormActivity)
    }

    /**
     * Read once in getPassedData; it controls whether the relationship row, keyboard, titles,
     * first-name field and STS description are shown. Any read before getPassedData throws,
     * because the property is lateinit.
     */
    private lateinit var addressFormOptions: AddressFormOptions
    /**
     * Compact STS layout: a copy of smallFormConstraintSet with the country spinner moved under
     * the description, and nickname and birthday hidden. refreshFormType adjusts it in place each
     * time it is applied.
     */
    private lateinit var stsFormConstraintSet: ConstraintSet
    /**
     * Compact layout: street, town and state fields are hidden, and the small-form heard-about
     * dropdown replaces the full one. It is adjusted in place by refreshFormType for the COMPACT
     * type.
     */
    private lateinit var smallFormConstraintSet: ConstraintSet
    /**
     * Full layout copied from fullFormConstraintSet with nickname and birthday hidden, used for
     * FormType.STS_FULL.
     */
    private lateinit var stsFullFormConstraintSet: ConstraintSet
    /**
     * Snapshot of the form exactly as inflated, so applying it restores every field; FULL adjusts
     * the state views and postcode margin on it.
     */
    private lateinit var fullFormConstraintSet: ConstraintSet
    /**
     * Assigned after initObservers has registered the showSpinner observer. This works because
     * LiveData delivers only to observers whose owner is at least started, which happens after
     * onCreate returns.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Set in initViewModel; every listener, observer and dialog callback in this class routes
     * through it.
     */
    lateinit var viewModel: AddressBookFormViewModel
    /**
     * Rebuilt each time countries emits. The selectedCountry observer and the country spinner
     * listener read it, so countries must have emitted first or the lateinit access throws.
     */
    private lateinit var countriesAdapter: CountryCustomAdapter
    /**
     * Holds a StatesAdapter rebuilt on each usaStates emission; selectedState and the state
     * spinner listener depend on it being assigned first.
     */
    private lateinit var statesAdapter: ArrayAdapter<State>
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Null until the first refreshFormType; it supplies the postcode and state hints, compact-mode
     * visibility rules and the postcode error text for the current country.
     */
    private var formatter: AddressFormFormatter? = null

    /**
     * Runs at construction, before onCreate, so viewModelFactory is populated by the time
     * initViewModel needs it.
     */
    init {
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_form)
        // Must run first: it assigns addressFormOptions, which initViewModel, initKeyboardState,
        // the observers and refreshFormType all read.
        getPassedData()
        // The sets clone the layout's current constraints, so this has to happen before any set is
        // applied and the layout changes.
        initConstraintSets()
        // The view model must exist before observers are registered; listeners also call it,
        // though only when they fire.
        initViewModel()
        initToolbar()
        initFieldsFilters()
        initFocusListeners()
        initViewListeners()
        initDropdowns()
        initEditTextChangeListeners()
        initObservers()
        // Runs last among the setup steps so that focus requested on the first-name field is not
        // disturbed by later view setup.
        initKeyboardState()
        progressDialog = ProgressDialog(this)
        // Only prepared here; it is shown and dismissed solely by the showSpinner observer.
        progressDialog.setMessage(resources.getString(R.string.progress_loading))
    }

    /**
     * Leaves without calling setResult, so a caller started for a result sees the Activity
     * default, RESULT_CANCELED, unless a result was set earlier.
     */
    private fun closeActivity() {
        KeyboardUtils.hideKeyboard(this)
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
        finish()
    }

    /**
     * Returns the saved address to the caller under ADDRESS with RESULT_OK. Unlike closeActivity,
     * it does not hide the keyboard first.
     */
    private fun closeActivityReturningEditedAddress(address: Address) {
        val resultIntent = Intent()
        resultIntent.putExtra(ADDRESS, address)
        setResult(Activity.RESULT_OK, resultIntent)
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
        finish()
    }

    /**
     * Finds the sheet by the same tag the moreOptions observer shows it with. The safe cast makes
     * this a no-op when no sheet is showing, and dismissAllowingStateLoss avoids the exception a
     * normal dismiss raises after state has been saved.
     */
    internal fun closeMoreOptionsDialog() {
        (supportFragmentManager.findFragmentByTag("MoreOptionsBottomSheet") as? BottomSheetDialogFragment)?.dismissAllowingStateLoss()
    }

    /**
     * The unchecked cast throws if the FORM_OPTIONS extra is missing or of another type, so every
     * launcher must supply an AddressFormOptions.
     */
    private fun getPassedData() {
        addressFormOptions = intent.getSerializableExtra(FORM_OPTIONS) as AddressFormOptions
        // Home and billing addresses never show the relationship row, so it stays gone for the
        // whole session.
        if (addressFormOptions.isHomeAddress || addressFormOptions.isBillingAddress) {
            findViewById<View>(R.id.relationship_view).gone()
        }
    }

    /**
     * Shows the clear-text icon only while the field has focus. The initial mode is set from the
     * current focus because the listener fires only on later changes. It replaces any focus
     * listener the field already had.
     */
    private fun hideClearWhenNotFocused(editText: TextInputEditText, container: TextInputLayout) {
        container.endIconMode = if (editText.isFocused)
            TextInputLayout.END_ICON_CLEAR_TEXT
        else
            TextInputLayout.END_ICON_NONE
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            container.endIconMode = if (hasFocus)
                TextInputLayout.END_ICON_CLEAR_TEXT
            else
                TextInputLayout.END_ICON_NONE
        }
    }

    /**
     * Builds all four layouts from the same inflated form. full is the untouched snapshot; small
     * hides street, state and action buttons; sts starts as a copy of the finished small set; and
     * stsFull is full minus nickname and birthday. Each view lookup here only supplies its id.
     */
    private fun initConstraintSets() {
        fullFormConstraintSet = ConstraintSet()
        fullFormConstraintSet.clone(findViewById<ConstraintLayout>(R.id.address_form))
        stsFullFormConstraintSet = ConstraintSet()

        smallFormConstraintSet = ConstraintSet()
        smallFormConstraintSet.clone(findViewById<ConstraintLayout>(R.id.address_form))
        stsFormConstraintSet = ConstraintSet()

        smallFormConstraintSet.setVisibility(findViewById<TextInputLayout>(R.id.address_form_line1_container).id, View.GONE)
        smallFormConstraintSet.setVisibility(findViewById<TextInputLayout>(R.id.address_form_line2_container).id, View.GONE)
        smallFormConstraintSet.setVisibility(findViewById<TextInputLayout>(R.id.address_form_town_container).id, View.GONE)
        smallFormConstraintSet.setVisibility(findViewById<AppCompatSpinner>(R.id.address_form_usa_state_spinner).id, View.GONE)
        smallFormConstraintSet.setVisibility(findViewById<TextInputLayout>(R.id.address_form_state_container).id, View.GONE)
        smallFormConstraintSet.setVisibility(findViewById<MaterialButton>(R.id.add_address_button).id, View.GONE)
        smallFormConstraintSet.setVisibility(findViewById<MaterialButton>(R.id.more_options_button).id, View.GONE)
        smallFormConstraintSet.setVisibility(findViewById<MaterialButton>(R.id.dont_know_postcode_button).id, View.VISIBLE)
        smallFormConstraintSet.setVisibility(findViewById<TextInputLayout>(R.id.address_form_where_heard_about_container).id, View.GONE)
        smallFormConstraintSet.setVisibility(findViewById<TextInputLayout>(R.id.address_form_where_heard_about_container_small_form).id, View.VISIBLE)
        // In the compact layout the postcode sits directly under birthday, because the street
        // fields above it are hidden.
        smallFormConstraintSet.connect(findViewById<TextInputLayout>(R.id.address_form_postcode_container).id, TOP, findViewById<TextInputLayout>(R.id.address_form_birthday_container).id, BOTTOM)
        smallFormConstraintSet.connect(findViewById<MaterialButton>(R.id.enter_address_manually_button).id, TOP, findViewById<TextInputLayout>(R.id.address_form_line1_container).id, BOTTOM)

        // Dropping the bottom anchors lets these buttons stack from their top constraints instead
        // of being pulled toward views that are gone.
        smallFormConstraintSet.clear(findViewById<MaterialButton>(R.id.dont_know_postcode_button).id, BOTTOM)
        smallFormConstraintSet.clear(findViewById<MaterialButton>(R.id.enter_address_manually_button).id, BOTTOM)
        smallFormConstraintSet.connect(findViewById<TextInputLayout>(R.id.address_form_where_heard_about_container_small_form).id, TOP, findViewById<MaterialButton>(R.id.dont_know_postcode_button).id, BOTTOM)

        // The copy is taken after all the small-form edits above, so sts inherits them. Later
        // edits to either set do not carry over to the other.
        stsFormConstraintSet.clone(smallFormConstraintSet)

        // With nickname and birthday hidden, the country spinner is anchored to the description
        // text instead.
        stsFormConstraintSet.connect(findViewById<AppCompatSpinner>(R.id.address_form_country_spinner).id, TOP, findViewById<TextView>(R.id.address_form_description).id, BOTTOM)

        stsFormConstraintSet.setVisibility(findViewById<TextInputLayout>(R.id.address_form_nickname_container).id, View.GONE)
        stsFormConstraintSet.setVisibility(findViewById<TextInputLayout>(R.id.address_form_birthday_container).id, View.GONE)
        stsFormConstraintSet.setVisibility(findViewById<TextView>(R.id.address_form_description).id, View.VISIBLE)

        // Copying the untouched full set means stsFull differs from it only by the two hidden
        // fields set below.
        stsFullFormConstraintSet.clone(fullFormConstraintSet)
        stsFullFormConstraintSet.setVisibility(findViewById<TextInputLayout>(R.id.address_form_nickname_container).id, View.GONE)
        stsFullFormConstraintSet.setVisibility(findViewById<TextInputLayout>(R.id.address_form_birthday_container).id, View.GONE)
    }

    /**
     * Sets up two read-only dropdowns over one list of sources, one for the full layout and one
     * for the small layout. Both report the chosen string to the view model.
     */
    private fun initDropdowns() {
        val sources = listOf<String>(
            "Search Engine",
            "Social media",
            "Referred by a friend or family",
            "I received a card",
            "Membership gifted to me",
            "Radio",
            "TV",
            "Billboard",
            "Other"
        )
        // Removing the key listener stops typing, so the field can only be filled by picking from
        // the list.
        findViewById<AppCompatAutoCompleteTextView>(R.id.address_from_where_heard_about).keyListener = null;
        val adapter = ArrayAdapter<String>(this, R.layout.item_dropdown_menu, sources)
        findViewById<AppCompatAutoCompleteTextView>(R.id.address_from_where_heard_about).setAdapter(adapter)
        // The selected position indexes straight into sources because the adapter was built from
        // that same list.
        findViewById<AppCompatAutoCompleteTextView>(R.id.address_from_where_heard_about).setOnItemClickListener { _, _, position, _ ->
            findViewById<TextInputLayout>(R.id.address_form_where_heard_about_container).error = null
            viewModel.onHowHeardAboutSelected(sources[position])
        }

        findViewById<AppCompatAutoCompleteTextView>(R.id.address_from_where_heard_about2).keyListener = null;
        val adapter2 = ArrayAdapter<String>(this, R.layout.item_dropdown_menu, sources)
        findViewById<AppCompatAutoCompleteTextView>(R.id.address_from_where_heard_about2).setAdapter(adapter2)
        findViewById<AppCompatAutoCompleteTextView>(R.id.address_from_where_heard_about2).setOnItemClickListener { _, _, position, _ ->
            findViewById<TextInputLayout>(R.id.address_form_where_heard_about_container_small_form).error = null
            // Mirrors the small-form choice into the full-form field, so the value is already
            // shown if the layout later switches to a full form.
            findViewById<AppCompatAutoCompleteTextView>(R.id.address_from_where_heard_about).setText(sources[position])
            viewModel.onHowHeardAboutSelected(sources[position])
        }
    }

    /**
     * Each field reports only its own value, as one named argument, and clears its container's
     * error as soon as the user edits it.
     */
    private fun initEditTextChangeListeners() {
        findViewById<TextInputEditText>(R.id.address_form_first_name).addAfterTextChangedListener { value ->
            findViewById<TextInputLayout>(R.id.address_form_first_name_container).error = null
            viewModel.onAddressFieldChanged(firstName = value)
        }
        findViewById<TextInputEditText>(R.id.address_form_nickname).addAfterTextChangedListener { value ->
            findViewById<TextInputLayout>(R.id.address_form_nickname_container).error = null
            viewModel.onAddressFieldChanged(nickname = value)
        }
        findViewById<TextInputEditText>(R.id.address_form_line1).addAfterTextChangedListener { value ->
            findViewById<TextInputLayout>(R.id.address_form_line1_container).error = null
            viewModel.onAddressFieldChanged(line1 = value)
        }
        findViewById<TextInputEditText>(R.id.address_form_line2).addAfterTextChangedListener { value ->
            findViewById<TextInputLayout>(R.id.address_form_line2_container).error = null
            viewModel.onAddressFieldChanged(line2 = value)
        }
        findViewById<TextInputEditText>(R.id.address_form_town).addAfterTextChangedListener { value ->
            findViewById<TextInputLayout>(R.id.address_form_town_container).error = null
            viewModel.onAddressFieldChanged(town = value)
        }
        findViewById<TextInputEditText>(R.id.address_form_state).addAfterTextChangedListener { value ->
            findViewById<TextInputLayout>(R.id.address_form_state_container).error = null
            viewModel.onAddressFieldChanged(state = value)
        }
        // Postcode does not clear an error here; its error is set and cleared only by the
        // invalidPostcode observer.
        findViewById<TextInputEditText>(R.id.address_form_postcode).addAfterTextChangedListener { value ->
            viewModel.onAddressFieldChanged(postcode = value)
        }
    }

    /**
     * += builds a new array holding the existing filters plus the emoji filter, so filters
     * declared in the layout are kept. refreshFormType later rewrites the postcode filters.
     */
    private fun initFieldsFilters() {
        findViewById<TextInputEditText>(R.id.address_form_first_name).filters += StringUtils.getNoEmojiInputFilter()
        findViewById<TextInputEditText>(R.id.address_form_nickname).filters += StringUtils.getNoEmojiInputFilter()
        findViewById<TextInputEditText>(R.id.address_form_line1).filters += StringUtils.getNoEmojiInputFilter()
        findViewById<TextInputEditText>(R.id.address_form_line2).filters += StringUtils.getNoEmojiInputFilter()
        findViewById<TextInputEditText>(R.id.address_form_town).filters += StringUtils.getNoEmojiInputFilter()
        findViewById<TextInputEditText>(R.id.address_form_state).filters += StringUtils.getNoEmojiInputFilter()
        findViewById<TextInputEditText>(R.id.address_form_postcode).filters += StringUtils.getNoEmojiInputFilter()
    }

    private fun initFocusListeners() {
        hideClearWhenNotFocused(findViewById<TextInputEditText>(R.id.address_form_first_name), findViewById<TextInputLayout>(R.id.address_form_first_name_container))
        hideClearWhenNotFocused(findViewById<TextInputEditText>(R.id.address_form_nickname), findViewById<TextInputLayout>(R.id.address_form_nickname_container))
        hideClearWhenNotFocused(findViewById<TextInputEditText>(R.id.address_form_line1), findViewById<TextInputLayout>(R.id.address_form_line1_container))
        hideClearWhenNotFocused(findViewById<TextInputEditText>(R.id.address_form_line2), findViewById<TextInputLayout>(R.id.address_form_line2_container))
        hideClearWhenNotFocused(findViewById<TextInputEditText>(R.id.address_form_town), findViewById<TextInputLayout>(R.id.address_form_town_container))
        hideClearWhenNotFocused(findViewById<TextInputEditText>(R.id.address_form_state), findViewById<TextInputLayout>(R.id.address_form_state_container))
        hideClearWhenNotFocused(findViewById<TextInputEditText>(R.id.address_form_postcode), findViewById<TextInputLayout>(R.id.address_form_postcode_container))
    }

    /**
     * With no keyboard requested, the toolbar is made focusable in touch mode. Otherwise focus
     * goes to the first-name field and the keyboard is forced open.
     */
    private fun initKeyboardState() {
        if (!addressFormOptions.showKeyboard) {
            findViewById<Toolbar>(R.id.address_book_form_toolbar).isFocusableInTouchMode = true
        } else {
            findViewById<TextInputEditText>(R.id.address_form_first_name).requestFocus()
            KeyboardUtils.forceShowKeyboard(this)
        }
    }

    /**
     * Registers every LiveData observer against this activity's lifecycle, so callbacks run only
     * while the activity is at least started and stop when it is destroyed.
     */
    private fun initObservers() {
        viewModel.showSpinner.observe(this, Observer {
            if (it) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        })

        // A null value switches the row to its add prompt, and any other value shows the
        // relationship; see setRelationshipUi.
        viewModel.relationshipData.observe(this, Observer {
            setRelationshipUi(it)
        })

        viewModel.invalidStateAndZipErrorDialog.observe(this, Observer {
            startInvalidStateZipErrorDialog()
        })

        viewModel.cantDeliverErrorDialog.observe(this, Observer {
            showCantDeliverAlertDialog()
        })

        // Opens the relationship screen with the current handle and the name typed so far. 9827 is
        // the request code that onActivityResult matches when the result comes back.
        viewModel.addRelationship.observe(this, Observer {
            val intent = Intent(this, RelationshipsActivity::class.java)
            intent.putExtra("relationship_handle", it)
            intent.putExtra("address_name", findViewById<AppCompatEditText>(R.id.address_form_first_name).text.toString())
            startActivityForResult(intent, 9827)
        })

        // A new adapter is built for each list the view model emits, and it replaces the one the
        // spinner listener reads.
        viewModel.countries.observe(this, Observer {
            countriesAdapter = CountryCustomAdapter(this, R.layout.item_country, it)
            findViewById<AppCompatSpinner>(R.id.address_form_country_spinner).adapter = countriesAdapter
        })

        // The item layout shows the chosen state, and the system dropdown layout is used for the
        // open list; selectedView in the errorFields observer relies on the state_name view from
        // that item layout.
        viewModel.usaStates.observe(this, Observer {
            statesAdapter = StatesAdapter(this, R.layout.item_address_state, states = it)
            statesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            findViewById<AppCompatSpinner>(R.id.address_form_usa_state_spinner).adapter = statesAdapter
        })

        viewModel.selectedCountry.observe(this, Observer {
            // Depends on countriesAdapter already holding the list, so countries must emit before
            // selectedCountry.
            findViewById<AppCompatSpinner>(R.id.address_form_country_spinner).setSelection(countriesAdapter.getPosition(it))
        })

        viewModel.selectedState.observe(this, Observer {
            findViewById<AppCompatSpinner>(R.id.address_form_usa_state_spinner).setSelection(statesAdapter.getPosition(it))
        })

        // Pushes the view model's address into every text field through setTextIfChanged.
        viewModel.currentAddress.observe(this, Observer {
            findViewById<TextInputEditText>(R.id.address_form_first_name).setTextIfChanged(it.firstName)
            findViewById<TextInputEditText>(R.id.address_form_nickname).setTextIfChanged(it.nickname)
            findViewById<TextInputEditText>(R.id.address_form_line1).setTextIfChanged(it.line1)
            findViewById<TextInputEditText>(R.id.address_form_line2).setTextIfChanged(it.line2)
            findViewById<TextInputEditText>(R.id.address_form_town).setTextIfChanged(it.town)
            findViewById<TextInputEditText>(R.id.address_form_state).setTextIfChanged(it.countyState)
            findViewById<TextInputEditText>(R.id.address_form_postcode).setTextIfChanged(it.postCode)
        })

        viewModel.birthdayMillis.observe(this, Observer {
            val formatter = DateFormatter(it, true)
            // Displays the birthday but does not report it back; the date picker path reports the
            // value separately.
            findViewById<TextInputEditText>(R.id.address_form_birthday).setText(formatter.currentDateWithDayNumberSuffix)
        })

        viewModel.refreshForm.observe(this, Observer {
            // The Triple is reordered for the call: second is the form type, first the country,
            // third whether the heard-about dropdown shows.
            refreshFormType(it.second, it.first, it.third)
        })

        // Opens the picker preset to the emitted Calendar's date. Calendar.MONTH is zero-based,
        // which matches the monthOfYear that datePickerListener passes straight back into
        // Calendar.set.
        viewModel.showDatePicker.observe(this, Observer {
            KeyboardUtils.hideKeyboard(this, findViewById<TextInputEditText>(R.id.address_form_birthday))
            val calendar = it
            val dpd = DatePickerDialog.newInstance(
                datePickerListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            dpd.show(supportFragmentManager, "DatePickerDialog")
        })

        // Address search is handled by SearchAddressObserver, which is given this activity.
        viewModel.showAddressSearch.observe(this, SearchAddressObserver(this))

        viewModel.moreOptions.observe(this, Observer {
            // first is the sheet title and second the option list. The tag used in show below is
            // the one closeMoreOptionsDialog searches for.
            val bottomSheet = MoreOptionsBottomSheet().apply { bottomSheetTitle = it.first; moreOptionsList = it.second; clickListener = MoreOptionsClickListener(this@AddressBookFormActivity) }
            bottomSheet.show(supportFragmentManager, "MoreOptionsBottomSheet")
        })

        // Approving the delete dialog hands the option back to the view model.
        viewModel.areYouSureDialog.observe(this, DeleteAddressObserver(this))

        // Confirming retries the save with true, and "No" just closes the dialog.
        viewModel.setAsHomeDialog.observe(this, Observer {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.button_add_this_home_address_anyway)
            builder.setPositiveButton(
                resources.getString(R.string.base_yes)
            ) { _, _ -> viewModel.onSaveAddress(true) }
            builder.setNegativeButton(
                resources.getString(R.string.base_no)
            ) { _, _ ->
                //do nothing
            }

            // The Yes button repeats the save through the same onSaveAddress entry that the add
            // button uses with false.
            builder.create().show()
        })

        viewModel.closeScreen.observe(this, Observer {
            closeActivity()
        })

        // A true value shows the current formatter's error text, but only after a refreshFormType
        // has set one; false always clears it. The inner it is the formatter, not the Boolean.
        viewModel.invalidPostcode.observe(this, Observer {
            if (it) {
                formatter?.let {
                    findViewById<TextInputLayout>(R.id.address_form_postcode_container).error = it.errorText
                }
            } else {
                findViewById<TextInputLayout>(R.id.address_form_postcode_container).error = null
            }
        })

        // Marks each invalid field and scrolls to the first one listed. Order follows the emitted
        // list, not screen position.
        viewModel.errorFields.observe(this, Observer {
            var scrollTo = -1
            it.forEach {
                // Each field maps to the container that shows its error. Postcode maps to null
                // because the invalidPostcode observer owns that error. Unmapped fields are
                // skipped.
                val view = when(it) {
                    AddressValidator.Field.CountyOrState -> {
                        findViewById<TextInputLayout>(R.id.address_form_state_container)
                    }
                    AddressValidator.Field.FirstName -> {
                        findViewById<TextInputLayout>(R.id.address_form_first_name_container)
                    }
                    AddressValidator.Field.Nickname -> {
                        findViewById<TextInputLayout>(R.id.address_form_nickname_container)
                    }
                    AddressValidator.Field.HowDidYouHear -> {
                        // Only the visible copy of the heard-about dropdown gets the error; if the
                        // full-form container is not visible, the small-form one is used.
                        findViewById<TextInputLayout>(R.id.address_form_where_heard_about_container).takeIf { it.visibility == View.VISIBLE }
                            ?: findViewById<TextInputLayout>(R.id.address_form_where_heard_about_container_small_form)
                    }
                    AddressValidator.Field.Line1 -> {
                        findViewById<TextInputLayout>(R.id.address_form_line1_container)
                    }
                    AddressValidator.Field.Line2 -> {
                        findViewById<TextInputLayout>(R.id.address_form_line2_container)
                    }
                    AddressValidator.Field.PostcodeOrZip -> {
                        null
                    }
                    AddressValidator.Field.Town -> {
                        findViewById<TextInputLayout>(R.id.address_form_town_container)
                    }
                    else -> null
                }

                if (view != null) {
                    // A single-space error puts the TextInputLayout into its error state without
                    // readable message text.
                    view.error = " "
                    if (scrollTo == -1) {
                        // Remembers only the first marked view, 20 px above its top. For example,
                        // a top of 300 scrolls to 280.
                        scrollTo = view.top - 20
                    }
                }
            }
            // Only positive offsets scroll, so a first error with a top of 20 or less leaves the
            // scroll position as it is.
            if (scrollTo > 0) {
                findViewById<ScrollView>(R.id.address_form_scroller)
                    .smoothScrollTo(0, scrollTo)
            }

            // Need to handle US state separately
            val field = it.firstOrNull { it == AddressValidator.Field.CountyOrState }
            // The state spinner is not a TextInputLayout, so its error goes on the state_name text
            // inside the selected row. It is set when CountyOrState is in the list and cleared
            // otherwise; nothing happens while no row is selected.
            findViewById<AppCompatSpinner>(R.id.address_form_usa_state_spinner).selectedView?.let {
                val tv = it.findViewById<TextView>(R.id.state_name)
                tv?.error = if (field != null) " " else null
            }
        })

        // Address sync is started before the activity finishes and returns the saved address to
        // the caller.
        viewModel.editedAddress.observe(this, Observer {
            ApplicationController.instance.syncAddresses()
            closeActivityReturningEditedAddress(it)
        })

        // A delete also starts a sync but leaves through closeActivity, so no address is returned.
        viewModel.deletedAddress.observe(this, Observer {
            ApplicationController.instance.syncAddresses()
            closeActivity()
        })

        // The toolbar title is first reset to the generic title. Only Add and Edit replace it, so
        // AddAnyway and any other state keep the generic title and change only the button label.
        viewModel.saveAddressState.observe(this, Observer {
            findViewById<TextView>(R.id.address_book_form_toolbar_title).text =
                getString(com.jalmevel.android.R.string.address_book_action_bar_title)
            val isHomeAddress = addressFormOptions.isHomeAddress
            when (it) {
                SaveAddressState.Add -> {
                    findViewById<TextView>(R.id.address_book_form_toolbar_title).text =
                        getString(
                            when {
                                // Billing is checked before home, so billing wins if both flags
                                // are set. Edit has no billing case.
                                addressFormOptions.isBillingAddress -> R.string.address_book_action_bar_title_add_billing_address
                                isHomeAddress -> R.string.address_book_action_bar_title_add_home
                                else -> R.string.address_book_action_bar_title_add
                            }
                        )
                    findViewById<MaterialButton>(R.id.add_address_button).text =
                        getString(R.string.button_add_this_address)
                }

                SaveAddressState.Edit -> {
                    findViewById<TextView>(R.id.address_book_form_toolbar_title).text =
                        getString(
                            if (isHomeAddress)
                                R.string.address_book_action_bar_title_edit_home
                            else
                                R.string.address_book_action_bar_title_edit
                        )
                    findViewById<MaterialButton>(R.id.add_address_button).text =
                        getString(R.string.button_edit_this_address)
                }

                SaveAddressState.AddAnyway -> {
                    findViewById<MaterialButton>(R.id.add_address_button).text =
                        getString(R.string.button_add_this_address_anyway)
                }

                else -> {
                    findViewById<MaterialButton>(R.id.add_address_button).text =
                        getString(R.string.button_add_this_address)
                }
            }
        })

        viewModel.userFullName.observe(this, Observer {
            // A full name from the view model overwrites whatever is in the first-name field.
            findViewById<TextInputEditText>(R.id.address_form_first_name).setText(it)
        })
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.address_book_form_toolbar))
        // The built-in title is hidden because the saveAddressState observer writes the title into
        // its own toolbar TextView.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Every click handler here acts only when ClickGuard.isClickBlocked() returns false; the
     * spinners use touch and selection listeners instead.
     */
    private fun initViewListeners() {
        findViewById<View>(R.id.relationship_view).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onRelationClicked()
            }
        }

        findViewById<TextInputEditText>(R.id.address_form_birthday).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onBirthdayFieldClick()
            }
        }

        // Hides the keyboard when the finger lifts. Returning false leaves the touch unconsumed,
        // so the spinner still opens its list.
        findViewById<AppCompatSpinner>(R.id.address_form_country_spinner).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                KeyboardUtils.hideKeyboard(
                    this,
                    findViewById<AppCompatSpinner>(R.id.address_form_country_spinner)
                )
            }
            false
        }

        findViewById<AppCompatSpinner>(R.id.address_form_country_spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    // A position without an item is ignored, so the view model only ever receives
                    // a real Country.
                    val country = countriesAdapter.getItem(i)
                    if (country != null) {
                        viewModel.onCountrySelected(country)
                    }
                }
            }

        findViewById<AppCompatSpinner>(R.id.address_form_usa_state_spinner).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                KeyboardUtils.hideKeyboard(
                    this,
                    findViewById<AppCompatSpinner>(R.id.address_form_country_spinner)
                )
            }
            false
        }

        findViewById<AppCompatSpinner>(R.id.address_form_usa_state_spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    i: Int,
                    l: Long
                ) {
                    // As with the country spinner, only a non-null State reaches the view model.
                    val state = statesAdapter.getItem(i)
                    if (state != null) {
                        viewModel.onUsaStateSelected(state)
                    }
                }
            }

        findViewById<TextInputEditText>(R.id.address_form_postcode).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onPostcodeFieldClick()
            }
        }

        findViewById<TextInputEditText>(R.id.address_form_line1).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onLine1FieldClick()
            }
        }

        findViewById<MaterialButton>(R.id.dont_know_postcode_button).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                viewModel.onDontKnowPostcodeClick()
            }
        }

        findViewById<MaterialButton>(R.id.add_address_button).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // The first save passes false; the set-as-home dialog's Yes repeats the call with
                // true.
                viewModel.onSaveAddress(false)
            }
        }

        findViewById<MaterialButton>(R.id.more_options_button).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) viewModel.onMoreOptionsClicked()
        }

        findViewById<MaterialButton>(R.id.enter_address_manually_button).setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                startManualAdd()
            }
        }
    }

    private fun initViewModel() {
        // The view model is scoped to this activity through the injected factory. init receives
        // the options on every onCreate, including after the activity is recreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddressBookFormViewModel::class.java)
        viewModel.init(addressFormOptions)
    }


    /**
     * Reconfigures the form for a form type and country: it animates the change, picks a formatter
     * for the country, sets hints, focusability and postcode filters, and then edits and applies
     * the ConstraintSet for the type. Each set is edited in place before applyTo, and hint and
     * text changes are made directly on the views.
     */
    private fun refreshFormType(currentFormType: FormType?, country: Country?, showHowDidYouHearAboutUs: Boolean) {
        // Starts a transition on the form, so the visibility and constraint changes below animate
        // instead of jumping.
        TransitionManager.beginDelayedTransition(findViewById<ConstraintLayout>(R.id.address_form))
        // A null country falls back to id 1 for the formatter lookup.
        formatter = AddressFormFormatter.get(this, country?.id ?: 1)
        findViewById<TextInputLayout>(R.id.address_form_postcode_container).hint = formatter!!.postcodeHint
        findViewById<TextInputLayout>(R.id.address_form_state_container).hint = formatter!!.stateHint
        val isExpanded = currentFormType?.isFullForm() ?: false
        findViewById<TextInputEditText>(R.id.address_form_postcode).isFocusableInTouchMode = isExpanded
        findViewById<TextInputEditText>(R.id.address_form_postcode).isFocusable = isExpanded
        findViewById<TextInputEditText>(R.id.address_form_line1).isFocusableInTouchMode = isExpanded
        findViewById<TextInputEditText>(R.id.address_form_line1).isFocusable = isExpanded

        // For the UK, AllCaps is appended to the existing filters. Every other country gets
        // exactly two filters, no-emoji and a 10-character limit, which drops AllCaps and any
        // other filters.
        if (country?.isUK == true) {
            findViewById<TextInputEditText>(R.id.address_form_postcode).filters += InputFilter.AllCaps()
        } else {
            findViewById<TextInputEditText>(R.id.address_form_postcode).filters =
                arrayOf(StringUtils.getNoEmojiInputFilter(), InputFilter.LengthFilter(10))
        }

        val isUs = country?.isUS ?: false

        // A null form type applies no constraint set, though hints, focusability and filters
        // above have already changed.
        when (currentFormType) {
            FormType.STS -> {
                val shouldShowSTSDescription =
                    formatter!!.shouldShowSTSDescriptionForCountry && !addressFormOptions.fromFlow
                // productType is compared with the literal "GC", which picks the description text
                // set further down.
                val isGiftCard: Boolean = addressFormOptions.productType == "GC"
                stsFormConstraintSet.visible(
                    findViewById<TextView>(R.id.address_form_description),
                    shouldShowSTSDescription && !addressFormOptions.isBillingAddress
                )
                stsFormConstraintSet.visible(
                    findViewById<TextInputLayout>(R.id.address_form_postcode_container),
                    formatter!!.isPostcodeVisibleInCompactMode()
                )
                stsFormConstraintSet.visible(
                    findViewById<TextInputLayout>(R.id.address_form_line1_container),
                    formatter!!.isLine1VisibleInCompactMode()
                )

                stsFormConstraintSet.visible(
                    findViewById<MaterialButton>(R.id.dont_know_postcode_button),
                    formatter!!.isDontKnowPostCodeVisible()
                )
                stsFormConstraintSet.visible(
                    findViewById<MaterialButton>(R.id.enter_address_manually_button),
                    formatter!!.isAddAddressManuallyVisible()
                )
                stsFormConstraintSet.visible(
                    findViewById<TextInputLayout>(R.id.address_form_first_name_container),
                    !addressFormOptions.isBillingAddress
                )
                // The small-form heard-about dropdown is anchored beneath whichever button is
                // last: enter-manually when the formatter shows it, otherwise don't-know-postcode.
                if (showHowDidYouHearAboutUs) {
                    val lastButton =
                        if (formatter!!.isAddAddressManuallyVisible()) {
                            findViewById<MaterialButton>(R.id.enter_address_manually_button)
                        } else {
                            findViewById<MaterialButton>(R.id.dont_know_postcode_button)
                        }
                    stsFormConstraintSet.connect(
                        findViewById<TextInputLayout>(R.id.address_form_where_heard_about_container_small_form).id,
                        TOP,
                        lastButton.id,
                        BOTTOM
                    )
                } else {
                    stsFormConstraintSet.visible(
                        findViewById<TextInputLayout>(R.id.address_form_where_heard_about_container_small_form),
                        false
                    )
                }

                findViewById<TextInputLayout>(R.id.address_form_first_name_container).hint =
                    getString(R.string.address_home_name)
                findViewById<TextInputLayout>(R.id.address_form_line1_container).hint =
                    getString(R.string.hint_line1_compact_mode)
                findViewById<TextView>(R.id.address_form_description).text =
                    getString(
                        if (isGiftCard) R.string.address_form_sts_description
                        else R.string.address_form_non_gc_sts_description
                    )
                // Applied only after every edit above, so the layout picks up the whole STS
                // configuration in one step.
                stsFormConstraintSet.applyTo(findViewById<ConstraintLayout>(R.id.address_form))
            }
            FormType.COMPACT -> {
                smallFormConstraintSet.visible(
                    findViewById<TextInputLayout>(R.id.address_form_postcode_container),
                    formatter!!.isPostcodeVisibleInCompactMode()
                )
                smallFormConstraintSet.visible(
                    findViewById<TextInputLayout>(R.id.address_form_line1_container),
                    formatter!!.isLine1VisibleInCompactMode()
                )
                smallFormConstraintSet.visible(
                    findViewById<MaterialButton>(R.id.dont_know_postcode_button),
                    formatter!!.isDontKnowPostCodeVisible()
                )
                smallFormConstraintSet.visible(
                    findViewById<MaterialButton>(R.id.enter_address_manually_button),
                    formatter!!.isAddAddressManuallyVisible()
                )
                // Same anchoring rule as the STS case, applied to the compact set.
                if (showHowDidYouHearAboutUs) {
                    val lastButton =
                        if (formatter!!.isAddAddressManuallyVisible()) {
                            findViewById<MaterialButton>(R.id.enter_address_manually_button)
                        } else {
                            findViewById<MaterialButton>(R.id.dont_know_postcode_button)
                        }
                    smallFormConstraintSet.connect(
                        findViewById<TextInputLayout>(R.id.address_form_where_heard_about_container_small_form).id,
                        TOP,
                        lastButton.id,
                        BOTTOM
                    )
                } else {
                    smallFormConstraintSet.visible(
                        findViewById<TextInputLayout>(R.id.address_form_where_heard_about_container_small_form),
                        false
                    )
                }

                findViewById<TextInputLayout>(R.id.address_form_first_name_container).hint =
                    getString(R.string.hint_recipient_name)
                findViewById<TextInputLayout>(R.id.address_form_line1_container).hint =
                    getString(R.string.hint_line1_compact_mode)
                // Applies the compact set after its visibility and anchor edits.
                smallFormConstraintSet.applyTo(findViewById<ConstraintLayout>(R.id.address_form))
            }

            FormType.FULL -> {
                findViewById<TextInputLayout>(R.id.address_form_first_name_container).hint =
                    getString(R.string.hint_recipient_name)
                findViewById<TextInputLayout>(R.id.address_form_line1_container).hint =
                    getString(R.string.hint_line1)

                // The US uses the state spinner and every other country uses the free-text state
                // field; exactly one of the two is visible.
                fullFormConstraintSet.visible(
                    findViewById<AppCompatSpinner>(R.id.address_form_usa_state_spinner),
                    isUs
                )
                fullFormConstraintSet.visible(
                    findViewById<TextInputLayout>(R.id.address_form_state_container),
                    !isUs
                )
                // Converts 5 dp to whole pixels; at a density of 3.0 that is 15 px. Non-US
                // countries get no top margin on the postcode.
                val margin = if (isUs) {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5f,
                        resources.displayMetrics
                    ).toInt()
                } else 0
                fullFormConstraintSet.setMargin(
                    findViewById<TextInputLayout>(R.id.address_form_postcode_container).id,
                    TOP, margin
                )

                // Only hides the dropdown; nothing in this branch shows it again once it has been
                // hidden.
                if (!showHowDidYouHearAboutUs) {
                    fullFormConstraintSet.visible(
                        findViewById<TextInputLayout>(R.id.address_form_where_heard_about_container),
                        false
                    )
                }
                // Applies the adjusted full snapshot, which restores the street fields that the
                // compact sets hid.
                fullFormConstraintSet.applyTo(findViewById<ConstraintLayout>(R.id.address_form))
            }
            FormType.STS_FULL -> {
                findViewById<TextInputLayout>(R.id.address_form_first_name_container).hint =
                    getString(R.string.address_home_name)
                findViewById<TextInputLayout>(R.id.address_form_line1_container).hint =
                    getString(R.string.hint_line1)

                stsFullFormConstraintSet.visible(
                    findViewById<AppCompatSpinner>(R.id.address_form_usa_state_spinner),
                    isUs
                )
                stsFullFormConstraintSet.visible(
                    findViewById<TextInputLayout>(R.id.address_form_state_container),
                    !isUs
                )
                if (!showHowDidYouHearAboutUs) {
                    stsFullFormConstraintSet.visible(
                        findViewById<TextInputLayout>(R.id.address_form_where_heard_about_container),
                        false
                    )
                }

                when {
                    // The postcode is anchored under whichever state view is visible: the spinner
                    // with a 5 dp gap for the US, otherwise the text container with no margin.
                    isUs -> {
                        val margin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5f,
                            resources.displayMetrics
                        ).toInt()

                        stsFullFormConstraintSet.connect(
                            findViewById<TextInputLayout>(R.id.address_form_postcode_container).id,
                            TOP,
                            findViewById<AppCompatSpinner>(R.id.address_form_usa_state_spinner).id,
                            BOTTOM,
                            margin
                        )
                    }

                    else -> {
                        stsFullFormConstraintSet.connect(
                            findViewById<TextInputLayout>(R.id.address_form_postcode_container).id,
                            TOP,
                            findViewById<TextInputLayout>(R.id.address_form_state_container).id,
                            BOTTOM
                        )
                    }
                }

                stsFullFormConstraintSet.applyTo(findViewById<ConstraintLayout>(R.id.address_form))
            }
            null -> Unit
        }
    }

    /**
     * Toggles the relationship row between two looks: an add prompt with decorative images, or the
     * relationship's colour, title and avatar.
     */
    private fun setRelationshipUi(relationshipUiData: RelationshipUiData?) {
        if (relationshipUiData == null) {
            findViewById<ConstraintLayout>(R.id.relationship_main_content).setBackgroundColor(resources.getColor(R.color.tn_light_blue))
            findViewById<TextView>(R.id.textview_add).text = "Add Relationship"
            findViewById<MaterialCardView>(R.id.cardview_avatar).gone()
            findViewById<ImageView>(R.id.imageview_arrow).visible()
            findViewById<ImageView>(R.id.image_confetti).visible()
            findViewById<ImageView>(R.id.imageview_people).visible()
        } else {
            findViewById<ConstraintLayout>(R.id.relationship_main_content).setBackgroundColor(relationshipUiData.bgColor)
            findViewById<TextView>(R.id.textview_add).text = relationshipUiData.title
            // Glide loads the avatar and shows the placeholder both while loading and when the
            // load fails.
            Glide.with(this)
                .load(relationshipUiData.formattedIconUrl)
                .placeholder(R.drawable.ic_person_placeholder)
                .error(R.drawable.ic_person_placeholder)
                .into(findViewById<ImageView>(R.id.imageview_avatar))

            findViewById<MaterialCardView>(R.id.cardview_avatar).visible()
            findViewById<ImageView>(R.id.imageview_arrow).gone()
            findViewById<ImageView>(R.id.image_confetti).gone()
            findViewById<ImageView>(R.id.imageview_people).gone()
        }
    }

    /**
     * Single-button notice; with a null listener, the button only dismisses the dialog.
     */
    private fun showCantDeliverAlertDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.cant_deliver_now_jondo_message))
        builder.setPositiveButton(
            resources.getString(R.string.base_okay_thanks),
            null
        )
        builder.create().show()
    }

    /**
     * Shown when the view model reports that the US state and ZIP code do not match; like the one
     * above, its button only dismisses.
     */
    private fun startInvalidStateZipErrorDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.invalid_us_state_zip_code))
        builder.setPositiveButton(
            resources.getString(R.string.base_okay),
            null
        )
        builder.create().show()
    }

    /**
     * Internal so code outside this class can start manual entry; it hides the keyboard that the
     * enter-manually button may have left open.
     */
    internal fun startManualAdd() {
        KeyboardUtils.hideKeyboard(this, findViewById<MaterialButton>(R.id.enter_address_manually_button))
        viewModel.onAddAddressManually()
    }

    /**
     * Only the relationship request code with RESULT_OK is handled. A missing handle extra is
     * passed on as an empty string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9827 && resultCode == RESULT_OK) {
            val relationshipKey = data?.getStringExtra("relationship_handle") ?: ""
            viewModel.onAddressRelationshipChanged(relationshipKey)
        }
    }

    /**
     * Hides the keyboard, then lets the default back handling finish the activity without setting
     * a result.
     */
    override fun onBackPressed() {
        KeyboardUtils.hideKeyboard(this)
        super.onBackPressed()
    }

    /**
     * Returns true for every item, so no menu item falls through to the default handling; only Up
     * closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            closeActivity()
        }
        return true
    }

    /**
     * Created at construction and reused by every picker shown from showDatePicker. The chosen
     * date is fixed at 12:00 UTC, so it stays on the same calendar day in any zone within twelve
     * hours of UTC.
     */
    private val datePickerListener: DatePickerDialog.OnDateSetListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("UTC")
        calendar.set(year, monthOfYear, dayOfMonth, 12, 0)
        // The view model receives seconds: integer division truncates, so 1500000123456 ms becomes
        // 1500000123.
        viewModel.onBirthdayMillisChanged(calendar.timeInMillis / 1000)
        val formatter = DateFormatter(calendar, true)
        // Shows the picked date right away instead of waiting for birthdayMillis to emit.
        findViewById<TextInputEditText>(R.id.address_form_birthday).setText(formatter.currentDateWithDayNumberSuffix)
    }

    companion object {
        /**
         * Intent extra key holding the AddressFormOptions that getPassedData reads.
         */
        const val FORM_OPTIONS = "form_options"

        const val ADD_ADDRESS = 442
        const val EDIT_ADDRESS = 443
        const val ADD_BILLING_ADDRESS = 444
        /**
         * Result extra key under which closeActivityReturningEditedAddress returns the saved
         * Address.
         */
        const val ADDRESS = "address"
    }
}
