/*
 * Wraps Stripe's PaymentSheet, PaymentLauncher and GooglePayLauncher for one activity so screens
 * can confirm a payment intent, add a payment method through a setup intent, or pay with Google
 * Pay. init must run first, because it creates the lateinit launchers that every flow uses. Each
 * entry point stores its caller's callback in one shared field, so only the most recent caller
 * hears the outcome. Every launcher reports the same way: true when completed, null when
 * cancelled, and false with the error when failed. release clears that callback.
 */
package com.jalmevel.android.ui.payment

import android.content.res.ColorStateList
import androidx.activity.ComponentActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.stripe.android.PaymentConfiguration
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.CountryDataManager
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.utils.kotlin.getColorResource
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

/**
 * The repositories supply the user's country id and currency code and trigger a fetch of payment
 * methods during init.
 */
class StripeHelper @Inject constructor(
    private val accountRepository: AccountRepositoryRefactored,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored
) {

    private lateinit var paymentSheet: PaymentSheet
    private lateinit var paymentLauncher: PaymentLauncher
    private lateinit var googlePayLauncher: GooglePayLauncher
    /**
     * Stays false until the Google Pay ready callback reports true. While it is false,
     * payWithGooglePay falls back to the payment sheet.
     */
    private var gPayReady = false
    /**
     * The Boolean has three states: true for success, null for cancel, and false for failure,
     * which comes with a throwable.
     */
    private var stripeCreateMethodCallback : ((returnResult: Boolean?, throwable: Throwable?) -> Unit)? = null

    fun init(activity: ComponentActivity) {
        initPaymentSheet(activity)
        initPaymentLauncher(activity)
    }

    /**
     * A blank paymentMethodId confirms with the client secret alone. Otherwise the id is attached
     * to the confirmation. Either way, the result arrives in onPaymentResult.
     */
    fun confirmPayment(paymentMethodId: String, paymentIntentClientSecret: String, callback: ((returnResult: Boolean?, throwable: Throwable?) -> Unit)?) {
        stripeCreateMethodCallback = callback
        if (paymentMethodId.isBlank()) {
            val confirmParams = ConfirmPaymentIntentParams.create(
                clientSecret = paymentIntentClientSecret
            )
            paymentLauncher.confirm(confirmParams)
        } else {
            val confirmParams = ConfirmPaymentIntentParams.createWithPaymentMethodId(
                paymentMethodId = paymentMethodId,
                clientSecret = paymentIntentClientSecret
            )
            paymentLauncher.confirm(confirmParams)
        }
    }

    /**
     * stripeToken is handed to the sheet as the setup intent client secret. The result arrives in
     * the PaymentSheet callback built in initPaymentSheet.
     */
    fun startAddPaymentMethod(stripeToken: String, callback: ((returnResult: Boolean?, throwable: Throwable?) -> Unit)?) {
        stripeCreateMethodCallback = callback
        // The same palette is used for light and dark mode
        val colors = PaymentSheet.Colors.defaultLight.copy(
            primary = getColorResource(R.color.tn_mid_teal),
            surface = getColorResource(R.color.white),
            componentBorder = getColorResource(R.color.tn_grey_light),
            componentDivider = getColorResource(R.color.tn_grey_light),
            onComponent = getColorResource(R.color.tn_black),
            onSurface = getColorResource(R.color.tn_black),
            subtitle = getColorResource(R.color.tn_grey2021)
        )
        val appearance = PaymentSheet.Appearance(
            colorsLight = colors,
            colorsDark = colors,
            shapes = PaymentSheet.Shapes(
                cornerRadiusDp = 12.0f,
                borderStrokeWidthDp = 1.0f
            ),
            typography = PaymentSheet.Typography(
                sizeScaleFactor = 1.0f,
                fontResId = R.font.poppins_light
            ),
            primaryButton = PaymentSheet.PrimaryButton(
                shape = PaymentSheet.PrimaryButtonShape(
                    cornerRadiusDp = 22.0f,
                    borderStrokeWidthDp = 0.5f,
                ),
                typography = PaymentSheet.PrimaryButtonTypography(
                    fontResId = R.font.poppins_semi_bold,
                    fontSizeSp = 17.0f
                ),
            )
        )
        // The user's country prefills the billing address country in the sheet.
        val countryCode = CountryDataManager.getCountryCodeById(accountRepository.getUserCountryId())
        paymentSheet.presentWithSetupIntent(
            stripeToken,
            PaymentSheet.Configuration(
                merchantDisplayName = "JalmeVel Ltd",
                defaultBillingDetails = PaymentSheet.BillingDetails(
                    address = PaymentSheet.Address(
                        country = countryCode
                    )
                ),
                primaryButtonColor = ColorStateList.valueOf(getColorResource(R.color.tn_mid_teal)),
                appearance = appearance
            )
        )
    }

    fun payWithGooglePay(stripeToken: String, amount: BigDecimal, callback: ((returnResult: Boolean?, throwable: Throwable?) -> Unit)?) {
        stripeCreateMethodCallback = callback
        // When Google Pay is not ready, a non-fatal exception is recorded and the payment sheet
        // opens instead with the same token and callback.
        if (!gPayReady) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Google Pay not ready"))
            startAddPaymentMethod(stripeToken, callback)
            return
        }
        // Google Pay expects the amount in the smallest currency unit
        val betGBP: BigDecimal = amount.multiply(BigDecimal(100)).setScale(0, RoundingMode.HALF_UP)
        // The amount is sent as a Long in minor units, in the user's currency from the account
        // repository.
        googlePayLauncher.presentForSetupIntent(stripeToken, currencyCode = accountRepository.getUserCurrencyCode(), amount = betGBP.toLong())
    }

    /**
     * The PaymentSheet and Google Pay launchers are both built here from the activity, before any
     * flow can present them.
     */
    private fun initPaymentSheet(activity: ComponentActivity) {
        paymentSheet = PaymentSheet(activity) {
            when (it) {
                is PaymentSheetResult.Canceled -> stripeCreateMethodCallback?.invoke(null, null)
                is PaymentSheetResult.Completed -> stripeCreateMethodCallback?.invoke(true, null)
                is PaymentSheetResult.Failed -> stripeCreateMethodCallback?.invoke(false, it.error)
            }
        }

        // This holds a country code from CountryDataManager, and it is passed as the merchant
        // country for Google Pay.
        val currencyCode = CountryDataManager.getCountryCodeById(accountRepository.getUserCountryId())
        // Uses the Production Google Pay environment. The readyCallback is the only place that
        // sets gPayReady.
        googlePayLauncher = GooglePayLauncher(
            activity,
            GooglePayLauncher.Config(
                environment = GooglePayEnvironment.Production,
                merchantCountryCode = currencyCode,
                merchantName = "JalmeVel Ltd"
            ),
            readyCallback = {
                gPayReady = it
            },
            resultCallback = {
                when (it) {
                    is GooglePayLauncher.Result.Completed -> stripeCreateMethodCallback?.invoke(true, null)
                    is GooglePayLauncher.Result.Canceled -> stripeCreateMethodCallback?.invoke(null, null)
                    is GooglePayLauncher.Result.Failed -> stripeCreateMethodCallback?.invoke(false, it.error)
                }
            })
        // Fetches payment methods on the io scheduler. The result is ignored, and errors are only
        // printed.
        refreshPaymentMethods()
    }

    private fun initPaymentLauncher(activity: ComponentActivity) {
        // getInstance needs PaymentConfiguration to have been initialised with a publishable key
        // before init runs. The optional connected account id is passed through as well.
        val paymentConfiguration = PaymentConfiguration.getInstance(activity)
        paymentLauncher = PaymentLauncher.create(
            activity,
            paymentConfiguration.publishableKey,
            paymentConfiguration.stripeAccountId,
            ::onPaymentResult
        )
    }

    /**
     * Results that are not Completed, Canceled or Failed are ignored, so no callback is invoked
     * for them.
     */
    private fun onPaymentResult(paymentResult: PaymentResult) {
        if (paymentResult is PaymentResult.Completed) {
            stripeCreateMethodCallback?.invoke(true, null)
        } else if (paymentResult is PaymentResult.Canceled) {
            stripeCreateMethodCallback?.invoke(null, null)
        } else if (paymentResult is PaymentResult.Failed) {
            stripeCreateMethodCallback?.invoke(false, paymentResult.throwable)
        }
    }

    private fun refreshPaymentMethods() {
        paymentRepositoryRefactored.fetchPaymentMethods()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, RxV2ErrorHandler { throwable ->
                throwable.printStackTrace()
            })
    }

    /**
     * Clears only the callback, so later results from any launcher are dropped. The launchers
     * themselves stay assigned.
     */
    fun release() {
        stripeCreateMethodCallback = null
    }
}
