/*
 * Sorts BlockItemUi entries by payload position, counting a missing payload or position as 9999,
 * so those entries end up last.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.ui.blocks.entities.BlockItemUi

class ThemePositionComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int  = compareValues((a as BlockItemUi).payload?.position
            ?: 9999, (b as BlockItemUi).payload?.position
            ?: 9999)
}
