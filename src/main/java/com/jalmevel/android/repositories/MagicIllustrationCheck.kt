/*
 * A function object that reports whether any artwork group's component7 value is non-empty.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity
import com.jalmevel.android.utils.StringUtils

internal object MagicIllustrationCheck : (List<ArtWorkGroupEntity>) -> @kotlin.jvm.JvmSuppressWildcards Boolean {

    /**
     * Stops at the first match, and an empty list gives false.
     */
    override fun invoke(list: List<ArtWorkGroupEntity>) =
        list.any { !StringUtils.isEmpty(it.component7()) }
}
