/*
 * Sorts BlockItemUi entries by payload position, counting a missing one as 999; positions 3, null,
 * 1 become 1, 3, null.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.ui.blocks.entities.BlockItemUi

class GiftCategoriesPositionComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int  = compareValues((a as BlockItemUi).payload?.position
            ?: 999, (b as BlockItemUi).payload?.position
            ?: 999)
}
