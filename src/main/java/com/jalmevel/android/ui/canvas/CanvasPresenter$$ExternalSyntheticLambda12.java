/*
 * Consumes Address values and passes each one, with a fixed integer argument of 37, to a handler
 * on the captured CanvasPresenter.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.network.entities.server_objects.address.Address;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class CanvasPresenter$$ExternalSyntheticLambda12 implements Consumer {
    public final /* synthetic */ CanvasPresenter f$0;

    public /* synthetic */ CanvasPresenter$$ExternalSyntheticLambda12(CanvasPresenter canvasPresenter) {
        this.f$0 = canvasPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Address address = (Address) obj;
        // The constant 37 is supplied on every call. Because the emission is cast to Address
        // first, a value of any other type fails here.
        CanvasPresenter.$r8$lambda$3sWKT9bcPhJc_kk8EFfTKSM7dl4(this.f$0, 37, address);
    }
}
