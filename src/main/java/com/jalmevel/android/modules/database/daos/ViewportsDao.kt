/*
 * Room data-access object for viewports, with one Single query that emits every viewport of a
 * group uuid, or an empty list when none match.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import com.jalmevel.android.modules.database.entities.ViewPortEntity
import io.reactivex.Single

@Dao
@JvmDefaultWithoutCompatibility
abstract class ViewportsDao : BaseDao<ViewPortEntity> {
    @Query("SELECT * FROM viewports WHERE group_uuid == :groupUuid")
    abstract fun getViewportsByGroupUuid(groupUuid: String): Single<List<ViewPortEntity>>
}
