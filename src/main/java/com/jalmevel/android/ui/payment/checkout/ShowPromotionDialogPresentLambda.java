/*
 * A shared predicate with no state that reports whether an Optional promotion holds a value.
 */
package com.jalmevel.android.ui.payment.checkout;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.objecttypes.promotions.Promotion;
import kotlin.jvm.functions.Function1;
import org.jetbrains.annotations.NotNull;

final class ShowPromotionDialogPresentLambda implements Function1<Optional<Promotion>, Boolean> {
    public static final ShowPromotionDialogPresentLambda INSTANCE = new ShowPromotionDialogPresentLambda();

    public ShowPromotionDialogPresentLambda() {
    }

    @NotNull
    public final Boolean invoke(@NotNull Optional<Promotion> it) {
        // Returns true for a present promotion and false for an empty Optional. It pairs with
        // ShowPromotionDialogGetLambda, which unwraps without checking.
        return it.isPresent();
    }
}
