/*
 * Runs the address form screen as a view over AddressFormViewModel. User input goes to the view
 * model as AddressFormFragmentViewAction values through postAction. The view model answers in two
 * ways: lasting view states (dialogs, spinner contents, field values, error markers) are drawn in
 * renderViewState, and one-off view events (close, layout refresh, delete or edit results) are
 * handled in renderViewEvent. initialiseView reads the form options from the arguments and builds
 * four ConstraintSets from the inflated layout. refreshFormType later applies one of those sets,
 * chosen by form type and country, while an AddressFormFormatter supplies the country's hints,
 * postcode error text and compact-mode flags. The country and US state spinners are filled by
 * Countries and UsaStates states, and the view model's saved-state bundle is stored under
 * KEY_STATE_BUNDLE and handed back to viewModel.init when the screen is recreated.
 */
package com.jalmevel.android.ui.address_book.address_form.main.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.DialogAddressFormExitBinding
import com.jalmevel.android.databinding.FragmentAddressFormBinding
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.account.State
import com.jalmevel.android.objecttypes.account.States
import com.jalmevel.android.objecttypes.relationships.RelationshipUiData
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.forms.AddressFormFormatter
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.address_form.main.viewstate.AddressFormFragmentViewAction
import com.jalmevel.android.ui.address_book.address_form.main.viewstate.AddressFormFragmentViewEvent
import com.jalmevel.android.ui.address_book.address_form.main.viewstate.AddressFormFragmentViewState
import com.jalmevel.android.ui.address_book.event_reminders.Events
import com.jalmevel.android.ui.address_book.event_reminders.ui.EventRemindersDialog
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsBottomSheet
import com.jalmevel.android.ui.address_book.more_bottom_dialog.MoreOptionsItem
import com.jalmevel.android.ui.address_book.utils.CountryCustomAdapter
import com.jalmevel.android.ui.address_book.utils.StatesAdapter
import com.jalmevel.android.ui.dialogs.AddressBookCtaDialogs
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.addAfterTextChangedListener
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import com.jalmevel.android.utils.kotlin.getColorResource
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.setTextIfChanged
import com.jalmevel.android.utils.kotlin.visible
import com.jalmevel.android.utils.validation.AddressValidator
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.TimeZone

/**
 * Its type arguments bind the base class to this screen's state, event and action types, its view
 * model and its binding. Most lateinit fields are set in initialiseView or by incoming view
 * states, so reading one before then throws UninitializedPropertyAccessException.
 */
@AndroidEntryPoint
class AddressFormFragment : Hilt_AddressFormFragment<AddressFormFragmentViewState, AddressFormFragmentViewEvent, AddressFormFragmentViewAction, AddressFormViewModel, FragmentAddressFormBinding>() {

    /**
     * Set only by setCountries, and only when a context is present. handleSelectedCountry checks
     * isInitialized before using it. The spinner's item listener has no such check, but the
     * spinner has no items to report until this adapter is attached.
     */
    private lateinit var countriesAdapter: CountryCustomAdapter
    /**
     * Set by setUsaStates. The SelectedState branch and the US path of handleAddressUpdated read
     * it unchecked, so a UsaStates state must be rendered before either of them.
     */
    private lateinit var statesAdapter: ArrayAdapter<State>
    /**
     * Created once in initialiseView. showSpinner shows and hides this one instance instead of
     * making new dialogs.
     */
    private lateinit var progressDialog: ProgressDialog
    /**
     * Read from the arguments by getPassedData during initialiseView. It is then used by the
     * toolbar title, the keyboard setup, the STS layout and viewModel.init in onViewCreated.
     */
    private lateinit var addressFormOptions: AddressFormViewModel.AddressFormOptions

    /**
     * All four are built in initConstraintSets. The full and small sets are clones of the inflated
     * form, and each STS set is a clone of one of them, so it inherits every edit made to its
     * source up to that point. refreshFormType edits a set before applying it, and those edits
     * remain in place for the next refresh.
     */
    private lateinit var smallFormConstraintSet: ConstraintSet
    private lateinit var fullFormConstraintSet: ConstraintSet
    private lateinit var stsFormConstraintSet: ConstraintSet
    private lateinit var stsFullFormConstraintSet: ConstraintSet
    /**
     * Replaced for the new country on every refreshFormType call. It stays null until the first
     * refresh, and while it is null handleInvalidPostcodeEntered shows no postcode error.
     */
    private var formatter: AddressFormFormatter? = null

    override val viewModel: AddressFormViewModel by viewModels()

    /**
     * Every exit path ends here: the CloseScreen event, deletion, the exit dialog's negative
     * button and showConfirmationBeforeExit(false). The keyboard is hidden before the host
     * activity finishes with the back animations.
     */
    private fun closeActivity() {
        KeyboardUtils.hideKeyboard(activity)
        activity?.overridePendingTransition(R.anim.back_enter, R.anim.back_exit)
        activity?.finish()
    }

    /**
     * Looks the sheet up by the same tag that showMoreOptions uses. dismissAllowingStateLoss lets
     * this run after the fragment's state has been saved, where dismiss would throw.
     */
    private fun closeMoreOptionsDialog() {
        val moreOptionsDialog = childFragmentManager
            .findFragmentByTag("MoreOptionsBottomSheet") as BottomSheetDialogFragment?

        if (moreOptionsDialog != null) {
            moreOptionsDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * If the arguments are missing, or form_options holds some other type, the safe cast gives
     * null and the result falls back to newRecipient. As a side effect it hides the relationship
     * row for home and billing addresses, so the binding must already exist when this runs.
     */
    private fun getPassedData(): AddressFormViewModel.AddressFormOptions {
        val arguments = arguments
        val passedOptions = arguments?.getSerializable("form_options") as? AddressFormViewModel.AddressFormOptions

        if (passedOptions?.isHomeAddress == true || passedOptions?.isBillingAddress == true) {
            binding.relationshipView.root.gone()
        }

        return passedOptions ?: AddressFormViewModel.newRecipient
    }

    /**
     * Asks the application to sync addresses, then leaves the screen without passing the address
     * back.
     */
    private fun handleAddressDeleted() {
        ApplicationController.getInstance().syncAddresses()
        closeActivity()
    }

    private fun handleAddressEdited(address: AddressUi) {
        ApplicationController.getInstance().syncAddresses()
        postAction(
            AddressFormFragmentViewAction.CheckAndShowEventRemindersScreen(
                toDoNext = {
                    postAction(AddressFormFragmentViewAction.CloseActivityReturningEditedAddress(address))
                }
            )
        )
    }

    /**
     * Copies an address from the view model into the fields. Any text actually written reaches the
     * afterTextChanged listeners set up in initEditTextChangeListeners, which send it back as
     * OnAddressFieldChanged.
     */
    private fun handleAddressUpdated(address: AddressUi, isUSAddress: Boolean) {
        with(binding) {
            addressFormFirstName.setTextIfChanged(address.firstName)
            addressFormNickname.setTextIfChanged(address.nickname)
            addressFormLine1.setTextIfChanged(address.line1)
            addressFormLine2.setTextIfChanged(address.line2)
            addressFormTown.setTextIfChanged(address.town)
            addressFormPostcode.setTextIfChanged(address.postCode)

            // A US address selects a spinner entry by its state code, and any other country fills
            // the free-text county/state field. The spinner path reads statesAdapter, so UsaStates
            // must have been rendered first.
            if (isUSAddress) {
                val usaState = address.countyStateCode?.let { States.getStateByCode(it) }
                    ?: States.getStateById(-1) // default to none selected
                addressFormUsaStateSpinner.setSelection(statesAdapter.getPosition(usaState))
            } else {
                addressFormState.setTextIfChanged(address.countyState)
            }
        }
    }

    /**
     * Maps only the six text fields named in the when; any other field in the list gets no marking
     * here. The value -1 means no error field has been seen yet. The first matching field in list
     * order, not the one highest on screen, sets the scroll target.
     */
    private fun handleErrorFieldsState(errorFields: List<AddressValidator.Field>) {
        var firstErrorFieldTop = -1

        errorFields.forEach { errorField ->
            val errorFieldView: TextInputLayout? = when (errorField) {
                AddressValidator.Field.FirstName -> binding.addressFormFirstNameContainer
                AddressValidator.Field.Nickname -> binding.addressFormNicknameContainer
                AddressValidator.Field.Line1 -> binding.addressFormLine1Container
                AddressValidator.Field.Line2 -> binding.addressFormLine2Container
                AddressValidator.Field.Town -> binding.addressFormTownContainer
                AddressValidator.Field.CountyOrState -> binding.addressFormStateContainer
                else -> null
            }

            if (errorFieldView != null) {
                errorFieldView.error = " " // non-empty string to NOT show the error message but enable error styling
                // scroll to the topmost error
                if (firstErrorFieldTop == -1) {
                    // The target is 20 px above the field's top. For example, a top of 340 scrolls
                    // to 320.
                    firstErrorFieldTop = errorFieldView.top - 20
                }
            }
        }

        // A target of 0 or less skips the scroll. For example, a field whose top is 15 gives -5,
        // and the view does not move.
        if (firstErrorFieldTop > 0) {
            binding.addressFormScroller.smoothScrollTo(0, firstErrorFieldTop)
        }

        // Because the spinner is not TextInputLayout, we'll have to handle the error state separately
        val isUsaStateError = errorFields.find { it == AddressValidator.Field.CountyOrState } != null
        // CountyOrState marks both the free-text container above and this spinner label.
        // selectedView is null when the spinner shows nothing, and then the label is neither
        // marked nor cleared. Otherwise the marker is cleared whenever CountyOrState is absent, so
        // every ErrorFields state resets it.
        val stateNameView: TextView? = binding.addressFormUsaStateSpinner.selectedView?.findViewById(R.id.state_name)
        // non-empty string for TextView to NOT show the error message but enable error styling
        stateNameView?.error = if (isUsaStateError) " " else null
    }

    /**
     * When invalid, shows the current formatter's errorText; before the first refresh there is no
     * formatter and nothing is shown. When valid, clears the error. This is the only place the
     * postcode error is cleared, because the postcode text listener leaves it alone.
     */
    private fun handleInvalidPostcodeEntered(isInvalid: Boolean) {
        if (isInvalid) {
            formatter?.let {
                binding.addressFormPostcodeContainer.error = it.errorText
            }
        } else {
            binding.addressFormPostcodeContainer.error = null
        }
    }

    private fun handleRecipientEventsChanged(recipientCount: Int) {
        // The nickname is used in the label when one is typed, and the first name otherwise.
        // Either may be empty, which setAddEventsLabel handles.
        val textViewName = if (!binding.addressFormNickname.text.isNullOrEmpty()) {
            binding.addressFormNickname
        } else {
            binding.addressFormFirstName
        }
        setAddEventsLabel(recipientCount, textViewName?.text?.toString())
    }

    private fun handleSaveAddressState(saveAddressState: AddressFormViewModel.SaveAddressState) {
        // The title is reset to the default first. AddAnyway changes only the button, so it keeps
        // this default title rather than one left over from an earlier Edit or Add.
        binding.addressBookFormToolbarTitle.text = getString(R.string.address_book_action_bar_title)
        val isHome = addressFormOptions.isHomeAddress
        when (saveAddressState) {
            AddressFormViewModel.SaveAddressState.Edit -> {
                binding.addressBookFormToolbarTitle.text = getString(
                    if (isHome) {
                        R.string.address_book_action_bar_title_edit_home
                    } else {
                        R.string.address_book_action_bar_title_edit
                    }
                )
                binding.addAddressButton.text = getString(R.string.button_edit_this_address)
            }
            AddressFormViewModel.SaveAddressState.AddAnyway -> {
                binding.addAddressButton.text = getString(R.string.button_add_this_address_anyway)
            }
            AddressFormViewModel.SaveAddressState.Add -> {
                binding.addressBookFormToolbarTitle.text = getString(
                    when {
                        // Billing is checked before home, so options flagged as both get the
                        // billing title.
                        addressFormOptions.isBillingAddress -> {
                            R.string.address_book_action_bar_title_add_billing_address
                        }

                        isHome -> R.string.address_book_action_bar_title_add_home
                        else -> R.string.address_book_action_bar_title_add
                    }
                )
                binding.addAddressButton.text = getString(R.string.button_add_this_address)
            }
        }
    }

    private fun handleSelectedCountry(selectedCountry: Country?) {
        // If SelectedCountry arrives before Countries, the selection is dropped rather than
        // crashing. Nothing re-applies it once the adapter is set.
        // Only a new position is set: the spinner reports every selection it is given, even the
        // current one, and that report sends the country back here.
        if (this::countriesAdapter.isInitialized &&
            binding.addressFormCountrySpinner.selectedItemPosition != countriesAdapter.getPosition(selectedCountry)) {
            binding.addressFormCountrySpinner.setSelection(countriesAdapter.getPosition(selectedCountry))
        }
    }

    /**
     * Hides the 'clear' button on text fields when they are not being used
     */
    @SuppressLint("WrongConstant")
    private fun hideClearWhenNotFocused(editText: TextInputEditText, container: TextInputLayout) {
        // show clear only if the field is focused initially
        container.endIconMode =
            if (editText.isFocused) TextInputLayout.END_ICON_CLEAR_TEXT else TextInputLayout.END_ICON_NONE

        // hide clear text on focus lost
        editText.setOnFocusChangeListener { _, hasFocus ->
            container.endIconMode =
                if (hasFocus) TextInputLayout.END_ICON_CLEAR_TEXT else TextInputLayout.END_ICON_NONE
        }
    }

    /**
     * Must run before the first refreshFormType, because every branch there applies one of these
     * sets. Both base sets are cloned from the form as inflated, before any set has been applied
     * to it.
     */
    private fun initConstraintSets() {
        fullFormConstraintSet = ConstraintSet()
        fullFormConstraintSet.clone(binding.addressForm)

        stsFullFormConstraintSet = ConstraintSet()

        smallFormConstraintSet = ConstraintSet()
        smallFormConstraintSet.clone(binding.addressForm)

        stsFormConstraintSet = ConstraintSet()

        //compact mode - hide line 1, line 2, town, state, save button and more options
        smallFormConstraintSet.setVisibility(binding.addressFormLine1Container.id, View.GONE)
        smallFormConstraintSet.setVisibility(binding.addressFormLine2Container.id, View.GONE)
        smallFormConstraintSet.setVisibility(binding.addressFormTownContainer.id, View.GONE)
        smallFormConstraintSet.setVisibility(binding.addressFormUsaStateSpinner.id, View.GONE)
        smallFormConstraintSet.setVisibility(binding.addressFormStateContainer.id, View.GONE)
        smallFormConstraintSet.setVisibility(binding.addAddressButton.id, View.GONE)
        smallFormConstraintSet.setVisibility(binding.moreOptionsButton.id, View.GONE)
        smallFormConstraintSet.setVisibility(binding.dontKnowPostcodeButton.id, View.VISIBLE)
        smallFormConstraintSet.connect(
            binding.addressFormPostcodeContainer.id, ConstraintSet.TOP,
            binding.addressFormBirthdayContainer.id, ConstraintSet.BOTTOM
        )
        smallFormConstraintSet.connect(
            binding.enterAddressManuallyButton.id, ConstraintSet.TOP,
            binding.addressFormLine1Container.id, ConstraintSet.BOTTOM
        )
        smallFormConstraintSet.clear(binding.dontKnowPostcodeButton.id, ConstraintSet.BOTTOM)
        smallFormConstraintSet.clear(binding.enterAddressManuallyButton.id, ConstraintSet.BOTTOM)

        //sts compact mode - make add address as [sts recipient name, country, postcode, line1 and dont know button]
        stsFormConstraintSet.clone(smallFormConstraintSet)
        // STS compact keeps every compact change, puts the country spinner under the description,
        // shows the description and hides nickname and birthday.
        stsFormConstraintSet.connect(
            binding.addressFormCountrySpinner.id, ConstraintSet.TOP,
            binding.addressFormDescription.id, ConstraintSet.BOTTOM
        )
        stsFormConstraintSet.setVisibility(binding.addressFormNicknameContainer.id, View.GONE)
        stsFormConstraintSet.setVisibility(binding.addressFormBirthdayContainer.id, View.GONE)
        stsFormConstraintSet.setVisibility(binding.addressFormDescription.id, View.VISIBLE)

        //sts full mode - just hide the nickname and birthday field
        stsFullFormConstraintSet.clone(fullFormConstraintSet)
        stsFullFormConstraintSet.setVisibility(binding.addressFormNicknameContainer.id, View.GONE)
        stsFullFormConstraintSet.setVisibility(binding.addressFormBirthdayContainer.id, View.GONE)
    }

    /**
     * Each listener clears only its own field's error marker, then posts one OnAddressFieldChanged
     * that carries just the field that changed. The postcode listener does not clear its error;
     * handleInvalidPostcodeEntered does that.
     */
    private fun initEditTextChangeListeners() {
        binding.addressFormFirstName.addAfterTextChangedListener {
            binding.addressFormFirstNameContainer.error = null
            postAction(AddressFormFragmentViewAction.OnAddressFieldChanged(firstName = it))

        }
        binding.addressFormNickname.addAfterTextChangedListener {
            binding.addressFormNicknameContainer.error = null
            postAction(AddressFormFragmentViewAction.OnAddressFieldChanged(nickname = it))
        }
        binding.addressFormLine1.addAfterTextChangedListener {
            binding.addressFormLine1Container.error = null
            postAction(AddressFormFragmentViewAction.OnAddressFieldChanged(line1 = it))
        }
        binding.addressFormLine2.addAfterTextChangedListener {
            binding.addressFormLine2Container.error = null
            postAction(AddressFormFragmentViewAction.OnAddressFieldChanged(line2 = it))

        }
        binding.addressFormTown.addAfterTextChangedListener {
            binding.addressFormTownContainer.error = null
            postAction(AddressFormFragmentViewAction.OnAddressFieldChanged(town = it))
        }
        binding.addressFormState.addAfterTextChangedListener {
            binding.addressFormStateContainer.error = null
            postAction(AddressFormFragmentViewAction.OnAddressFieldChanged(state = it))

        }
        binding.addressFormPostcode.addAfterTextChangedListener {
            postAction(AddressFormFragmentViewAction.OnAddressFieldChanged(postcode = it))
        }
    }

    private fun initEvents() {
        // Only acts when ClickGuard.isClickBlocked() returns false. The keyboard is hidden against
        // the tapped view before the view model is told.
        binding.addEvents.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                KeyboardUtils.hideKeyboard(context, it)
                postAction(AddressFormFragmentViewAction.AddEventsClicked)
            }
        }
    }

    /**
     * += adds the no-emoji filter to whatever filters each field already has, instead of replacing
     * them. The postcode's array is rebuilt per country in refreshFormType, so its filter set
     * changes after each refresh.
     */
    private fun initFieldsFilters() {
        binding.addressFormFirstName.filters += StringUtils.getNoEmojiInputFilter()
        binding.addressFormNickname.filters += StringUtils.getNoEmojiInputFilter()
        binding.addressFormLine1.filters += StringUtils.getNoEmojiInputFilter()
        binding.addressFormLine2.filters += StringUtils.getNoEmojiInputFilter()
        binding.addressFormTown.filters += StringUtils.getNoEmojiInputFilter()

        binding.addressFormState.filters += StringUtils.getNoEmojiInputFilter()

        binding.addressFormPostcode.filters += StringUtils.getNoEmojiInputFilter()
    }

    private fun initFocusListeners() {
        // Applied to all seven text fields, the postcode included. Each call replaces any focus
        // listener the field had before.
        hideClearWhenNotFocused(
            binding.addressFormFirstName,
            binding.addressFormFirstNameContainer
        )
        hideClearWhenNotFocused(binding.addressFormNickname, binding.addressFormNicknameContainer)
        hideClearWhenNotFocused(binding.addressFormLine1, binding.addressFormLine1Container)
        hideClearWhenNotFocused(binding.addressFormLine2, binding.addressFormLine2Container)
        hideClearWhenNotFocused(binding.addressFormTown, binding.addressFormTownContainer)
        hideClearWhenNotFocused(binding.addressFormState, binding.addressFormStateContainer)
        hideClearWhenNotFocused(binding.addressFormPostcode, binding.addressFormPostcodeContainer)
    }

    private fun initKeyboardState() {
        // Only an explicit false takes the first branch: the toolbar becomes able to take focus in
        // touch mode and no field is focused. In every other case the first name field is focused
        // and the keyboard is forced open.
        if (false == addressFormOptions.showKeyboard) {
            binding.addressBookFormToolbar.isFocusableInTouchMode = true
        } else {
            binding.addressFormFirstName.requestFocus()
            KeyboardUtils.forceShowKeyboard(context)
        }
    }

    /**
     * The host must be an AppCompatActivity, or the cast throws. The action bar title is turned
     * off and the visible title comes from addressBookFormToolbarTitle, which
     * handleSaveAddressState sets. The up arrow arrives in onOptionsItemSelected as
     * android.R.id.home.
     */
    private fun initToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.addressBookFormToolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun refreshFormType(formType: AddressFormViewModel.FormType?, newCountry: Country?) {
        // beginDelayedTransition is called before any change, so the visibility and constraint
        // changes made below animate on the next layout pass.
        TransitionManager.beginDelayedTransition(binding.addressForm)

        // The formatter is replaced before anything else, because the hints, the compact-mode
        // flags and the postcode error text all read it. A null country falls back to id 1.
        formatter = AddressFormFormatter.get(context, newCountry?.id ?: 1)
        binding.addressFormPostcodeContainer.hint = formatter!!.postcodeHint
        binding.addressFormStateContainer.hint = formatter!!.stateHint

        val full = formType?.isFullForm() ?: false
        binding.addressFormPostcode.isFocusableInTouchMode = full
        binding.addressFormPostcode.isFocusable = full
        binding.addressFormLine1.isFocusableInTouchMode = full
        binding.addressFormLine1.isFocusable = full
        // the counter is only enabled in the full form
        binding.addressFormLine1Container.isCounterEnabled = full

        // UK postcodes need all caps, don't allow lowercase
        if (newCountry?.isUK == true) {
            // UK adds AllCaps to the postcode's current filters. Any other country replaces the
            // whole array with the no-emoji filter and a 10-character limit, which also drops
            // AllCaps set by an earlier UK selection.
            binding.addressFormPostcode.filters += InputFilter.AllCaps()
        } else {
            binding.addressFormPostcode.filters = arrayOf(
                StringUtils.getNoEmojiInputFilter(),
                InputFilter.LengthFilter(10)
            )
        }

        // The US state spinner stands in for the free-text state field only when the country is
        // the US; a null country counts as not US.
        val showUsaState = newCountry?.isUS ?: false

        // A null or unlisted form type applies no constraint set, but the hints, focusability and
        // filters set above still change.
        when (formType) {
            AddressFormViewModel.FormType.FULL -> {
                binding.addressFormFirstNameContainer.hint = getString(R.string.hint_recipient_name)
                binding.addressFormLine1Container.hint = getString(R.string.hint_line1)
                fullFormConstraintSet.visible(binding.addressFormUsaStateSpinner, showUsaState)
                fullFormConstraintSet.visible(binding.addressFormStateContainer, !showUsaState)
                fullFormConstraintSet.visible(binding.addEvents, true)
                fullFormConstraintSet.visible(binding.addressFormBirthdayContainer, false)

                // Leaves a 5 dp gap above the postcode when the spinner shows, and 0 otherwise. At
                // a display density of 2.0 that is 10 px, after toInt truncates.
                val marginTopPostcode = if (showUsaState) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    resources.displayMetrics
                ).toInt() else 0

                fullFormConstraintSet.setMargin(
                    binding.addressFormPostcodeContainer.id,
                    ConstraintSet.TOP,
                    marginTopPostcode
                )
                fullFormConstraintSet.applyTo(binding.addressForm)
            }

            AddressFormViewModel.FormType.COMPACT -> {
                smallFormConstraintSet.visible(
                    binding.addressFormPostcodeContainer,
                    formatter!!.isPostcodeVisibleInCompactMode
                )
                smallFormConstraintSet.visible(
                    binding.addressFormLine1Container,
                    formatter!!.isLine1VisibleInCompactMode
                )
                smallFormConstraintSet.visible(
                    binding.dontKnowPostcodeButton,
                    formatter!!.isDontKnowPostCodeVisible
                )
                smallFormConstraintSet.visible(
                    binding.enterAddressManuallyButton,
                    formatter!!.isAddAddressManuallyVisible
                )
                smallFormConstraintSet.visible(binding.addEvents, true)
                smallFormConstraintSet.visible(binding.addressFormBirthdayContainer, false)
                binding.addressFormFirstNameContainer.hint =
                    getString(R.string.hint_recipient_name)
                binding.addressFormLine1Container.hint =
                    getString(R.string.hint_line1_compact_mode)
                smallFormConstraintSet.applyTo(binding.addressForm)
            }

            AddressFormViewModel.FormType.STS_FULL -> {
                binding.addressFormFirstNameContainer.hint =
                    getString(R.string.address_home_name)
                binding.addressFormLine1Container.hint = getString(R.string.hint_line1)
                stsFullFormConstraintSet.visible(binding.addressFormUsaStateSpinner, showUsaState)
                stsFullFormConstraintSet.visible(binding.addressFormStateContainer, !showUsaState)

                // STS full links the postcode below whichever state view is shown: the spinner
                // with a 5 dp gap, or the text field with none. The link is set again on every
                // refresh, so changing country replaces the previous one.
                if (showUsaState) {
                    val marginTopPostcode = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5f,
                        resources.displayMetrics
                    ).toInt()

                    stsFullFormConstraintSet.connect(
                        binding.addressFormPostcodeContainer.id, ConstraintSet.TOP,
                        binding.addressFormUsaStateSpinner.id, ConstraintSet.BOTTOM, marginTopPostcode
                    )
                } else {
                    stsFullFormConstraintSet.connect(
                        binding.addressFormPostcodeContainer.id, ConstraintSet.TOP,
                        binding.addressFormStateContainer.id, ConstraintSet.BOTTOM
                    )
                }
                stsFullFormConstraintSet.applyTo(binding.addressForm)
            }
            AddressFormViewModel.FormType.STS -> {
                // The description shows only if the formatter asks for it for this country, the
                // options are not fromFlow, and the address is not a billing address.
                val showDescription =
                    formatter!!.shouldShowSTSDescriptionForCountry && !addressFormOptions.fromFlow
                // A productType equal to the literal GC selects the first description string;
                // every other value, null included, selects the second.
                val isGCProduct = addressFormOptions.productType == "GC"
                stsFormConstraintSet.visible(
                    binding.addressFormDescription,
                    showDescription && !addressFormOptions.isBillingAddress
                ) //we don't need to show it for billing

                stsFormConstraintSet.visible(
                    binding.addressFormPostcodeContainer,
                    formatter!!.isPostcodeVisibleInCompactMode
                )
                stsFormConstraintSet.visible(
                    binding.addressFormLine1Container,
                    formatter!!.isLine1VisibleInCompactMode
                )
                stsFormConstraintSet.visible(
                    binding.dontKnowPostcodeButton,
                    formatter!!.isDontKnowPostCodeVisible
                )
                stsFormConstraintSet.visible(
                    binding.enterAddressManuallyButton,
                    formatter!!.isAddAddressManuallyVisible
                )

                // the name is hidden for billing addresses
                stsFormConstraintSet.visible(
                    binding.addressFormFirstNameContainer,
                    !addressFormOptions.isBillingAddress
                )

                //update hints and texts for form
                binding.addressFormFirstNameContainer.hint =
                    getString(R.string.address_home_name)
                binding.addressFormLine1Container.hint =
                    getString(R.string.hint_line1_compact_mode)
                binding.addressFormDescription.text = getString(
                    if (isGCProduct) R.string.address_form_sts_description
                    else R.string.address_form_non_gc_sts_description
                )

                stsFormConstraintSet.applyTo(binding.addressForm)
            }
            else -> {}
        }
    }

    private fun setAddEventsLabel(count: Int?, name: String?) {
        // A null count is treated as 0. A positive count with a name gives the named reminders
        // text, a positive count with no name gives the nameless one, and anything else gives the
        // add-events prompt. For example, count 2 with an empty name gives reminders_without_name.
        binding.addEventsText.text =
            if ((count ?: 0) > 0 && !TextUtils.isEmpty(name)) {
                getStringResource(R.string.reminders_with_name, name.orEmpty())
            } else if ((count ?: 0) > 0 && TextUtils.isEmpty(name)) {
                getStringResource(R.string.reminders_without_name)
            } else {
                getStringResource(R.string.add_events)
            }
    }

    private fun setCountries(countries: List<Country>) {
        // Without a context nothing is set and countriesAdapter stays uninitialised, so
        // handleSelectedCountry drops later selections.
        context?.let {
            countriesAdapter = CountryCustomAdapter(it, R.layout.item_country, countries)
            binding.addressFormCountrySpinner.adapter = countriesAdapter
        }
    }

    private fun setRelationshipUi(relationshipData: RelationshipUiData?) {
        // Null data shows the add-relationship prompt with its decorative images. Otherwise the
        // relationship's colour, title and avatar show and the decorations are hidden. Glide shows
        // the person placeholder while loading and again if loading fails.
        if (relationshipData == null) {
            binding.relationshipView.relationshipMainContent.setBackgroundColor(
                getColorResource(R.color.tn_light_blue)
            )
            binding.relationshipView.textviewAdd.text = getStringResource(R.string.add_relationship)
            binding.relationshipView.cardviewAvatar.gone()
            binding.relationshipView.imageviewArrow.visible()
            binding.relationshipView.imageConfetti.visible()
            binding.relationshipView.imageviewPeople.visible()
        } else {
            binding.relationshipView.relationshipMainContent.setBackgroundColor(relationshipData.bgColor)
            binding.relationshipView.textviewAdd.text = relationshipData.title
            Glide.with(this)
                .load(relationshipData.formattedIconUrl)
                .placeholder(R.drawable.ic_person_placeholder)
                .error(R.drawable.ic_person_placeholder)
                .into(binding.relationshipView.imageviewAvatar)
            binding.relationshipView.cardviewAvatar.visible()
            binding.relationshipView.imageviewArrow.gone()
            binding.relationshipView.imageConfetti.gone()
            binding.relationshipView.imageviewPeople.gone()
        }
    }

    private fun setUsaStates(usStates: List<State>) {
        // Each call builds a new adapter from the given list; the states spinner shows
        // item_address_state when closed and the platform's simple dropdown layout when open.
        context?.let {
            statesAdapter =
                StatesAdapter(it, R.layout.item_address_state, states = usStates)
            statesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.addressFormUsaStateSpinner.adapter = statesAdapter
        }
    }

    private fun showAreYouSureDialog(option: MoreOptionsItem.DeleteAddressOption) {
        // Confirming posts OnMoreOptionItemApproved for the same option that opened the dialog;
        // cancelling posts nothing.
        context?.let {
            AddressBookCtaDialogs.DeleteAddressDialog(
                context = it,
                positiveButtonClicked = { postAction(AddressFormFragmentViewAction.OnMoreOptionItemApproved(option)) }
            ).show()
        }
    }

    private fun showCantDeliverAlertDialog() {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.cant_deliver_now_jondo_message))
                .setPositiveButton(resources.getString(R.string.base_okay_thanks), null)
                .create()
                .show()
        }
    }

    /**
     * True asks first through showExitDialog, and false closes at once without saving.
     */
    private fun showConfirmationBeforeExit(showConfirmationBeforeExit: Boolean) {
        if (showConfirmationBeforeExit) {
            showExitDialog()
        } else {
            closeActivity()
        }
    }

    private fun showDatePicker(calendar: Calendar) {
        // Calendar.MONTH is zero-based and is passed on unchanged; the picker's listener receives
        // the month in the same zero-based form.
        KeyboardUtils.hideKeyboard(context, binding.addressFormBirthday)
        DatePickerDialog.newInstance(
            datePickerListener, calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        )
            .show(childFragmentManager, "DatePickerDialog")
    }

    private fun showEventRemindersPopup(
        addressUi: Events.AddressUi?,
        recipientEvents: Array<Events.Event>?,
        toDoNext: (() -> Unit)?
    ) {
        EventRemindersDialog { events, _ ->
            postAction(AddressFormFragmentViewAction.EventsUpdated(events))
            toDoNext?.invoke()
        }.also {
            it.arguments = Bundle().apply {
                putParcelable("KEY_EVENT_REMINDERS_ADDRESS", addressUi)
                putParcelableArray("KEY_EVENT_REMINDERS_LIST", recipientEvents)
            }
        }.show(childFragmentManager, "EventRemindersSheetDialog")
    }

    /**
     * Negative closes without saving. Positive posts the same save as the add button and dismisses
     * only the dialog, so whether the screen then closes depends on what the view model sends
     * back.
     */
    private fun showExitDialog() {
        context?.let {
            val dialogBinding =
                DialogAddressFormExitBinding.inflate(LayoutInflater.from(it))
            val dialog = AlertDialog.Builder(it, R.style.AddressBookExitDialog)
                .setView(dialogBinding.root)
                .create()

            dialogBinding.buttonNegative.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    closeActivity()
                }
            }

            dialogBinding.buttonPositive.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    postAction(AddressFormFragmentViewAction.OnSaveAddress(false))
                    dialog.dismiss()
                }
            }

            dialog.show()
        }
    }

    private fun showMoreOptions(title: Int, options: List<MoreOptionsItem>) {
        // Tagged MoreOptionsBottomSheet so that closeMoreOptionsDialog can find it. A click posts
        // the chosen option and then dismisses the sheet.
        MoreOptionsBottomSheet().apply {
            bottomSheetTitle = title
            moreOptionsList = options
            clickListener = { selectedOption ->
                postAction(AddressFormFragmentViewAction.OnMoreOptionItemClicked(selectedOption))
                closeMoreOptionsDialog()
            }
        }.show(childFragmentManager, "MoreOptionsBottomSheet")
    }

    private fun showRemoveHomeDialog(currentAddress: AddressUi) {
        context?.let {
            // Confirming posts OnRemoveHomeAddress; cancelling posts nothing.
            AddressBookCtaDialogs.RemoveHomeAddressDialog(
                context = it,
                address = currentAddress,
                positiveButtonClicked = {
                    postAction(AddressFormFragmentViewAction.OnRemoveHomeAddress)
                }
            ).show()
        }
    }

    private fun showSetAsHomeDialog(currentAddress: AddressUi, overrideSetHome: Boolean) {
        context?.let {
            // Confirming posts OnSaveAddress with true, whereas the add button and the exit dialog
            // pass false.
            AddressBookCtaDialogs.SetNewHomeAddressDialog(
                context = it,
                address = currentAddress,
                overrideHomeAddress = overrideSetHome,
                positiveButtonClicked = {
                    postAction(AddressFormFragmentViewAction.OnSaveAddress(true))
                }
            ).show()
        }
    }

    private fun showSpinner(shouldShowSpinner: Boolean) {
        // progressDialog exists only after initialiseView, so a Spinner state before then throws.
        // hide keeps the same instance for the next show.
        if (shouldShowSpinner) {
            progressDialog.show()
        } else {
            progressDialog.hide()
        }
    }

    private fun startInvalidStateZipErrorDialog() {
        context?.let { context ->
            AlertDialog.Builder(context)
                .setMessage(resources.getString(R.string.invalid_us_state_zip_code))
                .setPositiveButton(resources.getString(R.string.base_okay), null)
                .create()
                .show()
        }
    }

    private fun startManualAdd() {
        // Hides the keyboard against the manual-entry button before asking the view model to
        // switch to manual entry.
        KeyboardUtils.hideKeyboard(context, binding.enterAddressManuallyButton)
        postAction(AddressFormFragmentViewAction.OnAddAddressManually)
    }

    /**
     * Builds noon UTC on the picked day and posts it as epoch seconds. Noon keeps the same
     * calendar date for zone offsets from -12 to +11 hours. set leaves the seconds and
     * milliseconds as Calendar.getInstance gave them, and dividing by 1000 drops only the
     * milliseconds. For example, 2000, month 0, day 15 gives 947937600 plus the carried-over
     * seconds.
     */
    private val datePickerListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            calendar.set(year, monthOfYear, dayOfMonth, 12, 0)

            postAction(AddressFormFragmentViewAction.OnBirthdaySecondsChanged(calendar.timeInMillis / 1000))

            // This local DateFormatter shadows the AddressFormFormatter field only inside the
            // lambda. The text it writes does not feed the address-field listeners, because no
            // listener is set on the birthday field.
            val formatter = DateFormatter(calendar, true)
            binding.addressFormBirthday.setText(formatter.currentDateWithDayNumberSuffix)
        }

    @SuppressLint("ClickableViewAccessibility")
    override fun initialiseListeners() {
        // Passes the current first-name text along, so the view model gets the name typed so far.
        binding.relationshipView.root.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(AddressFormFragmentViewAction.OnRelationClicked(binding.addressFormFirstName.text.toString()))
            }
        }

        // Returns false so the spinner still handles the touch and opens; the listener only hides
        // the keyboard when the finger lifts.
        binding.addressFormCountrySpinner.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                KeyboardUtils.hideKeyboard(context, binding.addressFormCountrySpinner)
            }
            false
        }

        // Fires both for user picks and for setSelection calls from handleSelectedCountry,
        // including the first selection after an adapter is attached. Each time it posts
        // OnCountrySelected for the item.
        binding.addressFormCountrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                countriesAdapter.getItem(position)?.let {
                    postAction(AddressFormFragmentViewAction.OnCountrySelected(it))
                }
            }

            override fun onNothingSelected(nothingSelectedParam: AdapterView<*>?) {
                //do nothing
            }
        }

        binding.addressFormUsaStateSpinner.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                KeyboardUtils.hideKeyboard(context, binding.addressFormCountrySpinner)
            }
            false
        }

        // Works like the country spinner: user picks and the setSelection calls from SelectedState
        // or handleAddressUpdated all post OnUsaStateSelected.
        binding.addressFormUsaStateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>?, selectedView: View?, position: Int, id: Long) {
                statesAdapter.getItem(position)?.let {
                    postAction(AddressFormFragmentViewAction.OnUsaStateSelected(it))
                }
            }

            override fun onNothingSelected(nothingSelectedParam: AdapterView<*>?) {
                //do nothing
            }
        }

        // Reached only while the postcode cannot take focus, which means outside the full form
        // (see refreshFormType).
        binding.addressFormPostcode.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(AddressFormFragmentViewAction.OnPostcodeFieldClick)
            }
        }

        binding.addressFormLine1.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(AddressFormFragmentViewAction.OnLine1FieldClick)
            }
        }

        binding.dontKnowPostcodeButton.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(AddressFormFragmentViewAction.OnDontKnowPostcodeClick)
            }
        }

        binding.addAddressButton.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                // Passes false; only the set-as-home dialog passes true.
                postAction(AddressFormFragmentViewAction.OnSaveAddress(false))
            }
        }

        binding.moreOptionsButton.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                postAction(AddressFormFragmentViewAction.OnMoreOptionsClicked)
            }
        }

        binding.enterAddressManuallyButton.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                startManualAdd()
            }
        }
    }

    override fun initialiseView() {
        // Order matters. initConstraintSets clones the form before any set is applied.
        // getPassedData needs the binding and must run before initKeyboardState, which reads
        // addressFormOptions. progressDialog is created last, so it does not exist during the
        // earlier steps.
        setHasOptionsMenu(true)
        initConstraintSets()
        addressFormOptions = getPassedData()
        initToolbar()
        initFieldsFilters()
        initFocusListeners()
        initEditTextChangeListeners()
        initKeyboardState()
        initEvents()

        progressDialog = ProgressDialog(context)
        progressDialog.setMessage(resources.getString(R.string.progress_loading))
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 9827 with RESULT_OK is handled. A missing relationship_handle extra is
        // posted as an empty string.
        if (requestCode == 9827 && resultCode == Activity.RESULT_OK) {
            val handle = data?.getStringExtra("relationship_handle").orEmpty()
            postAction(AddressFormFragmentViewAction.OnAddressRelationshipChanged(handle))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every menu item is reported as handled, but only the up button does anything: it posts
        // HandleExit, and the view model chooses between closing and asking first.
        when (item.itemId) {
            android.R.id.home -> {
                postAction(AddressFormFragmentViewAction.HandleExit)
            }
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onViewCreated reads back.
        outState.putSerializable("KEY_STATE_BUNDLE", viewModel.createStateBundle())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // addressFormOptions must already be set when this runs, or the lateinit read throws. A
        // non-null savedInstanceState marks a restore. A missing bundle, or one of another type,
        // becomes null through the safe cast.
        viewModel.init(addressFormOptions, savedInstanceState != null, savedInstanceState?.getSerializable("KEY_STATE_BUNDLE") as? AddressFormViewModel.AddressFormStateBundle)
    }

    override fun onCreateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAddressFormBinding.inflate(inflater, container, false)

    override fun renderViewEvent(viewEvent: AddressFormFragmentViewEvent) {
        // One-off events. RefreshForm is the only route into refreshFormType, and AddressEdited
        // starts the reminders-then-close chain.
        when (viewEvent) {
            AddressFormFragmentViewEvent.CloseScreen -> {
                closeActivity()
            }

            is AddressFormFragmentViewEvent.AddressDeleted -> {
                handleAddressDeleted()
            }

            is AddressFormFragmentViewEvent.AddressEdited -> {
                handleAddressEdited(viewEvent.address)
            }

            is AddressFormFragmentViewEvent.InvalidPostcodeEntered -> {
                handleInvalidPostcodeEntered(viewEvent.invalid)
            }

            is AddressFormFragmentViewEvent.RecipientEventsChanged -> {
                handleRecipientEventsChanged(viewEvent.recipientCount)
            }

            is AddressFormFragmentViewEvent.RefreshForm -> {
                refreshFormType(viewEvent.formType, viewEvent.selectedCountry)
            }
        }
    }

    override fun renderViewState(viewState: AddressFormFragmentViewState) {
        // Lasting states, most of them handed to one helper each. Countries and UsaStates must
        // come before the selection states that read their adapters.
        when (viewState) {
            is AddressFormFragmentViewState.ShowEventReminderPopup -> {
                showEventRemindersPopup(viewState.addressUi, viewState.recipientEvents, viewState.toDoNext)
            }
            is AddressFormFragmentViewState.AreYouSureDialog -> {
                showAreYouSureDialog(viewState.option)
            }
            AddressFormFragmentViewState.CantDeliverErrorDialog -> {
                showCantDeliverAlertDialog()
            }
            AddressFormFragmentViewState.InvalidStateAndZipErrorDialog -> {
                startInvalidStateZipErrorDialog()
            }
            is AddressFormFragmentViewState.MoreOptions -> {
                showMoreOptions(viewState.title, viewState.options)
            }

            is AddressFormFragmentViewState.SetAsHomeDialog -> {
                showSetAsHomeDialog(viewState.currentAddress, viewState.overrideHomeAddress)
            }
            is AddressFormFragmentViewState.RemoveHomeDialog -> {
                showRemoveHomeDialog(viewState.currentAddress)
            }
            is AddressFormFragmentViewState.ConfirmationBeforeExit -> {
                showConfirmationBeforeExit(viewState.shouldShowConfirmationBeforeExit)
            }
            is AddressFormFragmentViewState.DatePicker -> {
                showDatePicker(viewState.calendar)
            }
            is AddressFormFragmentViewState.Spinner -> {
                showSpinner(viewState.shouldShow)
            }
            is AddressFormFragmentViewState.ErrorFields -> {
                handleErrorFieldsState(viewState.errorFields)
            }
            is AddressFormFragmentViewState.Relationship -> {
                setRelationshipUi(viewState.data)
            }
            is AddressFormFragmentViewState.Countries -> {
                setCountries(viewState.countries)
            }
            is AddressFormFragmentViewState.UsaStates -> {
                setUsaStates(viewState.states)
            }
            is AddressFormFragmentViewState.SelectedCountry -> {
                handleSelectedCountry(viewState.selectedCountry)
            }
            is AddressFormFragmentViewState.SaveAddressState -> {
                handleSaveAddressState(viewState.saveAddressState)
            }
            is AddressFormFragmentViewState.UserFullName -> {
                // Uses plain setText, so even unchanged text is written again and reaches the
                // first-name listener, which posts it back as OnAddressFieldChanged.
                binding.addressFormFirstName.setText(viewState.fullName)
            }
            is AddressFormFragmentViewState.SelectedState -> {
                // Same precondition as handleAddressUpdated: statesAdapter must have been set by a
                // UsaStates state first. Only a new position is set, as for the country spinner:
                // the spinner reports the selection back, which sends this state again.
                val position = statesAdapter.getPosition(viewState.selectedState)
                // getPosition gives -1 for a state missing from the adapter; only a position
                // different from the current one is set.
                if (binding.addressFormUsaStateSpinner.selectedItemPosition != position) {
                    binding.addressFormUsaStateSpinner.setSelection(position)
                }
            }
            is AddressFormFragmentViewState.CurrentAddress -> {
                handleAddressUpdated(viewState.address, viewState.isUSAddress)
            }
        }
    }
}
