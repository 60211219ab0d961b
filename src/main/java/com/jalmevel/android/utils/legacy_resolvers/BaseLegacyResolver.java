/*
 * Declares two-way conversion between a legacy order type O and a legacy product type P and the
 * shared TNOrder and TNCard types; every method is marked as never returning null.
 */
package com.jalmevel.android.utils.legacy_resolvers;

import androidx.annotation.NonNull;

import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;

public abstract class BaseLegacyResolver<O, P> {
    @NonNull
    public abstract TNOrder getLegacyOrder(O legacyObject);
    @NonNull
    public abstract TNCard getLegacyCard(P legacyObject);

    @NonNull
    public abstract O getOrder(TNOrder order);
    @NonNull
    public abstract P getProduct(TNCard card);
}
