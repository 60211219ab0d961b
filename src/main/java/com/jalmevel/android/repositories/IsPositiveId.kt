/*
 * Treats a returned row id as success only when it is above zero.
 */
package com.jalmevel.android.repositories

object IsPositiveId : (Long) -> Boolean {
    override fun invoke(rowId: Long): Boolean = rowId > 0

}
