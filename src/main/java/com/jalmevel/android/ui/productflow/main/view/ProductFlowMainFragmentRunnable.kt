/*
 * Runnable that calls runPostedAction0 on the fragment when classId is 0 and runPostedAction1 for
 * any other value.
 */
package com.jalmevel.android.ui.productflow.main.view

class ProductFlowMainFragmentRunnable(
    private val fragment: ProductFlowMainFragment,
    private val classId: Int,
) : Runnable {
    override fun run() {
        when (classId) {
            0 -> ProductFlowMainFragment.runPostedAction0(fragment)

            else -> ProductFlowMainFragment.runPostedAction1(fragment)

        }
    }
}
