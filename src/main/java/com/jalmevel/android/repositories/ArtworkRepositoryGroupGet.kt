/*
 * Unwraps an OptionalResult of a group into the ArtWorkGroupEntity it holds by calling get().
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ArtWorkGroupEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

private object ArtworkRepositoryGroupGet : (OptionalResult<ArtWorkGroupEntity>) -> ArtWorkGroupEntity {
    override fun invoke(it: OptionalResult<ArtWorkGroupEntity>) = it.get()
}
