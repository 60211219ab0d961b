/*
 * Sorts BlockUi values by position; any element that is not a BlockUi throws ClassCastException.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.ui.blocks.entities.BlockUi

class BlockUiPositionComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int = compareValues((a as BlockUi).position, (b as BlockUi).position)

}
