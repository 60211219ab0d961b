/*
 * Maps values for RxJava by calling one of three helpers, each given two captured values plus the
 * emitted item. f$0 is the receiver. f$1 is a second argument whose concrete type depends on the
 * id: a String for CanvasPresenter, a GreetingCardOrder for GreetingCardRepository, or a String
 * for PhotoFrameCopyUseCase.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.objecttypes.products.GreetingCardOrder;
import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.use_cases.photo_frame.PhotoFrameCopyUseCase;

import io.reactivex.functions.Function;

import java.io.Serializable;

public final /* synthetic */ class CanvasPresenter$$ExternalSyntheticLambda13 implements Function {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    /**
     * Typed as Serializable so that one field can hold either a String or a GreetingCardOrder;
     * each case narrows it with a cast.
     */
    public final /* synthetic */ Serializable f$1;

    public /* synthetic */ CanvasPresenter$$ExternalSyntheticLambda13(Object obj, Serializable serializable, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = serializable;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.$r8$classId;
        Serializable serializable = this.f$1;
        Object obj2 = this.f$0;
        // Id 0 maps an Address, id 1 maps an Integer, and every other id maps a PhotoFrame.
        switch (i) {
            case 0:
                return CanvasPresenter.$r8$lambda$d_o8IN4SHuXwyb128qmZbPCVRF8((CanvasPresenter) obj2, (String) serializable, (Address) obj);
            case 1:
                return GreetingCardRepository.$r8$lambda$FnqXNVguaCkDce1p8GK_kk4DG4M((GreetingCardRepository) obj2, (GreetingCardOrder) serializable, (Integer) obj);
            default:
                return PhotoFrameCopyUseCase.$r8$lambda$XngsjrK_9OdZLZbrIMehPHK6u_0((PhotoFrameCopyUseCase) obj2, (String) serializable, (PhotoFrame) obj);
        }
    }
}
