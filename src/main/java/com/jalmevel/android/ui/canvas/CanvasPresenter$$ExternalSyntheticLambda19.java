/*
 * RxJava Function that delegates to a helper on the captured object, and the helper's return value
 * becomes the mapped item. Id 0 maps a String through CanvasPresenter. Any other id maps a List
 * through PhotoFrameCopyUseCase, so f$0 must then be that use case.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.use_cases.photo_frame.PhotoFrameCopyUseCase;

import io.reactivex.functions.Function;

import java.util.List;

public final /* synthetic */ class CanvasPresenter$$ExternalSyntheticLambda19 implements Function {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ CanvasPresenter$$ExternalSyntheticLambda19(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.$r8$classId;
        Object obj2 = this.f$0;
        switch (i) {
            case 0:
                return CanvasPresenter.$r8$lambda$HpU_8ssjC1un0ifd6BKAX_ztHsU((CanvasPresenter) obj2, (String) obj);
            default:
                return PhotoFrameCopyUseCase.$r8$lambda$pzxf2j7SNUSebEWW379XWsGIROs((PhotoFrameCopyUseCase) obj2, (List) obj);
        }
    }
}
