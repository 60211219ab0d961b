/*
 * Maps items through RxJava's Function without any captured receiver. Selector 0 sends a Boolean
 * through a static CanvasPresenter method, and any other selector sends a Throwable through a
 * static BlocksHttp method.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.network.managers.BlocksHttp;

import io.reactivex.functions.Function;

public final class CanvasPresenter$$ExternalSyntheticLambda6 implements Function {
    public final int $r8$classId;

    public CanvasPresenter$$ExternalSyntheticLambda6(int i) {
        this.$r8$classId = i;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // With no stored object, the result depends only on the item and the selector.
        switch (this.$r8$classId) {
            case 0:
                return CanvasPresenter.$r8$lambda$L5Wz1OXNpB9Vc5XdF9ddzVWvgfU((Boolean) obj);
            default:
                return BlocksHttp.$r8$lambda$I7KplEVUrOl__X6H4iFXa4tEi_o((Throwable) obj);
        }
    }
}
