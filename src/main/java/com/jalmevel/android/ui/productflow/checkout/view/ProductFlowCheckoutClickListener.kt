/*
 * Forwards each click to one fragment handler chosen by the id fixed at construction: ids 0 to 5
 * call their matching handler, and any other id, such as 9 or -1, calls onClick6.
 */
package com.jalmevel.android.ui.productflow.checkout.view

import android.view.View

class ProductFlowCheckoutClickListener(
    private val fragment: ProductFlowCheckoutFragment,
    private val classId: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (classId) {
            0 -> fragment.onClick0(view)
            1 -> fragment.onClick1(view)
            2 -> fragment.onClick2(view)
            3 -> fragment.onClick3(view)
            4 -> fragment.onClick4(view)
            5 -> fragment.onClick5(view)
            else -> fragment.onClick6(view)
        }
    }
}
