package com.jalmevel.android.ui.payment.add

import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.objecttypes.payments.PaymentCardDetails
import com.jalmevel.android.objecttypes.payments.PaymentDetails
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.credits.new_credits_screen.AddCreditNewFragmentOptions
import io.reactivex.Flowable

/**
 * Every method here returns Unit except getWorldPaySessionStateObservable, which returns a
 * Flowable the caller subscribes to.
 */
interface AddPaymentMethodView {
  /**
   * Asks the view to show or hide the Google Pay button.
   */
  fun hideGooglePayButton(hide: Boolean)

  /**
   * Asks the view to show or hide the UI associated with PayPal.
   */
  fun hidePayPalButton(hide: Boolean)

  // These methods are used to show/hide progress.
  fun showProgress(message: Int)
  fun hideProgress()

  /**
   * Asks the view to display general information about the transaction to the user.
   *
   * @param data the necessary information.
   */
  fun setInfoText(data: PaymentDetails)

  /**
   * Asks the view to show or hide the buttons area, including the Google and PayPal button frames,
   * and the "or" separator line.
   */
  fun hideButtonSection(hide: Boolean)

  /**
   * Asks the view to show or hide the card details form.
   *
   * @param expand If true the form will be expanded, otherwise not
   * @param isMembership Whether the form is shown for a membership
   */
  fun expandCreditCardForm(expand: Boolean, isMembership: Boolean = false)
  /**
   * Requests the WorldPay session state for the given card details.
   */
  fun sendWorldPaySessionStateRequest(cardDetails: PaymentCardDetails)

  /**
   * Returns a [Flowable] that emits session state updates from the `WorldPay`
   * API.
   */
  fun getWorldPaySessionStateObservable(): Flowable<String>

  /**
   * Enables and disables the payment card input, shows/hides an overlay
   * to indicate that the card is disabled.
   */
  fun setCardEnabled(enabled: Boolean)

  /**
   * Enables and disables the "Pay" button.
   */
  fun setPayEnabled(enabled: Boolean)

  /**
   * Hides the soft keyboard.
   */
  fun hideKeyboard()

  /**
   * Sets the hint shown within the card input.
   *
   * @param hintId The hint to use.
   * @param showCreditExpiryText Whether the credit expiry text is shown.
   * @param paymentDetails For setting the separate button text from the string resource. Can be null
   */
  fun setHint(hintId: Int, showCreditExpiryText: Boolean, paymentDetails: PaymentDetails? = null)
  /**
   * Callers that leave out hasBillingAddress are treated as having a billing address, because the
   * default is true.
   */
  fun setSubscriptionInfoText(paymentDetails: PaymentDetails, hasBillingAddress: Boolean = true)

  /**
   * Updates the view to show that the payment is complete.
   */
  fun setPaymentComplete(numberOfCredits: Int)

  /**
   * Asks this view to show the dialog informing the user there is a problem with their connection.
   */
  fun showNoNetworkDialog()
  /**
   * The address defaults to null, so callers can open the form with only its options and no
   * address to show.
   */
  fun startAddressFormActivity(
    formOptions: AddressFormViewModel.AddressFormOptions,
    address: AddressUi? = null
  )

  fun autofillCreditCard(it: Boolean)
  /**
   * The address is nullable, so null is an accepted value here.
   */
  fun setBillingAddress(address: AddressUi?)

  /**
   * Tells this view that the user's payment method was added.
   *
   * @param paymentMethod The new payment method.
   */
  fun setDoneAddingPaymentMethod(paymentMethod: PaymentMethod)

  /**
   * Asks the view to open the new credits slider.
   */
  fun startNewCreditsSliderActivity(options: AddCreditNewFragmentOptions?)
  /**
   * None of these dialog methods take arguments, so what the user sees depends only on which
   * method is called.
   */
  fun startGenericPaymentFailedDialog()
  fun startExpiredCardDialog()
  fun startInvalidCardDialog()
  fun startInvalidExpiryDialog()
  fun startDeclinedCardDialog()
  fun startDeclinedCvvDialog()
  fun startLimitExceededDialog()

  /**
   * Asks this view to show the dialog informing the user that the prepaid card can not be added.
   */
  fun showPrepaidCardErrorDialog()

  fun updateUiForPSD(isPcdEnabled: Boolean)
  /**
   * CtaState is declared inside AddPaymentMethodFragment, so this contract depends on that
   * fragment class.
   */
  fun setFormCtaText(state: AddPaymentMethodFragment.CtaState)
}
