package com.jalmevel.android.payment

import io.reactivex.functions.Function

/** Rx [Function] that forwards its argument to the helper lambda selected by [classId]. */
class PayWithGPayHelperExternalSyntheticLambda8(
    val function: Function1<Any?, Any?>,
    val classId: Int,
) : Function<Any, Any?> {
    override fun apply(obj: Any): Any? {
        // Only id 0 is matched; every other id, not just 1, goes to the else lambda.
        return when (classId) {
            0 -> PayWithGPayHelper.`$r8$lambda$KFUmRDlg8cZqAv9apl4DaVBTCi8`(obj, function)
            else -> PayWithGPayHelper.`$r8$lambda$prfbnkLdhHDG_vmtG2_IFTMTWLw`(obj, function)
        }
    }
}
