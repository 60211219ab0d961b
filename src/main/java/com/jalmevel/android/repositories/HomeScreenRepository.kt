package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.daos.PanelsDao
import com.jalmevel.android.modules.database.entities.PanelEntity

import com.jalmevel.android.network.entities.responses.panel.PanelsResponse
import com.jalmevel.android.network.managers.PanelsHttp
import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters.PanelAdapters.panelToPanelEntity
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters.fromObjectTo
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeScreenRepository @Inject constructor(private val panelsHttp: PanelsHttp, private val panelsDao: PanelsDao) {

    fun fetchPanels(): Single<Data<PanelsResponse, DataError>> {
        return panelsHttp.getPanels().subscribeOn(BaseRxSchedulers.io)
    }

    fun getPanelsStream(): Flowable<List<Panel>> {
        // Each list the DAO emits is converted to Panel objects.
        return panelsDao.getPanelsStream().map { fromObjectTo<PanelEntity, Panel>(it) }
    }

    /**
     * No scheduler is set, so the insert runs wherever the caller subscribes.
     */
    fun savePanel(panel: Panel) : Single<Long> = panelsDao.insertSingle(panelToPanelEntity(panel))

    fun savePanels(panels: List<Panel>) : Single<*> {
        val panelsEntities = fromObjectTo<Panel, PanelEntity>(panels)
        // The DAO write waits for subscription and runs on the io scheduler, but the entity
        // conversion above runs at once on the calling thread.
        return Single.fromCallable { panelsDao.savePanels(panelsEntities) }
                .subscribeOn(BaseRxSchedulers.io)
    }
}
