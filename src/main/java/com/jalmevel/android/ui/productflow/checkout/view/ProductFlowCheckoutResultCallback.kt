/*
 * Forwards each activity result to one fragment handler chosen by the id fixed at construction: 0
 * calls onResult0, 1 calls onResult1, and any other value, such as 7, calls onResult2.
 */
package com.jalmevel.android.ui.productflow.checkout.view

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ProductFlowCheckoutResultCallback(
    private val fragment: ProductFlowCheckoutFragment,
    private val classId: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(aResult: ActivityResult) {
        when (classId) {
            0 -> fragment.onResult0(aResult)
            1 -> fragment.onResult1(aResult)
            else -> fragment.onResult2(aResult)
        }
    }
}
