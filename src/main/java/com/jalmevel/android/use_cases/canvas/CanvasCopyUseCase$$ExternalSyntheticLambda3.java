/*
 * One Function serves two map steps, picked by the constructor argument. With classId 0 it turns a
 * File into its file Uri, and with any other value it returns a Product's product options, so the
 * input must match that cast.
 */
package com.jalmevel.android.use_cases.canvas;

import android.net.Uri;

import com.jalmevel.android.objecttypes.products.info.Product;

import io.reactivex.functions.Function;

import java.io.File;

public final /* synthetic */ class CanvasCopyUseCase$$ExternalSyntheticLambda3 implements Function {
    public final /* synthetic */ int classId;

    public /* synthetic */ CanvasCopyUseCase$$ExternalSyntheticLambda3(int i) {
        this.classId = i;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object p0) {
        switch (this.classId) {
            case 0:
                return Uri.fromFile((File) p0);
            default:
                return ((Product) p0).getProductOptions();
        }
    }
}
