/*
 * Saves the billing address from a Braintree PayPal or Google Pay nonce as the home address, but
 * only when none exists yet. getAction first reads the stored home address, then
 * getAddressFromNonce maps and validates the nonce's PostalAddress into an AddressUi that
 * HomeAddressAddUseCase saves. False is emitted when a home address exists or the nonce gives no
 * valid address. Analytics events tag valid and invalid addresses with the payment type.
 */
package com.jalmevel.android.use_cases.address

import com.braintreepayments.api.models.GooglePaymentCardNonce
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PaymentMethodNonce
import com.braintreepayments.api.models.PostalAddress
import com.jalmevel.android.objecttypes.account.States
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.CountryRepository
import com.jalmevel.android.ui.address_book.AddressUi
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase
import com.jalmevel.android.utils.validation.AddressValidatorFactory
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class SaveHomeAddressFromPaymentUseCase @Inject constructor(
    val addressRepository: AddressRepository,
    val syncAddressesUseCase: SyncAddressesUseCase,
    val countryRepository: CountryRepository,
    val homeAddressAddUseCase: HomeAddressAddUseCase,
    val accountRepository: AccountRepository,
    val analyticsRepository: AnalyticsRepository
) : ReactiveUseCase.SingleUseCase<PaymentMethodNonce, Boolean> {

    override fun getAction(nonce: PaymentMethodNonce): Single<Boolean> {
        return addressRepository.getHomeAddressSingle().flatMap { homeAddressOptional ->
            val homeAddress = homeAddressOptional.orNull()
            if (homeAddress != null) {
                // don't attempt to save a new home address if one already exists
                Single.just(false)
            } else {
                val address = getAddressFromNonce(nonce)
                // Null covers an unsupported nonce type, a missing billing address, an unknown
                // country and failed validation alike, so each reports the same invalid event.
                if (address == null) {
                    analyticsRepository.reportOneParamEvent(
                        "braintreeAddressInvalid",
                        "paymentType",
                        getPaymentType(nonce)
                    )
                    Single.just(false)
                } else {
                    // runBlocking blocks whichever thread runs this flatMap until the suspend save
                    // finishes; its Boolean result becomes the emitted value.
                    val successful = runBlocking {
                        homeAddressAddUseCase.getAction(HomeAddressAddUseCase.Params(address))
                    }
                    Single.just(successful)
                }
            }
        }
    }

    private fun getAddressFromNonce(nonce: PaymentMethodNonce?): AddressUi? {
        // Only PayPal and Google Pay nonces are read here; any other type, or a null billing
        // address, ends mapping with null.
        val address: PostalAddress = when (nonce) {
            is PayPalAccountNonce -> nonce.billingAddress
            is GooglePaymentCardNonce -> nonce.billingAddress
            else -> return null
        } ?: return null

        val countryCode = address.countryCodeAlpha2
        val country = countryRepository.getCountryByCode(countryCode) ?: return null

        var state = address.region
        // For US addresses a region code such as "CA" is replaced by the matching state's name;
        // with no match the raw region is kept.
        if (country.isUS) {
            States.getStateByCode(address.region)?.let {
                state = it.name
            }
        }

        // A null or empty recipient name falls back to the account's first name; a blank but
        // non-empty name is kept.
        val recipientName = address.recipientName ?: ""

        val ui = AddressUi(
            firstName = recipientName.ifEmpty { accountRepository.userFirstName },
            line1 = address.streetAddress,
            line2 = address.extendedAddress,
            town = address.locality,
            countyState = state,
            postCode = address.postalCode,
            countryId = country.id,
            type = "home"
        )

        // validate the address fields.
        val validator = AddressValidatorFactory.validator(country.id)

        // When the country's validator requires a post code, a null or whitespace-only one fails
        // here even if isValid reports no errors.
        val postCodeValid = if (validator.isPostCodeRequired) {
            !ui.postCode.isNullOrBlank()
        } else {
            true
        }

        // An empty list from isValid means no field errors, so the valid event fires only for
        // addresses passed on to be saved.
        return if (validator.isValid(ui).isEmpty() && postCodeValid) {
            analyticsRepository.reportOneParamEvent(
                "braintreeAddressValid",
                "paymentType",
                getPaymentType(nonce)
            )
            ui
        } else {
            null
        }
    }

    private fun getPaymentType(nonce: PaymentMethodNonce?): String {
        return when(nonce) {
            is PayPalAccountNonce -> "paypal"
            is GooglePaymentCardNonce -> "gpay"
            else -> "unknown"
        }
    }
}
