/*
 * Writes converted collection entities to the database as the insert stage of
 * SaveThemeCollections, reaching the DAO through the saver's repository.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.ThemeGroupCollectionEntity
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Insert entities of theme groups collections into database
 */
class InsertThemeCollections(val saver: SaveThemeCollections) :
        Function<List<ThemeGroupCollectionEntity>, SingleSource<out List<Long>>> {

    /**
     * The insert is subscribed on the IO scheduler, so it runs off the calling thread. The emitted
     * list of Long values is then ignored by ThemeCollectionsResult.
     */
    override fun apply(entities: List<ThemeGroupCollectionEntity>): SingleSource<out List<Long>> =
            saver.repository.themeGroupCollectionsDao.insertListAsSingle(entities)
                    .subscribeOn(BaseRxSchedulers.schedulerIoV2)
}
