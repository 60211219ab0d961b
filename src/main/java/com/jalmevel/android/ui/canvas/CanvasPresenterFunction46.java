package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.modules.database.utils.OptionalResult;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.repositories.legacy.PostcardRepository;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * An RxJava Function that forwards each emission with two captured values. Id 0 goes to a
 * CanvasPresenter helper with a List, and any other id goes to a PostcardRepository helper with a
 * String and a PostcardOrder.
 */
public final class CanvasPresenterFunction46 implements Function {
    public final int $r8$classId;
    /**
     * Holds a CanvasPresenter for id 0. For every other id it holds a String, not a repository,
     * because the default branch calls a static helper.
     */
    public final Object f$0;
    public final Object f$1;

    public CanvasPresenterFunction46(int i, Object obj, Object captured) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = captured;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$7ikXO3ID2xuJdkLQHnRgWu8RmE0((CanvasPresenter) this.f$0, (List) this.f$1, obj);
            default:
                // The emission must be an OptionalResult for this branch. The String and
                // PostcardOrder captured earlier supply the other two arguments.
                return PostcardRepository.$r8$lambda$qJfB7bLWAtp6A6r3MH7anRk_E8o((String) this.f$0, (PostcardOrder) this.f$1, (OptionalResult) obj);
        }
    }
}
