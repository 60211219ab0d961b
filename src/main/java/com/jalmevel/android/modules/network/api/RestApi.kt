/*
 * Declares the Retrofit service interface that the network layer uses to reach its backend and a
 * few outside hosts. Each method is a request template: its annotations give the HTTP method,
 * path, query, body and headers, and the proxy from Retrofit.create builds the call. Older
 * endpoints return an RxJava Single of Response, and newer ones are suspend functions returning
 * Response. In both styles an HTTP error status arrives as a Response with isSuccessful false;
 * only transport or conversion failures become errors. The API version is picked per call through
 * an Accept header taken from the companion constants, and several GETs also send a SessionCache
 * header with the value get or refresh.
 */
package com.jalmevel.android.modules.network.api

import com.jalmevel.android.modules.network.data.entities.address.ApiAddress
import com.jalmevel.android.modules.network.data.entities.analytics.ApiAnalyticEvents
import com.jalmevel.android.modules.network.data.entities.device.ApiDevice
import com.jalmevel.android.modules.network.data.entities.user.ApiUser
import com.jalmevel.android.modules.network.data.entities.user.ApiUserCreditLog
import com.jalmevel.android.modules.network.data.requests.ApiPatchRequestBody
import com.jalmevel.android.modules.network.data.requests.address.ApiAddressEventUpdateBody
import com.jalmevel.android.modules.network.data.requests.address.ApiAddressLookupBody
import com.jalmevel.android.modules.network.data.requests.assets.ImageUploadUrlsRequest
import com.jalmevel.android.modules.network.data.requests.checkout.ApiCheckoutCompleteBody
import com.jalmevel.android.modules.network.data.requests.order.ApiOrderBody
import com.jalmevel.android.modules.network.data.requests.checkout.ApiCheckoutEstimateBody
import com.jalmevel.android.modules.network.data.requests.gift.ApiGiftContentBody
import com.jalmevel.android.modules.network.data.requests.gift.ApiGiftRecommendationsBody
import com.jalmevel.android.modules.network.data.requests.in_app_cancellation.ApiInAppCancellationRequest
import com.jalmevel.android.modules.network.data.requests.membership.ApiMembershipRequest
import com.jalmevel.android.modules.network.data.requests.payments.ApiPaymentTransactionReqBody
import com.jalmevel.android.modules.network.data.requests.tax.ApiSalesTaxRatesRequest
import com.jalmevel.android.modules.network.data.requests.user.ApiCalculateTopUpRequest
import com.jalmevel.android.modules.network.data.requests.user.ApiChangePasswordRequest
import com.jalmevel.android.modules.network.data.requests.user.ApiUserPermissions
import com.jalmevel.android.modules.network.data.responses.address.AddressEventUpdateResponse
import com.jalmevel.android.modules.network.data.responses.address.AddressResponse
import com.jalmevel.android.modules.network.data.responses.address.AddressUpdateResponse
import com.jalmevel.android.modules.network.data.responses.address.AddressesResponse
import com.jalmevel.android.modules.network.data.responses.address_search.AddressRetrievalResult
import com.jalmevel.android.modules.network.data.responses.address_search.AddressSearchResults
import com.jalmevel.android.modules.network.data.responses.assets.ApiContentTagsResponse
import com.jalmevel.android.modules.network.data.responses.assets.IllustrationsResponse
import com.jalmevel.android.modules.network.data.responses.assets.ImageUploadUrlsResponse
import com.jalmevel.android.modules.network.data.responses.assets.RecommendedThemesResponse
import com.jalmevel.android.modules.network.data.responses.assets.StickersResponse
import com.jalmevel.android.modules.network.data.responses.assets.TemplatesResponse
import com.jalmevel.android.modules.network.data.responses.assets.ThemesResponse
import com.jalmevel.android.modules.network.data.responses.bundle.BundlesResponse
import com.jalmevel.android.modules.network.data.responses.checkout.ApiCheckoutEstimateResponse
import com.jalmevel.android.modules.network.data.responses.components.ApiUserComponentsResponse
import com.jalmevel.android.modules.network.data.responses.device.DeviceResponse
import com.jalmevel.android.modules.network.data.responses.experiment.ExperimentsResponse
import com.jalmevel.android.modules.network.data.responses.gift.ApiGiftDetailsResponse
import com.jalmevel.android.modules.network.data.responses.gift.ApiGiftsContent
import com.jalmevel.android.modules.network.data.responses.in_app_cancellation.ApiInAppCancellationResponse
import com.jalmevel.android.modules.network.data.responses.in_app_cancellation.MembershipCancellationParamsResponse
import com.jalmevel.android.modules.network.data.responses.membership.ApiChangePlanCostsResponse
import com.jalmevel.android.modules.network.data.responses.membership.ApiMembershipPaymentFailureResponse
import com.jalmevel.android.modules.network.data.responses.membership.ApiMembershipPlansResponse
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembershipBasicResponse
import com.jalmevel.android.modules.network.data.responses.membership.ApiUserMembershipResponse
import com.jalmevel.android.modules.network.data.responses.order.ApiOrderResponse
import com.jalmevel.android.modules.network.data.responses.order.ApiShipmentOrder
import com.jalmevel.android.modules.network.data.responses.payment.ApiSetupIntentResponse
import com.jalmevel.android.modules.network.data.responses.payment.PaymentTransactionResponse
import com.jalmevel.android.modules.network.data.responses.product.ProductContentResponse
import com.jalmevel.android.modules.network.data.responses.product.ProductGroupsResponse
import com.jalmevel.android.modules.network.data.responses.shipment.ShipmentMethodsResponse
import com.jalmevel.android.modules.network.data.responses.tax.SalesTaxRatesResponse
import com.jalmevel.android.modules.network.data.responses.user.AccountInfoResponse
import com.jalmevel.android.modules.network.data.responses.user.CalculateTopUpResponse
import com.jalmevel.android.modules.network.data.responses.user.IsUserRemovableResponse
import com.jalmevel.android.modules.network.data.responses.user.UserAuthInfoResponse
import com.jalmevel.android.modules.network.data.responses.user.UserFactResponse
import com.jalmevel.android.modules.network.data.responses.user.UserResponse
import com.jalmevel.android.modules.network.data.responses.user.UserSignUpResponse

import io.reactivex.Single

import kotlin.Unit

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface RestApi {

    /**
     * Sends two headers: the v1 Accept header and "SessionCache: get". Unlike bundles and
     * membership info, this endpoint has no variant here that sends the refresh value.
     */
    @Headers(API_VERSION_1, SESSION_CACHE_GET)
    @GET("/experiment")
    fun getExperiments() : Single<Response<ExperimentsResponse>>

    @Headers(API_VERSION_1)
    @GET("/device")
    fun getDevice(): Single<Response<DeviceResponse>>

    @Headers(API_VERSION_1)
    @POST("/device")
    fun registerDevice(@Body device: ApiDevice): Single<Response<DeviceResponse>>

    @Headers(API_VERSION_1)
    @PATCH("/device")
    fun updateDevice(@Body body: ApiPatchRequestBody): Single<Response<DeviceResponse>>

    @Headers(API_VERSION_1)
    @POST
    fun reportEvent(
        @Url analyticsEventsUrl: String,
        @Body analyticsEvents: ApiAnalyticEvents
    ): Single<Response<Void>>

    /**
     * signUp and signIn send the same ApiUser body type and parse the same UserSignUpResponse;
     * only the path differs.
     */
    @Headers(API_VERSION_1)
    @POST("/user/signup")
    fun signUp(@Body userData: ApiUser): Single<Response<UserSignUpResponse>>

    @Headers(API_VERSION_1)
    @POST("/user/login")
    fun signIn(@Body userData: ApiUser): Single<Response<UserSignUpResponse>>

    @Headers(API_VERSION_1)
    @GET("/user")
    fun getUser(): Single<Response<UserResponse>>

    @Headers(API_VERSION_1)
    @PATCH("/user")
    fun updateUser(@Body userData: ApiPatchRequestBody): Single<Response<UserResponse>>

    @Headers(API_VERSION_1)
    @PUT("/user/email")
    fun updateEmail(@Body userData: ApiUser): Single<Response<UserResponse>>

    @Headers(API_VERSION_1)
    @PUT("/user/password")
    fun changePassword(@Body changePasswordRequestBody: ApiChangePasswordRequest): Single<Response<UserResponse>>

    @Headers(API_VERSION_1)
    @POST("/user/reset-password")
    fun resetPassword(@Body userData: ApiUser): Single<Response<Unit>>

    @Headers(API_VERSION_1)
    @GET("/user/fact")
    fun getUserFact(): Single<Response<UserFactResponse>>

    @Headers(API_VERSION_1)
    @GET("/user/permission")
    fun getUserPermissions(): Single<Response<ApiUserPermissions>>

    @Headers(API_VERSION_1)
    @POST("/user/permission")
    fun updateUserPermissions(@Body userPermissions: ApiUserPermissions): Single<Response<ApiUserPermissions>>

    @Headers(API_VERSION_1)
    @POST("/user/logout")
    fun logout(): Single<Response<Void>>

    /**
     * The email is substituted as one URL-encoded path segment, so characters like a slash in the
     * value cannot add path segments.
     */
    @Headers(API_VERSION_1)
    @GET("/user/auth/{userEmail}")
    fun getUserAuthInfo(@Path("userEmail") email: String): Single<Response<UserAuthInfoResponse>>

    @Headers(API_VERSION_1)
    @GET("/user/auth/social/{socialId}")
    fun getSocialUserAuthInfo(@Path("socialId") socialId: String?): Single<Response<UserAuthInfoResponse>>

    @Headers(API_VERSION_1)
    @GET("/user/account")
    fun getUserAccount(): Single<Response<AccountInfoResponse>>

    @Headers(API_VERSION_1)
    @POST("/user/account/calculate-top-up")
    fun calculateTopUp(@Body body: ApiCalculateTopUpRequest): Single<Response<CalculateTopUpResponse>>

    @Headers(API_VERSION_1)
    @GET("/user/account/log")
    fun getUserCreditLogs(): Single<Response<ApiUserCreditLog>>

    /**
     * Uses the same path as getUserCreditLogs. A null creditType drops the type parameter, while
     * expiresAfter is always sent; for example, null and 0 give /user/account/log?expiresAfter=0.
     */
    @Headers(API_VERSION_1)
    @GET("/user/account/log")
    fun getUserCreditLogsByType(@Query("type") creditType: String?, @Query("expiresAfter") expiresAfter: Long): Single<Response<ApiUserCreditLog>>

    /**
     * The URL and Accept header match getBasicMembershipInfoCached exactly. The only difference is
     * the SessionCache value, refresh here and get there.
     */
    @GET("/subscription/basic")
    @Headers(API_VERSION_3, SESSION_CACHE_REFRESH)
    suspend fun getBasicMembershipInfo(): Response<ApiUserMembershipBasicResponse>

    @GET("/subscription/basic")
    @Headers(API_VERSION_3, SESSION_CACHE_GET)
    suspend fun getBasicMembershipInfoCached(): Response<ApiUserMembershipBasicResponse>

    /**
     * plansHandles is sent as a single handles value, so callers join several handles into that
     * one string themselves. Because stripePromoCode defaults to null, a call without it omits
     * that parameter entirely.
     */
    @GET("/plans")
    @Headers(API_VERSION_3)
    suspend fun getPlans(
        @Query("handles") plansHandles: String,
        @Query("stripePromoCode") stripePromoCode: String? = null
    ): Response<ApiMembershipPlansResponse>

    /**
     * Same path and body type as joinMembership. The only request difference is the v3 Accept
     * header here versus v2 there. The change-plan pair below follows the same split.
     */
    @POST("/subscription/subscribe")
    @Headers(API_VERSION_3)
    fun joinMembershipStripe(@Body membershipRequest: ApiMembershipRequest): Single<Response<ApiUserMembershipResponse>>

    @POST("/subscription/subscribe")
    @Headers(API_VERSION_2)
    fun joinMembership(@Body membershipRequest: ApiMembershipRequest): Single<Response<ApiUserMembershipResponse>>

    @POST("/subscription/{membershipId}/change-plan")
    @Headers(API_VERSION_3)
    fun changeMembershipStripe(
        @Path("membershipId") membershipId: String,
        @Body membershipRequest: ApiMembershipRequest
    ): Single<Response<ApiUserMembershipResponse>>

    @POST("/subscription/{membershipId}/change-plan")
    @Headers(API_VERSION_2)
    fun changeMembership(
        @Path("membershipId") membershipId: String,
        @Body membershipRequest: ApiMembershipRequest
    ): Single<Response<ApiUserMembershipResponse>>

    /**
     * Takes the same membershipId and body as change-plan, but posts to the estimate sub-path and
     * parses cost data instead of a membership.
     */
    @POST("/subscription/{membershipId}/change-plan/estimate")
    @Headers(API_VERSION_3)
    fun changeMembershipEstimate(
        @Path("membershipId") membershipId: String,
        @Body membershipRequest: ApiMembershipRequest
    ): Single<Response<ApiChangePlanCostsResponse>>

    /**
     * A suspend PUT that reuses ApiMembershipRequest as its body. The membershipId fills the path,
     * and a non-2xx status comes back inside the Response.
     */
    @PUT("/subscription/{membershipId}/payment/method")
    @Headers(API_VERSION_3)
    suspend fun changePaymentMethod(
        @Path("membershipId") membershipId: String,
        @Body changePaymentMethodReqBody: ApiMembershipRequest
    ): Response<ApiUserMembershipResponse>

    @GET("/subscription/{membershipId}/payment-failure")
    @Headers(API_VERSION_3)
    suspend fun getMembershipPaymentFailure(
        @Path("membershipId") membershipId: String
    ): Response<ApiMembershipPaymentFailureResponse>

    @POST("https://app.brightback.com/precancel")
    fun getBrightBackMembershipCancellationUrl(@Body body: ApiInAppCancellationRequest): Single<Response<ApiInAppCancellationResponse>>

    /**
     * Takes no parameters; any identifying context has to come from headers added outside this
     * declaration.
     */
    @GET("/churnkey/auth-hash")
    @Headers(API_VERSION_3)
    suspend fun getMembershipCancellationFlowParams(): Response<MembershipCancellationParamsResponse>

    /**
     * Four methods share GET /bundle. This overload filters by feature, the next by productId, and
     * the two without queries differ only in the SessionCache value. Kotlin tells the two
     * getBundles overloads apart by their parameter lists.
     */
    @Headers(API_VERSION_1)
    @GET("/bundle")
    fun getBundles(@Query("feature") sale: String): Single<Response<BundlesResponse>>

    @Headers(API_VERSION_1)
    @GET("/bundle")
    fun getBundlesOffersForProduct(@Query("productId") productId: String): Single<Response<BundlesResponse>>

    @Headers(API_VERSION_1, SESSION_CACHE_REFRESH)
    @GET("/bundle")
    fun getBundles(): Single<Response<BundlesResponse>>

    @Headers(API_VERSION_1, SESSION_CACHE_GET)
    @GET("/bundle")
    fun getBundlesCached(): Single<Response<BundlesResponse>>

    /**
     * The fixed query ignoreCollections=true is part of the path string, so every call sends it.
     * The refresh variant returns a Single, while the cached variant below is a suspend function.
     */
    @GET("/contents?ignoreCollections=true")
    @Headers(API_VERSION_3, SESSION_CACHE_REFRESH)
    fun getProductContent(): Single<Response<ProductContentResponse>>

    @GET("/contents?ignoreCollections=true")
    @Headers(API_VERSION_3, SESSION_CACHE_GET)
    suspend fun getProductContentCached(): Response<ProductContentResponse>

    @GET("/product-group")
    @Headers(API_VERSION_1)
    fun getProductGroups(): Single<Response<ProductGroupsResponse>>

    @GET("/content/shipment-methods")
    @Headers(API_VERSION_1)
    suspend fun getShipmentMethods(): Response<ShipmentMethodsResponse>

    @GET("/components")
    @Headers(API_VERSION_3)
    suspend fun getMembershipComponents(): Response<ApiUserComponentsResponse>

    /**
     * When stripeHeader is null, which is the default, Retrofit leaves that header out. When it is
     * set, the value is sent under the header name given in the annotation.
     */
    @Headers(API_VERSION_2)
    @POST("/checkout/estimate")
    fun checkoutEstimate(
        @Body body: ApiCheckoutEstimateBody,
        @Header("Stripe") stripeHeader: String? = null
    ): Single<Response<ApiCheckoutEstimateResponse>>

    @Headers(API_VERSION_1)
    @POST("/order")
    suspend fun sendOrder(@Body body: ApiOrderBody): Response<ApiOrderResponse>

    /**
     * The order of the parameters does not matter to Retrofit: estimateId fills the path and body
     * becomes the JSON body. This v2 call and the v3 checkoutCompleteStripe below differ only in
     * their Accept header.
     */
    @Headers(API_VERSION_2)
    @POST("/checkout/estimate/{estimateId}/order")
    suspend fun checkoutComplete(
        @Body body: ApiCheckoutCompleteBody, @Path("estimateId") estimateId: String
    ): Response<ApiCheckoutEstimateResponse>


    @Headers(API_VERSION_3)
    @POST("/checkout/estimate/{estimateId}/order")
    suspend fun checkoutCompleteStripe(
        @Body body: ApiCheckoutCompleteBody, @Path("estimateId") estimateId: String
    ): Response<ApiCheckoutEstimateResponse>

    @Headers(API_VERSION_1)
    @POST("/address-lookup")
    suspend fun lookupAddress(
        @Body body: ApiAddressLookupBody
    ): Response<AddressesResponse>

    /**
     * allowEmpty defaults to true, so getAddresses() requests /address?allowEmpty=true. Passing
     * false sends allowEmpty=false; the parameter is never omitted.
     */
    @Headers(API_VERSION_1)
    @GET("/address")
    suspend fun getAddresses(@Query("allowEmpty") allowEmpty: Boolean = true): Response<AddressesResponse>

    @Headers(API_VERSION_1)
    @POST("/address")
    suspend fun createAddress(@Body addressBody: ApiAddress): Response<AddressResponse>

    @Headers(API_VERSION_1)
    @PATCH("/address/{addressId}")
    suspend fun updateAddress(
        @Path("addressId") serverUuid: String,
        @Body body: ApiPatchRequestBody
    ): Response<AddressResponse>

    /**
     * Takes two path variables and a PUT body. The addressUuid and eventUuid are each encoded as a
     * single segment.
     */
    @Headers(API_VERSION_1)
    @PUT("address/{addressId}/event/{eventId}")
    suspend fun updateAddressEvent(
        @Path("addressId") addressUuid: String,
        @Path("eventId") eventUuid: String,
        @Body body: ApiAddressEventUpdateBody
    ): Response<AddressEventUpdateResponse>

    @Headers(API_VERSION_1)
    @DELETE("/address/{addressId}")
    suspend fun deleteAddress(
        @Path("addressId") serverUuid: String
    ): Response<AddressResponse>

    @Headers(API_VERSION_1)
    @POST("/user/address")
    suspend fun createHomeAddress(@Body addressBody: ApiAddress): Response<AddressResponse>

    @Headers(API_VERSION_1)
    @PATCH("/user/address")
    suspend fun updateHomeAddress(@Body body: ApiPatchRequestBody): Response<AddressResponse>

    /**
     * Both path values are typed nullable, but a null path value makes Retrofit fail while
     * building the request, so callers need both uuids.
     */
    @Headers(API_VERSION_1)
    @PATCH("/order/{orderUuid}/shipment/{shipmentUuid}")
    suspend fun updateOrderShipmentAddress(
        @Path("orderUuid") orderUuid: String?,
        @Path("shipmentUuid") shipmentUuid: String?,
        @Body body: ApiPatchRequestBody?
    ): Response<AddressResponse>

    /**
     * Paging is by offset and limit. For example, offset 20 and limit 10 give
     * /orders?offset=20&limit=10&orderByDate=... with the caller's ordering string.
     */
    @Headers(API_VERSION_1)
    @GET("/orders")
    suspend fun getOrders(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("orderByDate") orderByDate: String
    ): Response<ApiShipmentOrder>

    /**
     * fromTime is a Long that is always sent; what the server compares it against is not fixed
     * here.
     */
    @Headers(API_VERSION_1)
    @GET("/address-event")
    suspend fun getAddressUpdates(@Query("fromTime") timestamp: Long): Response<AddressUpdateResponse>

    /**
     * Three methods post to /gifts/content. This one takes a recommendations body, and
     * getGiftsContent and getGiftsForTag send the same body type, so those two produce identical
     * requests.
     */
    @Headers(API_VERSION_3)
    @POST("/gifts/content")
    suspend fun getGiftRecommendations(@Body body: ApiGiftRecommendationsBody): Response<ApiGiftsContent>

    @Headers(API_VERSION_3)
    @POST("/gifts/content")
    suspend fun getGiftsContent(@Body body: ApiGiftContentBody): Response<ApiGiftsContent>

    @Headers(API_VERSION_3)
    @POST("/gifts/content")
    suspend fun getGiftsForTag(@Body body: ApiGiftContentBody): Response<ApiGiftsContent>

    @Headers(API_VERSION_3)
    @POST("/gifts/tags")
    suspend fun getGiftTags(@Body body: ApiGiftContentBody): Response<ApiGiftsContent>

    @Headers(API_VERSION_3)
    @POST("/gifts/{giftId}/details")
    suspend fun getGiftDetails(
        @Path("giftId") giftId: String,
        @Body body: ApiGiftContentBody
    ): Response<ApiGiftDetailsResponse>

    /**
     * Identical to getGiftDetails except for the fixed include-additional-products=related query
     * in the path, which both requests share apart from that.
     */
    @Headers(API_VERSION_3)
    @POST("/gifts/{giftId}/details?include-additional-products=related")
    suspend fun getGiftSuggestions(
        @Path("giftId") giftId: String,
        @Body body: ApiGiftContentBody
    ): Response<ApiGiftDetailsResponse>

    @Headers(API_VERSION_1)
    @POST("/salestax/billingaddress")
    fun getSalesTaxRates(@Body salesTaxRatesRequest: ApiSalesTaxRatesRequest): Single<Response<SalesTaxRatesResponse>>

    // Content
    @GET("/content/tags?")
    @Headers(API_VERSION_1)
    suspend fun getTags(): Response<ApiContentTagsResponse>

    /**
     * Query parameters are appended in the order the parameters are declared. A null
     * searchCondition is dropped, while offset, limit and tags are always sent.
     */
    @GET("/content/themes?")
    @Headers(API_VERSION_1)
    suspend fun getThemes(@Query("searchCondition") searchCondition: String?, @Query("offset") offset: Int, @Query("limit") limit: Int, @Query("tags") tags: String): Response<ThemesResponse>

    /**
     * themeIds is a single caller-joined string, sent as one ids value. getIllustrationsByIds and
     * the template lookups below work the same way.
     */
    @GET("/content/themes?")
    @Headers(API_VERSION_1)
    suspend fun getThemesByIds(@Query("ids") themeIds: String): Response<ThemesResponse>

    @GET("/theme-content/recommended")
    @Headers(API_VERSION_1)
    suspend fun getArtworkRecommenderThemes(): Response<RecommendedThemesResponse>

    @GET("/content/stickers?")
    @Headers(API_VERSION_1)
    suspend fun getStickersByTags(@Query("tags") tags: String, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<StickersResponse>

    @GET("/content/illustrations?")
    @Headers(API_VERSION_1)
    suspend fun getIllustrations(@Query("offset") offset: Int, @Query("limit") limit: Int, @Query("tags") tags: String): Response<IllustrationsResponse>

    @GET("/content/illustrations?")
    @Headers(API_VERSION_1)
    suspend fun getIllustrationsByIds(@Query("ids") illustrationsIds: String): Response<IllustrationsResponse>

    @GET("/content/templates?")
    @Headers(API_VERSION_1)
    suspend fun getTemplatesByHandles(@Query("handles") handles: String): Response<TemplatesResponse>

    @GET("/content/templates?")
    @Headers(API_VERSION_1)
    suspend fun getTemplatesByIds(@Query("ids") ids: String): Response<TemplatesResponse>

    @GET("/content/templates?")
    @Headers(API_VERSION_1)
    suspend fun getTemplatesByTags(@Query("tags") tags: String, @Query("offset") offset: Int, @Query("limit") limit: Int): Response<TemplatesResponse>

    /**
     * An absolute URL on an outside address service, so the base URL and the version headers do
     * not apply. The service key travels as the Key query parameter, next to the search text,
     * container and country filter.
     */
    @GET("https://api.addressy.com/Capture/Interactive/Find/v1.10/json3.ws")
    suspend fun findAddress(
        @Query("Key") key: String, @Query("Text") text: String, @Query("Container") containerId: String, @Query("Countries") country: String
    ): Response<AddressSearchResults>

    /**
     * Another absolute outside URL. The caller passes the Id of an entry to fetch in full, plus
     * the service key.
     */
    @GET("https://services.postcodeanywhere.co.uk/Capture/Interactive/Retrieve/v1.00/json3.ws")
    suspend fun retrieveAddress(
        @Query("Key") apiKey: String, @Query("Id") id: String
    ): Response<AddressRetrievalResult>

    /**
     * Posts an ImageUploadUrlsRequest and parses ImageUploadUrlsResponse, which carries the upload
     * targets for images.
     */
    @Headers(API_VERSION_1)
    @POST("/image-upload")
    suspend fun getImageUploadUrls(@Body request: ImageUploadUrlsRequest): Response<ImageUploadUrlsResponse>

    @Headers("CONNECT_TIMEOUT:300000", "READ_TIMEOUT:300000", "WRITE_TIMEOUT:300000")
    @PUT
    suspend fun uploadImage(@Url url: String?, @Body image: RequestBody, @Header("Content-Type") contentType: String = "image/jpeg", @Header("x-amz-meta-user_uuid") userUuid: String, @Header("x-amz-meta-orientation") orientation: String? = null): Response<Void>

    /**
     * Same path and body as paymentTransactionV2; the only difference is the v1 Accept header here
     * versus v2 there.
     */
    @Headers(API_VERSION_1)
    @POST("/payment/transaction")
    suspend fun paymentTransaction(
        @Body body : ApiPaymentTransactionReqBody
    ): Response<PaymentTransactionResponse>

    @Headers(API_VERSION_2)
    @POST("/payment/transaction")
    suspend fun paymentTransactionV2(
        @Body body : ApiPaymentTransactionReqBody
    ): Response<PaymentTransactionResponse>

    /**
     * A body-less POST whose Unit result means callers act on the status alone. canDeleteUser
     * below answers whether this call is allowed.
     */
    @Headers(API_VERSION_1)
    @POST("/user/remove")
    suspend fun deleteUser(): Response<Unit>

    @GET("/user/account/removable")
    @Headers(API_VERSION_1)
    suspend fun canDeleteUser(): Response<IsUserRemovableResponse>

    /**
     * A POST without a body. A null type omits the query parameter, giving plain /setup-intents.
     */
    @Headers(API_VERSION_1)
    @POST("/setup-intents")
    suspend fun getStripeSetupIntent(@Query("type") type : String?) : Response<ApiSetupIntentResponse>

    companion object {
        // Each constant is a full "Name: value" line. Retrofit's @Headers splits at the first
        // colon, so these add an Accept header whose vendor media type names the API version.
        const val API_VERSION_1 = "Accept: application/vnd.jalmevel.v1+json"
        const val API_VERSION_2 = "Accept: application/vnd.jalmevel.v2+json"
        const val API_VERSION_3 = "Accept: application/vnd.jalmevel.v3+json"

        // Shared header name that the refresh and get constants build on. Because every part is a
        // compile-time constant, the templates below stay usable inside annotations.
        const val SESSION_CACHE = "SessionCache"

        // The unit of this value is not stated in this file, and no declaration here refers to it.
        const val SESSION_CACHE_DEFAULT_DURATION: Int = 3600000

        // Expands to "SessionCache: refresh", which Retrofit sends as the header SessionCache with
        // the value refresh. The get constant below works the same way with the value get.
        const val SESSION_CACHE_REFRESH = "$SESSION_CACHE: refresh"
        const val SESSION_CACHE_GET = "$SESSION_CACHE: get"
        // Concatenates to "SessionCacheDuration". Unlike the two constants above, it has no colon
        // or value, so it is a bare header name rather than a full header line.
        const val SESSION_CACHE_CUSTOM_DURATION = SESSION_CACHE + "Duration"
    }
}
