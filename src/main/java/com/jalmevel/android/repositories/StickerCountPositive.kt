/*
 * True for counts above zero, and false for zero or negative counts.
 */
package com.jalmevel.android.repositories

internal object StickerCountPositive : (Int) -> Boolean {
    override fun invoke(it: Int) = it > 0
}
