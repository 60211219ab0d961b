/*
 * Declares the Retrofit service for the app's REST backend: each method maps to one HTTP call on a
 * path, and an Accept media-type header picks the API version the server answers with. Retrofit
 * builds the implementation at runtime. Each call returns an RxJava Single that sends a new
 * request on every subscription and emits the whole retrofit2 Response. So non-2xx statuses arrive
 * as values the caller must inspect, while I/O failures go to onError. Several methods share one
 * path and differ only in version header, cache header, query or body type, so pick the method by
 * the response shape you need.
 */
package com.jalmevel.android.network.managers;

import com.jalmevel.android.network.entities.responses.product.ProductContentResponse;
import com.jalmevel.android.network.entities.responses.product.ProductGroupsResponse;
import com.jalmevel.android.modules.network.data.responses.order.ApiShipmentResponse;
import com.jalmevel.android.network.entities.ApiPatchRequestBody;
import com.jalmevel.android.objecttypes.analytics.AnalyticsEvents;
import com.jalmevel.android.network.entities.requests.membership.MembershipGiftingRequest;
import com.jalmevel.android.network.entities.requests.membership.MembershipInvite;
import com.jalmevel.android.network.entities.requests.membership.MembershipRequest;
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.network.entities.requests.order.ApiOrderResendBody;
import com.jalmevel.android.network.entities.requests.payment.ApiChangePaymentMethodReqBody;
import com.jalmevel.android.network.entities.requests.payment.ApiPaymentMethodReqBody;
import com.jalmevel.android.network.entities.requests.promotion.AddOnProductRedeemRequest;
import com.jalmevel.android.network.entities.requests.promotion.PromotionActivateRequest;
import com.jalmevel.android.network.entities.requests.relations.CreateRelationApiRequest;
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProductResponse;
import com.jalmevel.android.network.entities.responses.address.AddressesResponse;
import com.jalmevel.android.network.entities.responses.address.AddressResponse;
import com.jalmevel.android.network.entities.responses.address.AddressUpdateResponse;
import com.jalmevel.android.network.entities.requests.address.ApiAddressLookupBody;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.network.entities.responses.blocks.ApiBlocksContentResponse;
import com.jalmevel.android.network.entities.responses.blocks.ApiThemesResponse;
import com.jalmevel.android.network.entities.responses.blocks.ApiThemesUpdatesResponse;
import com.jalmevel.android.network.entities.responses.bundle.BundlesResponse;
import com.jalmevel.android.network.entities.responses.challenge.ApiChallengesResponse;
import com.jalmevel.android.network.entities.responses.challenge.ApiStartChallengeAttemptResponse;
import com.jalmevel.android.network.entities.responses.experiment.ExperimentsResponse;
import com.jalmevel.android.network.entities.responses.config.ConfigResponse;
import com.jalmevel.android.network.entities.responses.invites.InviteResponse;
import com.jalmevel.android.network.entities.responses.order.ApiOrderEventsResponse;
import com.jalmevel.android.network.entities.responses.order.ApiOrderResponse;
import com.jalmevel.android.network.entities.responses.order.ApiOrdersResponse;
import com.jalmevel.android.network.entities.responses.order.proposition.ApiOrderPropositionResponse;
import com.jalmevel.android.network.entities.responses.order.shipment.ApiOrderShipmentHistoryResponse;
import com.jalmevel.android.network.entities.responses.order.shipment.ApiOrderShipmentResponse;
import com.jalmevel.android.network.entities.responses.panel.PanelsResponse;
import com.jalmevel.android.network.entities.responses.payment.PaymentGatewayAuthResponse;
import com.jalmevel.android.network.entities.responses.payment.PaymentMethodsResponse;
import com.jalmevel.android.network.entities.responses.promotion.PromotionActivateResponse;
import com.jalmevel.android.network.entities.responses.promotion.PromotionRedeemResponse;
import com.jalmevel.android.network.entities.responses.promotion.PromotionsResponse;
import com.jalmevel.android.network.entities.responses.relations.CreateRelationshipApiResponse;
import com.jalmevel.android.network.entities.responses.relations.RelationsApiResponse;
import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse;
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionUnsubscribeResponse;
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse;
import com.jalmevel.android.objecttypes.orders.ImageProcessingRequest;
import com.jalmevel.android.objecttypes.orders.ImageProcessingResponse;
import com.jalmevel.android.objecttypes.orders.ImageUploadResponse;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Only constants are held here, so calls share no state and can be made in any order. Changing a
 * path, header or parameter annotation changes the wire request at once for every caller of that
 * method.
 */
public interface RestApi {

    // API specific constants
    String API_VERSION_1 = "Accept: application/vnd.jalmevel.v1+json";
    String API_VERSION_2 = "Accept: application/vnd.jalmevel.v2+json";

    // USER
    @GET("/address")
    @Headers(API_VERSION_1)
    Single<Response<AddressesResponse>> getAddresses();

    /**
     * Creates a general saved address, while createHomeAddress posts the same Address type to the
     * user-scoped path; both return AddressResponse.
     */
    @POST("/address")
    @Headers(API_VERSION_1)
    Single<Response<AddressResponse>> createAddress(@Body Address address);

    /**
     * Same body and response type as createAddress but a different path, so the server decides
     * which record this populates.
     */
    @POST("/user/address")
    @Headers(API_VERSION_1)
    Single<Response<AddressResponse>> createHomeAddress(@Body Address address);

    /**
     * Partial update; the ApiPatchRequestBody describes the changes rather than carrying a full
     * Address. The addressId is placed into the path by Retrofit, which URL-encodes it.
     */
    @PATCH("/address/{addressId}")
    @Headers(API_VERSION_1)
    Single<Response<AddressResponse>> updateAddress(@Path("addressId") String addressId, @Body ApiPatchRequestBody body);

    /**
     * Patches the user-scoped address; unlike updateAddress it needs no id because the path itself
     * identifies the record.
     */
    @PATCH("/user/address")
    @Headers(API_VERSION_1)
    Single<Response<AddressResponse>> updateHomeAddress(@Body ApiPatchRequestBody body);

    /**
     * Returns AddressResponse rather than Void, so callers may read the server's reply to the
     * delete.
     */
    @DELETE("/address/{addressId}")
    @Headers(API_VERSION_1)
    Single<Response<AddressResponse>> deleteAddress(@Path("addressId") String addressId);

    /**
     * A primitive long is always sent as a decimal fromTime query value and can never be omitted;
     * passing 0 sends fromTime=0.
     */
    @GET("/address-event")
    @Headers(API_VERSION_1)
    Single<Response<AddressUpdateResponse>> getAddressUpdates(@Query("fromTime") long fromTimeSec);

    /**
     * A POST is used even though this only looks addresses up, so the lookup criteria travel as a
     * JSON body; results share the AddressesResponse type with getAddresses.
     */
    @POST("/address-lookup")
    @Headers(API_VERSION_1)
    Single<Response<AddressesResponse>> lookupAddress(@Body ApiAddressLookupBody body);

    // PRODUCTS (the same endpoints as modules.network.api.RestApi, with this package's response types)
    @GET("/contents?ignoreCollections=true")
    @Headers({"Accept: application/vnd.jalmevel.v3+json", "SessionCache: refresh"})
    Single<Response<ProductContentResponse>> getProductContent();

    /**
     * Fetched with version 1, unlike getProductContent above, which asks for version 3 and sends a
     * SessionCache header.
     */
    @GET("/product-group")
    @Headers(API_VERSION_1)
    Single<Response<ProductGroupsResponse>> getProductGroups();

    // BACKGROUND
    @GET("/panel")
    @Headers(API_VERSION_2)
    Single<Response<PanelsResponse>> getPanels();

    // RELATIONSHIP
    @GET("/content/relationship")
    @Headers({API_VERSION_1, "SessionCache: refresh"})
    Single<Response<RelationsApiResponse>> getRelationships();

    /**
     * Same request as getRelationships except SessionCache is get instead of refresh; only that
     * header value tells the two apart on the wire.
     */
    @GET("/content/relationship")
    @Headers({API_VERSION_1, "SessionCache: get"})
    Single<Response<RelationsApiResponse>> getRelationshipsCached();

    /**
     * The server's reply carries the created relationship, which deleteRelationship later needs by
     * id.
     */
    @POST("/content/relationship")
    @Headers(API_VERSION_1)
    Single<Response<CreateRelationshipApiResponse>> saveCustomRelationship(@Body CreateRelationApiRequest request);

    /**
     * Response<Void> discards any body, so success is judged only from the status code.
     */
    @DELETE("/content/relationship/{relationshipId}")
    @Headers(API_VERSION_1)
    Single<Response<Void>> deleteRelationship(@Path("relationshipId") String relationshipId);

    @POST
    @Headers(API_VERSION_1)
    Single<Response<Void>> reportEvent(@Url String url, @Body AnalyticsEvents analyticsEvents);

    // IMAGES
    @Multipart
    @Headers({API_VERSION_1, "CONNECT_TIMEOUT:300000", "READ_TIMEOUT:300000", "WRITE_TIMEOUT:300000"})
    @POST
    Single<Response<ImageUploadResponse>> uploadImage(@Url String url, @Part MultipartBody.Part file);

    // IMAGE PROCESS
    @Headers(API_VERSION_1)
    @POST("/image/process")
    Single<Response<ImageProcessingResponse>> sendImageUrlForProcessing(@Body ImageProcessingRequest request);

    @Multipart
    @Headers({API_VERSION_1, "CONNECT_TIMEOUT:300000", "READ_TIMEOUT:300000", "WRITE_TIMEOUT:300000"})
    @POST
    Single<Response<ImageUploadResponse>> uploadImageForProcessing(@Url String url, @Part MultipartBody.Part file);

    // ORDER
    @POST("/order")
    @Headers(API_VERSION_1)
    Single<Response<ApiOrderResponse>> saveOrder(@Body ApiOrderBody orderBody);

    /**
     * A POST to a hide sub-path, returning the orders list type rather than a single order.
     */
    @POST("/order/{orderUuid}/hide")
    @Headers(API_VERSION_1)
    Single<Response<ApiOrdersResponse>> hideOrder(@Path("orderUuid") String orderUuid);

    /**
     * Same path as getOrdersWithLimitAndOffset without query parameters.
     */
    @GET("/order")
    @Headers(API_VERSION_1)
    Single<Response<ApiOrdersResponse>> getAllOrders();

    @Deprecated
    @GET("/order-event")
    @Headers(API_VERSION_1)
    Single<Response<ApiOrderEventsResponse>> getOrderUpdates(@Query("fromTime") long time);

    /**
     * Boxed Integer parameters let callers pass null, which Retrofit omits from the query. With
     * both null this sends the same request as getAllOrders, and with limit 20 and offset 40 it
     * sends ?limit=20&offset=40.
     */
    @GET("/order")
    @Headers(API_VERSION_1)
    Single<Response<ApiOrdersResponse>> getOrdersWithLimitAndOffset(@Query("limit") Integer limit, @Query("offset") Integer offset);

    // ORDER PROPOSITION
    @GET("/proposition/order/{orderUuid}")
    @Headers(API_VERSION_1)
    Single<Response<ApiOrderPropositionResponse>> getOrderProposition(@Path("orderUuid") String orderUuid);

    // EXPERIMENTS
    @GET("/experiment")
    @Headers(API_VERSION_1)
    Single<Response<ExperimentsResponse>> getExperiments();

    // CHALLENGES
    @GET("/challenge")
    @Headers(API_VERSION_1)
    Single<Response<ApiChallengesResponse>> getChallenges();

    /**
     * The response carries the new attempt, whose id completeChallenge then needs, so a start must
     * come before a complete.
     */
    @POST("/challenge/{challengeId}/attempt")
    @Headers(API_VERSION_1)
    Single<Response<ApiStartChallengeAttemptResponse>> startNewChallengeAttempt(@Path("challengeId") String challengeId);

    /**
     * Both ids go into the path, and a MembershipRequest body is sent along with the completion.
     */
    @POST("/challenge/{challengeId}/attempt/{attemptId}/complete")
    @Headers(API_VERSION_1)
    Single<Response<ApiStartChallengeAttemptResponse>> completeChallenge(@Path("challengeId") String challengeId, @Path("attemptId") String attemptId, @Body MembershipRequest membershipRequest);

    // TN MEMBERSHIP
    @Deprecated
    @POST("/subscription/{membershipId}/change-plan")
    @Headers(API_VERSION_2)
    Single<Response<UserSubscriptionsResponse>> upgradeMembership(@Path("membershipId") String membershipId, @Body MembershipRequest membershipPlanRequest);

    /**
     * Uses PUT, so the ApiChangePaymentMethodReqBody body replaces the membership's payment method
     * rather than patching it.
     */
    @PUT("/subscription/{membershipId}/payment/method")
    @Headers(API_VERSION_2)
    Single<Response<UserSubscriptionsResponse>> paymentMethod(@Path("membershipId") String membershipId, @Body ApiChangePaymentMethodReqBody method);

    /**
     * Asks for version 3 while the surrounding membership calls use version 2, and answers with
     * its own unsubscribe response type.
     */
    @POST("/subscription/{membershipId}/unsubscribe")
    @Headers("Accept: application/vnd.jalmevel.v3+json")
    Single<Response<UserSubscriptionUnsubscribeResponse>> cancelMembership(@Path("membershipId") String membershipId);

    /**
     * Same path as renewMembershipV2; the two differ only in the Accept version, so the server may
     * shape the reply differently even though both map to UserSubscriptionsResponse.
     */
    @POST("/subscription/{membershipId}/renew")
    @Headers("Accept: application/vnd.jalmevel.v3+json")
    Single<Response<UserSubscriptionsResponse>> renewMembershipV3(@Path("membershipId") String membershipId);

    /**
     * Version 2 counterpart of renewMembershipV3.
     */
    @POST("/subscription/{membershipId}/renew")
    @Headers(API_VERSION_2)
    Single<Response<UserSubscriptionsResponse>> renewMembershipV2(@Path("membershipId") String membershipId);

    /**
     * The String query lets a null argument drop ignore_cache from the URL entirely; any non-null
     * value, including an empty string, is sent.
     */
    @GET("/subscription")
    @Headers("Accept: application/vnd.jalmevel.v3+json")
    Single<Response<TNSubscriptionsResponse>> getJalmevelMembershipsV3(@Query("ignore_cache") String shouldBustCache);

    /**
     * Version 2 call returning the InviteResponse whose id acceptInvite expects.
     */
    @GET("/subscription/invite")
    @Headers(API_VERSION_2)
    Single<Response<InviteResponse>> getInvite();

    /**
     * Creates a membership from a MembershipRequest, the same body type that completeChallenge
     * sends.
     */
    @POST("/subscription/subscribe")
    @Headers(API_VERSION_2)
    Single<Response<UserSubscriptionsResponse>> joinMembership(@Body MembershipRequest membershipRequest);

    /**
     * Answers with the full subscriptions list type rather than the invite alone.
     */
    @POST("/subscription/invite/{inviteId}/accept")
    @Headers(API_VERSION_2)
    Single<Response<TNSubscriptionsResponse>> acceptInvite(@Path("inviteId") String inviteId);

    //TN MEMBERSHIP - Invite flows
    @POST("/subscription/{membershipId}/invite/{inviteId}/remove")
    @Headers(API_VERSION_2)
    Single<Response<TNSubscriptionsResponse>> removeInvite(@Path("membershipId") String membershipId, @Path("inviteId") String inviteId);

    /**
     * Same path shape and response as removeInvite and resendInvite; only the final path segment
     * selects the action.
     */
    @POST("/subscription/{membershipId}/invite/{inviteId}/cancel")
    @Headers(API_VERSION_2)
    Single<Response<TNSubscriptionsResponse>> cancelInvite(@Path("membershipId") String membershipId, @Path("inviteId") String inviteId);

    /**
     * Needs both the membership and the invite id, like the other invite actions.
     */
    @POST("/subscription/{membershipId}/invite/{inviteId}/resend")
    @Headers(API_VERSION_2)
    Single<Response<TNSubscriptionsResponse>> resendInvite(@Path("membershipId") String membershipId, @Path("inviteId") String inviteId);

    /**
     * The nested MembershipInvite.SendInvite type is the body; the reply is the updated
     * subscriptions list.
     */
    @POST("/subscription/{membershipId}/invite")
    @Headers(API_VERSION_2)
    Single<Response<TNSubscriptionsResponse>> sendInvite(@Path("membershipId") String membershipId, @Body MembershipInvite.SendInvite sendInvite);

    // ADD ON PRODUCTS
    @GET("/addonproduct")
    @Headers(API_VERSION_1)
    Single<Response<AddOnProductResponse>> getAddOnProducts();

    /**
     * Posts a MembershipGiftingRequest to order the add-on, answering with the same type as
     * getAddOnProducts.
     */
    @POST("/addonproduct/{addonProductId}/order")
    @Headers(API_VERSION_1)
    Single<Response<AddOnProductResponse>> payForAddOnProduct(@Path("addonProductId") String addonProductId, @Body MembershipGiftingRequest request);

    /**
     * Deprecated, like the three promotion calls below; they still send their requests.
     */
    @Deprecated
    @GET("/promotion")
    @Headers(API_VERSION_1)
    Single<Response<PromotionsResponse>> getPromotions();

    /**
     * The activation details travel in the body, not the path.
     */
    @Deprecated
    @POST("/promotion/activate")
    @Headers(API_VERSION_1)
    Single<Response<PromotionActivateResponse>> activatePromotion(@Body PromotionActivateRequest promotionRequest);

    /**
     * Shares its path with redeemMembershipPromotion; this variant fixes the body type to
     * AddOnProductRedeemRequest.
     */
    @Deprecated
    @POST("/promotion/{promotionId}/redeem")
    @Headers(API_VERSION_1)
    Single<Response<PromotionRedeemResponse>> redeemAddOnProduct(@Path("promotionId") String promotionId, @Body AddOnProductRedeemRequest promotionRedeemRequest);

    /**
     * The body is declared as Object, so the converter serializes whatever runtime type the caller
     * passes, and the compiler checks nothing about its shape.
     */
    @Deprecated
    @POST("/promotion/{promotionId}/redeem")
    @Headers(API_VERSION_1)
    Single<Response<PromotionRedeemResponse>> redeemMembershipPromotion(@Path("promotionId") String promotionId, @Body Object object);

    // BUNDLE
    @GET("/bundle")
    @Headers(API_VERSION_1)
    Single<Response<BundlesResponse>> getBundles();

    // CONFIG
    @GET("/config")
    @Headers(API_VERSION_2)
    Single<Response<ConfigResponse>> getConfig();

    // PAYMENT
    @GET("/payment/method")
    @Headers(API_VERSION_1)
    Single<Response<PaymentMethodsResponse>> getPaymentMethods();

    /**
     * Returns the same list type as getPaymentMethods even though one id is requested.
     */
    @GET("/payment/method/{paymentMethodId}")
    @Headers(API_VERSION_1)
    Single<Response<PaymentMethodsResponse>> getPaymentMethodDetails(@Path("paymentMethodId") String paymentMethodId);

    /**
     * The provider name is inserted into the path, so the value decides which gateway endpoint is
     * hit.
     */
    @POST("/payment/gateway/{paymentProvider}/authorize")
    @Headers(API_VERSION_1)
    Single<Response<PaymentGatewayAuthResponse>> authUserWithPaymentGateway(@Path("paymentProvider") String paymentProvider);

    /**
     * Creates a method from the same body type that reauthPaymentMethod sends.
     */
    @POST("/payment/method")
    @Headers(API_VERSION_1)
    Single<Response<PaymentMethodsResponse>> createPaymentMethod(@Body ApiPaymentMethodReqBody apiPaymentMethodReqBody);

    /**
     * Reuses ApiPaymentMethodReqBody for reauthorizing an existing method named by id.
     */
    @POST("/payment/method/{paymentMethodId}/reauthorize")
    @Headers(API_VERSION_1)
    Single<Response<PaymentMethodsResponse>> reauthPaymentMethod(@Path("paymentMethodId") String paymentMethodId, @Body ApiPaymentMethodReqBody apiPaymentMethodReqBody);

    /**
     * Fully qualified type names are used here, so these request and response classes have no
     * import.
     */
    @POST("/payment/transaction")
    @Headers(API_VERSION_1)
    Single<Response<com.jalmevel.android.network.entities.responses.payment.PaymentTransactionResponse>> paymentTransaction(@Body com.jalmevel.android.network.entities.requests.payment.ApiPaymentTransactionReqBody body);

    /**
     * Version 1 delete; deletePaymentMethodV2 sends the same request with a version 2 Accept
     * header.
     */
    @DELETE("/payment/method/{paymentMethodId}")
    @Headers(API_VERSION_1)
    Single<Response<PaymentMethodsResponse>> deletePaymentMethod(@Path("paymentMethodId") String paymentMethodId);

    // PAYMENT V2
    @GET("/payment/method")
    @Headers(API_VERSION_2)
    Single<Response<PaymentMethodsResponse>> getPaymentMethodsV2();

    /**
     * Same path as getPaymentMethodDetails; only the Accept version differs.
     */
    @GET("/payment/method/{paymentMethodId}")
    @Headers(API_VERSION_2)
    Single<Response<PaymentMethodsResponse>> getPaymentMethodDetailsV2(@Path("paymentMethodId") String paymentMethodId);

    /**
     * Version 2 counterpart of deletePaymentMethod.
     */
    @DELETE("/payment/method/{paymentMethodId}")
    @Headers(API_VERSION_2)
    Single<Response<PaymentMethodsResponse>> deletePaymentMethodV2(@Path("paymentMethodId") String paymentMethodId);

    /**
     * Without a leading slash, Retrofit resolves this path against the base URL's own path. The
     * slash-led paths elsewhere in this interface replace that path, so the two forms differ
     * whenever the base URL has a path segment.
     */
    @GET("payment/most-recent/method")
    @Headers(API_VERSION_2)
    Single<Response<PaymentMethodsResponse>> getMostRecentCreatedPaymentMethod();

    // BLOCK
    @GET("/block-content")
    @Headers(API_VERSION_1)
    Single<Response<ApiBlocksContentResponse>> getBlocks();

    // THEMES: every theme, and the theme events since fromTime (as /order-event does for orders)
    @GET("/content/themes")
    @Headers(API_VERSION_1)
    Single<Response<ApiThemesResponse>> getThemes();

    /**
     * Like getAddressUpdates, the primitive long is always sent as fromTime, even when it is 0.
     */
    @GET("/theme-event")
    @Headers(API_VERSION_1)
    Single<Response<ApiThemesUpdatesResponse>> getThemesUpdates(@Query("fromTime") long time);

    // ORDER SHIPMENT HISTORY
    @GET("/order/{orderUuid}/shipment/{shipmentUuid}/history")
    @Headers(API_VERSION_1)
    Single<Response<ApiOrderShipmentHistoryResponse>> getOrderShipmentHistory(@Path("orderUuid") String orderUuid, @Path("shipmentUuid") String shipmentId);

    // ORDER SHIPMENT
    @DELETE("/order/{orderUuid}/shipment/{shipmentUuid}")
    @Headers(API_VERSION_1)
    Single<Response<ApiShipmentResponse>> cancelOrderShipment(@Path("orderUuid") String orderUuid, @Path("shipmentUuid") String shipmentUuid);

    /**
     * Patches one shipment of an order; both UUIDs go into the path and the changes go in the
     * ApiPatchRequestBody.
     */
    @PATCH("/order/{orderUuid}/shipment/{shipmentUuid}")
    @Headers(API_VERSION_1)
    Single<Response<ApiOrderShipmentResponse>> updateOrderShipment(@Path("orderUuid") String orderUuid, @Path("shipmentUuid") String shipmentUuid, @Body ApiPatchRequestBody body);

    /**
     * Resend details go in an ApiOrderResendBody. The response type matches updateOrderShipment,
     * while cancelOrderShipment answers with ApiShipmentResponse from another package.
     */
    @POST("/order/{orderUuid}/shipment/{shipmentUuid}/resend")
    @Headers(API_VERSION_1)
    Single<Response<ApiOrderShipmentResponse>> resendOrderShipment(@Path("orderUuid") String orderUuid, @Path("shipmentUuid") String shipmentUuid, @Body ApiOrderResendBody body);
}
