/*
 * Wraps two ThemeItemsDao lookups in suspend functions that switch to Dispatchers.IO, so any
 * caller can await either one theme item by uuid or the items for a list of uuids.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.daos.ThemeItemsDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class ThemesRepositoryRefactored @Inject constructor(
    private val themesDao: ThemeItemsDao
) {

    // region get themes programmatically
    suspend fun getThemeItemByUuid(uuid: String) = withContext(Dispatchers.IO) {
        themesDao.getThemeItemByIdSuspend(uuid)
    }

    suspend fun getThemeItemsByUuids(uuids: List<String>) = withContext(Dispatchers.IO) {
        // The whole uuid list goes to the DAO in a single call.
        themesDao.getThemeItemsForIdsSuspend(uuids)
    }
    // endregion
}
