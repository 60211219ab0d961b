/*
 * Combines two stream values into one through RxJava's BiFunction, holding no captured object,
 * only a selector.
 */
package com.jalmevel.android.ui.canvas;

import android.net.Uri;

import com.jalmevel.android.core.translation.Translator;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.repositories.Tuple;
import com.jalmevel.android.repositories.legacy.ProductRepository;

import io.reactivex.functions.BiFunction;

public final class CanvasPresenter$$ExternalSyntheticLambda51 implements BiFunction {
    public final int $r8$classId;

    public CanvasPresenter$$ExternalSyntheticLambda51(int i) {
        this.$r8$classId = i;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        // Selector 0 pairs a Uri and an Integer in argument order; for example, (uri, 3) yields a
        // new Tuple built from uri and 3. Any other value hands a Product and a Translator to a
        // static ProductRepository method.
        switch (this.$r8$classId) {
            case 0:
                return new Tuple((Uri) obj, (Integer) obj2);
            default:
                return ProductRepository.$r8$lambda$eUW8k_3k6_DWPTSnpEwa9omF_ew((Product) obj, (Translator) obj2);
        }
    }
}
