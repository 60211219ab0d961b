/*
 * Collects a gift membership's recipient name, email and message, and lets the user switch to
 * sending it to themself. Every edit and every switch toggle rebuilds a GiftingRecipientData from
 * the fields and hands it to the activity-scoped MembershipGiftingViewModel. Its uiState answers
 * by enabling the continue button or flagging the email. Two StsData snapshots hold the fields of
 * whichever mode is hidden, and toggling swaps them into and out of the fields.
 */
package com.jalmevel.android.ui.gifting_membership

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.databinding.FragmentMembershipGiftingFormBinding
import com.jalmevel.android.network.entities.responses.add_on_products.GiftingRecipientData
import com.jalmevel.android.ui.activities.BaseFragment
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible

import javax.inject.Inject

class MembershipGiftingFormFragment : BaseFragment(R.layout.fragment_membership_gifting_form) {
    private val binding by viewBinding(FragmentMembershipGiftingFormBinding::bind)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Taken from the activity's ViewModelProvider, so it is shared with other screens of the same
     * activity; set in onCreate and used by every listener and observer.
     */
    private lateinit var sharedViewModel: MembershipGiftingViewModel

    /**
     * Field values kept for send-to-self mode while gift mode is showing; seeded with the account
     * email in initializeViews.
     */
    private var stsData = StsData()
    /**
     * Field values kept for gift mode while send-to-self mode is showing.
     */
    private var giftData = StsData()

    @Inject
    lateinit var accountManager: TNAccountManager

    /**
     * Reads the text fields and the switch fresh on each call, so it reflects the state after the
     * triggering edit; the name is also copied into both snapshots before the view model is asked
     * to validate.
     */
    private fun checkGiftingOrderData() {
        stsData = stsData.copy(name = binding.recipientName.text?.toString() ?: "")
        giftData = giftData.copy(name = binding.recipientName.text?.toString() ?: "")
        sharedViewModel.checkGiftingOrderData(
            GiftingRecipientData(
                name = binding.recipientName.text?.toString() ?: "",
                email = binding.recipientEmail.text?.toString() ?: "",
                message = binding.recipientMessage.text?.toString() ?: "",
                isMessageDisabled = binding.sendToSelfSwitch.isChecked
            )
        )
    }

    private fun enableContinueButton(enable: Boolean) {
        binding.buttonContinue.isEnabled = enable
    }

    private fun initializeListeners() {
        // isChecked is already the new state here, so the validation run first sends
        // isMessageDisabled true when switching to send-to-self.
        binding.sendToSelfSwitch.setOnCheckedChangeListener { _, isChecked ->
            checkGiftingOrderData()
            if (isChecked) {
                // Saves the gift fields, then restores stsData; its setText calls fire the text
                // watchers, so validation reruns on the restored values.
                setStsMode()
                binding.viewRecipientMessage.gone()
            } else {
                setGiftMode()
                binding.viewRecipientMessage.visible()
            }
        }

        binding.recipientName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkGiftingOrderData()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.recipientEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears a previous EmailInvalid error as soon as the email is edited, so the
                // error only shows until the next keystroke.
                binding.viewRecipientEmail.error = null
                binding.viewRecipientEmail.isErrorEnabled = false
                checkGiftingOrderData()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.recipientMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkGiftingOrderData()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.buttonContinue.setOnClickListener {
            // Continues only when ClickGuard does not report the click as blocked; the view model
            // owns what happens next.
            if (!ClickGuard.isClickBlocked()) {
                sharedViewModel.continueToPayment()
            }
        }
    }

    private fun initializeObservers() {
        sharedViewModel.uiState.observe(viewLifecycleOwner, object : Observer<MembershipGiftingUiState> {
            override fun onChanged(uiState: MembershipGiftingUiState) {
                // Only the continue-button and invalid-email states matter to this form; every
                // other state is ignored here.
                when (uiState) {
                    is MembershipGiftingUiState.EnableGiftingFormContinue -> enableContinueButton(uiState.enable)
                    is MembershipGiftingUiState.EmailInvalid -> binding.viewRecipientEmail.error = resources.getString(R.string.error_email_not_valid)
                    else -> {}
                }
            }
        })
    }

    private fun initializeToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initializeViews() {
        // Send-to-self starts with the signed-in account's email, shown when the switch is first
        // turned on.
        stsData = StsData(
            email = accountManager.userEmail,
        )
        binding.textviewDescriptionHint.text = StringUtils.fromHtml(resources.getString(R.string.gifting_membership_form_subtitle))
        binding.textviewStsSwitch.text = StringUtils.fromHtml(resources.getString(R.string.gifting_membership_form_sts))
        binding.textviewDescriptionHint.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setDataToView(data: StsData) {
        binding.recipientName.setText(data.name)
        binding.recipientEmail.setText(data.email)
        binding.recipientMessage.setText(data.message)
    }

    private fun setGiftMode() {
        // Snapshots the send-to-self email and message before the fields are overwritten with
        // giftData; any other StsData field takes its default here.
        stsData = StsData(
            email = binding.recipientEmail.text?.toString() ?: "",
            message = binding.recipientMessage.text?.toString() ?: "",
        )
        binding.viewRecipientEmail.hint = resources.getString(R.string.gifting_membership_form_email)
        setDataToView(giftData)
    }

    private fun setStsMode() {
        giftData = StsData(
            email = binding.recipientEmail.text?.toString() ?: "",
            message = binding.recipientMessage.text?.toString() ?: "",
        )
        binding.viewRecipientEmail.hint = resources.getString(R.string.gifting_membership_form_your_email)
        setDataToView(stsData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Throws when no activity is attached, since every later call depends on this view model.
        sharedViewModel = activity?.let {
            ViewModelProviders.of(it, viewModelFactory)
                .get(MembershipGiftingViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow hides the keyboard and leaves navigation to the view model;
            // true is returned for every item, which consumes the event.
            android.R.id.home -> {
                KeyboardUtils.hideKeyboard(activity)
                sharedViewModel.onBackClicked()
            }
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached after initializeViews, and observers after listeners, so the form
        // is complete before the view model's state is first applied.
        initializeViews()
        initializeToolbar()
        initializeListeners()
        initializeObservers()

        sharedViewModel.giftingMembershipEmailScreenViewed()
    }
}
