// Stand-in for Stripe Android's PaymentSheet (com.stripe:stripe-android, not served). No sheet is shown:
// the user is taken to have closed it (Canceled), unless a test has named the payment method the user
// adds with setTestPaymentMethod("card" / "paypal" / "google_pay"); then the setup intent is confirmed
// at the backend stand-in and the sheet reports Completed.
package com.stripe.android.paymentsheet

import android.content.res.ColorStateList
import androidx.activity.ComponentActivity
import com.stripe.android.StripeStandIn

class PaymentSheet(activity: ComponentActivity, private val callback: (PaymentSheetResult) -> Unit) {

    fun presentWithSetupIntent(setupIntentClientSecret: String, configuration: Configuration? = null) {
        val type = paymentMethodType
        if (type == null) {
            StripeStandIn.post { callback(PaymentSheetResult.Canceled) }
            return
        }
        StripeStandIn.confirmSetupIntent(setupIntentClientSecret, type) { error ->
            callback(if (error == null) PaymentSheetResult.Completed else PaymentSheetResult.Failed(error))
        }
    }

    data class Configuration(
        val merchantDisplayName: String,
        val defaultBillingDetails: BillingDetails? = null,
        val primaryButtonColor: ColorStateList? = null,
        val appearance: Appearance = Appearance()
    )

    data class BillingDetails(val address: Address? = null)

    data class Address(val country: String? = null)

    data class Colors(
        val primary: Int,
        val surface: Int,
        val componentBorder: Int,
        val componentDivider: Int,
        val onComponent: Int,
        val onSurface: Int,
        val subtitle: Int
    ) {
        companion object {
            val defaultLight = Colors(
                primary = 0xFF635BFF.toInt(),
                surface = 0xFFFFFFFF.toInt(),
                componentBorder = 0x33787880,
                componentDivider = 0x33787880,
                onComponent = 0xFF000000.toInt(),
                onSurface = 0xFF000000.toInt(),
                subtitle = 0x993C3C43.toInt()
            )
        }
    }

    data class Shapes(val cornerRadiusDp: Float, val borderStrokeWidthDp: Float)

    data class Typography(val sizeScaleFactor: Float, val fontResId: Int?)

    data class PrimaryButtonShape(val cornerRadiusDp: Float? = null, val borderStrokeWidthDp: Float? = null)

    data class PrimaryButtonTypography(val fontResId: Int? = null, val fontSizeSp: Float? = null)

    data class PrimaryButton(
        val shape: PrimaryButtonShape = PrimaryButtonShape(),
        val typography: PrimaryButtonTypography = PrimaryButtonTypography()
    )

    data class Appearance(
        val colorsLight: Colors = Colors.defaultLight,
        val colorsDark: Colors = Colors.defaultLight,
        val shapes: Shapes = Shapes(6.0f, 1.0f),
        val typography: Typography = Typography(1.0f, null),
        val primaryButton: PrimaryButton = PrimaryButton()
    )

    companion object {
        @Volatile
        private var paymentMethodType: String? = null

        /** For tests only: the payment method type the user adds in the sheet; null (the default) cancels. */
        @JvmStatic
        fun setTestPaymentMethod(type: String?) {
            paymentMethodType = type
        }
    }
}
