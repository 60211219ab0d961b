/*
 * Sorts UpSellData items in ascending order of their type's position, so lower positions come
 * first.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout

import com.jalmevel.android.ui.productflow.checkout.UpSellData

class AboutOrderUpSellComparator : Comparator<UpSellData> {
    override fun compare(o1: UpSellData, o2: UpSellData): Int {
        return compareValues(o1.type.position, o2.type.position)
    }
}
