/*
 * Reports whether an OptionalResult of a group holds a value, using its isPresent flag.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

private object ArtworkRepositoryGroupIsPresent : (OptionalResult<ArtWorkGroupEntity>) -> Boolean {
    override fun invoke(it: OptionalResult<ArtWorkGroupEntity>) = it.isPresent
}
