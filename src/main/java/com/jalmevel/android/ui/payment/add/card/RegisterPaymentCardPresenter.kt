/*
 * Validates the add-card form field by field and drives the card view from the results. Each input
 * callback (card number, month, year, CVV and post code) updates the view and pushes a flag into
 * its own BehaviorSubject. isValid combines six subjects, and subscribeToValidData maps the result
 * onto the pay button. The user's country, loaded once in init, picks the post code validator,
 * field visibility, keypad and hint. init must run once a view is available, because both
 * subscriptions call view().
 */
package com.jalmevel.android.ui.payment.add.card

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.ui.payment.PaymentEvent
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase
import com.jalmevel.android.utils.creditcard.CreditCardHelper
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.validation.postcode.DefaultPostCodeValidator
import com.jalmevel.android.utils.validation.postcode.PostCodeValidator
import com.jalmevel.android.utils.validation.postcode.PostCodeValidatorFactory
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar

class RegisterPaymentCardPresenter(private val countryRepository: CountryRepository,
                                   private val accountRepository: AccountRepository,
                                   private val accountManager: TNAccountManager) : Presenter<CreditCardView>() {

    private val cardHelper = CreditCardHelper()
    /**
     * Each flag starts false, so combineLatest in isValid can emit at once with the pay button
     * disabled, before any input arrives.
     */
    private val cardNumberValid: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val expiryMonthValid: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val expiryYearValid: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val cvvValid: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val minCardDigitsForValidation: Int = 5
    /**
     * Public and writable; updateBillingAddress pushes into it, and a present value satisfies the
     * address-or-post-code term in isValid even while postCodeValid is false.
     */
    var billingAddress: BehaviorSubject<Optional<AddressUi>> = BehaviorSubject.createDefault(Optional.empty())
    private val postCodeValid: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Set from the user's country; until that arrives it stays false, so a complete CVV moves no
     * focus to the post code.
     */
    private var isPostCodeVisibleForUserBillingCountry = false

    /**
     * Replaced by a country-specific validator once the user's country loads; post codes typed
     * before then are checked by this default one.
     */
    private var postCodeValidator: PostCodeValidator? = DefaultPostCodeValidator()

    private fun initPostCodeVisibility(country: Country) {
        isPostCodeVisibleForUserBillingCountry = shouldPostCodeFieldBeVisible(country)
        view().setPostCodeVisible(isPostCodeVisibleForUserBillingCountry)
        // A hidden post code field cannot be filled, so its flag is forced true to keep it from
        // blocking the pay button.
        if (!isPostCodeVisibleForUserBillingCountry)
            postCodeValid.onNext(true)
    }

    // Country ids whose post codes are entered with a number pad
    private fun shouldBeNumberPadForPostCode(country: Country) = when (country.id) {
        37 -> true
        51 -> true
        5 -> true
        else -> false
    }

    // Country id whose billing address has no post code field
    private fun shouldPostCodeFieldBeVisible(country: Country) = when (country.id) {
        20 -> false
        else -> true
    }

    private fun subscribeToUserCountry() {
        // Applies the emitted country on the main thread, with the validator set first so later
        // postCodeChanged calls use it, then visibility, keypad type and hint.
        GetUserCountryUseCase(countryRepository, accountRepository, accountManager)
                .action
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ country: Country ->

                    postCodeValidator = PostCodeValidatorFactory().getPostCodeValidator(country)

                    initPostCodeVisibility(country)

                    view().setPostCodeInputType(shouldBeNumberPadForPostCode(country))
                    view().setPostCodeHint(country)
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    private fun subscribeToValidData() {
        isValid()
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ isValid: Boolean ->
                    view().enablePayButton(isValid)
                }, RxV2ErrorHandler())
                .disposeOnUnbindView()
    }

    fun cardNumberChanged(number: String) {
        // Every keystroke is posted to the payment bus before any validation, whether or not the
        // number is valid.
        PaymentBus.get().post(PaymentEvent(9, number))

        // The helper is stateful: setCardNumber updates the formatted number, card type and
        // validity that the lines below read.
        cardHelper.setCardNumber(number)
        view().setFormattedCardNumber(cardHelper.formattedCardNumber)

        // Card validity states: 1 valid, 2 invalid, 0 not yet known
        if (cardHelper.isFullCardLength() && cardHelper.isCardNumberValid()) {
            view().setCardValid(1)
            view().setFocusExpiryMonth()
        } else if (cardHelper.isFullCardLength() && !cardHelper.isCardNumberValid() ||
                cardHelper.cardType.numberLength() == -1 && cardHelper.getFormattedCardNumber().length >= minCardDigitsForValidation) {
            // State 2 is also shown when the card type is unknown (numberLength -1) and the
            // formatted text reaches minCardDigitsForValidation, e.g. five characters of an
            // unrecognised number; shorter unknown input stays at 0.
            view().setCardValid(2)
        } else {
            view().setCardValid(0)
        }
        // The rest of the form expands as soon as any character is entered and collapses again
        // when the field is emptied.
        view().expandCardForm(number.isNotEmpty(), false)

        // The flag depends only on isCardNumberValid, separately from the 0/1/2 display state
        // chosen above.
        cardNumberValid.onNext(cardHelper.isCardNumberValid)
        val cardType = cardHelper.cardType
        view().setCardLogo(cardType)
    }

    fun cvvChanged(cvv: String) {
        cardHelper.setCvv(cvv)
        // Only a full-length CVV sets the flag; any shorter input clears it and moves no focus.
        if (cardHelper.isFullCvvLength) {
            cvvValid.onNext(true)
            if (isPostCodeVisibleForUserBillingCountry) {
                view().setFocusPostCode()
            }
        } else {
            cvvValid.onNext(false)
        }
    }

    /**
     * Joins first and last name with one space, so an empty part leaves a leading or trailing
     * space.
     */
    fun getUserAccountFullName() = accountManager.userFirstName + " " + accountManager.userLasttName

    fun init() {
        subscribeToUserCountry()
        subscribeToValidData()
    }

    fun isValid(): Flowable<Boolean> {
        val observableList = listOf(
                cardNumberValid.hide().toFlowable(BackpressureStrategy.LATEST),
                expiryMonthValid.hide().toFlowable(BackpressureStrategy.LATEST),
                expiryYearValid.hide().toFlowable(BackpressureStrategy.LATEST),
                cvvValid.hide().toFlowable(BackpressureStrategy.LATEST),
                billingAddress.hide().toFlowable(BackpressureStrategy.LATEST),
                postCodeValid.hide().toFlowable(BackpressureStrategy.LATEST)
        )
        // The casts follow the list order. Example: card, month, year and CVV flags all true, no
        // billing address and a valid post code give true; once an address is present, the post
        // code flag no longer matters.
        return Flowable.combineLatest(observableList) { allList ->
            allList[0] as Boolean && allList[1] as Boolean &&
                    allList[2] as Boolean && allList[3] as Boolean &&
                    ((allList[4] as Optional<*>).isPresent || allList[5] as Boolean)
        }
    }

    fun monthChanged(month: String) {
        // Example: "1" or "0" is accepted without parsing, "07" is accepted and moves focus to the
        // year, "13" is rejected, and an empty or longer string is rejected.
        when (month.length) {
            1 -> {
                expiryMonthValid.onNext(true)
            }
            2 -> {
                val monthInt = Integer.valueOf(month)
                if (monthInt in 1..12) {
                    expiryMonthValid.onNext(true)
                    view().setFocusExpiryYear()
                } else {
                    expiryMonthValid.onNext(false)
                }
            }
            else -> {
                expiryMonthValid.onNext(false)
            }
        }
    }

    fun postCodeChanged(postCode: String) {
        // Uses whichever validator is current, which becomes country-specific once the user's
        // country has loaded.
        postCodeValid.onNext(postCodeValidator!!.isValid(postCode))
    }

    fun updateBillingAddress(address: AddressUi?) {
        // The address is pushed as given, but the view is refreshed only for a non-null address.
        billingAddress.onNext(Optional.of(address))
        address?.let {
            view().setBillingAddressUi(it)
        }
    }

    fun yearChanged(year: String) {
        // Keeps only the last two digits of the current year to match the two-digit input; e.g. a
        // current year ending in 31 accepts "31" and rejects "30".
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                .toString().takeLast(2).toInt()
        if (year.length == 2 && year.toInt() >= currentYear) {
            view().setFocusCvv()
            expiryYearValid.onNext(true)
        } else {
            expiryYearValid.onNext(false)
        }
    }
}
