/*
 * Turns a stored target into an RxJava Function by using a fixed integer id to pick which helper
 * gets each emitted value along with that target. The id and target are set once at construction,
 * so each instance always takes the same branch. A target of the wrong type fails only when apply
 * first runs, not when the object is built.
 */
package com.jalmevel.android.ui.paywall

import io.reactivex.functions.Function

// Shared rx Function; classId selects the lambda to run
class ManageMembershipPresenterLambda0(private val target: Any?, private val classId: Int) : Function<Any, Any> {

    /**
     * Branches 0 to 25, except 3, pass the value first and the target, seen as a one-argument
     * function, second. Any id outside 0 to 25, negatives included, falls to the else branch. That
     * branch expects the presenter as target and passes it first.
     */
    override fun apply(t: Any): Any = when (classId) {
        0 -> lambda_R5HOCrdrDEM9iEdSaVHXeTNFTRQ(t, target as Function1<Any?, Any?>)
        1 -> lambda_lRfRbGt0c_SG7aRS1gaqiTkvvIo(t, target as Function1<Any?, Any?>)
        2 -> lambda_TD8Ii3Pa4jYJS7Wz_9OIed3NGeo(t, target as Function1<Any?, Any?>)
        // Id 3 needs no helper: the target itself is invoked on the value, so it must be a
        // function that accepts the emitted item.
        3 -> (target as (Any) -> Any)(t)
        4 -> lambda_Je5q_9PxJjRhOHhwfKhmIv1TkqY(t, target as Function1<Any?, Any?>)
        5 -> lambda_YV3FxqXzKPyOptScboSUSxzmqLk(t, target as Function1<Any?, Any?>)
        6 -> lambda_R6wG0fUpqAlgbxI2XYENz32VSfQ(t, target as Function1<Any?, Any?>)
        7 -> lambda_57xBVB5kRSNBvCAettNKntJRXDI(t, target as Function1<Any?, Any?>)
        8 -> lambda_RjfWs7vZgsr_6TvbYbERBUqgUC0(t, target as Function1<Any?, Any?>)
        9 -> lambda_RGCtQZ71tU4S22A0uB9181K6N8Y(t, target as Function1<Any?, Any?>)
        10 -> lambda_BxceMJh6sUXxSsiP2Gs_WXoO7fY(t, target as Function1<Any?, Any?>)
        11 -> lambda_Zq7KfTkPuo2d4gOBcl_P0b80gpQ(t, target as Function1<Any?, Any?>)
        12 -> lambda_CDeg8EFYykRbvH_UIAoysWtbIbw(t, target as Function1<Any?, Any?>)
        13 -> lambda_1eMWJjpnHvEQ4VCBkscH11kngBM(t, target as Function1<Any?, Any?>)
        14 -> lambda_5geyU5A_18aEd3HcFj4rZBxcld8(t, target as Function1<Any?, Any?>)
        15 -> lambda_l0hdiHlGHWi6T7Zk08O5r0Gy_Tk(t, target as Function1<Any?, Any?>)
        16 -> lambda_Kd6uQscOVzwm1BQWuwNMquknjbo(t, target as Function1<Any?, Any?>)
        17 -> lambda_jsKT7o5I6a7b0UXPBjflQmer240(t, target as Function1<Any?, Any?>)
        18 -> lambda_5Uy9MOv4Ii1nVvF2Q4Zq_1wgQAA(t, target as Function1<Any?, Any?>)
        19 -> lambda_Lkkag5bWtYhPyqdlu37QwGjtLew(t, target as Function1<Any?, Any?>)
        20 -> lambda_U_t_TnNPT9wTu7FeNCm3iIjoyJA(t, target as Function1<Any?, Any?>)
        21 -> lambda_coFm59bj5gcD4N5zA9Z22g5tP6I(t, target as Function1<Any?, Any?>)
        22 -> lambda_ceWVMk_JaOGYkPc6yV4fIsVt_RE(t, target as Function1<Any?, Any?>)
        23 -> lambda_LQyh685h_vVdPkt9UzvVaFyw6hg(t, target as Function1<Any?, Any?>)
        24 -> lambda_eh_w8j40ixsc7Xr8TOb6ualA0TI(t, target as Function1<Any?, Any?>)
        25 -> lambda_Fgf8_HH_FqkQ2hO0Z2_OJtvE9tQ(t, target as Function1<Any?, Any?>)
        else -> lambda_Cqt0iCXJ5lBQBe65FxX_kKFOp3M(target as ManageMembershipPresenter, t)
    }
}
