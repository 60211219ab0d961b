/*
 * Collects card details in a dismissable sheet and turns them into a stored payment method. Each
 * field's text watcher posts the raw text to the view model as an action. The view model answers
 * with view states, which drive the layout, icons, button and loading lock, and with one-off view
 * events, which move focus or start registration. Registration builds a card helper from the
 * injected factory, and that helper's success, cancel and failure callbacks post further actions.
 * On the created state the confirmation animation plays; when it ends, the new method's uuid is
 * set as the CARD_ADDED fragment result and the sheet is dismissed.
 */
package com.jalmevel.android.ui.productflow.checkout.addCard.view

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.base.view.BaseBottomSheetFragment
import com.jalmevel.android.core.invisible as animatedInvisible
import com.jalmevel.android.core.visible as animatedVisible
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentAddCardMethodBinding
import com.jalmevel.android.payment.CardBraintreeHelper.Companion.CardHelperOptions
import com.jalmevel.android.payment.CardBraintreeHelperFactory
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.productflow.checkout.addCard.viewmodel.AddPaymentMethodViewModel
import com.jalmevel.android.ui.productflow.checkout.addCard.viewstate.AddPaymentMethodViewAction
import com.jalmevel.android.ui.productflow.checkout.addCard.viewstate.AddPaymentMethodViewEvent
import com.jalmevel.android.ui.productflow.checkout.addCard.viewstate.AddPaymentMethodViewState
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddCardPaymentMethodFragment :
    Hilt_AddCardPaymentMethodFragment<AddPaymentMethodViewState, AddPaymentMethodViewEvent, AddPaymentMethodViewAction, AddPaymentMethodViewModel, FragmentAddCardMethodBinding>() {
    /**
     * Filled by Hilt field injection when the fragment attaches, so it must not be read before
     * then; only addCardMethod uses it.
     */
    @Inject
    lateinit var cardBraintreeHelper: CardBraintreeHelperFactory

    /**
     * Scoped to this fragment, so every postAction and every rendered state belongs to the view
     * model of this one sheet.
     */
    override val viewModel: AddPaymentMethodViewModel by viewModels()

    // Set while the card number is rewritten from code, so the change is not posted back
    private var codeFormattingCardNumber = false
    /**
     * Length of the card number after the last formatted update. setFormattedCardNumber compares
     * against it so that formatting is written back only while the text grows, never while the
     * user deletes.
     */
    private var cardNumberPreviousTextLength = 0

    /**
     * Registered as a field initializer because registration must happen before the fragment is
     * created. Only a RESULT_OK result whose "address" extra is an AddressUi posts a billing
     * address change; a cancelled result, a missing extra or another type is ignored.
     */
    val startAddressBookForm: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (result.data?.getSerializableExtra("address") as? AddressUi)?.let { addressUi ->
                    postAction(
                        AddPaymentMethodViewAction.OnBillingAddressChanged(
                            addressUi
                        )
                    )
                }
            }
        }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAddCardMethodBinding {
        return FragmentAddCardMethodBinding.inflate(inflater)
    }

    override fun initialiseListeners() {
        with(binding) {
            // The loading lock is applied at once, before the view model reacts, so the fields and
            // the sheet cannot change while the request is prepared. Taps that ClickGuard reports
            // as blocked do nothing.
            paymentPayWithCard.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    setLoadingState(true)
                    postAction(AddPaymentMethodViewAction.OnContinueClicked)
                }
            }
            viewBillingAddress.viewAddBillingAddress.setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    postAction(AddPaymentMethodViewAction.OnBillingAddressClicked)
                }
            }
            cardNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // A null text is sent as an empty string, so the view model always receives a
                    // String.
                    if (!codeFormattingCardNumber) {
                        postAction(
                            AddPaymentMethodViewAction.OnCardNumberChanged(
                                s?.toString() ?: ""
                            )
                        )
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            cardExpiryMonth.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Expiry month, year and CVV are sent on every keystroke exactly as typed;
                    // validation and focus moves are left to the view model.
                    postAction(AddPaymentMethodViewAction.OnCardExpiryMonthChanged(s?.toString() ?: ""))
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            cardExpiryYear.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    postAction(AddPaymentMethodViewAction.OnCardExpiryYearChanged(s?.toString() ?: ""))
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            cardCvv.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    postAction(AddPaymentMethodViewAction.OnCardCvvChanged(s?.toString() ?: ""))
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            cardPostCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Only the postcode is trimmed, so leading or trailing spaces never reach the
                    // view model.
                    postAction(AddPaymentMethodViewAction.OnCardPostcodeChanged((s?.toString()
                        ?: "").trim()))
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    override fun initialiseView() {
        // The 200 ms delay on the main looper lets the sheet settle before focus and the keyboard
        // are requested. The check skips the work if the fragment was removed or its view
        // destroyed before the callback runs.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isAdded && view != null) {
                binding.cardNumber.requestFocus()
                KeyboardUtils.showKeyboard(requireContext(), binding.cardNumber)
            }
        }, 200)
    }

    /**
     * Events are one-off commands. RegisterCardMethod starts the card helper, each SetFocus event
     * moves focus to one field, and RemoveFocus clears focus from all five inputs.
     */
    override fun renderViewEvent(viewEvent: AddPaymentMethodViewEvent) {
        when (viewEvent) {
            is AddPaymentMethodViewEvent.RegisterCardMethod -> addCardMethod(
                viewEvent
            )
            is AddPaymentMethodViewEvent.SetFocusOnCardNumber -> binding.cardNumber.requestFocus()
            is AddPaymentMethodViewEvent.SetFocusOnExpiryMonth -> binding.cardExpiryMonth.requestFocus()
            is AddPaymentMethodViewEvent.SetFocusOnExpiryYear -> binding.cardExpiryYear.requestFocus()
            is AddPaymentMethodViewEvent.SetFocusOnCvv -> binding.cardCvv.requestFocus()
            is AddPaymentMethodViewEvent.SetFocusOnPostcode -> binding.cardPostCode.requestFocus()
            is AddPaymentMethodViewEvent.RemoveFocus -> {
                binding.cardNumber.clearFocus()
                binding.cardExpiryMonth.clearFocus()
                binding.cardExpiryYear.clearFocus()
                binding.cardCvv.clearFocus()
                binding.cardPostCode.clearFocus()
            }
        }
    }

    override fun renderViewState(viewState: AddPaymentMethodViewState) {
        when (viewState) {
            is AddPaymentMethodViewState.PaymentMethodCreated -> {
                // The result is sent, and the sheet dismissed, only once the confirmation
                // animation has ended, so the listener for CARD_ADDED reads the uuid under
                // CARD_METHOD_UUID after the user has seen the confirmation.
                paymentMethodCreated {
                    setFragmentResult(
                        CARD_ADDED, bundleOf(
                            CARD_METHOD_UUID to viewState.methodUuid
                        )
                    )
                    dismiss()
                }
            }
            is AddPaymentMethodViewState.LoadingState -> setLoadingState(viewState.enable)
            is AddPaymentMethodViewState.SetBillingAddress -> setBillingAddressUi(
                viewState.formattedName,
                viewState.formattedAddress
            )
            is AddPaymentMethodViewState.ConfigurePostCode -> {
                binding.cardPostCode.hint = viewState.hint
                // Numeric postcodes get the number keyboard; any other format gets plain text
                // input.
                binding.cardPostCode.inputType =
                    if (viewState.isNumbersOnly) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
            }
            is AddPaymentMethodViewState.PsdCompliance -> {
                // Only the expanded end_state set is edited: when the flag is enabled the billing
                // address row shows and the postcode field is gone, and the reverse when it is
                // off. Exactly one of the two is visible once the layout is expanded. If the
                // layout has no end_state set, nothing changes.
                val constraintSet = binding.root.getConstraintSet(R.id.end_state)
                constraintSet?.let {
                    it.setVisibility(R.id.view_billing_address, if (viewState.isEnabled) View.VISIBLE else View.GONE)
                    it.setVisibility(R.id.card_post_code, if (!viewState.isEnabled) View.VISIBLE else View.GONE)
                }
            }
            is AddPaymentMethodViewState.ExpandCardView -> {
                // Expanding plays the transition to end_state, which carries the visibility rules
                // set above; collapsing returns to the start state.
                if (viewState.expand)
                    binding.root.transitionToEnd()
                else
                    binding.root.transitionToStart()
            }
            is AddPaymentMethodViewState.ValidCardData -> {
                // The pay button is enabled only while the view model reports the card data as
                // valid.
                binding.paymentPayWithCard.isEnabled = viewState.isValid
            }
            is AddPaymentMethodViewState.CardTypeIcon -> {
                setCardTypeIcon(viewState.typeIcon)
            }
            is AddPaymentMethodViewState.SetFormattedCardNumber -> {
                setFormattedCardNumber(viewState.formattedNumber)
            }
            is AddPaymentMethodViewState.SetCardNumberValidIcon -> setCardValidationIcon(viewState.icon)
            is AddPaymentMethodViewState.CtaCopy -> binding.paymentPayWithCard.text = viewState.ctaCopy
        }
    }

    /**
     * -1 means no card type is known: the logo is made invisible, keeping its space so the field
     * does not shift. Any other value is used as a drawable resource.
     */
    private fun setCardTypeIcon(icon: Int) {
        if (icon == -1) {
            binding.cardLogo.invisible()
        } else {
            binding.cardLogo.setImageResource(icon)
            binding.cardLogo.visible()
        }
    }

    /**
     * Any value below 0 hides the validation icon and frees its space; 0 or more is shown as a
     * drawable.
     */
    private fun setCardValidationIcon(icon: Int) {
        if (icon > -1) {
            binding.cardValid.visible()
            binding.cardValid.setImageResource(icon)
        } else {
            binding.cardValid.gone()
        }
    }

    /**
     * The flag stays set for the whole rewrite, so the card number watcher does not post the
     * formatted text back as user input.
     */
    private fun setFormattedCardNumber(number: String) {
        codeFormattingCardNumber = true
        // Example: the stored length is 4 and the user types a fifth digit, so 5 > 4 and the
        // formatted number replaces the text. If the user deletes from 5 down to 4, 4 > 5 fails
        // and the text is left as typed.
        if (binding.cardNumber.text.length > cardNumberPreviousTextLength) {
            binding.cardNumber.setText(number)
            // setText moves the cursor to the start, so it is put back at the end to continue
            // typing.
            binding.cardNumber.setSelection(binding.cardNumber.text.length)
        }
        // Recorded even when nothing was rewritten, so the next comparison uses the length the
        // user currently sees.
        cardNumberPreviousTextLength = binding.cardNumber.text.length
        codeFormattingCardNumber = false
    }

    /**
     * The helper gets this fragment, the token, the price, the membership flag and the billing
     * address taken from the event. Its outcomes come back only as actions: success with the new
     * method's uuid, cancellation, or failure with its value. The listeners are assigned before
     * start(), so they are in place when it runs.
     */
    private fun addCardMethod(viewEvent: AddPaymentMethodViewEvent.RegisterCardMethod) {
        val helper = cardBraintreeHelper.create(
            CardHelperOptions(
                this,
                viewEvent.token,
                viewEvent.price,
                viewEvent.isMembership,
                billingAddress = viewEvent.billingAddress
            )
        )
        helper.successListener = {
            postAction(AddPaymentMethodViewAction.OnPaymentMethodCreated(it.uuid))
        }
        helper.cancelListener = {
            postAction(AddPaymentMethodViewAction.OnPaymentMethodCancelled)
        }
        helper.failureListener = {
            postAction(AddPaymentMethodViewAction.OnPaymentMethodFailed(it))
        }
        helper.start()
    }

    private fun paymentMethodCreated(doNext: (() -> Unit)? = null) {
        // Posted to the main looper, so the swap runs after the current render pass has finished.
        Handler(Looper.getMainLooper()).post {
            binding.lottieProgressBar.animatedInvisible(true)
            binding.lottieConfirmationAnim.animatedVisible(true)
            // The same visibility is written into end_state so the expanded layout keeps the
            // confirmation state if a transition is applied again. All the work inside let,
            // including playing the animation and the call to doNext, runs only when the root has
            // an end_state set.
            val constraintSet = binding.root.getConstraintSet(R.id.end_state)
            constraintSet?.let {
                it.setVisibility(R.id.payment_pay_with_card, View.INVISIBLE)
                it.setVisibility(R.id.lottie_progress_bar, View.INVISIBLE)
                it.setVisibility(R.id.lottie_confirmation_anim, View.VISIBLE)
                binding.lottieConfirmationAnim.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // The end of the animation is the only point where doNext runs; the start,
                    // cancel and repeat callbacks do nothing.
                    override fun onAnimationEnd(animation: Animator) {
                        doNext?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                binding.lottieConfirmationAnim.playAnimation()
            }
        }
    }

    /**
     * Replaces the "set billing address" prompt with the chosen name and formatted address;
     * nothing here shows the prompt again.
     */
    private fun setBillingAddressUi(name: String, address: String) {
        with(binding.viewBillingAddress) {
            textviewAddressName.text = name
            textviewAddressFormatted.text = address
            textviewSetBillingAddress.gone()
            textviewAddressName.visible()
            textviewAddressFormatted.visible()
        }
    }

    /**
     * true locks the sheet: it cannot be cancelled, the keyboard is hidden, every input and the
     * billing address row are disabled, and the pay button gives way to the progress animation.
     * false restores all of these. The keyboard is hidden in both cases.
     */
    private fun setLoadingState(enable: Boolean) {
        isCancelable = !enable
        KeyboardUtils.hideKeyboard(requireContext(), binding.root)
        binding.cardNumber.isEnabled = !enable
        binding.cardExpiryMonth.isEnabled = !enable
        binding.cardExpiryYear.isEnabled = !enable
        binding.cardCvv.isEnabled = !enable
        binding.cardPostCode.isEnabled = !enable
        binding.viewBillingAddress.viewAddBillingAddress.isEnabled = !enable
        if (enable) {
            // Both the live views and end_state are updated, so a later transition does not bring
            // back the old button or progress visibility. The animated swap runs only when the
            // root has an end_state set.
            val constraintSet = binding.root.getConstraintSet(R.id.end_state)
            constraintSet?.let {
                it.setVisibility(R.id.payment_pay_with_card, View.INVISIBLE)
                it.setVisibility(R.id.lottie_progress_bar, View.VISIBLE)
                binding.paymentPayWithCard.animatedInvisible(true)
                binding.lottieProgressBar.animatedVisible(true)
            }
        } else {
            val constraintSet = binding.root.getConstraintSet(R.id.end_state)
            constraintSet?.let {
                it.setVisibility(R.id.payment_pay_with_card, View.VISIBLE)
                it.setVisibility(R.id.lottie_progress_bar, View.GONE)
                binding.paymentPayWithCard.animatedVisible(true)
                binding.lottieProgressBar.animatedInvisible(true)
            }
        }
    }

    companion object {
        /**
         * CARD_ADDED is the fragment result request key and CARD_METHOD_UUID the bundle key for
         * the new method's uuid, as sent on the created state.
         */
        const val CARD_ADDED = "card_added"
        const val CARD_METHOD_UUID = "method_uuid"

        const val IS_MEMBERSHIP_FLOW = "is_membership_flow"
        const val IS_MANAGE_PAYMENTS_FLOW = "is_manage_payments_flow"
    }
}
