/*
 * Implements a card entry form as a custom view that inflates its layout, sends every field edit
 * to a presenter and exposes the callbacks the presenter uses to format the number, move focus,
 * show validity and logo, and switch between a post code field and a billing address block.
 * Construction inflates the layout and attaches the listeners, then, outside layout previews,
 * builds the presenter, binds this view to it and initialises it. Callers read the typed values
 * back through getCardDetails, and the raw field texts survive state saving through the nested
 * parcelable holder. stop unbinds the view from the presenter.
 */
package com.jalmevel.android.ui.payment.add.card

import android.content.Context
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.databinding.ViewRegisterCardStartBinding
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.objecttypes.payments.PaymentCardDetails
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.utils.PostCodeFormatter
import com.jalmevel.android.utils.addAfterTextChangedListener
import com.jalmevel.android.utils.creditcard.CardType
import com.jalmevel.android.utils.creditcard.CreditCardLogo
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * View representing the card input form
 */
@AndroidEntryPoint
class RegisterPaymentCardScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.jalmevel.android.ui.payment.add.card.CreditCardView, com.jalmevel.android.ui.payment.add.card.CardDetailsProvider,
    Hilt_RegisterPaymentCardScreen(context, attrs, defStyleAttr) {

    /**
     * Injected through the generated parent class; initPresenter reads both, so they must already
     * be set when the init block runs.
     */
    @Inject
    lateinit var countryRepository: CountryRepository

    @Inject
    lateinit var accountRepository: AccountRepository

    /**
     * Length of the card number text after the last formatting pass; setFormattedCardNumber
     * compares against it to tell a growing entry from a deletion.
     */
    private var cardNumberPreviousTextLength: Int = 0
    private lateinit var binding: ViewRegisterCardStartBinding

    /**
     * True when the billing address form is shown instead of the post code field.
     */
    private var isPsdComplianceEnabled = false

    private lateinit var presenter: com.jalmevel.android.ui.payment.add.card.RegisterPaymentCardPresenter
    /**
     * Raised while setFormattedCardNumber rewrites the field, so the card number listener skips
     * that echo and does not feed the formatted text back to the presenter.
     */
    private var isCodeChangingCardNumber: Boolean = false

    /**
     * Codes taken by setCardValid: 0 hides the indicator, 1 shows the valid icon and 2 shows the
     * wrong number icon.
     */
    companion object {
        const val VALID_HIDDEN = 0
        const val VALID_TRUE = 1
        const val VALID_FALSE = 2
    }

    init {
        init()
    }

    private fun init() {
        initLayout()
        // In layout previews the method returns after inflation, so no presenter or repositories
        // are needed there; the post code filter is skipped as well.
        if (isInEditMode) {
            return
        }

        initPresenter()
        initInputFilters()
    }

    private fun initInputFilters() {
        // Assigning the array replaces any filters set on the field, leaving only AllCaps, which
        // turns typed letters into capitals before the presenter sees them.
        binding.cardPostCode.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
    }

    private fun initLayout() {
        // Attaching to this view makes the inflated layout its child.
        binding = ViewRegisterCardStartBinding.inflate(LayoutInflater.from(context), this, true)
        initListeners()
    }

    private fun initListeners() {
        binding.cardNumber.addAfterTextChangedListener {
            if (isCodeChangingCardNumber) return@addAfterTextChangedListener
            presenter.cardNumberChanged(it)
        }
        binding.cardExpiryMonth.addAfterTextChangedListener {
            presenter.monthChanged(it)
        }
        binding.cardExpiryYear.addAfterTextChangedListener {
            presenter.yearChanged(it)
        }
        binding.cardCvv.addAfterTextChangedListener {
            presenter.cvvChanged(it)
        }
        binding.cardPostCode.addAfterTextChangedListener {
            // Trimming every character up to a space strips edge whitespace and control
            // characters, the same rule getCardDetails uses.
            presenter.postCodeChanged(it.trim { c -> c <= ' ' })
        }
    }

    private fun initPresenter() {
        presenter = com.jalmevel.android.ui.payment.add.card.RegisterPaymentCardPresenter(
            countryRepository,
            accountRepository,
            TNAccountManager()
        )
        // The view is bound before init, so any callback the presenter makes during init has a
        // view to reach.
        presenter.bindView(this)
        presenter.init()
    }

    /**
     * Activates or retracts the autofill properties on each edit text.
     *
     * To enable autofill, make sure to set the autofill hints on each edit text, using the
     * View.AUTOFILL_HINT_ constants.
     * Each edit text will be considered important for autofill when autofill is allowed. If
     * autofill is disabled, then all elements are marked as not important for autofill.
     *
     * @param allowAutofill true to make the fields eligible for autofill, false otherwise.
     */
    fun activateAutofill(allowAutofill: Boolean) {
        // importantForAutofill exists only from API 26; on older versions this method changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance =
                if (allowAutofill) View.IMPORTANT_FOR_AUTOFILL_YES else View.IMPORTANT_FOR_AUTOFILL_NO
            binding.cardNumber.importantForAutofill = importance
            binding.cardExpiryMonth.importantForAutofill = importance
            binding.cardExpiryYear.importantForAutofill = importance
            binding.cardCvv.importantForAutofill = importance
            binding.cardPostCode.importantForAutofill = importance
        }
    }

    override fun enablePayButton(enable: Boolean) {
        binding.paymentPayWithCard.isEnabled = enable
    }

    override fun expandCardForm(expand: Boolean, hasBillingAddress: Boolean) {
        // false runs the motion layout to its start constraint set, true to its end set.
        if (!expand) {
            binding.motionLayoutRegisterCard.transitionToStart()
        } else {
            binding.motionLayoutRegisterCard.transitionToEnd()
        }
    }

    override fun getCardDetails(): PaymentCardDetails {
        // Spaces are removed from the number, so "4111 1111 1111 1111" becomes "4111111111111111";
        // tokenExists is always false here.
        return PaymentCardDetails.builder()
            .cardNumber(binding.cardNumber.text.toString().replace(" ", ""))
            .cvv(binding.cardCvv.text.toString())
            .expiryMonth(binding.cardExpiryMonth.text.toString())
            .expiryYear(binding.cardExpiryYear.text.toString())
            .postCode(binding.cardPostCode.text.toString().trim { it <= ' ' })
            .tokenExists(false)
            .build()
    }

    fun isValid(): Boolean {
        // Blocks the calling thread until the presenter's stream emits its first value; if it
        // completes without one, false is returned.
        return presenter.isValid().blockingFirst(false)
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast fails with a ClassCastException for any state not produced by
        // onSaveInstanceState below.
        val ss: SavedState = state as SavedState
        super.onRestoreInstanceState(ss.superState)
        // Each setText fires the text listeners, so restored values reach the presenter as if
        // typed; the card number guard flag is false here, so the number is passed on too.
        binding.cardNumber.setText(ss.number)
        binding.cardExpiryMonth.setText(ss.mm)
        binding.cardExpiryYear.setText(ss.yy)
        binding.cardCvv.setText(ss.cvv)
        binding.cardPostCode.setText(ss.postcode)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState: Parcelable = super.onSaveInstanceState()!!
        // Null texts become empty strings, so the saved fields never hold null.
        val number = binding.cardNumber.text?.toString() ?: ""
        val mm: String = binding.cardExpiryMonth.text?.toString() ?: ""
        val yy: String = binding.cardExpiryYear.text?.toString() ?: ""
        val cvv: String = binding.cardCvv.text?.toString() ?: ""
        val postcode: String = binding.cardPostCode.text?.toString() ?: ""
        return SavedState(superState, number, mm, yy, cvv, postcode)
    }

    fun setBillingAddressData(address: com.jalmevel.android.ui.address_book.AddressUi?) {
        presenter.updateBillingAddress(address)
    }

    override fun setBillingAddressUi(address: AddressUi) {
        binding.viewBillingAddress.textviewAddressName.text =
            if (address.fullName?.isNotEmpty() == true) {
                address.fullName
            } else {
                presenter.getUserAccountFullName()
            }
        binding.viewBillingAddress.textviewAddressFormatted.text =
            "${address.line1} ${address.line2}"
        // Swaps the add prompt for the name and address lines.
        binding.viewBillingAddress.textviewSetBillingAddress.gone()
        binding.viewBillingAddress.textviewAddressName.visible()
        binding.viewBillingAddress.textviewAddressFormatted.visible()
    }

    override fun setCardLogo(type: CardType) {
        val logoResID = CreditCardLogo().getLogoFromCardType(type)
        // -1 means no logo; the image is then INVISIBLE rather than GONE, so it keeps its space
        // and the row does not shift.
        if (logoResID != -1) {
            binding.cardLogo.setImageResource(logoResID)
            binding.cardLogo.visibility = VISIBLE
        } else {
            binding.cardLogo.visibility = INVISIBLE
        }
    }

    override fun setCardValid(validFlag: Int) {
        when (validFlag) {
            VALID_HIDDEN -> {
                // Visibility is edited on the end constraint set, which the motion layout applies
                // in its expanded state; if that set is absent, nothing changes.
                binding.motionLayoutRegisterCard.getConstraintSet(R.id.end)
                    ?.let { set ->
                        set.setVisibility(R.id.card_valid, View.GONE)
                        binding.cardValid.requestLayout()
                    }
            }

            VALID_TRUE -> {
                // The icon is set first, then the end set is told to show the indicator.
                binding.cardValid.setImageResource(R.drawable.icon_card_valid)
                binding.motionLayoutRegisterCard.getConstraintSet(R.id.end)
                    ?.let { set ->
                        set.setVisibility(R.id.card_valid, View.VISIBLE)
                        binding.cardValid.requestLayout()
                    }
            }

            VALID_FALSE -> {
                // Same as the valid case but with the wrong number icon.
                binding.cardValid.setImageResource(R.drawable.payment_card_wrong_number)
                binding.motionLayoutRegisterCard.getConstraintSet(R.id.end)
                    ?.let { set ->
                        set.setVisibility(R.id.card_valid, View.VISIBLE)
                        binding.cardValid.requestLayout()
                    }
            }
        }
    }

    override fun setCtaText(text: String) {
        binding.paymentPayWithCard.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        binding.cardNumber.isEnabled = enabled
        binding.cardExpiryMonth.isEnabled = enabled
        binding.cardExpiryYear.isEnabled = enabled
        binding.cardCvv.isEnabled = enabled
        binding.cardPostCode.isEnabled = enabled
        // super keeps this view's own enabled state in step; the pay button is handled only by
        // enablePayButton.
        super.setEnabled(enabled)
    }

    override fun setFocusCvv() {
        binding.cardCvv.requestFocus()
    }

    override fun setFocusExpiryMonth() {
        binding.cardExpiryMonth.requestFocus()
    }

    override fun setFocusExpiryYear() {
        binding.cardExpiryYear.requestFocus()
    }

    override fun setFocusPostCode() {
        binding.cardPostCode.requestFocus()
    }

    override fun setFormattedCardNumber(cardNumber: String) {
        // Set before any setText so the card number listener ignores this change, and cleared at
        // the end.
        isCodeChangingCardNumber = true
        // only change card text if it increments on what the user has written
        if (binding.cardNumber.text.length > cardNumberPreviousTextLength) {
            // Example: previous length 4 for "4111", the user types 5 so the length is 5; the
            // formatted "4111 5" is written and the cursor put at its end. On deletion the length
            // falls below the stored one and the text is left as typed.
            binding.cardNumber.setText(cardNumber)
            binding.cardNumber.setSelection(binding.cardNumber.text.length)
        }
        // Recorded after any rewrite, so the next call compares against the formatted length, 6 in
        // the example above.
        cardNumberPreviousTextLength = binding.cardNumber.text.length
        isCodeChangingCardNumber = false
    }

    /**
     * @param callback which gets called after user taps the add billing address view
     */
    fun setOnAddBillingAddressTapListener(callback: () -> Unit) {
        // setOnClickListener keeps a single listener, so a new callback replaces the last one.
        binding.viewBillingAddress.viewAddBillingAddress.setOnClickListener { callback.invoke() }
    }

    fun setOnContinueListener(callback: () -> Unit) {
        binding.paymentPayWithCard.setOnClickListener { callback.invoke() }
    }

    override fun setPostCodeHint(country: Country) {
        val pcf = PostCodeFormatter(context)
        binding.cardPostCode.hint = pcf.getPostCodeHintFromCountry(country)
    }

    override fun setPostCodeInputType(isNumbersOnly: Boolean) {
        // TYPE_CLASS_NUMBER limits input to digits; otherwise plain text is allowed.
        binding.cardPostCode.inputType =
            if (isNumbersOnly) InputType.TYPE_CLASS_NUMBER else InputType.TYPE_CLASS_TEXT
    }

    override fun setPostCodeVisible(visible: Boolean) {
        binding.cardPostCode.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Method used to set compliance mode UI. This method will hide post code edit text and show
     * the billing address view.
     */
    fun setPsdCompliance(isEnabled: Boolean) {
        // The two modes mirror each other in the end constraint set: one shows the billing address
        // and hides the post code, the other the reverse.
        isPsdComplianceEnabled = isEnabled
        when (isEnabled) {
            true -> {
                binding.motionLayoutRegisterCard.getConstraintSet(R.id.end)
                    ?.let { set ->
                        set.setVisibility(R.id.view_billing_address, View.VISIBLE)
                        set.setVisibility(R.id.card_post_code, View.GONE)
                    }
            }

            false -> {
                binding.motionLayoutRegisterCard.getConstraintSet(R.id.end)
                    ?.let { set ->
                        set.setVisibility(R.id.view_billing_address, View.GONE)
                        set.setVisibility(R.id.card_post_code, View.VISIBLE)
                    }
            }
        }
    }

    fun stop() {
        // Call when the host is done with the form so the presenter drops its reference to this
        // view.
        presenter.unbindView(this)
    }


    /**
     * Holds the five raw field texts next to the parent state; writeToParcel and the Parcel
     * constructor must keep the same field order, or values land in the wrong fields. A null
     * string read back becomes empty.
     */
    class SavedState : BaseSavedState {
        val number: String
        val mm: String
        val yy: String
        val cvv: String
        val postcode: String

        constructor(superState: Parcelable, number: String, mm: String, yy: String, cvv: String, postcode: String) : super(
            superState
        ) {
            this.number = number
            this.mm = mm
            this.yy = yy
            this.cvv = cvv
            this.postcode = postcode
        }

        constructor(source: Parcel) : super(source) {
            this.number = source.readString() ?: ""
            this.mm = source.readString() ?: ""
            this.yy = source.readString() ?: ""
            this.cvv = source.readString() ?: ""
            this.postcode = source.readString() ?: ""
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeString(number)
            out.writeString(mm)
            out.writeString(yy)
            out.writeString(cvv)
            out.writeString(postcode)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState = SavedState(source)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
