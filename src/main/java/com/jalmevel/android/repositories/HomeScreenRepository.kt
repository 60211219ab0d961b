/*
 * Home-screen panel repository that joins the panels HTTP client with the local panels DAO. Reads
 * stream stored entities and map them to Panel, while writes map Panel to PanelEntity before
 * reaching the DAO. The network fetch and the bulk save are moved onto the io scheduler here.
 */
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
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.use_cases.home.DownloadPanelsUseCase
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Singleton-scoped, so every injection point shares one instance built from the injected
 * PanelsHttp and PanelsDao.
 */
@Singleton
class HomeScreenRepository @Inject constructor(private val panelsHttp: PanelsHttp, private val panelsDao: PanelsDao) {

    /** The panel download of the application's graph, for initPanels. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PanelsDeps {
        fun downloadPanelsUseCase(): DownloadPanelsUseCase
    }

    /**
     * Fetches the panels again, downloads their missing images and saves them, as
     * DownloadPanelsUseCase does; emits once whether or not the fetch succeeded. The older callers
     * pass force = true, and the fetch always runs.
     */
    @Suppress("UNUSED_PARAMETER")
    fun initPanels(force: Boolean): Flowable<Unit> =
        EntryPoints.get(ApplicationController.instance, PanelsDeps::class.java).downloadPanelsUseCase().getAction()

    /**
     * Subscribing on io runs the request off the caller's thread; the outcome arrives as a Data of
     * PanelsResponse or DataError.
     */
    fun fetchPanels(): Single<Data<PanelsResponse, DataError>> {
        return panelsHttp.getPanels().subscribeOn(BaseRxSchedulers.io)
    }

    fun getPanelsStream(): Flowable<List<Panel>> {
        // Each list the DAO emits is converted whole from PanelEntity to Panel.
        return panelsDao.getPanelsStream().map { fromObjectTo<PanelEntity, Panel>(it) }
    }

    /**
     * The conversion to PanelEntity runs right away at call time; only the insert waits for
     * subscription.
     */
    fun savePanel(panel: Panel) : Single<Long> = panelsDao.insertSingle(panelToPanelEntity(panel))

    fun savePanels(panels: List<Panel>) : Single<*> {
        // This mapping runs on the calling thread before any subscription.
        val panelsEntities = fromObjectTo<Panel, PanelEntity>(panels)
        // fromCallable defers the DAO write until subscription, which then runs on io.
        return Single.fromCallable { panelsDao.savePanels(panelsEntities) }
                .subscribeOn(BaseRxSchedulers.io)
    }
}
