/*
 * Describes the checkout blocks: each holder has a title, an icon resource and fields for its own
 * block. The base class is sealed, so a when over block data can be exhaustive. upSellData is
 * declared in the base body, not in a constructor, so it is left out of each subclass's generated
 * equals, hashCode, copy and toString. Most fields are var, so holders can be filled in after they
 * are built.
 */
package com.jalmevel.android.ui.productflow.checkout

import android.text.Spannable
import android.text.SpannableString
import com.jalmevel.android.core.base.view.BlockUiAttributeData

sealed class CheckoutUiBlockAttributeData : BlockUiAttributeData {

    /**
     * copy() does not carry this value over, so a copied holder starts with upSellData set to
     * null.
     */
    var upSellData: UpSellData? = null

    abstract var title: String

    abstract var iconImageResource: Int

    /**
     * Every parameter has a default, so an empty holder can be created with no arguments;
     * errorMessage, promocode and appliedPromotion stay null until set.
     */
    data class PromoCodeAttributesData(
            override var title: String = "",
            override var iconImageResource: Int = -1,
            var errorMessage: String? = null,
            var promocode: String? = null,
            var appliedPromotion: AppliedPromotion? = null
    ) : CheckoutUiBlockAttributeData() {

        data class AppliedPromotion(
                val uuid: String,
                val title: String,
                val subtitle: String
        )
    }

    data class AddSomethingAttributesData(
            override var title: String,
            override var iconImageResource: Int,
            var iconImageUrl: String = "",
            var subtitle: String = "",
            val type: AddSomethingType,
            val backgroundColorResource: Int? = null,
            val titleColorResource: Int? = null,
            val subtitleColorResource: Int? = null,
            var ctaLabelText: String? = null
    ) : CheckoutUiBlockAttributeData() {

        /**
         * Each subtype is an object, so each up-sell kind is a single instance, and a when over
         * type covers exactly three cases.
         */
        sealed class AddSomethingType {
            object MembershipUpSell : AddSomethingType()
            object CreditUpSell : AddSomethingType()
            object GiftUpSell : AddSomethingType()
        }
    }

    data class PaymentMethodAttributesData(
            override var title: String,
            override var iconImageResource: Int
    ) : CheckoutUiBlockAttributeData()

    data class AboutOrderAttributesData(
            override var title: String,
            override var iconImageResource: Int,
            var iconImageUrl: String = "",
            var subtitle: String = "",
            var premiumIconImageResource: Int = 0,
            var ctaText: String = "",
            var infoBannerText: String = "",
            var infoBannerIcon: Int = 0
    ) : CheckoutUiBlockAttributeData()

    /**
     * subtitle holds styled text as a Spannable and defaults to an empty SpannableString; the
     * other texts are plain strings.
     */
    data class CheckoutOrderSummaryAttributeData(
            override var title: String,
            override var iconImageResource: Int,
            var stampImageResource: Int = 0,
            var subtitle: Spannable = SpannableString(""),
            var subtitleSecond: String = "",
            var ctaLabelText: String = "",
            var ctaSecondLabelText: String = "",
            var ctaPopupText: String = "",
            var hasEnoughMembershipCredits: Boolean = false,
            var showCashPrice: Boolean = false,
            var showDivider: Boolean = false,
            var showCreditsExplanation: Boolean = false,
            var textColor: Int? = null
    ) : CheckoutUiBlockAttributeData()

    /**
     * Unlike the other holders, every field here must be passed, and subtitle may be null.
     */
    data class PostageDateAttributesData(
            override var title: String,
            override var iconImageResource: Int,
            var iconImageUrl: String,
            var subtitle: String?
    ) : CheckoutUiBlockAttributeData()


    /**
     * actionType defaults to ADDRESS_SELECTOR but is nullable, so a caller can pass null.
     */
    data class RecipientsAttributesData(
            override var title: String,
            override var iconImageResource: Int,
            var subtitle: String = "",
            val addressUuid: String? = null,
            val initialDeliveryDate: String? = null,
            val deliveryEstimation: DeliveryEstimate? = null,
            val actionType: ActionType? = ActionType.ADDRESS_SELECTOR
    ) : CheckoutUiBlockAttributeData() {

        // This getter is rebuilt on every read, so it reflects the current title and subtitle;
        // title "A" and subtitle "B" give "A<br>B".
        val formattedDelivery
            get() = "$title<br>$subtitle"

        enum class ActionType {
            EDIT_ADDRESS, EDIT_POSTAGE, ADDRESS_SELECTOR
        }
    }
}
