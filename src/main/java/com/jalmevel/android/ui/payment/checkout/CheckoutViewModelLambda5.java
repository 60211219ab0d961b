/*
 * A Consumer that hands each emitted value, together with a stored Kotlin function, to one of two
 * static CheckoutViewModel handlers picked by the id.
 */
package com.jalmevel.android.ui.payment.checkout;

import com.pushtorefresh.storio3.Optional;
import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

// Routes Rx consumer callbacks carrying a Kotlin function to the CheckoutViewModel handler selected by classId.
public final class CheckoutViewModelLambda5 implements Consumer {
    public final int classId;
    public final Function1 function;

    public CheckoutViewModelLambda5(Function1 function1, int classId) {
        this.classId = classId;
        this.function = function1;
    }

    public final void accept(Object obj) {
        // Id 0 passes the value as it is. Any other id casts it to a storio3 Optional first, so
        // that stream must emit Optional values.
        switch (this.classId) {
            case 0:
                CheckoutViewModel.$r8$lambda$6PJCGIBGwfQmOEcRjrJT_SWgtck(obj, this.function);
                return;
            default:
                CheckoutViewModel.$r8$lambda$63_YfTHNb4AL_GZKXrjLDYw2M_s(this.function, (Optional) obj);
                return;
        }
    }
}
