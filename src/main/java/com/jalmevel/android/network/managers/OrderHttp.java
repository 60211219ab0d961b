/*
 * Wraps the order endpoints of RestApi so that each call returns a Single of Data, which holds a
 * success flag, a payload and the server error for the Retrofit response. Each method builds any
 * request body it needs, makes one api call and maps the response in a lambda. On success the
 * lambda pulls the needed part out of the body; otherwise list methods fall back to
 * Collections.emptyList() and single-value methods to null. The error part always comes from
 * errorBuilder.getServerDataError, whatever the outcome, so callers should read the flag first.
 */
package com.jalmevel.android.network.managers;

import com.google.android.gms.common.util.CollectionUtils;
import com.jalmevel.android.di.RestApiService;
import com.jalmevel.android.modules.network.data.responses.order.ApiShipment;
import com.jalmevel.android.modules.network.data.responses.order.ApiShipmentResponse;
import com.jalmevel.android.network.entities.ApiPatchRequestBody;
import com.jalmevel.android.network.entities.OrderVisitor;
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.network.entities.requests.order.ApiOrderProduct;
import com.jalmevel.android.network.entities.requests.order.ApiOrderResendBody;
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipment;
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipmentHistory;
import com.jalmevel.android.network.entities.responses.order.ApiOrderEvent;
import com.jalmevel.android.network.entities.responses.order.ApiOrderEventsResponse;
import com.jalmevel.android.network.entities.responses.order.ApiOrderResponse;
import com.jalmevel.android.network.entities.responses.order.ApiOrdersResponse;
import com.jalmevel.android.network.entities.responses.order.SaveOrderResults;
import com.jalmevel.android.network.entities.responses.order.proposition.ApiOrderPropositionResponse;
import com.jalmevel.android.network.entities.responses.order.shipment.ApiOrderShipmentHistoryResponse;
import com.jalmevel.android.network.entities.responses.order.shipment.ApiOrderShipmentResponse;
import com.jalmevel.android.objecttypes.orders.ImageProcessingRequest;
import com.jalmevel.android.objecttypes.orders.ImageProcessingResponse;
import com.jalmevel.android.objecttypes.orders.ImageUploadResponse;
import com.jalmevel.android.objecttypes.orders.OrderProposition;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.DataError;
import com.jalmevel.android.ui.address_book.AddressUi;

import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * Holds only the two injected collaborators and no per-call state, so one instance can serve any
 * number of calls.
 */
public class OrderHttp {
    private final RestApi api;
    private final ErrorBuilder errorBuilder;

    @Inject
    public OrderHttp(@RestApiService RestApi api, ErrorBuilder errorBuilder) {
        this.api = api;
        this.errorBuilder = errorBuilder;
    }

    /**
     * A successful cancel yields the shipment from the response body; a failed one yields a null
     * shipment next to the server error.
     */
    public Single<Data<ApiShipment, DataError>> cancelShipment(String orderId, String shipmentId) {
        return api.cancelOrderShipment(orderId, shipmentId)
                .map(response -> {
                    ApiShipment shipment = response.isSuccessful() ? response.body().getShipment() : null;
                    return new Data<>(response.isSuccessful(), shipment, errorBuilder.getServerDataError(response));
                });
    }

    /**
     * A successful response with a null body still reports success but carries the empty list, so
     * it looks the same as a server that has no orders.
     */
    public Single<Data<List<ApiOrderBody>, DataError>> getAllOrders() {
        return api.getAllOrders()
                .map(response -> {
                    List<ApiOrderBody> orders = Collections.emptyList();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            orders = response.body().getOrders();
                        }
                    }

                    return new Data<>(response.isSuccessful(), orders, errorBuilder.getServerDataError(response));
                });
    }

    public Single<Data<OrderProposition, DataError>> getOrderProposition(String orderId) {
        return api.getOrderProposition(orderId)
                .map(response -> {
                    OrderProposition orderProposition = response.isSuccessful() ? response.body().getOrderProposition() : null;
                    return new Data<>(response.isSuccessful(), orderProposition, errorBuilder.getServerDataError(response));
                });
    }

    public Single<Data<List<ApiOrderShipmentHistory>, DataError>> getOrderShipmentHistory(String orderId, String shipmentId) {
        return api.getOrderShipmentHistory(orderId, shipmentId)
                .map(response -> {
                    List<ApiOrderShipmentHistory> orders = Collections.emptyList();
                    if (response.isSuccessful()) {
                        // A null body keeps the empty-list default instead of calling
                        // getShipmentHistory.
                        orders = response.body() == null ? orders : response.body().getShipmentHistory();
                    }
                    return new Data<>(response.isSuccessful(), orders, errorBuilder.getServerDataError(response));
                });
    }

    /**
     * lastUpdateDate goes to the endpoint unchanged; success returns the body's event list,
     * failure an empty list.
     */
    public Single<Data<List<ApiOrderEvent>, DataError>> getOrderUpdates(long lastUpdateDate) {
        return api.getOrderUpdates(lastUpdateDate)
                .map(response -> {
                    List<ApiOrderEvent> orders = Collections.emptyList();
                    if (response.isSuccessful()) {
                        orders = response.body().getEvents();
                    }

                    return new Data<>(response.isSuccessful(), orders, errorBuilder.getServerDataError(response));
                });
    }

    /**
     * limit and offset are passed straight through, and the result uses the same empty-list
     * fallback as getAllOrders.
     */
    public Single<Data<List<ApiOrderBody>, DataError>> getOrdersWithLimitAndOffset(Integer limit, Integer offset) {
        return api.getOrdersWithLimitAndOffset(limit, offset)
            .map(response -> {
                List<ApiOrderBody> orders = Collections.emptyList();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        orders = response.body().getOrders();
                    }
                }

                return new Data<>(response.isSuccessful(), orders, errorBuilder.getServerDataError(response));
            });
    }

    /**
     * The hide call answers with an orders list, which is returned on success; failure or a null
     * body gives an empty list.
     */
    public Single<Data<List<ApiOrderBody>, DataError>> hideOrder(String orderId) {
        return api.hideOrder(orderId)
                .map(response -> {
                    List<ApiOrderBody> orders = Collections.emptyList();
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            orders = response.body().getOrders();
                        }
                    }

                    return new Data<>(response.isSuccessful(), orders, errorBuilder.getServerDataError(response));
                });
    }

    public Single<Data<ApiOrderShipment, DataError>> resendShipment(String orderId, String shipmentId, String address) {
        // The new address travels as the only constructor argument of ApiOrderResendBody.
        ApiOrderResendBody body = new ApiOrderResendBody(address);
        return api.resendOrderShipment(orderId, shipmentId, body)
                .map(response -> {
                    ApiOrderShipment shipment = response.isSuccessful() ? response.body().getShipment() : null;
                    return new Data<>(response.isSuccessful(), shipment, errorBuilder.getServerDataError(response));
                });
    }

    /**
     * The cutout URL is read only when the call succeeds and the body is non-null; otherwise the
     * payload is null.
     */
    public Single<Data<String, DataError>> sendImageUrlForProcessing(String s3BucketUrl) {
        ImageProcessingRequest imageProcessingRequest = new ImageProcessingRequest();
        imageProcessingRequest.setImageS3Url(s3BucketUrl);

        return api.sendImageUrlForProcessing(imageProcessingRequest)
            .map(response -> {
                String cutoutUrl = response.isSuccessful() && response.body() != null
                        ? response.body().getCutoutS3Url() : null;
                return new Data<>(response.isSuccessful(), cutoutUrl, errorBuilder.getServerDataError(response));
            });
    }

    public Single<Data<SaveOrderResults, DataError>> sendOrder(Order2 order) {
        // Converts the domain Order2 into the wire body by handing a fresh OrderVisitor to
        // createApiOrder.
        ApiOrderBody apiOrder = order.createApiOrder(new OrderVisitor());
        return api.saveOrder(apiOrder)
                .map(response -> {
                    SaveOrderResults saveOrderResults = null;
                    if (response.isSuccessful()) {
                        // The order id and credit cost come from the saved order echoed back in
                        // the response.
                        String orderId = response.body().getOrder().getOrderId();
                        int creditCost = response.body().getOrder().getCreditCost();
                        ArrayList<SaveOrderResults.ShipmentDetails> shipmentDetailsList = new ArrayList<>();
                        // Shipment details are read only from the first ordered product. For
                        // example, products with 3 and 2 shipments give a list of 3 entries.
                        if (!CollectionUtils.isEmpty(response.body().getOrder().getOrderedProducts())) {
                            ApiOrderProduct orderedProduct = response.body().getOrder().getOrderedProducts().get(0);
                            for (ApiOrderShipment apiShipment : orderedProduct.getShipments()) {
                                shipmentDetailsList.add(new SaveOrderResults.ShipmentDetails(apiShipment.getShipmentUuid(), apiShipment.getSerialId()));
                            }
                        }
                        // An empty or null product list still produces a result, holding the order
                        // id, the credit cost and an empty shipment list.
                        saveOrderResults = new SaveOrderResults(orderId, shipmentDetailsList, creditCost );
                    }

                    return new Data<>(response.isSuccessful(), saveOrderResults, errorBuilder.getServerDataError(response));
                });
    }

    /**
     * Sends a patch body built by the caller and returns the raw response body, which Retrofit
     * leaves null for an unsuccessful response.
     */
    public Single<Data<ApiOrderShipmentResponse, DataError>> updateShipment(String orderId, String shipmentId,
                                                                            ApiPatchRequestBody patchRequestBody) {
        return api.updateOrderShipment(orderId, shipmentId, patchRequestBody)
                .map(response -> new Data<>(response.isSuccessful(), response.body(), errorBuilder.getServerDataError(response)));
    }

    public Single<Data<ApiOrderShipmentResponse, DataError>> updateShipmentAddress(String orderId, String shipmentId,
                                                                            AddressUi addressUi) {
        // Builds one replace operation for each of the ten address fields, each aimed at a path
        // under /address, and sends them through the same endpoint as updateShipment.
        ApiPatchRequestBody patchRequestBody = ApiPatchRequestBody.builder()
                .addReplaceOperation("/address/firstName", addressUi.getFirstName())
                .addReplaceOperation("/address/lastName", addressUi.getLastName())
                .addReplaceOperation("/address/nickname", addressUi.getNickname())
                .addReplaceOperation("/address/line1", addressUi.getLine1())
                .addReplaceOperation("/address/line2", addressUi.getLine2())
                .addReplaceOperation("/address/line3", addressUi.getLine3())
                .addReplaceOperation("/address/town", addressUi.getTown())
                .addReplaceOperation("/address/countyState", addressUi.getCountyState())
                .addReplaceOperation("/address/postCode", addressUi.getPostCode())
                .addReplaceOperation("/address/countryId", addressUi.getCountryId())
                .build();

        return api.updateOrderShipment(orderId, shipmentId, patchRequestBody)
                .map(response -> new Data<>(response.isSuccessful(), response.body(), errorBuilder.getServerDataError(response)));
    }

    public Single<Data<String, DataError>> uploadImage(String filePath) {
        // The file is wrapped, not read here; OkHttp streams its contents when the request body is
        // written.
        File file = new File(filePath);

        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is named asset, and the file's own name becomes the uploaded filename.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("asset", file.getName(), fileBody);

        // The target comes from BackendUrl.get, given a full address and its path; on success the
        // body's url is the payload.
        return api.uploadImage(com.jalmevel.android.BackendUrl.get("https://upload.cards.example/upload", "/upload"), filePart)
                .map(response -> {
                    String url = response.isSuccessful() ? response.body().getUrl() : null;
                    return new Data<>(response.isSuccessful(), url, errorBuilder.getServerDataError(response));
        });
    }

    public Single<Data<String, DataError>> uploadImageForProcessing(String filePath, String userId) {
        File file = new File(filePath);

        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("asset", file.getName(), fileBody);
        // Same multipart part as uploadImage, but userId is concatenated right after the userId=
        // query key with no encoding.
        return api.uploadImageForProcessing(com.jalmevel.android.BackendUrl.get("https://upload.cards.example/image/upload?userId=", "/image/upload?userId=")+userId, filePart)
            .map(response -> {
                String url = response.isSuccessful() ? response.body().getUrl() : null;
                return new Data<>(response.isSuccessful(), url, errorBuilder.getServerDataError(response));
            });
    }
}
