/*
 * One Function serves two map steps, picked by classId. With 0 it wraps a TNImage in a one-element
 * list, and with any other value it returns what a static SaveProductsUseCase helper gives for the
 * input.
 */
package com.jalmevel.android.use_cases.canvas;

import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.use_cases.product_content.SaveProductsUseCase;

import io.reactivex.functions.Function;

import java.util.Collections;

public final /* synthetic */ class CanvasCopyUseCase$$ExternalSyntheticLambda4 implements Function {
    public final /* synthetic */ int classId;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object p0) {
        switch (this.classId) {
            case 0:
                // The returned list is immutable.
                return Collections.singletonList((TNImage) p0);
            default:
                return SaveProductsUseCase.$r8$lambda$FX2a0uv_UF5fu3d2UeN0lqSCJJo(p0);
        }
    }

    public /* synthetic */ CanvasCopyUseCase$$ExternalSyntheticLambda4(int i) {
        this.classId = i;
    }
}
