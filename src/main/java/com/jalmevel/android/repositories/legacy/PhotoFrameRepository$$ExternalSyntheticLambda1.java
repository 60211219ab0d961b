/*
 * Adapts a call on PaymentRepository to an RxJava Function: apply passes the stored
 * PaymentRepository and String, together with the incoming storio3 Optional, to a static
 * PaymentRepository method.
 */
package com.jalmevel.android.repositories.legacy;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;

import io.reactivex.functions.Function;

import java.io.Serializable;

public final class PhotoFrameRepository$$ExternalSyntheticLambda1 implements Function {
    public final int classId;
    public final Object f$0;
    public final Serializable f$1;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // With only a default branch, any classId takes this call, so the stored value never
        // selects a different target.
        switch (this.classId) {
            default:
                return PaymentRepository.$r8$lambda$zhInQ3BfYQ_QImuUkY8urHJfT6w((PaymentRepository) this.f$0, (String) this.f$1, (Optional) obj);
        }
    }

    public PhotoFrameRepository$$ExternalSyntheticLambda1(Object obj, Serializable serializable, int i) {
        this.classId = i;
        this.f$0 = obj;
        this.f$1 = serializable;
    }
}
