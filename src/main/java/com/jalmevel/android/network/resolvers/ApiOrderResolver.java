/*
 * Maps between one Order2 subtype O and the API's ApiOrderBody in both directions, and holds a
 * credit cost calculator for that subtype. ApiOrderManager looks an instance up by order class or
 * by product group handle and calls getApiOrderBody or getOrder on it. Subclasses build the
 * product part from O and the shipment part from a separate type P.
 */
package com.jalmevel.android.network.resolvers;

import androidx.annotation.NonNull;

import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.network.entities.requests.order.ApiOrderProduct;
import com.jalmevel.android.network.entities.requests.order.ApiOrderShipment;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.utils.credits.CreditCostCalculator;

public abstract class ApiOrderResolver<O extends Order2, P> {

    public final CreditCostCalculator<O> costCalculator;

    public ApiOrderResolver(CreditCostCalculator<O> costCalculator) {
        this.costCalculator = costCalculator;
    }

    public abstract @NonNull O getOrder(@NonNull ApiOrderBody orderBody);

    public abstract @NonNull ApiOrderBody getApiOrderBody(@NonNull O order);

    protected abstract @NonNull ApiOrderShipment getApiOrderShipment(@NonNull P order);

    protected abstract @NonNull ApiOrderProduct getApiOrderProduct(@NonNull O order);

    /**
     * Returns the first image URL, or an empty string when the product is null or its image list
     * is null or empty, so callers never get null.
     */
    public @NonNull String getFirstImage(ApiOrderProduct product) {
        return (product != null && product.getImages() != null && !product.getImages().isEmpty()) ? product.getImages().get(0) : "";
    }

    /**
     * Same fallback as getFirstImage, applied to the thumbnail list.
     */
    public @NonNull String getFirstThumbnail(ApiOrderProduct product) {
        return (product != null && product.getThumbnails() != null && !product.getThumbnails().isEmpty()) ? product.getThumbnails().get(0) : "";
    }
}
