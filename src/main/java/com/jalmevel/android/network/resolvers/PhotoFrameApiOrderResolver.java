/*
 * Connects photo frame orders to the shared ApiOrderResolver base, typed on PhotoFrameOrder and
 * PhotoFrame, and supplies a PhotoFrameCreditsCostCalculator as the calculator the base uses for
 * credit pricing.
 */
package com.jalmevel.android.network.resolvers;

import android.support.annotation.NonNull;

import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.network.entities.requests.order.ApiOrderProduct;
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipment;
import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.utils.credits.PhotoFrameCreditsCostCalculator;

/**
 * The order type is what the public conversions take and return, and the item type is what
 * getApiOrderShipment maps to a shipment.
 */
public class PhotoFrameApiOrderResolver extends ApiOrderResolver<PhotoFrameOrder, PhotoFrame> {
    /**
     * Each instance gets its own calculator, which the base stores for use when an order body is
     * built.
     */
    public PhotoFrameApiOrderResolver() {
        super(new PhotoFrameCreditsCostCalculator());
    }

    @NonNull
    @Override
    public PhotoFrameOrder getOrder(@NonNull ApiOrderBody apiOrder) {
        return null;
    }

    @NonNull
    @Override
    public ApiOrderBody getApiOrderBody(@NonNull PhotoFrameOrder order) {
        return null;
    }

    @NonNull
    @Override
    protected ApiOrderProduct getApiOrderProduct(@NonNull PhotoFrameOrder order) {
        return null;
    }

    @NonNull
    @Override
    protected ApiOrderShipment getApiOrderShipment(@NonNull PhotoFrame product) {
        return null;
    }
}
