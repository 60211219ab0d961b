/*
 * Connects greeting card orders to the shared ApiOrderResolver base, typed on GreetingCardOrder
 * and GreetingCard, and supplies a GreetingCardCreditsCostCalculator as the calculator the base
 * uses for credit pricing.
 */
package com.jalmevel.android.network.resolvers;

import android.support.annotation.NonNull;

import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.network.entities.requests.order.ApiOrderProduct;
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipment;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.utils.credits.GreetingCardCreditsCostCalculator;

/**
 * The first type argument is the order that getOrder and getApiOrderBody convert, and the second
 * is the single item that getApiOrderShipment turns into one shipment.
 */
public class GreetingCardApiOrderResolver extends ApiOrderResolver<GreetingCardOrder, GreetingCard> {
    /**
     * A new calculator is created for each resolver instance and handed to the base constructor.
     */
    public GreetingCardApiOrderResolver() {
        super(new GreetingCardCreditsCostCalculator());
    }

    @NonNull
    @Override
    public GreetingCardOrder getOrder(@NonNull ApiOrderBody apiOrder) {
        return null;
    }

    @NonNull
    @Override
    public ApiOrderBody getApiOrderBody(@NonNull GreetingCardOrder order) {
        return null;
    }

    @NonNull
    @Override
    protected ApiOrderProduct getApiOrderProduct(@NonNull GreetingCardOrder order) {
        return null;
    }

    @NonNull
    @Override
    protected ApiOrderShipment getApiOrderShipment(@NonNull GreetingCard product) {
        return null;
    }
}
