/*
 * Turns checkout state into display text and attribute objects for the checkout screen: the
 * postage date block, recipient rows, "about your order" rows, shipment, gift and product-option
 * up-sells, order summary rows, dialogs and button labels. Summary data arrives either as
 * CheckoutPaymentData (getCheckoutOrderSummaryV2) or as a CostCalculationResult (the
 * enough/not-enough credits builders). It leaves as an ordered list of
 * CheckoutOrderSummaryAttributeData whose last row is normally the total. The summary builders
 * refresh the shared isUnlimitedMember field before addOrderSummaryTotal reads it, so that helper
 * relies on being called after a refresh. Text comes from Android resources, appContext,
 * translate() keys and literal strings, and prices carry the symbol of the account's currency.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import androidx.core.content.res.ResourcesCompat
import com.jalmevel.android.ApplicationController.Companion.appContext
import com.jalmevel.android.R
import com.jalmevel.android.core.roundUp
import com.jalmevel.android.core.utils.PriceUtils
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.database.managers.CountryDataManager
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.database.entities.ProductOptionEntity
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.prefs.CheckoutPaymentData
import com.jalmevel.android.prefs.CheckoutV2Data.CartItemType
import com.jalmevel.android.prefs.CheckoutV2Data.EstimateError
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.gifting.data.GiftUi
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockAttributeData
import com.jalmevel.android.ui.productflow.checkout.CheckoutUiBlockData
import com.jalmevel.android.ui.productflow.checkout.DeliveryEstimate
import com.jalmevel.android.ui.productflow.checkout.UpSellData
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.ui.productflow.checkout.shipmentMethodPicker.view.ShipmentMethodUi
import com.jalmevel.android.utils.AddressFormatter
import com.jalmevel.android.utils.DeliveryEstimation
import com.jalmevel.android.utils.translate
import com.jalmevel.android.utils.kotlin.getQuantityString
import com.jalmevel.android.utils.kotlin.isZero
import dagger.hilt.android.qualifiers.ApplicationContext
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Created by Hilt with the application context and three collaborators. Apart from
 * isUnlimitedMember, it holds no state that changes between calls.
 */
class ProductCheckoutStringFormatter @Inject constructor(
    @ApplicationContext context: Context,
    private val accountManager: TNAccountManager,
    private val subscriptionRepository: SubscriptionRepository,
    private val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored
) {
    /**
     * Resources from the injected context, used for plurals, strings, drawables and colours. Other
     * methods read strings through the ApplicationController appContext instead.
     */
    private val resources: Resources = context.resources

    /**
     * Read once at construction, then overwritten at the start of each order-summary builder.
     * addOrderSummaryTotal reads whatever value the latest builder stored.
     */
    private var isUnlimitedMember = subscriptionRepositoryRefactored.isUnlimitedPlanMember()

    /**
     * Resolved once when the instance is created, so it keeps the text of the configuration in
     * effect at that moment.
     */
    val orderSummaryBlockTitle: String = resources.getString(R.string.checkout_order_summary)

    /**
     * Builds the postage-date block. A flower scheduled delivery that is already added
     * short-circuits to its own title and icon. Otherwise the title is the default-date text or
     * the formatted date, the drawable is the calendar, and the estimate is the upgrade's subtitle
     * or a UK/US day-range template.
     */
    fun getCheckoutPostageDateAttributeData(
        postageDate: Long,
        deliveryEstimation: DeliveryEstimation?,
        isDefaultPostageDate: Boolean,
        hasAtLeastOneUKDelivery: Boolean,
        upgradedShipmentMethodInfo: UpSellData.UiData.PostageInfo?,
        flowerScheduledDeliveryData: PostageDateUseCase.FlowerScheduledDeliveryData? = null
    ): CheckoutUiBlockAttributeData.PostageDateAttributesData {

        // Returns early when flower scheduled delivery has already been added. The icon resource
        // is then 0, and the postage date and delivery estimate below are never computed.
        if (flowerScheduledDeliveryData != null && flowerScheduledDeliveryData.isAdded){
            // The title falls back to an empty string when upsellTitle is null, and the icon URL
            // falls back to empty when no icon name is set.
            return CheckoutUiBlockAttributeData.PostageDateAttributesData(
                flowerScheduledDeliveryData?.upsellTitle?.translate() ?: "",
                0,
                getFormattedIconUrl(flowerScheduledDeliveryData?.iconImageName) ?: "",
                "scheduled_delivery_propostion_shipment_provider".translate()
            )
        }

        // For a default postage date, a fixed resource string replaces the actual date, so
        // postageDate is ignored in that case.
        val postageDateFormatted = if (isDefaultPostageDate) {
            appContext.getString(R.string.checkout_postage_date_postage_date_default)
        } else {
            getFormattedPostageDate(postageDate)
        }
        // With no DeliveryEstimation, the estimate stays null even when an upgraded shipment
        // method is present, because its subtitle is only consulted inside
        // getFormattedDeliveryEstimate.
        val deliveryEstimateFormatted = deliveryEstimation?.let {
            getFormattedDeliveryEstimate(
                upgradedShipmentMethodInfo,
                it,
                hasAtLeastOneUKDelivery
            )
        }
        // The remote icon comes from the upgraded shipment's PostageInfo and is empty when no
        // upgrade is selected.
        return CheckoutUiBlockAttributeData.PostageDateAttributesData(
            postageDateFormatted,
            R.drawable.ic_calendar,
            upgradedShipmentMethodInfo?.iconImageUrl ?: "",
            deliveryEstimateFormatted
        )
    }

    /**
     * Appends the name to a fixed icon base path. A null name yields null, which every caller in
     * this class replaces with an empty string.
     */
    fun getFormattedIconUrl(iconName:String?): String? = iconName?.let { "https://cdn.example/shared/icons/" + it }

    /**
     * The pattern gives a short weekday, a two-digit day and a short month name, and uses the
     * device's default locale and time zone. A new formatter is built on each call.
     */
    @SuppressLint("SimpleDateFormat")
    private fun getFormattedPostageDate(postageDate: Long): String {
        val dateFormat = SimpleDateFormat("EEE, dd MMM")
        return dateFormat.format(Date(postageDate))
    }

    /**
     * Sorts the addresses with AddressFormatter's comparator and then maps each one to a row. The
     * row's addressUuid is the local uuid, but both delivery-estimate maps are keyed by
     * serverUuid. A missing key or map gives a null date or estimate.
     */
    fun getRecipients(
        listOfAddresses: List<AddressEntity>,
        stsCount: Int,
        deliveryEstimatesByAddressId: Map<String, DeliveryEstimate>? = null,
        initialDeliveryEstimate: Map<String, DeliveryEstimate>? = null
    )
            : List<CheckoutUiBlockAttributeData.RecipientsAttributesData> {
        val addressEntityComparator = AddressFormatter().addressEntityComparator
        return listOfAddresses
            .sortedWith(addressEntityComparator)
            .map {
                if (it == null) {
                    return@map CheckoutUiBlockAttributeData.RecipientsAttributesData(
                        title = appContext.getString(R.string.checkout_recipient_empty_title),
                        iconImageResource = R.drawable.ic_person_placeholder,
                        subtitle = appContext.getString(R.string.checkout_recipient_empty_subtitle)
                    )
                }

                // Home addresses get the home icon and the "yourself" title; any other address
                // gets the person placeholder and the recipient's name.
                return@map CheckoutUiBlockAttributeData.RecipientsAttributesData(
                    title = getRecipientNameFormatted(it, stsCount),
                    iconImageResource = if (it.isHomeAddress()) R.drawable.ic_address_book_home else R.drawable.ic_person_placeholder,
                    subtitle = getAddressFormattedSingleLine(it),
                    addressUuid = it.uuid,
                    initialDeliveryDate = initialDeliveryEstimate?.get(it.serverUuid)?.deliveryDate,
                    deliveryEstimation = deliveryEstimatesByAddressId?.get(it.serverUuid)
                )
            }
    }

    /**
     * For the home address it returns the "yourself" string with the send-to-self count in
     * brackets when positive. For example, stsCount 3 gives the string followed by " (3)".
     * Otherwise it returns the first and last names.
     */
    private fun getRecipientNameFormatted(address: AddressEntity, stsCount: Int): String {
        return if (address.isHomeAddress()) {
            appContext.getString(R.string.checkout_recipient_yourself) + if (stsCount > 0) " ($stsCount)" else ""
        } else {
            val addressFormatted = StringBuilder()
            if (!TextUtils.isEmpty(address.firstName)) addressFormatted.append(address.firstName)
            // The space is added only together with a last name. So a first name alone has no
            // trailing space, while a last name alone starts with a space, as in " Surname".
            if (!TextUtils.isEmpty(address.lastName)) addressFormatted.append(" ")
                .append(address.lastName)
            addressFormatted.toString()
        }
    }

    /**
     * Joins the parts in a fixed order with the separators shown and skips empty fields. For
     * example, line1 "1 High St", town "Town" and postcode "AB1" with no state or country give "1
     * High St Town, AB1".
     */
    private fun getAddressFormattedSingleLine(address: AddressEntity): String {
        val addressFormatted = StringBuilder()
        if (!TextUtils.isEmpty(address.line1)) addressFormatted.append(address.line1).append(" ")
        if (!TextUtils.isEmpty(address.line2)) addressFormatted.append(address.line2).append(" ")
        if (!TextUtils.isEmpty(address.town)) addressFormatted.append(address.town).append(", ")
        if (!TextUtils.isEmpty(address.state)) addressFormatted.append(address.state).append(", ")
        // The country name is looked up only for a positive countryId and is followed by a space
        // before the postcode.
        if (address.countryId > 0) addressFormatted.append(
            CountryDataManager.getCountryName(address.countryId)
        ).append(" ")
        if (!TextUtils.isEmpty(address.postcode)) addressFormatted.append(address.postcode)
        return addressFormatted.toString()
    }

    /**
     * Only two labels are possible: "ORDER NOW" when nothing is owed, otherwise "PAY NOW".
     */
    fun getPaymentCtaText(data: CheckoutPaymentData): String = if (data.noNeedToPay()) "ORDER NOW"
    else "PAY NOW"

    /**
     * Returns an empty string whenever a payment is required.
     */
    fun getPayPalPaymentCtaText(data: CheckoutPaymentData): String {
        return if (data.noNeedToPay()) "ORDER NOW"
        else ""
    }

    /**
     * Same rule as the PayPal label: "ORDER NOW" when nothing is owed, otherwise empty.
     */
    fun getGPayPaymentCtaText(data: CheckoutPaymentData): String {
        return if (data.noNeedToPay()) "ORDER NOW"
        else ""
    }

    /**
     * Keeps only up-sells that carry an AboutYourOrder block, orders them with
     * AboutOrderUpSellComparator and maps each to a row built from its first AboutYourOrder block.
     * Each row also stores its source up-sell in upSellData.
     */
    fun getAboutOrderUpSellAttributes(upSells: List<UpSellData>): List<CheckoutUiBlockAttributeData.AboutOrderAttributesData> {
        return upSells
            .filter { it.blockUi.any { it is UpSellData.UiData.AboutYourOrder } }
            .sortedWith(AboutOrderUpSellComparator())
            .map {
                // The filter above guarantees a matching block. The null fallbacks below therefore
                // only apply to individual fields left unset on that block.
                val uiData =
                    it.blockUi.firstOrNull { it is UpSellData.UiData.AboutYourOrder } as? UpSellData.UiData.AboutYourOrder
                CheckoutUiBlockAttributeData.AboutOrderAttributesData(
                    title = uiData?.title ?: "",
                    iconImageResource = uiData?.iconImageResource ?: 0,
                    iconImageUrl = uiData?.iconImageUrl ?: "",
                    subtitle = uiData?.subtitle ?: "",
                    ctaText = uiData?.ctaText ?: "",
                    infoBannerText = uiData?.infoText ?: "",
                    infoBannerIcon = uiData?.infoIconImageResource ?: 0
                ).apply { upSellData = it }
            }

    }

    /**
     * Maps each AboutOrderAttributes case to a title, icon and optional subtitle. All five Custom*
     * cases share the membership/card subtitle and the purple crown-lock premium icon. The
     * envelope, pack, colour and size cases take their values from the attribute's own fields.
     */
    fun getAboutOrderAttribute(aboutOrderAttributes: AboutOrderAttributes): CheckoutUiBlockAttributeData.AboutOrderAttributesData {
        // The when is exhaustive over the sealed class, so a new AboutOrderAttributes subclass
        // needs a branch here before this compiles.
        return when (aboutOrderAttributes) {
            is AboutOrderAttributes.CustomStampAttribute -> CheckoutUiBlockAttributeData.AboutOrderAttributesData(
                title = appContext.getString(R.string.checkout_about_order_custom_stamp),
                iconImageResource = R.drawable.ic_checkout_about_order_custom_stamp,
                subtitle = getAttributeSubtitle(),
                premiumIconImageResource = R.drawable.ic_crown_lock_purple
            )
            is AboutOrderAttributes.CustomMapAttribute -> CheckoutUiBlockAttributeData.AboutOrderAttributesData(
                title = appContext.getString(R.string.checkout_about_order_custom_map),
                iconImageResource = R.drawable.ic_checkout_about_order_maps,
                subtitle = getAttributeSubtitle(),
                premiumIconImageResource = R.drawable.ic_crown_lock_purple
            )
            is AboutOrderAttributes.CustomTextAttribute -> CheckoutUiBlockAttributeData.AboutOrderAttributesData(
                title = appContext.getString(R.string.checkout_about_order_custom_text),
                iconImageResource = R.drawable.ic_checkout_about_order_custom_text,
                subtitle = getAttributeSubtitle(),
                premiumIconImageResource = R.drawable.ic_crown_lock_purple
            )
            is AboutOrderAttributes.CustomStickerAttribute -> CheckoutUiBlockAttributeData.AboutOrderAttributesData(
                title = appContext.getString(R.string.checkout_about_order_custom_sticker),
                iconImageResource = R.drawable.ic_checkout_about_order_custom_sticker,
                subtitle = getAttributeSubtitle(),
                premiumIconImageResource = R.drawable.ic_crown_lock_purple
            )
            is AboutOrderAttributes.CustomFilterAttribute -> CheckoutUiBlockAttributeData.AboutOrderAttributesData(
                title = appContext.getString(R.string.checkout_about_order_custom_filter),
                iconImageResource = R.drawable.ic_checkout_about_order_custom_filter,
                subtitle = getAttributeSubtitle(),
                premiumIconImageResource = R.drawable.ic_crown_lock_purple
            )
            is AboutOrderAttributes.GCPackEnvelopeAttribute -> CheckoutUiBlockAttributeData.AboutOrderAttributesData(
                title = appContext.getString(R.string.checkout_about_order_gcpack_envelope),
                iconImageResource = R.drawable.ic_checkout_about_order_envelope
            )
            is AboutOrderAttributes.CardPackAttribute -> CheckoutUiBlockAttributeData.AboutOrderAttributesData(
                title = appContext.getString(
                    R.string.checkout_about_order_gcpack_card_count,
                    aboutOrderAttributes.cardCount
                ),
                iconImageResource = R.drawable.ic_checkout_about_order_gc_pack,
                subtitle = appContext.getString(
                    R.string.checkout_about_order_gcpack_discount,
                    aboutOrderAttributes.discountPercentage
                )
            )
            is AboutOrderAttributes.GCEnvelopeAttribute -> CheckoutUiBlockAttributeData.AboutOrderAttributesData(
                title = if (aboutOrderAttributes.isSingleCard)
                    appContext.getString(R.string.checkout_about_order_gc_envelope_single)
                else
                    appContext.getString(R.string.checkout_about_order_gc_envelope_multiple),
                iconImageResource = R.drawable.ic_checkout_about_order_envelope
            )
            is AboutOrderAttributes.InsideColorAttribute -> CheckoutUiBlockAttributeData.AboutOrderAttributesData(
                title = appContext.getString(
                    R.string.checkout_about_order_gc_inside_flap_color,
                    aboutOrderAttributes.insideColorHandle
                ),
                iconImageResource = R.drawable.ic_checkout_about_order_inside_colour
            )
            is AboutOrderAttributes.DimensAndFinishAttribute -> CheckoutUiBlockAttributeData.AboutOrderAttributesData(
                title =
                if (aboutOrderAttributes.userCountry.isUS())
                    when (aboutOrderAttributes.productType) {
                        "PC" -> appContext.getString(R.string.checkout_about_order_default_dimens_PC_US)
                        "GC" -> appContext.getString(R.string.checkout_about_order_default_dimens_GC_US)
                        "CARDPACK" -> appContext.getString(R.string.checkout_about_order_default_dimens_GC_US)
                        else -> ""
                    }
                else
                    when (aboutOrderAttributes.productType) {
                        "PC" -> appContext.getString(R.string.checkout_about_order_default_dimens_PC_UK_ROW)
                        "GC" -> appContext.getString(R.string.checkout_about_order_default_dimens_GC_UK_ROW)
                        "CARDPACK" -> appContext.getString(R.string.checkout_about_order_default_dimens_GC_UK_ROW)
                        else -> ""
                    },
                iconImageResource = R.drawable.ic_checkout_about_order_size,
                subtitle =
                when (aboutOrderAttributes.productType) {
                    "PC" -> appContext.getString(R.string.checkout_about_order_default_finish_PC)
                    "GC" -> appContext.getString(R.string.checkout_about_order_default_finish_GC)
                    "CARDPACK" -> appContext.getString(R.string.checkout_about_order_default_finish_GC)
                    else -> ""
                }
            )
        }
    }

    /**
     * Runs two suspending repository calls with runBlocking, blocking the calling thread until
     * both return. The membership wording wins if any of the three conditions holds; otherwise the
     * card wording is used. Each Custom* branch calls this separately.
     */
    private fun getAttributeSubtitle(): String {
        val isCustomizationFeaturesLocked =
            runBlocking { subscriptionRepositoryRefactored.experimentMembershipPremiumFeaturesLocked() }
        val hasActiveSubscription =
            runBlocking { subscriptionRepositoryRefactored.hasActiveSubscription() }

        return appContext.getString(
            if (hasActiveSubscription || isCustomizationFeaturesLocked || subscriptionRepository.hasLegderActivity)
                R.string.checkout_about_order_free_with_your_membership
            else
                R.string.checkout_about_order_free_with_your_card
        )
    }

    /**
     * Works in two modes. With a selected paid method, it returns a full up-sell whose costs are
     * scaled by the recipient count. Without one, it returns a single "Add" proposal built from
     * the first upgrade, or null when that list is null or empty.
     */
    fun getShipmentUpgradeUpSellData(
        shipmentMethodsUpgrades: List<ShipmentMethodUi>? = null,
        selectedPaidShipmentMethod: ShipmentMethodUi?,
        numOfRecipients: Int = 1,
        addedForGift: Boolean = false,
        flowerScheduledDeliveryData: PostageDateUseCase.FlowerScheduledDeliveryData? = null
    ): UpSellData? {
        // A selected method takes priority, so shipmentMethodsUpgrades is ignored entirely in this
        // branch.
        if (selectedPaidShipmentMethod != null) {
            // The per-recipient cost is multiplied by the number of recipients. For example, 1.50
            // for 3 recipients gives 4.50, and tax scales the same way.
            val totalCost =
                selectedPaidShipmentMethod.monetaryCost.multiply(BigDecimal.valueOf(numOfRecipients.toLong()))
            val taxCost =
                selectedPaidShipmentMethod.taxCost.multiply(BigDecimal.valueOf(numOfRecipients.toLong()))
            val cashCostData = CostCalculationUseCase.CashCostData(totalCost, taxCost)
            // autoAddedForGift records whether the gift flow added this method. getBlockUi uses
            // the same flag to leave out the removable AboutYourOrder block.
            return UpSellData(
                type = UpSellType.ShipmentMethod(autoAddedForGift = addedForGift),
                upSellHandle = selectedPaidShipmentMethod.typeHandle,
                blockUi = getBlockUi(
                    selectedPaidShipmentMethod,
                    numOfRecipients,
                    addedForGift,
                    flowerScheduledDeliveryData
                ),
                cashCostData = cashCostData
            )
        }
        // The count defaults to 1 when the list is null. In that case the map below also yields
        // null, so the count matters only for a non-empty list: 3 upgrades turn "{optionsSize}"
        // into "3".
        val optionsSize = shipmentMethodsUpgrades?.size ?: 1
        val upgradeTitle = "CHECKOUT_SHIPMENT_METHOD_UPGRADE_TITLE".translate()
            .replace("{optionsSize}", optionsSize.toString())
        // Builds a proposal for every upgrade but returns only the first. The proposals share the
        // same title, icon, background and "Add" label, and none of them sets cash cost data.
        return shipmentMethodsUpgrades?.map { shipmentMethodUi ->
            UpSellData(
                type = UpSellType.ShipmentMethod(),
                upSellHandle = shipmentMethodUi.typeHandle,
                blockUi = listOf(
                    UpSellData.UiData.PostageUpSell().apply {
                        title = upgradeTitle
                        iconImageResource = R.drawable.ic_missile
                        backgroundResource = R.drawable.rounded_rectangle_solid_teal_pale
                        ctaText = "Add"
                    }
                )
            )
        }?.firstOrNull()
    }

    /**
     * Builds the ordered blocks for a selected paid shipment method: PostageInfo, then
     * OrderSummary, then AboutYourOrder unless added for a gift, then the flower
     * scheduled-delivery proposal when it applies. Other methods here pick blocks out by type.
     */
    private fun getBlockUi(
        selectedPaidShipmentMethod: ShipmentMethodUi,
        numOfRecipients: Int,
        addedForGift: Boolean,
        flowerScheduledDeliveryData: PostageDateUseCase.FlowerScheduledDeliveryData? = null
    ): List<UpSellData.UiData> {
        val list = mutableListOf<UpSellData.UiData>()
        // A PostageInfo block with a non-blank subtitle replaces the computed day-range text in
        // getFormattedDeliveryEstimate.
        UpSellData.UiData.PostageInfo().apply {
            title = selectedPaidShipmentMethod.texts.postageTitle
            subtitle = selectedPaidShipmentMethod.texts.postageDesc
            iconImageResource = R.drawable.ic_signed_postage
            iconImageUrl = selectedPaidShipmentMethod.icon ?: ""
        }.also { list.add(it) }

        // The recipient count appears only for more than one recipient. For example, 2 recipients
        // turn "{recipientsCount}" into "2"; a single recipient gets an empty subtitle.
        val summarySubtitle =
            if (numOfRecipients > 1) {
                selectedPaidShipmentMethod.texts.summaryDesc.replace(
                    "{recipientsCount}",
                    numOfRecipients.toString()
                )
            } else ""

        // This block is what the order-summary builders filter on, so it gives the shipment its
        // own priced summary row.
        UpSellData.UiData.OrderSummary().apply {
            title = selectedPaidShipmentMethod.texts.summaryTitle
            subtitle = summarySubtitle
        }.also { list.add(it) }

        // Without this block, getAboutOrderUpSellAttributes skips the up-sell, so a method added
        // for a gift shows no "Remove" row.
        if (!addedForGift) {
            val aboutYourOrderSubtitle =
                if (numOfRecipients > 1) {
                    selectedPaidShipmentMethod.texts.aboutOrderDesc.replace(
                        "{recipientsCount}",
                        numOfRecipients.toString()
                    )
                } else ""
            UpSellData.UiData.AboutYourOrder().apply {
                title = selectedPaidShipmentMethod.texts.aboutOrderTitle
                subtitle = aboutYourOrderSubtitle
                iconImageResource = R.drawable.ic_signed_postage
                iconImageUrl = selectedPaidShipmentMethod.icon ?: ""
                ctaText = "Remove"
            }.also { list.add(it) }
        }

        // Offered only while the flower scheduled delivery is available and not yet added. Once it
        // is added, getCheckoutPostageDateAttributeData shows it in the postage block instead.
        if (flowerScheduledDeliveryData?.hasFlowerGift == true && flowerScheduledDeliveryData.isEnabled && flowerScheduledDeliveryData.isAdded.not()){
            // The scheduled date in milliseconds is passed to the block's constructor, so the
            // proposal carries the date it would schedule.
            UpSellData.UiData.PostageUpSell(flowerScheduledDeliveryData.dateInMilliseconds).apply {
                title = flowerScheduledDeliveryData.upsellTitle?.translate() ?: ""
                iconImageUrl = getFormattedIconUrl(flowerScheduledDeliveryData.iconImageName) ?: ""
                backgroundResource = R.drawable.rounded_rectangle_red
                ctaText = "postage_date_block_scheduled_delivery_propostion_cta_button_title".translate()
            }.also { list.add(it) }
        }

        return list
    }

    /**
     * A non-blank subtitle on the upgraded PostageInfo takes priority. Otherwise the UK or US
     * template is formatted with daysMin then daysMax, for example 2 and 4. The caller passes
     * hasAtLeastOneUKDelivery, so a single UK address selects the UK template.
     */
    private fun getFormattedDeliveryEstimate(
        upgradedShipmentMethod: UpSellData.UiData.PostageInfo?,
        deliveryEstimation: DeliveryEstimation,
        isUKDelivery: Boolean
    ): String {
        return upgradedShipmentMethod?.subtitle?.takeIf { it.isNotBlank() } ?: if (isUKDelivery) {
            appContext.getString(R.string.checkout_postage_date_delivery_estimate_uk)
                .format(deliveryEstimation.daysMin, deliveryEstimation.daysMax)
        } else {
            appContext.getString(R.string.checkout_postage_date_delivery_estimate_us)
                .format(deliveryEstimation.daysMin, deliveryEstimation.daysMax)
        }
    }

    /**
     * Builds the summary from CheckoutV2Data in a fixed order: products, product options, credit
     * pack, gift up-sells, one delivery row, sales tax, promo discount and finally the total. When
     * checkoutV2Data is null, every item list is empty and only the total row is added.
     */
    fun getCheckoutOrderSummaryV2(
        order: OrderEntity,
        data: CheckoutPaymentData
    ): List<CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData> {
        val list = mutableListOf<CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData>()

        val ZERO = BigDecimal.ZERO

        // Refreshes the shared membership flag so later helpers see the current plan.
        isUnlimitedMember = subscriptionRepositoryRefactored.isUnlimitedPlanMember()

        // Items are split by CartItemType. deliveryItems stays nullable so that a missing item
        // list produces no delivery row, and only the first credit up-sell is used.
        val salesTax = data.checkoutV2Data?.totalCostData?.totalMonetaryTax ?: ZERO
        val products = data.checkoutV2Data?.items?.filter { it.type is CartItemType.Product } ?: listOf()
        val productOptions = data.checkoutV2Data?.items?.filter { it.type is CartItemType.ProductOption } ?: listOf()
        val deliveryItems = data.checkoutV2Data?.items?.filter { it.type is CartItemType.Delivery }

        val creditUpsell =
            data.checkoutV2Data?.items?.firstOrNull { it.type is CartItemType.CreditUpsell }
        val giftUpsell = data.checkoutV2Data?.items?.filter { it.type is CartItemType.GiftUpsell } ?: listOf()

        // Each product row shows the order title with a credits suffix when credits cover it. For
        // example, 2 credits adds " (2 …)" from the credit_amount plural.
        for (product in products) {
            val dataTitle = getOrderSummaryDataTitle(order, product.quantity)
            val isenoughCreditsRes = product.costData.hasEnoughCredits
            val creditsCount = product.costData.totalCredits
            val titleDiscount =
                if (!isenoughCreditsRes || creditsCount <= 0)
                    ""
                else
                    " (" + getQuantityString(R.plurals.credit_amount, creditsCount, creditsCount) + ")"

            val title = dataTitle + titleDiscount

            // The price is shown only when there is no credit pack in the basket and the product's
            // credits fall short. In every other case the price column is blank.
            val cost = creditUpsell == null && product.costData.hasEnoughCredits.not()

            CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData(
                subscriptionRepositoryRefactored.changeToCardsIfRequired(title),
                0, 0, SpannableString(""), "",
                if (cost) getCurrencySymbol() + product.costData.priceWithoutTax else "",
                "", "", false, true, false, false, null
            ).also { list.add(it) }

        }

        // A handle of "CANVAS-GIFT-BOX" is labelled "Gift Box" and every other option is labelled
        // "Envelope Cost". Options paid in credits get a credits suffix and a blank price; the
        // rest show their price without tax.
        for (item in productOptions){
            val title = if(item.handle == "CANVAS-GIFT-BOX") "Gift Box" else "Envelope Cost"
            val creditsTitle = if(item.costData.totalCredits > 0) {
                " (" + getQuantityString(R.plurals.credit_amount, item.costData.totalCredits, item.costData.totalCredits) + ")"
            }else ""
            val fullTitle = title + creditsTitle

            val cost = if(item.costData.totalCredits > 0) "" else getCurrencySymbol() + item.costData.priceWithoutTax

            CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData(
                subscriptionRepositoryRefactored.changeToCardsIfRequired(fullTitle),
                0, 0, SpannableString(""), "",
                cost,
                "", "", false, true, false, false, null
            ).also { list.add(it) }
        }

        // The credit pack title is built from its credit count, for example "5 Credit pack", and
        // its price is shown without tax.
        creditUpsell?.run {
            val name = "${costData.totalCredits} Credit pack"
            CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData(
                subscriptionRepositoryRefactored.changeToCardsIfRequired(name),
                0, 0, SpannableString(""), "",
                getCurrencySymbol() + costData.priceWithoutTax,
                "", "", false, true, false, false, null
            ).also { list.add(it) }
        }

        // A gift with no name gets an empty title. Its price is shown without tax, like the other
        // item rows.
        giftUpsell.forEach { item ->
            CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData(
                item.name ?: "",
                0, 0, SpannableString(""), "",
                getCurrencySymbol() + item.costData.priceWithoutTax,
                "", "", false, true, false, false, null
            ).also { list.add(it) }
        }

        // Adds up the delivery prices without tax, starting from 0. For example, 1.20 and 0.80
        // give 2.00. The total is null when deliveryItems is null.
        val deliveryTotal = deliveryItems?.map { it.costData.priceWithoutTax }?.fold(BigDecimal.valueOf(0)) { previousTotal, item ->
            previousTotal + item
        }

        // All delivery items collapse into one "Delivery" row, which shows "FREE" when isZero
        // reports the sum as zero.
        if (!deliveryItems.isNullOrEmpty()){
            val title = "Delivery"
            val cost = if (deliveryTotal?.isZero() == true)
                "FREE"
            else
                getCurrencySymbol() + deliveryTotal
            CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData(
                title,
                0, 0, SpannableString(""), "",
                cost,
                "", "", false, true, false, false, null
            ).also { list.add(it) }
        }

        // The tax row appears only for a positive total tax, rounded with roundUp.
        if(salesTax > ZERO){
            val title = "CHECKOUT_ORDER_SUMMARY_SALES_TAX".translate()
            val cost = getCurrencySymbol() + salesTax.roundUp()
            CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData(
                title,
                0, 0, SpannableString(""), "",
                cost,
                "", "", false, true, false, false, null
            ).also { list.add(it) }
        }


        // A free-credits promo applies when the order costs 0 credits and freeCredits is positive;
        // it shows "-" and the credit plural. Otherwise a positive totalDiscount shows "-" and the
        // currency amount. When neither holds, discount is null and no row is added.
        data.checkoutV2Data?.promotion?.run {
            val discount = when {
                (isFreeCreditsPromo() && data.checkoutV2Data?.totalCostData?.totalCredits == 0 && (this.freeCredits ?: 0) > 0) -> {
                    "-" + resources.getQuantityString(R.plurals.credit_amount, this.freeCredits ?: 1, this.freeCredits)
                }
                else -> {
                    val totalDiscount = data.checkoutV2Data?.totalCostData?.totalDiscount ?: ZERO
                    if(totalDiscount > ZERO)
                    "-" + getCurrencySymbol() + data.checkoutV2Data?.totalCostData?.totalDiscount
                    else
                        null
                }
            }

            // This is the only row in this method that passes a colour, tn_green.
            discount?.run {
                CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData(
                    "Promo code discount",
                    0, 0, SpannableString(""), "",
                    subscriptionRepositoryRefactored.changeToCardsIfRequired(this),
                    "", "", false, true, false, false,
                    resources.getColor(R.color.tn_green)
                ).also { list.add(it)  }
            }

        }

        // The total row is always added last and is the only row here that passes true for the two
        // trailing boolean flags.
        val totalTitle = subscriptionRepositoryRefactored.changeToCardsIfRequired("CHECKOUT_ORDER_SUMMARY_TOTAL".translate())
        val total = getCurrencySymbol() + data.checkoutV2Data?.totalCostData?.totalMonetaryCost?.roundUp()

        CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData(
            totalTitle,
            0, 0, SpannableString(""), "",
            total,
            "", "", false, true, true, true, null
        ).also { list.add(it) }

        return list
    }

    /**
     * Builds the summary when credits cover the product. First comes the product row, then
     * up-sells that have an OrderSummary block, sorted by
     * CheckoutOrderSummaryEnoughCreditsComparator, then an optional tax row and the total, which
     * may be hidden.
     */
    fun getCheckoutOrderSummaryEnoughCreditsData(
        order: OrderEntity,
        data: CostCalculationUseCase.CostCalculationResult.EnoughCreditsResult
    ): List<CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData> {

        isUnlimitedMember = subscriptionRepositoryRefactored.isUnlimitedPlanMember()

        val list = mutableListOf<CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData>()

        val dataTitle = getOrderSummaryDataTitle(order, data.productCount)

        val productTitle = subscriptionRepositoryRefactored.changeToCardsIfRequired(dataTitle)

        // Unlimited members get a blank subtitle, line text, credit cost and tooltip. Everyone
        // else gets the crown subtitle, delivery type, credit cost and tooltip.
        val subtitle: Spannable = if (isUnlimitedMember) SpannableString("") else getEnoughCreditsSubtitle()

        // This requires a limited plan and enough credits. For example, 3 membership credits
        // against a cost of 2 gives true, while an unlimited member always gets false.
        val isEnoughCredits = !isUnlimitedMember && data.membershipCredits >= data.costInCredits

        val lineText = if (isUnlimitedMember) "" else getDeliveryTypeDescription(order)

        val lineCostCredits = if (isUnlimitedMember) "" else data.costInCredits.toString()

        val tooltipText = if (!isUnlimitedMember) getEnoughCreditsTooltip(order) else ""

        val checkOutOrderSummaryAttributeData = CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData(
            productTitle,
            0, 0,
            subtitle,
            lineText,
            lineCostCredits,
            "",
            tooltipText,
            isEnoughCredits,
            isUnlimitedMember,
            false, false, null
        )

        list.add(checkOutOrderSummaryAttributeData)

        // Adds up the tax of every listed up-sell as a side effect inside map. The list map
        // returns is discarded, and rows are appended in sorted order.
        var allUpsellsTaxFor = BigDecimal.ZERO

        data.upSellData.filter { it.blockUi.any { it is UpSellData.UiData.OrderSummary } }
            .sortedWith(CheckoutOrderSummaryEnoughCreditsComparator())
            .map {
                (it.blockUi.firstOrNull { it is UpSellData.UiData.OrderSummary } as? UpSellData.UiData.OrderSummary)
                    ?.let { orderSummary ->

                        allUpsellsTaxFor = allUpsellsTaxFor.add(it.cashCostData.taxCost)
                        // Each row shows the summary block's icon and the up-sell's actual cash
                        // cost rounded up. Its title and subtitle go through
                        // changeToCardsIfRequired.
                        CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData(
                            subscriptionRepositoryRefactored.changeToCardsIfRequired(orderSummary.title),
                            orderSummary.iconImageResource,
                            0, SpannableString(""),
                            subscriptionRepositoryRefactored.changeToCardsIfRequired(orderSummary.subtitle),
                            getCurrencySymbol() + it.cashCostData.actualCashCost.roundUp(),
                            "", "", false, true, false, false, null
                        ).also {
                            list.add(it)
                        }
                    }
            }

        // A zero tax sum adds no row. addOrderSummaryTax also drops the row when every up-sell is
        // of the Credits type.
        if (!allUpsellsTaxFor.isZero()) {
            addOrderSummaryTax(false, list, data, allUpsellsTaxFor)
        }

        // forceShow is false here, so the total is hidden when every up-sell is of the Credits
        // type, and also when there are no up-sells at all, because all() is true on an empty
        // list.
        addOrderSummaryTotal(order, false, list, data)

        return list
    }

    /**
     * Builds the summary when credits fall short. The product row shows "FREE", a credit cost or a
     * cash price. Then come up-sells with an OrderSummary block in their original order, a tax row
     * and a total that is always added.
     */
    fun getCheckoutOrderSummaryNotEnoughCreditsData(
        order: OrderEntity,
        data: CostCalculationUseCase.CostCalculationResult.NotEnoughCreditsResult
    ): List<CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData> {

        val list = mutableListOf<CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData>()

        // Blocks the calling thread on the suspending flag lookup. The first value of the pair is
        // read as the enabled flag and the second as an optional variant map.
        val freeCardFlagObj = runBlocking {
            freeCardFlag()
        }
        val freeCardFlagEnabled = freeCardFlagObj.first
        val freeCardFlagObjVariant = freeCardFlagObj.second
        // The variant's "summary_description" value is used as a translate() key and becomes the
        // line text when the flag is enabled.
        val freeCardVersionKey =
            freeCardFlagObjVariant?.let { it["summary_description"] as String }

        val summaryDescription = (freeCardVersionKey ?: "").translate()

        // Any Credits up-sell switches the product cost to a credit count and makes the row's
        // isTotalCost argument false.
        val hasCredits = data.upSellData.any { it.type is UpSellType.Credits }
        isUnlimitedMember = subscriptionRepositoryRefactored.isUnlimitedPlanMember()

        val dataTitle = getOrderSummaryDataTitle(order, data.productCount)

        val deliveryTypeDescription =
            if (freeCardFlagEnabled == true)
                summaryDescription
            else
                getDeliveryTypeDescription(order)

        // The enabled free-card flag takes priority with "FREE". Next comes the credit cost when a
        // credits up-sell exists, and otherwise the currency amount, which is not rounded here.
        val productCost =
            if (freeCardFlagEnabled == true) "FREE"
            else if (hasCredits) data.costInCredits.toString()
            else getCurrencySymbol() + data.cashCostData.actualCashCost

        val tooltipText = getEnoughCreditsTooltip(order)

        list.add(
            CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData(
                dataTitle,
                0, 0, SpannableString(""),
                deliveryTypeDescription,
                productCost,
                "",
                tooltipText,
                false,
                hasCredits.not(),
                false, false, null
            )
        )

        var allUpsellsTaxFor = BigDecimal.ZERO

        // The product's own tax is counted only when it is positive and no credits up-sell is
        // present; up-sell taxes are added below.
        if (data.cashCostData.taxCost > BigDecimal.ZERO && !hasCredits)
            allUpsellsTaxFor = allUpsellsTaxFor.add(data.cashCostData.taxCost)

        // Unlike the enough-credits builder, these rows are not sorted and their text does not go
        // through changeToCardsIfRequired.
        data.upSellData.filter { it.blockUi.any { it is UpSellData.UiData.OrderSummary } }
            .map {
                (it.blockUi.firstOrNull { it is UpSellData.UiData.OrderSummary } as? UpSellData.UiData.OrderSummary)
                    ?.let { orderSummary ->

                        allUpsellsTaxFor = allUpsellsTaxFor.add(it.cashCostData.taxCost)
                        CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData(
                            orderSummary.title,
                            0, 0, SpannableString(""),
                            orderSummary.subtitle,
                            getCurrencySymbol() + it.cashCostData.actualCashCost.roundUp(),
                            "", "", false, true, false, false, null
                        ).also {
                            list.add(it)
                        }
                    }
            }

        if (!allUpsellsTaxFor.isZero()) {
            // forceShow is true, so a non-zero tax always gets a row, even when every up-sell is
            // of the Credits type.
            addOrderSummaryTax(true, list, data, allUpsellsTaxFor)
        }

        // The total is forced to show. With the free-card flag on, it sums only the up-sells' cash
        // totals.
        addOrderSummaryTotal(
            order,
            true,
            list,
            data,
            freeCardFlagEnabled == true
        )

        return list
    }

    /**
     * Pairs an error-state summary carrying the estimate's checkoutErrors with a default
     * promo-code block. Loading, the membership view and the network-error flag are all off.
     */
    fun getCheckoutOrderSummaryError(
        costCalculationResult: CostCalculationUseCase.CostCalculationResult.EstimateErrorCheckoutV2
    ): Pair<CheckoutUiBlockData.CheckoutOrderSummaryData, CheckoutUiBlockData.CheckoutPromoCodeData> {
        val promoCodeData =
            CheckoutUiBlockData.CheckoutPromoCodeData()
        return Pair(
            CheckoutUiBlockData.CheckoutOrderSummaryData(
                isLoading = false, isError = true, showMembershipView = false, isMembership2024 = false,
                checkoutErrors = costCalculationResult.checkoutErrors,
                isNetworkConnectivityError = false
            )
            , promoCodeData
        )
    }

    /**
     * A postcard order uses the postcard plural with productCount. A card pack always uses the
     * pack plural with quantity 1, whatever productCount is. Other greeting-card orders use the
     * card plural. Any other order gives an empty title.
     */
    fun getOrderSummaryDataTitle(order: OrderEntity, productCount: Int): String {
        return when {
            order.isPostcardOrder() ->
                resources.getQuantityString(R.plurals.postcard_amount, productCount, productCount)
            order.isGreetingCardOrder() ->
                if (order.isCardPackOrder())
                    resources.getQuantityString(R.plurals.greeting_card_pack_amount, 1, 1)
                else
                    resources.getQuantityString(
                        R.plurals.greeting_card_amount,
                        productCount,
                        productCount
                    )
            else -> ""
        }
    }

    /**
     * A gift order gets no description. Otherwise the first-class string is used only when every
     * address has countryId 1, which includes an order with no addresses, because all() is true on
     * an empty list.
     */
    private fun getDeliveryTypeDescription(order: OrderEntity): String {
        val userAddresses = order.orderAddress
        val allUserAddressesInUK = userAddresses.all { it.countryId == 1 }
        return when {
            order.hasGift() -> ""
            allUserAddressesInUK -> resources.getString(R.string.checkout_delivery_first_class)
            else -> resources.getString(R.string.checkout_delivery_worldwide)
        }
    }

    private fun getEnoughCreditsTooltip(order: OrderEntity): String {
        // Only greeting cards that are not card packs get the greeting-card tooltip; postcards and
        // card packs both get the postcard tooltip.
        return if (order.isGreetingCardOrder() && !order.isCardPackOrder()) {
            resources.getString(R.string.checkout_credits_gc_tooltip)
        } else {
            resources.getString(R.string.checkout_credits_pc_tooltip)
        }
    }

    /**
     * The text ends in two spaces because getSpannableWithImage covers the last character with the
     * crown, leaving one space before it.
     */
    private fun getEnoughCreditsSubtitle(): Spannable {
        return getSpannableWithImage("Included in your membership  ", R.drawable.ic_crown)
    }

    /**
     * Places the drawable over the text's last character at a fixed 30×30 pixel size, aligned to
     * the baseline. The text must be non-empty and the drawable resource must resolve.
     */
    private fun getSpannableWithImage(text: String, icon: Int): Spannable {
        val spannable = SpannableString(text)
        val imgDrawable = ResourcesCompat.getDrawable(resources, icon, null)
        imgDrawable?.setBounds(0, 0, 30, 30)
        spannable.setSpan(
            ImageSpan(imgDrawable!!, ImageSpan.ALIGN_BASELINE),
            text.length - 1,
            text.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Appends the total row unless it is hidden. The row carries a credits-left line, a total cost
     * and a fixed explanatory text placed in the tooltip slot. Its isTotalCost flag is true when a
     * gift is present or the member is not unlimited.
     */
    private fun addOrderSummaryTotal(
        order: OrderEntity,
        forceShow: Boolean = false,
        attributes: MutableList<CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData>,
        data: CostCalculationUseCase.CostCalculationResult,
        isFreeCardEnabled: Boolean = false
    ) {
        // Hidden only when forceShow is false and every up-sell is of the Credits type, which
        // includes an empty up-sell list.
        val shouldHideTotalBlock =
            data.upSellData.all { it.type is UpSellType.Credits } && forceShow.not()
        if (shouldHideTotalBlock) return

        val creditsLeftAfterOrder = data.creditsLeftAfterOrder
        val creditLeftCopy = resources.getQuantityString(
            R.plurals.credit_amount,
            creditsLeftAfterOrder,
            creditsLeftAfterOrder
        )

        // Negative balances and unlimited members get no credits-left line. Otherwise the plural
        // replaces "{creditsCountCopy}", for example 4 gives the plural text for 4.
        val orderCreditsLeftCopy =
            if (creditsLeftAfterOrder < 0 || isUnlimitedMember)
                ""
            else
                "CHECKOUT_ORDER_SUMMARY_CREDITS_LEFT".translate()
                    .replace(
                        "{creditsCountCopy}",
                        creditLeftCopy
                    )

        val hasGift = data.upSellData.any { it.type is UpSellType.Gift }

        val titleTotal =
            subscriptionRepositoryRefactored.changeToCardsIfRequired("CHECKOUT_ORDER_SUMMARY_TOTAL".translate())

        val isTotalCost = hasGift || !isUnlimitedMember

        // The text depends only on whether the order is for greeting cards. It is hard-coded
        // English rather than a translated key.
        val total =
            if (order.isGreetingCardOrder())
                "This fee covers the cost of the envelope and postage."
            else "Your postcard is free! This fee covers postage."

        // When the free-card flag is on, data.totalCost is ignored and the up-sells' totalCashCost
        // values are summed instead. For example, 1.00 and 2.50 give 3.50, rounded with roundUp.
        val totalCostVal =
            if (isFreeCardEnabled) {
                var allCost = BigDecimal.ZERO
                data.upSellData.forEach {
                    allCost = allCost.add(it.cashCostData.totalCashCost)
                }
                getCurrencySymbol() + allCost.roundUp()
            } else {
                getCurrencySymbol() + data.totalCost.roundUp()
            }

        val checkOutOrderSummaryAttributeData = CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData(
            titleTotal,
            0, 0, SpannableString(""),
            subscriptionRepositoryRefactored.changeToCardsIfRequired(orderCreditsLeftCopy),
            totalCostVal,
            "",
            total,
            false,
            isTotalCost,
            true,
            false, null
        )

        attributes.add(checkOutOrderSummaryAttributeData)
    }

    /**
     * Appends a sales-tax row for the given amount using the same hide rule as the total: it is
     * skipped when forceShow is false and every up-sell is of the Credits type.
     */
    private fun addOrderSummaryTax(
        forceShow: Boolean = false,
        attributes: MutableList<CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData>,
        data: CostCalculationUseCase.CostCalculationResult,
        tax: BigDecimal
    ) {
        val shouldNotShowTax =
            data.upSellData.all { it.type is UpSellType.Credits } && forceShow.not()
        if (shouldNotShowTax) return

        val taxTitle =
            subscriptionRepositoryRefactored.changeToCardsIfRequired("CHECKOUT_ORDER_SUMMARY_SALES_TAX".translate())
        val taxAmount = getCurrencySymbol() + tax.roundUp()

        val checkOutOrderSummaryAttributeData = CheckoutUiBlockAttributeData.CheckoutOrderSummaryAttributeData(
            taxTitle,
            0, 0, SpannableString(""), "",
            taxAmount,
            "", "", false, true, false, false, null
        )
        attributes.add(checkOutOrderSummaryAttributeData)
    }

    /**
     * Currency.getInstance throws IllegalArgumentException for a code it does not know. The symbol
     * depends on the default locale: a currency may show its sign in one locale and its code in
     * another.
     */
    private fun getCurrencySymbol(): String =
        Currency.getInstance(accountManager.userCurrencyString).symbol

    /**
     * Converts the variant price with PriceUtils and sets tax to rate × price, building the
     * BigDecimal from the Float's string form. For example, a rate of 0.2 on 10.00 gives a tax of
     * 2.000 and a total of 12.000.
     */
    fun getGiftUpSellData(
        gift: GiftUi,
        salesTaxRate: Float
    ): UpSellData {
        val price = PriceUtils.convertToMonetaryPrice(gift.selectedVariant.price)
        val tax = BigDecimal(salesTaxRate.toString()).multiply(price)

        return UpSellData(
            type = UpSellType.Gift,
            name = gift.selectedVariant.brandName,
            upSellHandle = gift.selectedVariant.uuid,
            consumableUuid = gift.uuid,
            blockUi = listOf(
                UpSellData.UiData.AboutYourOrder().apply {
                    title = gift.selectedVariant.name
                    subtitle = gift.selectedVariant.brandName
                    iconImageResource = R.drawable.ic_gift
                    ctaText = "Remove"
                    // The tracked-delivery note and icon are added only when the variant's
                    // category contains "arena", ignoring case.
                    if (gift.selectedVariant.category.contains("arena", ignoreCase = true)) {
                        infoText = "CHECKOUT_TRACKED_DELIVERY_AVAILABLE".translate()
                        infoIconImageResource = R.drawable.ic_package_tracking
                    }
                },
                UpSellData.UiData.OrderSummary().apply {
                    title = gift.selectedVariant.name
                }
            ),
            cashCostData = CostCalculationUseCase.CashCostData(
                totalCashCost = price.add(tax),
                taxCost = tax
            )
        )
    }

    /**
     * Wraps a product option as a Gift-type up-sell named "Gift box". The handle falls back to
     * "GiftBox" and the consumable uuid to an empty string when optionUuid is null. It carries
     * only an OrderSummary block, so it gets no about-order row.
     */
    fun getProductOptionsUpSellData(productOption: ProductOptionEntity, salesTaxRate: Float): UpSellData {
        val price = PriceUtils.convertToMonetaryPrice(productOption.moneyCost)
        val tax = BigDecimal(salesTaxRate.toString()).multiply(price)

        return UpSellData(
            type = UpSellType.Gift,
            name = "Gift box",
            upSellHandle = productOption.optionUuid ?: "GiftBox",
            consumableUuid = productOption.optionUuid ?: "",
            requiredCredits = productOption.creditCost,
            blockUi = listOf(
                UpSellData.UiData.OrderSummary().apply {
                    title = "Gift box"
                }
            ),
            cashCostData = CostCalculationUseCase.CashCostData(
                totalCashCost = price.add(tax),
                taxCost = tax
            )
        )
    }

    /**
     * Asks for confirmation before removal, with the gift's name inserted into the description
     * resource.
     */
    fun getGiftRemovalQuestionDialogData(giftName: String): DialogData {
        return DialogData(
            title = resources.getString(R.string.remove_gift_question_title),
            positiveCta = resources.getString(R.string.yes),
            negativeCta = resources.getString(R.string.no_thanks_normal),
            description = resources.getString(R.string.remove_gift_question_description, giftName)
        )
    }

    /**
     * Shows the removed gift's name directly as the description, with the tick icon.
     */
    fun getGiftRemovedDialogData(giftName: String): DialogData {
        return DialogData(
            icon = R.drawable.ic_circled_tick,
            title = resources.getString(R.string.removed_gift_title),
            description = giftName,
            positiveCta = resources.getString(R.string.removed_gift_cta)
        )
    }

    /**
     * Shown when a gift is removed while a credits up-sell stays in the basket, so the credits now
     * cover the whole order.
     */
    fun getGiftRemovedCreatedDeemedWorthAllCreditsDialogData(): DialogData {
        return DialogData(
            icon = R.drawable.ic_circled_tick,
            title = resources.getString(R.string.removed_gift_title),
            description = "Your credits now cover your whole order.",
            positiveCta = resources.getString(R.string.removed_gift_cta)
        )
    }

    /**
     * Uses the same tick icon and confirm label as the removal dialogs, with replace-specific
     * title and description.
     */
    fun getGiftReplacedDialogData(): DialogData {
        return DialogData(
            icon = R.drawable.ic_circled_tick,
            title = resources.getString(R.string.replaced_gift_title),
            description = resources.getString(R.string.replaced_gift_desc),
            positiveCta = resources.getString(R.string.removed_gift_cta)
        )
    }

    /**
     * The title and description are passed as literal key strings; no translation happens here.
     */
    fun getTrackedDeliveryRemovedWhenGiftAddedDialogData(): DialogData {
        return DialogData(
            title = "delivery_option_removed_alert_text",
            description = "delivery_option_removed_by_gift_alert_description",
            positiveCta = resources.getString(R.string.removed_gift_cta)
        )
    }

    /**
     * Dialog shown when removing a gift also drops its scheduled postage; it has only an OK
     * button.
     */
    fun getGiftScheduledPostageRemoved(): DialogData {
        return DialogData(
            title = resources.getString(R.string.remove_gift_scheduled_postage_title),
            description = resources.getString(R.string.remove_gift_scheduled_postage_description),
            positiveCta = resources.getString(R.string.base_ok)
        )
    }

    /**
     * Builds the key from the first matching region flag, checked in the order US, UK, CA, AUS,
     * EU, with ROW as the fallback, followed by the product type. For example, a UK user with "GC"
     * gets "single_card_purchase_perc_UK_GC".
     */
    fun getMembershipViewText(productType: String): String {
        val titlePart = "single_card_purchase_perc_" + when {
            accountManager.isUSUser -> "US"
            accountManager.isUkUser -> "UK"
            accountManager.isCanadaUser -> "CA"
            accountManager.isAuUser -> "AUS"
            accountManager.isEuUser -> "EU"
            else -> "ROW"
        } + "_${productType}"

        // an untranslated key still contains underscores, so nothing is shown then
        val titlePercentage = titlePart
            .translate()
            .takeIf { !it.contains("_") } ?: ""

        // When the key has no translation, the sentence ends with "save " and nothing after it.
        return "Become a member and save $titlePercentage"
    }

    /**
     * Only the first error's code is checked. The listed codes map to three fixed messages, and
     * any other code, an empty list or a null list gives null.
     */
    fun getPromotionErrorMessage(errors: List<EstimateError>?): String? {
        return when (errors?.firstOrNull()?.code) {
            1006, 1007, 1009, 1010 -> "Hmm, it looks like that promo code is invalid"
            1008 -> "Oh no! That promo code is only valid for gifts"
            1011, 1012, 1013,1014,1015,1016,1017,1018,1019,1020 -> "Promotion is invalid"
            else -> null
        }
    }

    /**
     * Inputs for getAboutOrderAttribute. The objects carry no data, while the data classes supply
     * the values formatted into the titles and subtitles.
     */
    sealed class AboutOrderAttributes {
        object CustomStampAttribute : AboutOrderAttributes()
        object CustomMapAttribute : AboutOrderAttributes()
        object CustomTextAttribute : AboutOrderAttributes()
        object CustomStickerAttribute : AboutOrderAttributes()
        object CustomFilterAttribute : AboutOrderAttributes()
        object GCPackEnvelopeAttribute : AboutOrderAttributes()
        /**
         * The card count goes into the pack title and the discount percentage into its subtitle.
         */
        data class CardPackAttribute(val cardCount: Int, val discountPercentage: Int) :
            AboutOrderAttributes()

        /**
         * Chooses between the single-envelope and multiple-envelope titles.
         */
        data class GCEnvelopeAttribute(val isSingleCard: Boolean) : AboutOrderAttributes()
        /**
         * The handle is inserted as-is into the inside-flap colour title.
         */
        data class InsideColorAttribute(val insideColorHandle: String) : AboutOrderAttributes()

        /**
         * productType is matched against "PC", "GC" and "CARDPACK", and CARDPACK reuses the GC
         * strings. Any other value gives an empty title and subtitle. Only the dimensions depend
         * on whether userCountry is the US; the finish text does not.
         */
        data class DimensAndFinishAttribute(
            val userCountry: Country,
            val productType: String
        ) : AboutOrderAttributes()
    }


}
