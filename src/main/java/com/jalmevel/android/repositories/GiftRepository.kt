/*
 * Reads gifting feature flags and fetches gift content over the network, adding delivery and
 * sender details to each request. Boolean flags come from getBoolVariant; string flags with config
 * fall back to the flag's default and no config map when the wrapper returns null. Each network
 * call resolves a delivery address through getDeliveryDetails, builds a request body, fills in the
 * sender fields, then hands the body to GiftContentHttp. Gift tags and recommendations are kept in
 * public mutable fields on this instance and reused while they hold non-empty data.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.database.entities.AddressEntity
import com.jalmevel.android.modules.database.entities.OrderEntity
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.requests.gift.ApiGiftContentBody
import com.jalmevel.android.modules.network.data.requests.gift.ApiGiftRecommendationsBody
import com.jalmevel.android.modules.network.data.responses.gift.ApiGiftDetailsResponse
import com.jalmevel.android.modules.network.data.responses.gift.ApiGiftTag
import com.jalmevel.android.modules.network.data.responses.gift.ApiGiftsContent
import com.jalmevel.android.modules.network.http.GiftContentHttp
import com.jalmevel.android.objecttypes.account.States
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The injector provides one instance per component, so the two cache fields below are shared by
 * every caller that receives it.
 */
@Singleton
class GiftRepository @Inject constructor(
    private val http: GiftContentHttp,
    private val accountManager: TNAccountManager
) {

    suspend fun isGiftingEnabled(): Boolean {
        val flag = FeatureFlags.Gifting
        return FeatureFlagWrapperFactory.getWrapper().getBoolVariant(flag.key, flag.default, flag.type)
    }

    suspend fun isGiftTagsEnabled(): Boolean {
        val flag = FeatureFlags.GiftTags
        return FeatureFlagWrapperFactory.getWrapper().getBoolVariant(flag.key, flag.default, flag.type)
    }

    suspend fun isGiftingProhibitedToCurrentRecipients(): Boolean {
        val flag = FeatureFlags.GiftingToCurrentRecipients
        return FeatureFlagWrapperFactory.getWrapper().getBoolVariant(flag.key, flag.default, flag.type)
    }

    /**
     * Returns the variant name with its optional config map; a null from the wrapper becomes
     * (flag.default, null).
     */
    suspend fun getGiftsOnCheckoutConfig(): Pair<String, Map<*, *>?> {
        val flag = FeatureFlags.GiftsOnCheckout
        return FeatureFlagWrapperFactory.getWrapper().getStringVariantWithConfig(flag.key, flag.default, flag.type)
            ?: (flag.default to null)
    }

    suspend fun getFlowersScheduledDeliveryWithConfig(): Pair<String, Map<*, *>?> {
        val flag = FeatureFlags.FlowersScheduledDelivery
        return FeatureFlagWrapperFactory.getWrapper().getStringVariantWithConfig(flag.key, flag.default, flag.type)
            ?: (flag.default to null)
    }

    suspend fun getFlowerShopWithConfig(): Pair<String, Map<*, *>?> {
        val flag = FeatureFlags.FlowerShop
        return FeatureFlagWrapperFactory.getWrapper().getStringVariantWithConfig(flag.key, flag.default, flag.type)
            ?: (flag.default to null)
    }

    suspend fun getFlowerShopBannerWithConfig(): Pair<String, Map<*, *>?> {
        val flag = FeatureFlags.FlowerShopInfoBanner
        return FeatureFlagWrapperFactory.getWrapper().getStringVariantWithConfig(flag.key, flag.default, flag.type)
            ?: (flag.default to null)
    }

    suspend fun isGiftingForSignUpUserEnabled(): Boolean {
        val flag = FeatureFlags.GiftingSignUpUser
        return FeatureFlagWrapperFactory.getWrapper().getBoolVariant(flag.key, flag.default, flag.type)
    }

    /**
     * Returns a variant and config pair rather than a Boolean, using the same fallback as the
     * other config getters.
     */
    suspend fun isGiftingProductFowEnabled(): Pair<String, Map<*, *>?> {
        val flag = FeatureFlags.GiftingScreenInProductFlow
        return FeatureFlagWrapperFactory.getWrapper().getStringVariantWithConfig(flag.key, flag.default, flag.type)
            ?: (flag.default to null)
    }

    suspend fun isGiftRecommendationEnabled(): Boolean {
        val flag = FeatureFlags.GiftRecommendation
        return FeatureFlagWrapperFactory.getWrapper().getBoolVariant(flag.key, flag.default, flag.type)
    }

    /**
     * Reads the GiftRecommendation key as a string variant, not as a boolean; "pandora" is both
     * the default passed in and the value used when the wrapper returns null.
     */
    suspend fun giftRecommendationAlgorithm(): String {
        val flag = FeatureFlags.GiftRecommendation
        return FeatureFlagWrapperFactory.getWrapper().getStringVariant(flag.key, "pandora", flag.type) ?: "pandora"
    }

    suspend fun getTagCategoriesWithConfig(): Pair<String, Map<*, *>?> {
        val flag = FeatureFlags.GiftCategories
        return FeatureFlagWrapperFactory.getWrapper().getStringVariantWithConfig(flag.key, flag.default, flag.type)
            ?: (flag.default to null)
    }

    suspend fun isRelatedGiftsEnabled(): Boolean {
        val flag = FeatureFlags.RelatedGifts
        return FeatureFlagWrapperFactory.getWrapper().getBoolVariant(flag.key, flag.default, flag.type)
    }

    suspend fun isGiftPostageDateEnabled(): Boolean {
        val flag = FeatureFlags.GiftPostageDate
        return FeatureFlagWrapperFactory.getWrapper().getBoolVariant(flag.key, flag.default, flag.type)
    }

    /**
     * Mutates the given body in place, so it has to run before the body is sent. String
     * interpolation turns the billing country id into text.
     */
    private fun addSenderInfo(apiGiftContentBody: ApiGiftContentBody) {
        apiGiftContentBody.apply {
            senderCountryId = "${accountManager.userBillingCountryId}"
            senderPostcode = accountManager.userBillingZipCode
            userId = accountManager.userUUID
        }
    }

    /**
     * An address is chosen in order: the order's first address, then recipientAddress, then none.
     * For example, an order with an empty address list plus a recipient address uses the recipient
     * address.
     */
    private fun getDeliveryDetails(
        order: OrderEntity? = null,
        recipientAddress: AddressEntity? = null
    ): DeliveryAddressInfo {
        val orderAddress = order?.orderAddress?.firstOrNull() ?: recipientAddress
        // The state name is looked up in States; a name that isn't found, or a code that
        // nullIfEmpty turns to null, leaves stateCode null.
        val stateCode = orderAddress?.state?.let {
            val state = States.getStateByName(it)
            state?.code?.nullIfEmpty()
        }

        // The billing country is used only when no address was found at all; a found address with
        // a null countryId still gives a null country.
        return DeliveryAddressInfo(
            countryId = if (orderAddress != null) orderAddress.countryId else accountManager.userBillingCountryId,
            stateCode = stateCode,
            postcode = orderAddress?.postcode
        )
    }

    /**
     * Callers destructure this in the order countryId, stateCode, postcode. Its generated equals
     * and hashCode also feed the recommendation cache key.
     */
    data class DeliveryAddressInfo(
        val countryId: Int?,
        val stateCode: String?,
        val postcode: String?
    )

    suspend fun getSuggestedGifts(
        giftId: String,
        order: OrderEntity?
    ): Data<ApiGiftDetailsResponse> {
        /**
         * No recipient address is passed here, so only the order's address or the billing country
         * can apply.
         */
        val (countryId, stateCode, postcode) = getDeliveryDetails(order)
        /**
         * giftId is sent both as the call argument and as giftId in the body.
         */
        return http.getSuggestedGifts(
            giftId = giftId,
            ApiGiftContentBody(
                deliveryCountryId = countryId,
                deliveryState = stateCode,
                deliveryPostcode = postcode,
                giftId = giftId
            ).also { addSenderInfo(it) }
        )
    }

    suspend fun getGiftsForTag(
        giftTagId: String,
        order: OrderEntity?
    ): Data<ApiGiftsContent> {
        val (countryId, stateCode, postcode) = getDeliveryDetails(order)
        // Always asks for page 1 with 100 items, so at most 100 gifts are returned for a tag.
        return http.getGiftsForTag(
            ApiGiftContentBody(
                deliveryCountryId = countryId,
                deliveryState = stateCode,
                deliveryPostcode = postcode,
                page = "1",
                perPage = 100.toString(),
                tag = giftTagId
            ).also { addSenderInfo(it) }
        )
    }

    suspend fun getGiftDetails(
        giftId: String,
        order: OrderEntity?
    ): Data<ApiGiftDetailsResponse> {
        val (countryId, stateCode, postcode) = getDeliveryDetails(order)
        return http.getGiftDetails(
            giftId = giftId,
            ApiGiftContentBody(
                deliveryCountryId = countryId,
                deliveryState = stateCode,
                deliveryPostcode = postcode,
                giftId = giftId
            ).also { addSenderInfo(it) }
        )
    }

    suspend fun getGiftContent(
        cursor: String,
        pageSize: Int,
        giftTagId: String? = null,
        order: OrderEntity? = null,
        address: AddressEntity? = null
    ): Data<ApiGiftsContent> {
        // This is the only fetch that accepts a separate address; it is used only when the order
        // has no first address.
        val (countryId, stateCode, postcode) = getDeliveryDetails(order, address)
        return http.getGiftContent(
            ApiGiftContentBody(
                deliveryCountryId = countryId,
                deliveryState = stateCode,
                deliveryPostcode = postcode,
                perPage = pageSize.toString(),
                cursor = cursor,
                tag = giftTagId
            ).also { addSenderInfo(it) }
        )
    }

    /**
     * Public and mutable, so other code can read it or reset it to force a fresh fetch.
     */
    var cachedGiftTags: Data<List<ApiGiftTag>>? = null

    suspend fun getGiftTags(
        order: OrderEntity?
    ): Data<List<ApiGiftTag>> {
        val cached = cachedGiftTags
        // The cached list is returned whatever order is passed, even when that order's delivery
        // details differ from the ones used for the first fetch.
        if (cached?.dataResult?.isNotEmpty() == true) return cached
        val (countryId, stateCode, postcode) = getDeliveryDetails(order)
        return http.getGiftTags(
            ApiGiftContentBody(
                deliveryCountryId = countryId,
                deliveryState = stateCode,
                deliveryPostcode = postcode,
                page = "1",
                perPage = "10"
            ).also { addSenderInfo(it) }
        ).also { cachedGiftTags = it }
    }

    // Keyed by the hash of the request body as passed in, before delivery and sender info are set,
    // together with the order's delivery details
    var cachedRecommendations: Pair<Int, Data<ApiGiftsContent>>? = null

    suspend fun getGiftsRecommendations(
        orderContent: ApiGiftRecommendationsBody,
        order: OrderEntity
    ): Data<ApiGiftsContent> {
        // Combines the body's hash with the resolved delivery details. Two calls with an equal
        // body hash and equal delivery details produce the same key, and the second call returns
        // the stored response without a network call.
        val orderContentKey = (orderContent.hashCode() to getDeliveryDetails(order)).hashCode()
        // The return inside let exits the whole function on a cache hit.
        cachedRecommendations
            ?.takeIf { it.first == orderContentKey }
            ?.let { cachedResultPair ->
                return cachedResultPair.second
            }

        // apply changes the caller's body object itself; the delivery and sender fields are set
        // inline because this body type is not the one addSenderInfo takes.
        val result = orderContent.apply {
            // getDeliveryDetails runs a second time here, with the same inputs as in the cache
            // key.
            val (countryId, stateCode, postcode) = getDeliveryDetails(order)
            deliveryCountryId = countryId
            deliveryState = stateCode
            deliveryPostcode = postcode
            page = "1"
            // Recommendations are fetched as one page of 20.
            perPage = 20.toString()
            senderCountryId = "${accountManager.userBillingCountryId}"
            senderPostcode = accountManager.userBillingZipCode
            userId = accountManager.userUUID
        }.let { http.getGiftRecommendations(it) }

        // Only a response with a non-empty gift list is cached, so an empty or failed result is
        // fetched again on the next call.
        if (result.dataResult?.gifts?.isNotEmpty() == true) {
            cachedRecommendations = Pair(orderContentKey, result)
        }
        return result
    }
}
