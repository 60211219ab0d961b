/*
 * Wraps the promotion endpoints of RestApi in RxJava Singles and turns each HTTP response into a
 * Data2 or Data result instead of an error signal. Activating a code, listing promotions,
 * redeeming a membership or add-on promotion, and redeeming a promotion together with an order
 * each map one response. Failures become a DataError, mostly through ErrorBuilder with a parser
 * chosen per call; listing builds its own. The injected RestApi and ErrorBuilder are the only
 * state and are shared by all calls.
 */
package com.jalmevel.android.network.managers;

import com.google.android.gms.common.util.CollectionUtils;
import com.jalmevel.android.di.RestApiService;
import com.jalmevel.android.network.entities.OrderVisitor;
import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipment;
import com.jalmevel.android.network.entities.responses.order.SaveOrderResults;
import com.jalmevel.android.network.entities.requests.promotion.AddOnProductRedeemRequest;
import com.jalmevel.android.network.entities.requests.promotion.PromotionActivateRequest;
import com.jalmevel.android.network.entities.responses.promotion.PromotionRedeemResponse;
import com.jalmevel.android.network.entities.responses.promotion.PromotionsResponse;
import com.jalmevel.android.network.error.ActivatePromotionDataErrorParser;
import com.jalmevel.android.network.error.RedeemPromotionDataErrorParser;
import com.jalmevel.android.objecttypes.promotions.Promotion;
import com.jalmevel.android.objecttypes.promotions.UserCode;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.data.Data2;
import com.jalmevel.android.repositories.data.DataError;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

public class PromotionHttp {

    private final RestApi api;
    private final ErrorBuilder errorBuilder;

    @Inject
    public PromotionHttp(@RestApiService final RestApi api, final ErrorBuilder errorBuilder) {
        this.api = api;
        this.errorBuilder = errorBuilder;
    }

    /**
     * Sends the code wrapped in a PromotionActivateRequest. A response counts as a success only
     * when it is successful and its body names a promotion.
     */
    public Single<Data2<Promotion>> activatePromotion(final String promotionCode) {
        final PromotionActivateRequest request = new PromotionActivateRequest(promotionCode);
        return api.activatePromotion(request).map(response -> {
            if(response.isSuccessful() && response.body().getPromotion() != null) {
                return Data2.success(response.body().getPromotion());
            } else {
                final DataError error = errorBuilder.getDataError(response, new ActivatePromotionDataErrorParser());
                // The first argument 2 is the one every failure branch in this class passes; there
                // is no value, only the error from ActivatePromotionDataErrorParser.
                return new Data2<Promotion>(2, null, error);
            }
        });
    }

    /**
     * The Pair holds user codes first and promotions second.
     */
    public Single<Data2<Pair<List<UserCode>, List<Promotion>>>> getPromotions() {
        return api.getPromotions().map(response -> {
            if(response.isSuccessful()) {
                final PromotionsResponse body = response.body();
                // A null body or an empty list becomes an empty list, so callers get either the
                // body's non-empty list or an empty one.
                final List<Promotion> promotions = body != null && !body.getPromotions().isEmpty() ? body.getPromotions() : Collections.<Promotion>emptyList();
                final List<UserCode> userCodes = body != null && !body.getUserCodes().isEmpty() ? body.getUserCodes() : Collections.<UserCode>emptyList();
                return Data2.success(new Pair<>(userCodes, promotions));
            } else {
                // This error skips ErrorBuilder: it uses the fixed code 23, a fixed message and
                // the HTTP status. The value is still a pair of empty lists, not null.
                final DataError error = new DataError(23, "Error Getting Promotions", response.code());
                return new Data2<Pair<List<UserCode>, List<Promotion>>>(2,
                        new Pair<>(Collections.<UserCode>emptyList(), Collections.<Promotion>emptyList()), error);
            }
        });
    }

    /**
     * Posts an empty object as the body to the promotion's uuid. The Data result keeps the success
     * flag, the raw body and an error from ErrorBuilder.
     */
    public Single<Data<PromotionRedeemResponse, DataError>> redeemMembershipPromotion(final Promotion promotion) {
        return api.redeemMembershipPromotion(promotion.getUuid(), new Object())
                .map(response -> {
                    // getDataError runs for every response, successful or not, so callers should
                    // check the success flag before reading the error.
                    return new Data<PromotionRedeemResponse, DataError>(response.isSuccessful(),
                            response.body(), errorBuilder.getDataError(response, new RedeemPromotionDataErrorParser()));
                });
    }

    public Single<Data<PromotionRedeemResponse, DataError>> redeemAddOnProduct(final Promotion promotion, final String orderId) {
        // The request body pairs the promotion's code with the order id, while the endpoint is
        // chosen by the promotion's uuid.
        final AddOnProductRedeemRequest request = new AddOnProductRedeemRequest(promotion.getPromoCode(), orderId);
        return api.redeemAddOnProduct(promotion.getUuid(), request)
                .map(response -> {
                    return new Data<PromotionRedeemResponse, DataError>(response.isSuccessful(),
                            response.body(), errorBuilder.getDataError(response, new RedeemPromotionDataErrorParser()));
                });
    }


    public Single<Data2<Pair<SaveOrderResults, Promotion>>> redeemOrder(final String promotionUuid, final Order2 order) {
        // The order builds its request body as for OrderHttp.sendOrder and goes to the promotion's
        // redeem endpoint. Success carries the saved order's results and the redeemed promotion.
        final ApiOrderBody apiOrder = order.createApiOrder(new OrderVisitor());
        // Same endpoint as redeemMembershipPromotion, but it sends the order body instead of an
        // empty object.
        return api.redeemMembershipPromotion(promotionUuid, apiOrder).map(response -> {
            final PromotionRedeemResponse body = response.body();
            // Success also needs a body with a result; a successful response without one falls
            // through to the error branch below.
            if (response.isSuccessful() && body != null && body.getResult() != null) {
                final ApiOrderBody savedOrder = body.getResult().getOrder();
                final ArrayList<SaveOrderResults.ShipmentDetails> shipmentDetailsList = new ArrayList<>();
                // As in OrderHttp.sendOrder, only the first ordered product's shipments are kept.
                if (!CollectionUtils.isEmpty(savedOrder.getOrderedProducts())) {
                    for (ApiOrderShipment apiShipment : savedOrder.getOrderedProducts().get(0).getShipments()) {
                        shipmentDetailsList.add(new SaveOrderResults.ShipmentDetails(apiShipment.getShipmentUuid(), apiShipment.getSerialId()));
                    }
                }
                // The order id and credit cost come from the saved order that the server returned,
                // not from the local order.
                final SaveOrderResults results = new SaveOrderResults(savedOrder.getOrderId(), shipmentDetailsList, savedOrder.getCreditCost());
                return Data2.success(new Pair<>(results, body.getPromotion()));
            }
            // Covers both failed responses and successful ones that lack a body or result; the
            // error is parsed with RedeemPromotionDataErrorParser.
            final DataError error = errorBuilder.getDataError(response, new RedeemPromotionDataErrorParser());
            return new Data2<Pair<SaveOrderResults, Promotion>>(2, null, error);
        });
    }

}
