/*
 * Keeps the panels table, which can be read once or as a stream, and is replaced as a whole by
 * savePanels.
 */
package com.jalmevel.android.modules.database.daos

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.jalmevel.android.modules.database.entities.PanelEntity
import io.reactivex.Flowable
import io.reactivex.Single

@Dao
@JvmDefaultWithoutCompatibility
abstract class PanelsDao : BaseDao<PanelEntity> {

    @Query("SELECT * FROM panels")
    abstract fun getPanels(): Single<List<PanelEntity>>

    @Query("SELECT * FROM panels")
    abstract fun getPanelsStream(): Flowable<List<PanelEntity>>

    /**
     * Deletes every panel before inserting the new list in one transaction; an empty list leaves
     * the table empty.
     */
    @Transaction
    open fun savePanels(panels: List<PanelEntity>) {
        deleteAllPanels()
        insertList(panels)
    }

    @Query("DELETE FROM panels")
    abstract fun deleteAllPanels()

}
