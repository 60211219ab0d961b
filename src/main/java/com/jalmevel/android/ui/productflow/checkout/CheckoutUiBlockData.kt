package com.jalmevel.android.ui.productflow.checkout

import com.jalmevel.android.core.base.view.BlockUiData
import com.jalmevel.android.modules.network.data.responses.checkout.ApiCheckoutError
import com.jalmevel.android.ui.gifting.data.GiftUi

/**
 * Sealed Data Class containing Ui Block Entities Info
 */
sealed class CheckoutUiBlockData : BlockUiData {
    /**
     * Every block must supply a title. Each subclass gives a non-empty default except the preview
     * and membership blocks, which default to an empty string.
     */
    abstract var title: String
    /**
     * Only the membership block overrides this. Every other block keeps the empty default.
     */
    open var subtitle: String = ""
    open var ctaText: String = ""
    /**
     * Only the postage date block takes this in its constructor. Every other block reports null
     * unless it is assigned after creation.
     */
    open var delayData: DelayData? = null
    /**
     * Only the order summary block takes this and the upsell data in its constructor. A data class
     * builds equals, hashCode and copy only from constructor properties, so setting these on
     * another block leaves them out of equality and copies.
     */
    open var creditExplanationData: CreditExplanationData? = null
    /**
     * "PC" is both the base default and the preview block's default, so a preview built without a
     * handle still has one. Only the preview block carries a handle in its own constructor.
     */
    open var groupHandle: String = "PC"
    /**
     * Only the preview block overrides this, so every other block is never landscape unless it is
     * assigned later.
     */
    open var isLandscape: Boolean = false
    /**
     * The base default is false, but the order summary and payment method blocks default to true.
     * Those two start in the loading state unless a caller passes false.
     */
    open var isLoading: Boolean = false
    /**
     * Only the order summary block overrides this, and it defaults to false there too.
     */
    open var isError: Boolean = false
    open var upSellData: UpSellData? = null
    /**
     * The base default hides the membership view, but the order summary block defaults it to true.
     * Only that block overrides it, so every other block reports false.
     */
    open var showMembershipView: Boolean = false

    /**
     * Data for the checkout preview block
     *
     * @param title title content of the Block
     * @param groupHandle group handle of the product
     * @param isLandscape determine if the page has a landscape design
     * @param showGiftImage whether the gift image is shown
     */
    data class CheckoutPreviewData(
        override var title: String = "",
        override var groupHandle: String = "PC",
        override var isLandscape: Boolean = false,
        var showGiftImage: Boolean = false
    ) : CheckoutUiBlockData()

    /**
     * Data for the checkout recipients block
     *
     * @param title title content of the Block
     * @param ctaText call to action text for the Recipients title edit button
     * @param list list of recipients
     */
    data class CheckoutRecipientsData(
        override var title: String = "Recipients",
        override var ctaText: String = "Edit",
        val list: List<CheckoutUiBlockAttributeData.RecipientsAttributesData> = emptyList(),
    ) : CheckoutUiBlockData()

    /**
     * Data for the checkout order summary block
     *
     * @param title title content of the Block
     * @param ctaText call to action text
     * @param isLoading parameter that indicates if the order is in loading state
     * @param isError parameter that indicates if the order summary block is in error state
     * @param upSellData [UpSellData]
     * @param creditExplanationData [CreditExplanationData]
     * @param membershipViewText membership view text
     * @param list list of order items
     * @param checkoutErrors list of errors occurred
     */
    data class CheckoutOrderSummaryData(
        override var title: String = "Order summary",
        override var ctaText: String = "",
        override var isLoading: Boolean = true,
        override var isError: Boolean = false,
        override var upSellData: UpSellData? = null,
        override var creditExplanationData: CreditExplanationData? = null,
        override var showMembershipView: Boolean = true,
        val membershipViewText: String = "",
        val isMembership2024: Boolean = false,
        val list: List<CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData> = emptyList(),
        val checkoutErrors: List<ApiCheckoutError> = emptyList(),
        val isNetworkConnectivityError: Boolean = false
    ) : CheckoutUiBlockData()

    /**
     * Data for the checkout promo code block
     *
     * @param title title content of the Block
     * @param list list of promo codes
     * @param belowCardViewText description text for the card body
     */
    data class CheckoutPromoCodeData(
        override var title: String = "Add your promo code",
        val list: List<CheckoutUiBlockAttributeData.PromoCodeAttributesData> = listOf(CheckoutUiBlockAttributeData.PromoCodeAttributesData()),
        val belowCardViewText: String = "Been referred by a friend?",
        val referrerFinderUrl: String? = null
    ) : CheckoutUiBlockData()

    /**
     * Data for the checkout about order block
     *
     * @param title title content of the Block
     * @param list list of about order information texts
     */
    data class CheckoutAboutOrderData(
        override var title: String = "About Your Order",
        val list: List<CheckoutUiBlockAttributeData.AboutOrderAttributesData> = emptyList()
    ) : CheckoutUiBlockData()

    /**
     * Data for the checkout postage date block
     *
     * @param title title content of the Block
     * @param ctaText call to action text for the Postage date title edit button
     * @param list list of postage dates
     */
    data class CheckoutPostageDateData(
        override var title: String = "Postage Date",
        override var ctaText: String = "Edit",
        override var delayData: DelayData? = null,
        val list: List<CheckoutUiBlockAttributeData.PostageDateAttributesData>  = emptyList()
    ) : CheckoutUiBlockData()

    /**
     * Data for the checkout payment method block
     *
     * @param title title content of the Block
     * @param ctaText call to action text for the Payment Method title edit button
     * @param isLoading whether the block is in loading state
     * @param list list of payment methods
     */
    data class CheckoutPaymentMethodData(
        override var title: String = "Payment Method",
        override var ctaText: String = "Edit",
        override var isLoading: Boolean = true,
        val list: List<CheckoutUiBlockAttributeData.PaymentMethodAttributesData> = emptyList()
    ) : CheckoutUiBlockData()

    /**
     * Data for the checkout add something block
     *
     * @param title title content of the Block
     * @param list list of add something childs
     */
    data class CheckoutAddSomethingData(
        override var title: String = "Add something extra",
        val list: List<CheckoutUiBlockAttributeData.AddSomethingAttributesData> = emptyList()
    ) : CheckoutUiBlockData()

    /**
     * Data for the checkout gifts block
     *
     * @param title title content of the Block
     * @param ctaText cta text for the view button
     * @param list the list of the gifts
     */
    data class CheckoutGiftsData(
        override var title: String = "Before you go",
        override var ctaText: String = "See all",
        val list: List<GiftUi> = emptyList(),
        val selectedGiftVariantId: String? = null
    ) : CheckoutUiBlockData()

    /**
     * Data for the checkout membership block
     *
     * @param title title
     * @param subtitle subtitle
     * @param ctaText cta text
     */
    data class CheckoutMembershipData(
        override var title: String = "",
        override var subtitle: String = "",
        override var ctaText: String = "",
    ) : CheckoutUiBlockData()
}
