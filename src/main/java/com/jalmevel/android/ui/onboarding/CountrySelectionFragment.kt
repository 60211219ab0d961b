/*
 * Binds the country form's views to CountrySelectionViewModel in both directions, so that view
 * model holds the form state. Listeners push spinner picks, zip text and consent boxes into it,
 * and observers write its LiveData back into the views. The confirm button only calls
 * onCtAButtonClicked; the form is submitted when the view model then emits countryConfirmed, or an
 * error dialog shows when it emits invalidStateAndZipErrorDialog. Submission hands the chosen
 * values to the activity-scoped OnBoardingViewModel, whose loading and success events come back
 * here. The dataConsentType field is shared by the consent observer, updateConsent and
 * confirmCountry, and decides which checkboxes count.
 */
package com.jalmevel.android.ui.onboarding

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentCountrySelectionBinding
import com.jalmevel.android.ui.activities.BaseActivity
import com.jalmevel.android.ui.address_book.utils.CountryCustomAdapter
import com.jalmevel.android.ui.address_book.utils.StatesAdapter
import com.jalmevel.android.ui.dialogs.OnBoardingFlowDialogs
import com.jalmevel.android.ui.onboarding.CountrySelectionViewModel.DataConsentType
import com.jalmevel.android.ui.onboarding.sign_up_flow_v2.SignUpUiAction
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.TermsURLUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Last sign-up step for email, Google and Facebook sign-ups: country (and US state and zip), the
 * consents the country needs and an optional promo code. Confirming registers the account through
 * the shared OnBoardingViewModel, whose result the activity handles. The settings' Change country
 * opens it too, in SettingsActivityNew, where confirming moves the account to the chosen country.
 */
@AndroidEntryPoint
class CountrySelectionFragment : Hilt_CountrySelectionFragment(R.layout.fragment_country_selection) {

    /**
     * Filled in by the base class in onAttach, so it is set before any view callback. It is used
     * only for the terms link.
     */
    @Inject
    lateinit var termsURLUtil: TermsURLUtil

    /**
     * Valid only while the view exists, which is why it is touched only from view callbacks and
     * viewLifecycleOwner observers.
     */
    private val binding by viewBinding(FragmentCountrySelectionBinding::bind)
    private val viewModel: CountrySelectionViewModel by viewModels()
    /**
     * Scoped to the host activity, so it outlives this fragment and carries the sign-up or
     * country-change result out of it.
     */
    private val sharedViewModel: OnBoardingViewModel by activityViewModels()

    /**
     * Null until the view model first emits its lists; lookups against a missing adapter yield
     * position -1 and are skipped.
     */
    private var countriesAdapter: CountryCustomAdapter? = null
    private var statesAdapter: StatesAdapter? = null
    /**
     * Stays US_ROW until dataConsentType emits, so an early updateConsent marks both consents as
     * given.
     */
    private var dataConsentType = DataConsentType.US_ROW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onOptionsItemSelected to receive the toolbar's up arrow.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OnBoardingActivity)?.setCorrectStatusBarColor()
        initToolbar()
        initListeners()
        initObservers()
        // The account's country, state and zip are loaded once the observers are attached.
        viewModel.init()
        // Logged on every view creation, including a return from the back stack.
        sharedViewModel.onBoardingAnalyticsInteractor.signUpCountryScreenViewed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The up arrow and the success dialog's button both leave through this call. Other
                // items return false so the activity can handle them.
                sharedViewModel.onBackClicked()
                true
            }
            else -> false
        }
    }

    private fun initToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarCountryConfirmationFlow)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initListeners() {
        with(binding) {
            // Spinners also report selections made by setSelection in the observers, so a
            // programmatic pick flows back into onCountrySelected. selectCountry skips
            // setSelection when the spinner is already at that position.
            signUpCountrySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    viewModel.onCountrySelected(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            signUpStateSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    viewModel.onStateSelected(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            // Fires on each keystroke and on the setText in the userZipCode observer.
            countrySelectionZip.doOnTextChanged { text, _, _, _ -> viewModel.onZipChanged(text.toString()) }
            // Changing either GDPR box recomputes both consents from both boxes.
            checkboxGdprTcs.setOnCheckedChangeListener { _, _ -> updateConsent() }
            checkboxGdprPrivacyPolicy.setOnCheckedChangeListener { _, _ -> updateConsent() }
            signUpPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
            signUpTerms.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    (activity as BaseActivity).startWebViewActivity(
                        getString(R.string.title_terms_and_conditions),
                        termsURLUtil.termsUrl
                    )
                }
            }
            buttonSignUpConfirm.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    // The outcome arrives through the countryConfirmed or
                    // invalidStateAndZipErrorDialog observers, not here.
                    sharedViewModel.onBoardingAnalyticsInteractor.signUpCountryNextTapped()
                    viewModel.onCtAButtonClicked()
                }
            }
        }
    }

    private fun initObservers() {
        viewModel.countries.observe(viewLifecycleOwner) { countries ->
            countriesAdapter = CountryCustomAdapter(requireContext(), R.layout.item_country, countries)
            binding.signUpCountrySpinner.adapter = countriesAdapter
            // Rebuilding the adapter drops the spinner's selection, so the current country is
            // reapplied. This also covers a selectedCountry that arrived before the list.
            selectCountry()
        }
        viewModel.selectedCountry.observe(viewLifecycleOwner) { selectCountry() }
        // A null value counts as false, as in the other Boolean observers below.
        viewModel.stateRequired.observe(viewLifecycleOwner) { binding.signUpStateSpinner.isVisible = it == true }
        viewModel.states.observe(viewLifecycleOwner) { states ->
            statesAdapter = StatesAdapter(requireContext(), R.layout.item_address_state, states = states).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            binding.signUpStateSpinner.adapter = statesAdapter
        }
        viewModel.userState.observe(viewLifecycleOwner) { state ->
            val position = state?.let { statesAdapter?.getPosition(it) } ?: -1
            if (position >= 0) binding.signUpStateSpinner.setSelection(position)
        }
        viewModel.zipVisible.observe(viewLifecycleOwner) { binding.viewCountrySelectionZip.isVisible = it == true }
        viewModel.userZipCode.observe(viewLifecycleOwner) { zip ->
            if (binding.countrySelectionZip.text.toString() != zip) binding.countrySelectionZip.setText(zip)
        }
        viewModel.dataConsentType.observe(viewLifecycleOwner) { type ->
            dataConsentType = type ?: DataConsentType.US_ROW
            // EU users tick the terms and privacy boxes themselves; elsewhere both count as given.
            binding.gdprViews.isVisible = dataConsentType == DataConsentType.EU
            binding.checkboxConsent.isVisible = dataConsentType != DataConsentType.EU
            // Recomputed at once. Example: a switch from EU to US_ROW with both boxes unticked
            // yields setConsent(true, true).
            updateConsent()
        }
        viewModel.consent.observe(viewLifecycleOwner) { binding.checkboxConsent.isChecked = it == true }
        viewModel.emailConsent.observe(viewLifecycleOwner) { binding.checkboxGdprEmails.isChecked = it == true }
        // Ticking these two boxes from here also runs their listeners, and so updateConsent.
        viewModel.tcsConsent.observe(viewLifecycleOwner) { binding.checkboxGdprTcs.isChecked = it == true }
        viewModel.privacyConsent.observe(viewLifecycleOwner) { binding.checkboxGdprPrivacyPolicy.isChecked = it == true }
        viewModel.confirmValid.observe(viewLifecycleOwner) { binding.buttonSignUpConfirm.isEnabled = it == true }
        // The emitted value is ignored; each emission is a request.
        viewModel.hideKeyboard.observe(viewLifecycleOwner) {
            KeyboardUtils.hideKeyboard(context, binding.countrySelectionZip)
        }
        viewModel.scroll.observe(viewLifecycleOwner) {
            // Posting defers the scroll until after pending layout, so views shown just now count
            // toward the scroll range.
            binding.nestedScrollViewGdpr.post { binding.nestedScrollViewGdpr.fullScroll(View.FOCUS_DOWN) }
        }
        viewModel.invalidStateAndZipErrorDialog.observe(viewLifecycleOwner) { showInvalidStateZipDialog() }
        viewModel.countryConfirmed.observe(viewLifecycleOwner) { confirmCountry() }

        // A promo code from an invitation or a campaign link is filled in for the user.
        sharedViewModel.promoCode.observe(viewLifecycleOwner) { code ->
            if (!code.isNullOrEmpty()) binding.signUpPromoCode.setText(code)
        }
        // showLoading and the ShowLoading action drive the same progress UI, and whichever emits
        // last wins.
        sharedViewModel.showLoading.observe(viewLifecycleOwner) { showProgressUi(it == true) }
        sharedViewModel.changeCountrySuccess.observe(viewLifecycleOwner) {
            OnBoardingFlowDialogs.ChangeCountrySuccessDialog(requireContext()) { sharedViewModel.onBackClicked() }.show()
        }
        // Every other sign-up action is left to other observers.
        sharedViewModel.signUpFlowUiActions.observe(viewLifecycleOwner) { action ->
            if (action is SignUpUiAction.ShowLoading) showProgressUi(action.show)
        }
    }

    private fun selectCountry() {
        // Nothing is done until a country is known. Example: with the country at adapter position
        // 5 and the spinner already at 5, no setSelection runs, so onCountrySelected(5) is not
        // reported again.
        val country = viewModel.selectedCountry.value ?: return
        val position = countriesAdapter?.getPosition(country) ?: -1
        if (position >= 0 && binding.signUpCountrySpinner.selectedItemPosition != position) {
            binding.signUpCountrySpinner.setSelection(position)
        }
    }

    private fun updateConsent() {
        // Only EU users' boxes gate the terms and privacy consents. checkboxConsent feeds only the
        // email consent, in confirmCountry.
        if (dataConsentType == DataConsentType.EU) {
            viewModel.setConsent(binding.checkboxGdprTcs.isChecked, binding.checkboxGdprPrivacyPolicy.isChecked)
        } else {
            viewModel.setConsent(tcsApproved = true, policyApproved = true)
        }
    }

    private fun confirmCountry() {
        KeyboardUtils.hideKeyboard(context, binding.signUpPromoCode)
        // Progress shows at once; it is cleared by the shared view model's loading events.
        showProgressUi(true)
        val emailConsent = if (dataConsentType == DataConsentType.EU) {
            binding.checkboxGdprEmails.isChecked
        } else {
            binding.checkboxConsent.isChecked
        }
        // Settings' "Change country" opens this step too: there the account moves to the country.
        if (activity !is OnBoardingActivity) {
            // The promo code is not passed on this path.
            sharedViewModel.changeCountry(viewModel.selectedCountry.value, viewModel.selectedState.value, viewModel.selectedZip.value, emailConsent)
            return
        }
        sharedViewModel.onCountryConfirmed(
            country = viewModel.selectedCountry.value,
            state = viewModel.selectedState.value,
            region = viewModel.selectedZip.value,
            promocode = binding.signUpPromoCode.text?.toString()?.trim()?.takeIf { it.isNotEmpty() },
            emailConsent = emailConsent
        )
    }

    private fun showInvalidStateZipDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.invalid_us_state_zip_code)
            .setPositiveButton(R.string.base_okay, null)
            .show()
    }

    private fun showProgressUi(show: Boolean) {
        // The animation shows only while loading.
        binding.lottieProgressBar.isVisible = show
        // The button keeps its space, so the progress animation takes its place.
        binding.buttonSignUpConfirm.isInvisible = show
    }
}
