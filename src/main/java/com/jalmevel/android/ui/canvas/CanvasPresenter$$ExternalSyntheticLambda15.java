/*
 * RxJava Function that transforms each value through a captured object, with the constructor's id
 * choosing among three targets. Id 0 uses a CanvasPresenter to map ControlsEvent values, and id 1
 * uses an AddressRepository to map repository Data. Other ids use a product adapter to convert
 * database entities.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.modules.database.entities.ProductOptionEntity;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.repositories.data.Data;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.ui.controls.ControlsEvent;

import io.reactivex.functions.Function;

public final /* synthetic */ class CanvasPresenter$$ExternalSyntheticLambda15 implements Function {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ CanvasPresenter$$ExternalSyntheticLambda15(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.$r8$classId;
        Object obj2 = this.f$0;
        switch (i) {
            case 0:
                return CanvasPresenter.$r8$lambda$hrgKpkOD4_pE70_Pm__m9myn01k((CanvasPresenter) obj2, (ControlsEvent) obj);
            case 1:
                return AddressRepository.$r8$lambda$L89ma3C2_t142EgYGoJ86vvbjkc((AddressRepository) obj2, (Data) obj);
            default:
                // Ids 2 and above call the adapter method directly instead of a helper, turning
                // each ProductOptionEntity into a product option object.
                return ((ObjectTypeAdapters.ProductAdapter) obj2).entityToProductOption((ProductOptionEntity) obj);
        }
    }
}
