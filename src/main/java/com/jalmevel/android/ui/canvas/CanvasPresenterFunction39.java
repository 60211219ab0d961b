/*
 * An RxJava Function with two branches. Id 0 hands a List emission to a CanvasPresenter helper,
 * and any other id converts the List with ObjectTypeAdapters.fromObjectTo, returning the result as
 * the mapped value.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;

import io.reactivex.functions.Function;

import java.util.List;

public final class CanvasPresenterFunction39 implements Function {
    public final int $r8$classId;
    public final Object f$0;

    public CanvasPresenterFunction39(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$q0NHudnmYHZRFeXT1ZQqDEG8do0((CanvasPresenter) this.f$0, (List) obj);
            default:
                // f$0 must be an ObjectTypeAdapters instance here, and the emission must be a
                // List, or the cast throws.
                return ((ObjectTypeAdapters) this.f$0).fromObjectTo((List) obj);
        }
    }
}
