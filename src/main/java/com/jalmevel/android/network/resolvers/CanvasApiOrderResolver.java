/*
 * Connects canvas orders to the shared ApiOrderResolver base by handing it a
 * CanvasCreditCostCalculator, so the base's calculator is the one that prices orders of this type.
 */
package com.jalmevel.android.network.resolvers;

import android.graphics.Canvas;
import android.support.annotation.NonNull;

import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.network.entities.requests.order.ApiOrderProduct;
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipment;
import com.jalmevel.android.objecttypes.products.CanvasOrder;
import com.jalmevel.android.utils.credits.CanvasCreditCostCalculator;

/**
 * Typed with CanvasOrder as the whole order and Canvas as the per-item type that
 * getApiOrderShipment receives.
 */
public class CanvasApiOrderResolver extends ApiOrderResolver<CanvasOrder, Canvas> {
    /**
     * The calculator passed to super becomes the costCalculator field that resolvers read when
     * they build an order body.
     */
    public CanvasApiOrderResolver() {
        super(new CanvasCreditCostCalculator());
    }

    @NonNull
    @Override
    public CanvasOrder getOrder(@NonNull ApiOrderBody apiOrder) {
        return null;
    }

    @NonNull
    @Override
    public ApiOrderBody getApiOrderBody(@NonNull CanvasOrder order) {
        return null;
    }

    @NonNull
    @Override
    protected ApiOrderProduct getApiOrderProduct(@NonNull CanvasOrder order) {
        return null;
    }

    @NonNull
    @Override
    protected ApiOrderShipment getApiOrderShipment(@NonNull Canvas product) {
        return null;
    }
}
