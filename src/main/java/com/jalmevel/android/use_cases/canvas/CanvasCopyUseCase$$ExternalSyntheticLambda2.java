/*
 * One Function class serves two RxJava map callbacks, chosen by classId, which each constructor
 * fixes. With classId 0 it turns an emitted Canvas into a draft order through
 * CanvasCopyUseCase.createOrderFor. With any other value it forwards the captured
 * GreetingCardOrder, the stored string and the emitted OptionalResult to a static
 * GreetingCardRepository helper and returns that helper's result.
 */
package com.jalmevel.android.use_cases.canvas;

import com.jalmevel.android.modules.database.utils.OptionalResult;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;

import io.reactivex.functions.Function;

public final /* synthetic */ class CanvasCopyUseCase$$ExternalSyntheticLambda2 implements Function {
    public final /* synthetic */ int classId;
    /**
     * Its runtime type follows classId: a CanvasCopyUseCase for 0 and a GreetingCardOrder for 1,
     * matching the casts in apply.
     */
    public final /* synthetic */ Object captured;
    public final /* synthetic */ String orderUuid;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object p0) {
        switch (this.classId) {
            case 0:
                return CanvasCopyUseCase.createOrderFor((CanvasCopyUseCase) this.captured, this.orderUuid, (Canvas) p0);
            default:
                return GreetingCardRepository.$r8$lambda$ClJTL8052_KGLaOaQ6aek5xyac4(this.orderUuid, (GreetingCardOrder) this.captured, (OptionalResult) p0);
        }
    }

    public /* synthetic */ CanvasCopyUseCase$$ExternalSyntheticLambda2(CanvasCopyUseCase canvasCopyUseCase, String str) {
        this.classId = 0;
        this.captured = canvasCopyUseCase;
        this.orderUuid = str;
    }

    public /* synthetic */ CanvasCopyUseCase$$ExternalSyntheticLambda2(GreetingCardOrder greetingCardOrder, String str) {
        this.classId = 1;
        this.orderUuid = str;
        this.captured = greetingCardOrder;
    }
}
