/*
 * Declares the app server's HTTP endpoints as a Retrofit interface, one abstract method per call,
 * covering user accounts, devices, subscriptions, products, addresses, orders, payments,
 * promotions and config. Retrofit builds the implementation at runtime; each method returns an
 * RxJava 1 Observable that sends its request only when subscribed, and wraps the result in
 * Response so error status codes arrive as normal emissions that callers inspect, while only
 * transport failures reach onError. Every method carries the API_VERSION_1 Accept header, which
 * asks the server for version 1 of its JSON format. Callers such as SubscriptionHttp turn each
 * Response into their own Data result.
 */
package com.jalmevel.android.network.managers;

import com.jalmevel.android.network.entities.ApiPatchRequestBody;
import com.jalmevel.android.network.entities.requests.address.ApiAddressLookupBody;
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.network.entities.requests.payment.ApiPaymentMethodReqBody;
import com.jalmevel.android.network.entities.requests.payment.ApiPaymentTransactionReqBody;
import com.jalmevel.android.network.entities.requests.promotion.PromotionActivateRequest;
import com.jalmevel.android.network.entities.requests.subscription.SubscribeRequest;
import com.jalmevel.android.network.entities.requests.user.CalculateTopUpRequest;
import com.jalmevel.android.modules.network.data.requests.user.ApiChangePasswordRequest;
import com.jalmevel.android.network.entities.requests.user.MigrateUserRequest;
import com.jalmevel.android.network.entities.responses.address.AddressResponse;
import com.jalmevel.android.network.entities.responses.address.AddressUpdateResponse;
import com.jalmevel.android.network.entities.responses.address.AddressesResponse;
import com.jalmevel.android.network.entities.responses.bundle.BundlesResponse;
import com.jalmevel.android.network.entities.responses.config.ConfigResponse;
import com.jalmevel.android.network.entities.responses.device.DeviceResponse;
import com.jalmevel.android.network.entities.responses.order.ApiOrderEventsResponse;
import com.jalmevel.android.network.entities.responses.order.ApiOrderResponse;
import com.jalmevel.android.network.entities.responses.order.ApiOrdersResponse;
import com.jalmevel.android.network.entities.responses.order.shipment.ApiOrderShipmentResponse;
import com.jalmevel.android.network.entities.responses.panel.PanelsResponse;
import com.jalmevel.android.network.entities.responses.payment.PaymentGatewayAuthResponse;
import com.jalmevel.android.network.entities.responses.payment.PaymentGatewaysResponse;
import com.jalmevel.android.network.entities.responses.payment.PaymentMethodsResponse;
import com.jalmevel.android.network.entities.responses.payment.PaymentTransactionResponse;
import com.jalmevel.android.network.entities.responses.product.ProductContentResponse;
import com.jalmevel.android.network.entities.responses.product.ProductGroupsResponse;
import com.jalmevel.android.network.entities.responses.promotion.PromotionActivateResponse;
import com.jalmevel.android.network.entities.responses.promotion.PromotionRedeemResponse;
import com.jalmevel.android.network.entities.responses.promotion.PromotionsResponse;
import com.jalmevel.android.network.entities.responses.subscription.TNSubscriptionsResponse;
import com.jalmevel.android.network.entities.responses.user.AccountInfoResponse;
import com.jalmevel.android.network.entities.responses.user.CalculateTopUpResponse;
import com.jalmevel.android.network.entities.responses.user.UserAuthInfoResponse;
import com.jalmevel.android.network.entities.responses.user.UserMigrationResponse;
import com.jalmevel.android.network.entities.responses.user.UserResponse;
import com.jalmevel.android.network.entities.responses.user.UserSignUpResponse;
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionUnsubscribeResponse;
import com.jalmevel.android.network.entities.responses.user.UserSubscriptionsResponse;
import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.network.entities.server_objects.user.UserServerObject;
import com.jalmevel.android.objecttypes.Device;
import com.jalmevel.android.objecttypes.analytics.AnalyticsEvents;
import com.jalmevel.android.objecttypes.orders.ImageUploadResponse;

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

import rx.Observable;

public interface RestApi2 {
	/**
	 * A full header line in Name: value form, as Retrofit's Headers annotation expects; changing
	 * the media type here changes the requested version for every endpoint at once.
	 */
	String API_VERSION_1 = "Accept: application/vnd.jalmevel.v1+json";

	/**
	 * Fixed paths that start with a slash resolve against the host root of the Retrofit base URL,
	 * dropping any path segment the base URL carries; this holds for every fixed path below.
	 */
	@Headers(API_VERSION_1)
	@GET("/user")
	Observable<Response<UserResponse>> getUser();

	@Headers(API_VERSION_1)
	@GET("/user/account")
	Observable<Response<AccountInfoResponse>> getUserAccount();

	@Headers(API_VERSION_1)
	@POST("/user/account/calculate-top-up")
	Observable<Response<CalculateTopUpResponse>> calculateTopUp(@Body
			CalculateTopUpRequest calculateTopUpRequest);

	@Headers(API_VERSION_1)
	@POST("/user/migrate")
	Observable<Response<UserMigrationResponse>> migrateOldUser(
			@Body MigrateUserRequest migrateUserRequest);

	/**
	 * The email becomes a path segment that Retrofit percent-encodes, so characters such as '/' or
	 * '?' cannot split the path or start a query string.
	 */
	@Headers(API_VERSION_1)
	@GET("/user/auth/{userEmail}")
	Observable<Response<UserAuthInfoResponse>> getUserAuthInfo(@Path("userEmail") String userEmail);

	@Headers(API_VERSION_1)
	@POST("/user/signup")
	Observable<Response<UserSignUpResponse>> signUp(@Body UserServerObject user);

	/**
	 * Sends the same UserServerObject type as signUp and parses the same UserSignUpResponse shape.
	 */
	@Headers(API_VERSION_1)
	@POST("/user/login")
	Observable<Response<UserSignUpResponse>> signIn(@Body UserServerObject user);

	/**
	 * With Void as the body type Retrofit reads no response body, so callers learn the outcome
	 * only from the Response status.
	 */
	@Headers(API_VERSION_1)
	@POST("/user/logout")
	Observable<Response<Void>> logout();

	/**
	 * Has no fixed path; the URL passed at call time is used instead, resolved against the base
	 * URL when relative, so an absolute URL sends the analytics events to that host.
	 */
	@POST
	@Headers(API_VERSION_1)
	Observable<Response<Void>> reportEvent(@Url String url, @Body AnalyticsEvents analyticsEvents);

	/**
	 * Sends the single image part as a multipart form body; the part's own headers and content
	 * come from the MultipartBody.Part the caller builds, and the target URL is given per call as
	 * in reportEvent.
	 */
	@POST
	@Multipart
	@Headers(API_VERSION_1)
	Observable<Response<ImageUploadResponse>> uploadImage(
			@Url String url,
			@Part MultipartBody.Part image
	);

	@Headers(API_VERSION_1)
	@POST("/device")
	Observable<Response<DeviceResponse>> registerDevice(@Body Device device);

	@Headers(API_VERSION_1)
	@GET("/device")
	Observable<Response<DeviceResponse>> getDevice();

	@Headers(API_VERSION_1)
	@POST("/user/reset-password")
	Observable<Response<Void>> resetPassword(@Body UserServerObject user);

	@Headers(API_VERSION_1)
	@GET("/subscription")
	Observable<Response<TNSubscriptionsResponse>> getJalmevelSubscriptions();

	/**
	 * Posts the request as JSON and parses the reply as UserSubscriptionsResponse, the same type
	 * returned by the two user-subscription reads below.
	 */
	@Headers(API_VERSION_1)
	@POST("/subscription/subscribe")
	Observable<Response<UserSubscriptionsResponse>> subscribe(@Body SubscribeRequest subscribeRequest);

	@Headers(API_VERSION_1)
	@GET("/user/subscription")
	Observable<Response<UserSubscriptionsResponse>> getUserSubscriptions();

	@Headers(API_VERSION_1)
	@GET("/user/subscription/{subscriptionId}")
	Observable<Response<UserSubscriptionsResponse>> getUserSubscription(@Path("subscriptionId") String subscriptionId);

	/**
	 * The id is placed into the path and the POST carries no body, so Retrofit sends an empty
	 * request body.
	 */
	@Headers(API_VERSION_1)
	@POST("/user/subscription/{userSubscriptionId}/unsubscribe")
	Observable<Response<UserSubscriptionUnsubscribeResponse>> unsubscribe(@Path("userSubscriptionId") String userSubscriptionId);


	@Headers(API_VERSION_1)
	@GET("/product-group")
	Observable<Response<ProductGroupsResponse>> getProductGroups();


	@Headers(API_VERSION_1)
	@GET("/panel")
	Observable<Response<PanelsResponse>> getPanels();

	@Headers(API_VERSION_1)
	@GET("/bundle")
	Observable<Response<BundlesResponse>> getBundles();

	/**
	 * Overload that adds a feature query parameter; Retrofit leaves the parameter out when feature
	 * is null, so null builds the same request as the no-argument getBundles.
	 */
	@Headers(API_VERSION_1)
	@GET("/bundle")
	Observable<Response<BundlesResponse>> getBundles(@Query("feature") String feature);

	/**
	 *
	 * @return all the addresses of current user
	 */
	@Headers(API_VERSION_1)
	@GET("/address")
	Observable<Response<AddressesResponse>> getAddresses();

	/**
	 * It will return all the products
	 * @return single monolithic JSON object
	 */
	@Headers(API_VERSION_1)
	@GET("/product-content")
	Observable<Response<ProductContentResponse>> getProductContent();

	/**
	 * The query string is part of the fixed path, so every call asks for limit=300 and no method
	 * parameter can change it.
	 */
	@Headers(API_VERSION_1)
	@GET("/order?limit=300")
	Observable<Response<ApiOrdersResponse>> getAllOrders();

	/**
	 *
	 * @param saveOrderRequest which will be the save or update request body
	 * @return the modified order from server and its state
	 */
	@Headers(API_VERSION_1)
	@POST("/order")
	Observable<Response<ApiOrderResponse>> saveOrder(@Body ApiOrderBody saveOrderRequest);

	@Headers(API_VERSION_1)
	@PUT("/user/password")
	Observable<Response<UserResponse>> changePassword(@Body ApiChangePasswordRequest changePasswordRequest);

	@Headers(API_VERSION_1)
	@PUT("/user/email")
	Observable<Response<UserResponse>> updateEmail(@Body UserServerObject user);

	/**
	 * Uses ApiPatchRequestBody as the PATCH body, the same type taken by updateUser, updateAddress
	 * and updateOrderShipment.
	 */
	@Headers(API_VERSION_1)
	@PATCH("/device")
	Observable<Response<DeviceResponse>> updateDevice(@Body ApiPatchRequestBody body);

	@Headers(API_VERSION_1)
	@PATCH("/user")
	Observable<Response<UserResponse>> updateUser(@Body ApiPatchRequestBody body);

	@Headers(API_VERSION_1)
	@POST("/address")
	Observable<Response<AddressResponse>> createAddress(@Body Address address);

	/**
	 * Combines a path id with a patch body; the id is percent-encoded into the path and the body
	 * is serialised to JSON by the Retrofit converter.
	 */
	@Headers(API_VERSION_1)
	@PATCH("/address/{addressId}")
	Observable<Response<AddressResponse>> updateAddress(
			@Path("addressId") String addressId,
			@Body ApiPatchRequestBody addressUpdateBody);

	/**
	 * Although this is a DELETE, the reply is still parsed as an AddressResponse body.
	 */
	@Headers(API_VERSION_1)
	@DELETE("/address/{addressId}")
	Observable<Response<AddressResponse>> deleteAddress(@Path("addressId") String addressId);

	/**
	 * Returns AddressesResponse, the same type as getAddresses, so lookup results and saved
	 * addresses share one response shape.
	 */
	@Headers(API_VERSION_1)
	@POST("/address-lookup")
	Observable<Response<AddressesResponse>> lookupAddress(@Body ApiAddressLookupBody apiAddressLookupBody);

	@Headers(API_VERSION_1)
	@POST("/payment/transaction")
	Observable<Response<PaymentTransactionResponse>> paymentTransaction(@Body ApiPaymentTransactionReqBody paymentRequest);

	/**
	 * Only the provider name varies per call; with no Body parameter the POST goes out with an
	 * empty body.
	 */
	@Headers(API_VERSION_1)
	@POST("/payment/gateway/{paymentProvider}/authorize")
	Observable<Response<PaymentGatewayAuthResponse>> authUserWithPaymentGateway(@Path("paymentProvider") String paymentProvider);

	@Headers(API_VERSION_1)
	@POST("/payment/method")
	Observable<Response<PaymentMethodsResponse>> createPaymentMethod(@Body ApiPaymentMethodReqBody createPaymentMethodReqBody);

	@Headers(API_VERSION_1)
	@POST("/payment/method/{paymentMethodId}/reauthorize")
	Observable<Response<PaymentMethodsResponse>> reauthPaymentMethod(
			@Path("paymentMethodId") String paymentMethodId,
			@Body ApiPaymentMethodReqBody reauthReqBody);

	@Headers(API_VERSION_1)
	@GET("/payment/gateway")
	Observable<Response<PaymentGatewaysResponse>> getPaymentGateways();

	@Headers(API_VERSION_1)
	@GET("/payment/method")
	Observable<Response<PaymentMethodsResponse>> getPaymentMethods();

	/**
	 * The promotion id selects the promotion in the path while the whole order travels as the
	 * body, using the same ApiOrderBody type that saveOrder posts.
	 */
	@Headers(API_VERSION_1)
	@POST("/promotion/{promotionId}/redeem")
	Observable<Response<PromotionRedeemResponse>> redeemOrder(
			@Path("promotionId") String promotionId,
			@Body ApiOrderBody order);

	@Headers(API_VERSION_1)
	@POST("/promotion/activate")
	Observable<Response<PromotionActivateResponse>> activatePromotion(
			@Body PromotionActivateRequest request);

	@Headers(API_VERSION_1)
	@GET("/promotion")
	Observable<Response<PromotionsResponse>> getPromotions();

	@Headers(API_VERSION_1)
	@GET("/config")
	Observable<Response<ConfigResponse>> getConfig();


	/**
	 * The long is written into the query as a plain decimal; the parameter name marks it as
	 * seconds, so a time held in milliseconds must be divided by 1000 first, for example 5000 ms
	 * becomes 5.
	 */
	@Headers(API_VERSION_1)
	@GET("/order-event")
	Observable<Response<ApiOrderEventsResponse>> getOrderUpdates(@Query(value = "fromTime") long fromTimeSec);

	/**
	 * Takes the same kind of fromTime value as getOrderUpdates and follows the same seconds rule.
	 */
	@Headers(API_VERSION_1)
	@GET("/address-event")
	Observable<Response<AddressUpdateResponse>> getAddressUpdates(@Query(value = "fromTime") long fromTimeSec);

	/**
	 * Both ids are separate path segments bound by name, so the order id and shipment id must be
	 * passed in this order; swapping them still builds a valid URL but names a different resource.
	 */
	@Headers(API_VERSION_1)
	@PATCH("/order/{orderUuid}/shipment/{shipmentUuid}")
	Observable<Response<ApiOrderShipmentResponse>> updateOrderShipment(
			@Path("orderUuid") String orderUuid,
			@Path("shipmentUuid") String shipmentUuid,
			@Body ApiPatchRequestBody addressUpdateBody);

	/**
	 * Sends DELETE to the same resource path that updateOrderShipment patches, with no body, and
	 * parses the reply as ApiOrderShipmentResponse.
	 */
	@Headers(API_VERSION_1)
	@DELETE("/order/{orderUuid}/shipment/{shipmentUuid}")
	Observable<Response<ApiOrderShipmentResponse>> cancelOrderShipment(
			@Path("orderUuid") String orderUuid,
			@Path("shipmentUuid") String shipmentUuid);
}
