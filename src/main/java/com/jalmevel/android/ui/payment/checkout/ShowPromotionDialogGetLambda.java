/*
 * A shared mapper with no state that unwraps an Optional promotion.
 */
package com.jalmevel.android.ui.payment.checkout;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.objecttypes.promotions.Promotion;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

final class ShowPromotionDialogGetLambda implements Function1<Optional<Promotion>, Promotion> {
    public static final ShowPromotionDialogGetLambda INSTANCE = new ShowPromotionDialogGetLambda();

    public ShowPromotionDialogGetLambda() {
    }

    public final Promotion invoke(@NotNull Optional<Promotion> it) {
        // It has no presence check of its own, so it relies on the caller passing only present
        // values.
        return it.get();
    }
}
