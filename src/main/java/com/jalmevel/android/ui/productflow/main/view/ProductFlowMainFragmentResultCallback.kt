/*
 * Sends an activity result to one of three ProductFlowMainFragment handlers picked by the fixed
 * classId.
 */
package com.jalmevel.android.ui.productflow.main.view

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class ProductFlowMainFragmentResultCallback(
    private val fragment: ProductFlowMainFragment,
    private val classId: Int,
) : ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        // 0 and 1 match exactly and every other classId goes to handler 2; each branch casts to
        // ActivityResult, so another result type throws.
        when (classId) {
            0 -> ProductFlowMainFragment.handleActivityResult0(fragment, result as ActivityResult)

            1 -> ProductFlowMainFragment.handleActivityResult1(fragment, result as ActivityResult)

            else -> ProductFlowMainFragment.handleActivityResult2(fragment, result as ActivityResult)

        }
    }
}
