/*
 * Stateless RxJava Function whose id selects one of four mappings. Nothing is captured, so the
 * result depends only on the id and the input value.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.modules.database.utils.OptionalResult;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.use_cases.product_content.SaveShipmentMethodsUseCase;

import io.reactivex.functions.Function;

import java.util.Collections;

public final /* synthetic */ class CanvasPresenter$$ExternalSyntheticLambda18 implements Function {
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ CanvasPresenter$$ExternalSyntheticLambda18(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // Id 0 pulls the text out of a CanvasEvent.
                return ((CanvasEvent) obj).getText();
            case 1:
                return HandwritingRepository.$r8$lambda$iOw6AP1iKekuhyaJAadFStlpnVY((OptionalResult) obj);
            case 2:
                // Wraps a single TNImage in an immutable one-element list, so a single image can
                // feed a step that expects a list.
                return Collections.singletonList((TNImage) obj);
            // Any id above 2 passes the raw value to SaveShipmentMethodsUseCase without a cast.
            default:
                return SaveShipmentMethodsUseCase.$r8$lambda$6gb_GmS8piLu5cxN5XBrGsH3Vb4(obj);
        }
    }
}
