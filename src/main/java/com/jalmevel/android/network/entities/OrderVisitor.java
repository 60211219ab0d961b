/*
 * Turns each of the four supported order types into an ApiOrderBody by calling the matching
 * ApiOrderBody.from overload. The overload is chosen at compile time from the argument's declared
 * type, so callers must hold the concrete order type.
 */
package com.jalmevel.android.network.entities;

import com.jalmevel.android.network.entities.requests.order.ApiOrderBody;
import com.jalmevel.android.objecttypes.products.CanvasOrder;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.objecttypes.products.PostcardOrder;

public class OrderVisitor {

    public ApiOrderBody visit(PostcardOrder order) {
        return ApiOrderBody.from(order);
    }

    public ApiOrderBody visit(GreetingCardOrder order) {
        return ApiOrderBody.from(order);
    }

    public ApiOrderBody visit(CanvasOrder order) {
        return ApiOrderBody.from(order);
    }

    public ApiOrderBody visit(PhotoFrameOrder order) {
        return ApiOrderBody.from(order);
    }
}
