/*
 * Runs an add-card form. The view sends text and click actions to postAction. Each handler updates
 * the shared CreditCardHelper, a raw CardDetails copy and one boolean BehaviorRelay per field,
 * then pushes view states (formatted number, icons, address text) and focus events back to the
 * view. The five relays are combined into one ValidCardData flag. On creation it reads the
 * address-capture flags, loads the user's country to pick a postcode validator and keyboard, and
 * loads any existing billing address. Continue fetches a Braintree token and emits
 * RegisterCardMethod, and the view reports the outcome back as Created, Cancelled or Failed
 * actions.
 */
package com.jalmevel.android.ui.productflow.checkout.addCard.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.repositories.PaymentMethodConflict
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.mapper.address.AddressEntityToAddressUiMapper
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.payment.manage.ManagePaymentMethodsAnalyticsInteractor
import com.jalmevel.android.ui.productflow.checkout.addCard.viewstate.AddPaymentMethodViewAction
import com.jalmevel.android.ui.productflow.checkout.addCard.viewstate.AddPaymentMethodViewEvent
import com.jalmevel.android.ui.productflow.checkout.addCard.viewstate.AddPaymentMethodViewState
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetBillingAddressUseCase
import com.jalmevel.android.utils.PostCodeFormatter
import com.jalmevel.android.utils.creditcard.CreditCardHelper
import com.jalmevel.android.utils.creditcard.CreditCardLogo
import com.jalmevel.android.utils.kotlin.ifTrue
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.validation.postcode.DefaultPostCodeValidator
import com.jalmevel.android.utils.validation.postcode.PostCodeValidator
import com.jalmevel.android.utils.validation.postcode.PostCodeValidatorFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import javax.inject.Inject

/**
 * Hilt view model whose state lives in plain fields and relays, so every handler runs on the main
 * thread, as the schedulers used below arrange.
 */
@HiltViewModel
class AddPaymentMethodViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val creditCardHelper: CreditCardHelper,
    private val creditCardLogo: CreditCardLogo,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val getUserCountryUseCase: GetUserCountryUseCase,
    private val postCodeFormatter: PostCodeFormatter,
    private val getBillingAddressUseCase: GetBillingAddressUseCase,
    private val managePaymentMethodsAnalyticsInteractor: ManagePaymentMethodsAnalyticsInteractor,
) : BaseViewModel<AddPaymentMethodViewState, AddPaymentMethodViewEvent, AddPaymentMethodViewAction>() {

    override var initViewState: AddPaymentMethodViewState? = null

    /**
     * Set from one of three places: an existing address from GetBillingAddressUseCase, an address
     * returned from the address form, or a postcode-only entity typed into the form. Each path
     * assigns it before marking validBillingAddress true.
     */
    private var billingAddress: AddressEntity? = null
    /**
     * Written once during init by subscribeToPsdCompliance, and read when the CVV completes to
     * choose the next focus target.
     */
    private var isAddressRequired: Boolean = false
    private var cardDetails = CardDetails()

    /**
     * combineLatest emits nothing until every source has emitted once, so createDefault(false)
     * makes the combined flag start as false right away.
     */
    private val validCardNumber: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val validCardExpiryMonth: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val validCardExpiryYear: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val validCardCvv: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val validBillingAddress: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Used until the user's country arrives, then replaced with a country-specific validator in
     * subscribeToUserCountry.
     */
    private var postCodeValidator: PostCodeValidator = DefaultPostCodeValidator()

    /**
     * A missing navigation argument counts as false for both flags.
     */
    private val isMembership = savedStateHandle.get<Boolean>("is_membership_flow") ?: false
    private val isManagePaymentsFlow = savedStateHandle.get<Boolean>("is_manage_payments_flow") ?: false

    /**
     * Order is not critical here, because each BehaviorRelay replays its latest value to the
     * combined subscription.
     */
    init {
        subscribeToValidCardData()
        subscribeToPsdCompliance()
        subscribeToUserCountry()
        subscribeToBillingAddress()

        isManagePaymentsFlow.ifTrue {
            managePaymentMethodsAnalyticsInteractor.accountPaymentMethodFormViewed()
            // Only the manage-payments flow overrides the call-to-action label and logs the form
            // view.
            updateViewState(AddPaymentMethodViewState.CtaCopy(ctaCopy = "Add"))
        }
    }

    override fun postAction(action: AddPaymentMethodViewAction) {
        when (action) {
            is AddPaymentMethodViewAction.OnBillingAddressClicked -> onBillingAddressClicked()
            is AddPaymentMethodViewAction.OnCardCvvChanged -> onCardCvvChanged(action.text)
            is AddPaymentMethodViewAction.OnCardExpiryMonthChanged -> onCardExpiryMonthChanged(action.text)
            is AddPaymentMethodViewAction.OnCardExpiryYearChanged -> onCardExpiryYearChanged(action.text)
            is AddPaymentMethodViewAction.OnCardNumberChanged -> onCardNumberChanged(action.text)
            is AddPaymentMethodViewAction.OnContinueClicked -> onContinueClicked()
            is AddPaymentMethodViewAction.OnCardPostcodeChanged -> onPostcodeChanged(action.text)
            is AddPaymentMethodViewAction.OnBillingAddressChanged -> {
                // The form hands back a UI model, which is converted back to an entity so
                // onContinueClicked can send it.
                billingAddress = AddressEntityToAddressUiMapper.mapReverse(action.address)
                val name = "${action.address.firstName} ${action.address.lastName}"
                val address = "${action.address.line1} ${action.address.line2}"
                updateViewState(
                    AddPaymentMethodViewState.SetBillingAddress(
                        address,
                        name
                    )
                )
                // A chosen address makes billing valid whatever the postcode field holds.
                validBillingAddress.accept(true)
            }
            is AddPaymentMethodViewAction.OnPaymentMethodCreated -> updateViewState(
                AddPaymentMethodViewState.PaymentMethodCreated(action.methodUuid)
            )
            is AddPaymentMethodViewAction.OnPaymentMethodCancelled -> updateViewState(
                AddPaymentMethodViewState.LoadingState(false)
            )
            is AddPaymentMethodViewAction.OnPaymentMethodFailed -> handlePaymentFailure(action.throwable)
        }
    }

    /**
     * Loading is cleared on every failure. Only PaymentMethodConflict also navigates to the
     * payment-method-limit screen; other errors just stop the spinner.
     */
    private fun handlePaymentFailure(throwable: Throwable) {
        updateViewState(AddPaymentMethodViewState.LoadingState(false))
        when (throwable) {
            is PaymentMethodConflict -> sendCoordinatorEvent(GlobalCoordinatorEvent.PaymentMethodLimit)
        }
    }

    /**
     * With an address already held, the form opens in edit mode on its uuid with its fields
     * prefilled; otherwise it opens the blank newBillingAddress options.
     */
    private fun onBillingAddressClicked() {
        sendCoordinatorEvent(
            GlobalCoordinatorEvent.StartAddressBookForm(
                this@AddPaymentMethodViewModel.billingAddress?.let { AddressFormViewModel.AddressFormOptions(AddressFormViewModel.FormType.STS_FULL, addressToEdit = it.uuid, isHomeAddress = true, isBillingAddress = true, billingAddress = AddressEntityToAddressUiMapper.map(it), showKeyboard = false, requestCode = 444) }
                    ?: AddressFormViewModel.newBillingAddress
            )
        )
    }

    /**
     * The helper decides what a full CVV length is. Any shorter input resets validity, so deleting
     * one digit from a complete CVV turns off the combined flag again.
     */
    private fun onCardCvvChanged(text: String) {
        cardDetails.cvv = text
        creditCardHelper.setCvv(text)

        if (creditCardHelper.isFullCvvLength()) {
            validCardCvv.accept(true)
            // When address capture is required, focus is dropped instead of moving to the postcode
            // field.
            updateViewEvent(if (isAddressRequired) AddPaymentMethodViewEvent.RemoveFocus else AddPaymentMethodViewEvent.SetFocusOnPostcode)
        } else {
            validCardCvv.accept(false)
        }
    }

    /**
     * Worked cases: "1" is valid because it may become 10 to 12, "0" is invalid alone, "09" is
     * valid and moves focus, and "13" and "00" are invalid.
     */
    private fun onCardExpiryMonthChanged(text: String) {
        text.apply {
            cardDetails.expiryMonth = text
            when {
                ((length == 1 && text != "0") || (length == 2 && text.toInt() in 1..12)) -> {
                    validCardExpiryMonth.accept(true)
                    // Focus jumps only on a second digit, so a single "1" waits for a possible
                    // "10", "11" or "12".
                    if (text.length == 2) updateViewEvent(AddPaymentMethodViewEvent.SetFocusOnExpiryYear)
                }
                else -> validCardExpiryMonth.accept(false)
            }
        }
    }

    private fun onCardExpiryYearChanged(text: String) {
        text.apply {
            cardDetails.expiryYear = text

            // Two-digit form of the current year. If the year ends in 31, this gives 31, so input
            // "31" or higher is valid and "30" is not.
            val currentExpiryYear = Calendar.getInstance().get(Calendar.YEAR).toString()
                .takeLast(2)
                .toInt()

            when {
                (length == 2 && text.toInt() >= currentExpiryYear) -> {
                    validCardExpiryYear.accept(true)
                    updateViewEvent(AddPaymentMethodViewEvent.SetFocusOnCvv)
                }
                else -> validCardExpiryYear.accept(false)
            }
        }
    }

    private fun onCardNumberChanged(text: String) {
        // The helper is updated first, so the validity, formatting, length checks and card type
        // below all reflect the new text.
        creditCardHelper.setCardNumber(text)
        validCardNumber.accept(creditCardHelper.isCardNumberValid())
        cardDetails.number = text

        text.apply {
            updateViewState(AddPaymentMethodViewState.SetFormattedCardNumber(creditCardHelper.formattedCardNumber))
            // Full and valid shows the valid icon and moves to the expiry month. Full but invalid,
            // or an unknown card type (numberLength -1) once the formatted text reaches five
            // characters, shows the wrong-number icon. Anything else passes -1 to clear the icon.
            when {
                (creditCardHelper.isFullCardLength() && creditCardHelper.isCardNumberValid()) -> {
                    updateViewEvent(AddPaymentMethodViewEvent.SetFocusOnExpiryMonth)
                    updateViewState(AddPaymentMethodViewState.SetCardNumberValidIcon(R.drawable.icon_card_valid))
                }
                (creditCardHelper.isFullCardLength() && !creditCardHelper.isCardNumberValid())
                        || (creditCardHelper.cardType.numberLength() == -1
                        && creditCardHelper.formattedCardNumber.length >= MIN_CARD_DIGITS_FOR_VALIDATION) ->
                    updateViewState(AddPaymentMethodViewState.SetCardNumberValidIcon(R.drawable.payment_card_wrong_number))
                else -> updateViewState(AddPaymentMethodViewState.SetCardNumberValidIcon(-1))
            }

            // The card view expands after the first character and collapses again when the field
            // is emptied.
            val expandCardView = (length > 0)
            updateViewState(AddPaymentMethodViewState.ExpandCardView(expandCardView))

            val cardLogo = creditCardLogo.getLogoFromCardType(creditCardHelper.cardType)
            updateViewState(AddPaymentMethodViewState.CardTypeIcon(cardLogo))
        }
    }

    /**
     * A fresh token is requested on every press, and analytics fire only in the manage-payments
     * flow.
     */
    private fun onContinueClicked() {
        isManagePaymentsFlow.ifTrue {
            managePaymentMethodsAnalyticsInteractor.accountPaymentMethodFormSubmitted()
        }

        uiSubscribe(
            single = paymentRepositoryRefactored.braintreeToken,
            onSuccess = { token ->
                val amount = paymentRepositoryRefactored.paymentData.cashCost.totalCashCost
                updateViewEvent(
                    AddPaymentMethodViewEvent.RegisterCardMethod(
                        token = token,
                        price = amount,
                        billingAddress = billingAddress!!,
                        isMembership = isMembership
                    )
                )
            },
            onError = RxV2ErrorHandler {
                // The lambda passes the throwable's localized message to RxV2ErrorHandler.
                it.localizedMessage
            }
        )
    }

    private fun onPostcodeChanged(text: String) {
        // Empty input is ignored, so the previous billing address and its validity stay as they
        // were.
        if (text.isEmpty()) return

        // Replaces any held address, including one picked from the address book, with a
        // postcode-only entity that has an empty uuid and type.
        billingAddress = AddressEntity(
            uuid = "",
            postcode = text,
            type = "",
            deleted = false,
            synced = false
        )

        // Validity follows the country-specific validator, or the default one if the country has
        // not loaded yet.
        validBillingAddress.accept(postCodeValidator.isValid(text))
    }

    // Country ids whose postcode field uses a number pad
    private fun shouldBeNumberPadForPostCode(country: Country): Boolean = when (country.id) {
        37,
        51,
        5 -> true
        else -> false
    }

    /**
     * Only an ExistingBillingAddress result changes anything. Any other result leaves the address
     * null and its relay false until the user enters one.
     */
    private fun subscribeToBillingAddress() {
        uiSubscribe(
            single = getBillingAddressUseCase.getAction(),
            onSuccess = { result ->
                if (result is GetBillingAddressUseCase.Result.ExistingBillingAddress) {
                    billingAddress = result.address

                    val name = "${result.address.firstName} ${result.address.lastName}"
                    val address = "${result.address.line1} ${result.address.line2}"

                    updateViewState(
                        AddPaymentMethodViewState.SetBillingAddress(
                            address,
                            name
                        )
                    )

                    validBillingAddress.accept(true)
                }
            },
            onError = RxV2ErrorHandler()
        )
    }

    /**
     * Reads both repository flags synchronously, once. Either flag being true turns on address
     * capture, both in the view and for CVV focus handling.
     */
    private fun subscribeToPsdCompliance() {
        val cardPsdCompliance = paymentRepositoryRefactored.cardPsdCompliance
                || paymentRepositoryRefactored.cardForceAddressCapture

        isAddressRequired = cardPsdCompliance

        updateViewState(AddPaymentMethodViewState.PsdCompliance(isEnabled = cardPsdCompliance))
    }

    /**
     * take(1) uses only the first emitted country. Work runs on the IO scheduler, results are
     * applied on the main thread, and the disposable is registered with addDisposable.
     */
    private fun subscribeToUserCountry() {
        val disposable = getUserCountryUseCase.action
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { country ->
                    postCodeValidator = PostCodeValidatorFactory().getPostCodeValidator(country)
                    // The keyboard type comes from the country-id list above, and the hint from
                    // PostCodeFormatter.
                    updateViewState(
                        AddPaymentMethodViewState.ConfigurePostCode(
                            isNumbersOnly = shouldBeNumberPadForPostCode(country),
                            hint = postCodeFormatter.getPostCodeHintFromCountry(country)
                        )
                    )
                },
                RxV2ErrorHandler()
            )
        addDisposable(disposable)
    }

    /**
     * Submission becomes valid only when all five fields are valid. For example, a valid card with
     * an expired year emits false, and fixing the year re-emits true.
     */
    private fun subscribeToValidCardData() {

        // hide() exposes each relay only as an Observable, and LATEST keeps just the newest value
        // if the subscriber falls behind.
        val disposable = Flowable.combineLatest(
            validCardNumber.hide().toFlowable(BackpressureStrategy.LATEST),
            validCardExpiryMonth.hide().toFlowable(BackpressureStrategy.LATEST),
            validCardExpiryYear.hide().toFlowable(BackpressureStrategy.LATEST),
            validCardCvv.hide().toFlowable(BackpressureStrategy.LATEST),
            validBillingAddress.hide().toFlowable(BackpressureStrategy.LATEST),
            Function5<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean> { cardValid, cardExperiedMonth, cardExpiredYear, cardCvv, billingAddress ->
                cardValid && cardExperiedMonth && cardExpiredYear && cardCvv && billingAddress
            }
        )
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { valid: Boolean ->
                    updateViewState(AddPaymentMethodViewState.ValidCardData(valid))
                },
                RxV2ErrorHandler()
            )

        addDisposable(disposable)
    }

    /**
     * Holds the latest raw text of each card field, mutated in place by the change handlers.
     */
    data class CardDetails(
        var number: String = "",
        var expiryMonth: String = "",
        var expiryYear: String = "",
        var cvv: String = "",
        var postcode: String = ""
    )

    companion object {
        /**
         * Minimum formatted-number length before a card of unknown type is flagged as wrong.
         */
        const val MIN_CARD_DIGITS_FOR_VALIDATION = 5
    }

}
