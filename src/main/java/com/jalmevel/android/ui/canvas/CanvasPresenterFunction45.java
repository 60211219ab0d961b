package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.repositories.legacy.PostcardRepository;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * An RxJava Function that pairs each emission with two values captured at construction. Id 0 hands
 * a CanvasPresenter, a List and the raw emission to a presenter helper. Any other id hands a
 * PostcardRepository, a Postcard and an Integer emission to a repository helper.
 */
public final class CanvasPresenterFunction45 implements Function {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    public CanvasPresenterFunction45(int i, Object obj, Object captured) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = captured;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                // The emission is passed uncast in this branch, so any value type reaches the
                // presenter helper.
                return CanvasPresenter.$r8$lambda$U9XjNGEqJ1xGkfOR83Jjub0vIsE((CanvasPresenter) this.f$0, (List) this.f$1, obj);
            default:
                // The emission is cast to Integer, so a non-Integer value throws here. A null
                // passes through as null.
                return PostcardRepository.$r8$lambda$ntNVWohbqRU9wrw3fQkpFWy01d8((PostcardRepository) this.f$0, (Postcard) this.f$1, (Integer) obj);
        }
    }
}
