/*
 * Fetches the home-screen panels once, rebuilds them against the panels already stored, downloads
 * the images that changed and saves the result, emitting Unit either way. The fetch is shared
 * between a success branch and a failure branch that are merged. The success branch reads the
 * stored panels once to carry over their downloaded paths. It then walks the panels in order
 * through the download manager, nested panels included, before handing the list to the repository.
 */
package com.jalmevel.android.use_cases.home

import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.entities.responses.panel.ApiPanel
import com.jalmevel.android.network.entities.responses.panel.PanelsResponse
import com.jalmevel.android.network.save_file_params.PanelImageSaveFileParams
import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.repositories.HomeScreenRepository
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Callers subscribe to getAction; each subscription issues a new fetch.
 */
class DownloadPanelsUseCase @Inject constructor(
    private val homeScreenRepository: HomeScreenRepository,
    private val downloadManager: DownloadManager
) : ReactiveUseCase.FlowableNoParamUseCase<Unit> {
    override fun getAction(): Flowable<Unit> {
        // share multicasts the single fetch so both filtered branches below read the same response
        // instead of each starting a request.
        val apiPanels = homeScreenRepository.fetchPanels()
            .toFlowable()
            .share()

        // A response with a non-empty panel list goes through rebuild, download and save; any
        // other response only emits Unit, so subscribers see completion in both cases.
        return Flowable
            .merge(
                apiPanels.filter { it.isResponseSuccessful() }
                    .map { it.result?.panels.orEmpty() }
                    .flatMap(
                        { homeScreenRepository.getPanelsStream().take(1) },
                        { apiPanels: List<ApiPanel>, panels: List<Panel> ->
                            createPanelsFromApiPanels(panels.associateBy { it.handle }, apiPanels)
                        }
                    )
                    .flatMap { downloadMissingPanelImages(it) }
                    .flatMapSingle {
                        if (it.isEmpty()) Flowable.empty<List<Panel>>()
                        homeScreenRepository.savePanels(it)
                    }
                    .map {},
                apiPanels.filter { !it.isResponseSuccessful() }
                    .map { }
            )
    }

    /**
     * Stored panels are matched by handle so a panel keeps its downloaded image and video paths
     * across refreshes; sortOder is the position in the API list, e.g. the third API panel gets 2.
     */
    private fun createPanelsFromApiPanels(
        currentPanels: Map<String, Panel>,
        apiPanels: List<ApiPanel>
    ): List<Panel> = apiPanels.mapIndexed { index, apiPanel ->
        val panel = currentPanels[apiPanel.handle]
        // Every API panel needs at least one CTA; only the first is used, and an empty list throws
        // here.
        val cta = apiPanel.content.cta[0]

        // Missing URLs become empty strings, and every rebuilt panel is marked active.
        Panel(
            uuid = apiPanel.uuid,
            handle = apiPanel.handle,
            imageUrl = apiPanel.content.imageUrl ?: "",
            downloadedImageUrl = panel?.downloadedImageUrl ?: "",
            videoUrl = apiPanel.content.videoUrl ?: "",
            downloadedVideoUrl = panel?.downloadedVideoUrl ?: "",
            texts = apiPanel.content.texts,
            type = getTypeFromApiType(apiPanel.content.type),
            ctaTitle = cta.title.orEmpty(),
            action = cta.type.orEmpty(),
            meta = cta.meta.orEmpty(),
            deeplink = cta.deeplink.orEmpty(),
            sortOder = index,
            active = true,
            nestedPanels = getNestedPanels(apiPanel.nestedPanels),
            requiredPromo = apiPanel.content.requiredPromo
        )
    }

    private fun getNestedPanels(
        nestedApiPanels: List<ApiPanel>?
    ): List<Panel> = nestedApiPanels?.map { apiPanel ->
        val cta = apiPanel.content.cta[0]

        // Nested panels start with no downloaded paths and carry no further nesting, so only one
        // level is kept.
        Panel(
            uuid = apiPanel.uuid,
            handle = apiPanel.handle,
            imageUrl = apiPanel.content.imageUrl ?: "",
            downloadedImageUrl = "",
            videoUrl = apiPanel.content.videoUrl ?: "",
            downloadedVideoUrl = "",
            texts = apiPanel.content.texts,
            type = getTypeFromApiType(apiPanel.content.type),
            ctaTitle = cta.title.orEmpty(),
            action = cta.type.orEmpty(),
            meta = cta.meta.orEmpty(),
            deeplink = cta.deeplink.orEmpty(),
            sortOder = nestedApiPanels.indexOf(apiPanel),
            active = true,
            nestedPanels = emptyList(),
            requiredPromo = apiPanel.content.requiredPromo
        )
    } ?: emptyList()

    /**
     * concatMap handles panels one at a time in list order, so the collected list keeps the API
     * order.
     */
    private fun downloadMissingPanelImages(
        panels: List<Panel>
    ): Flowable<List<Panel>> = Flowable.fromIterable(panels)
        .map(::PanelImageSaveFileParams)
        .concatMap { params ->
            if (params.item.imageUrl == params.item.downloadedImageUrl) {
                // A panel whose image URL equals its downloaded URL skips the queue, but its
                // nested panels are still processed.
                return@concatMap downloadNestedPanelsImages(params.item.nestedPanels)
                    .map { params }
            }

            // Progress states with isLoading set are dropped, so only finished download states
            // move on to the nested downloads.
            downloadManager.addToQueue(params)
                .filter { it.isLoading.not() }
                .map { params }
                .flatMap(
                    { downloadNestedPanelsImages(it.item.nestedPanels) },
                    { _, _ -> params }
                )
        }
        .map { it.item }
        .map {
            // After processing, each panel records its current image URL as downloaded, which
            // makes it skip the queue on the next refresh.
            it.copy(
                downloadedImageUrl = it.imageUrl
            )
        }
        .toList()
        .toFlowable()

    /**
     * A null nested list yields one empty list so the caller's flatMap still emits.
     */
    private fun downloadNestedPanelsImages(
        nestedPanels: List<Panel>?
    ): Flowable<List<Panel>> = nestedPanels?.let { downloadMissingPanelImages(it) }
        ?: Flowable.just(emptyList())

    private fun getTypeFromApiType(
        apiType: String?
    ): Int = if (apiType == "Panel") {
        2
    } else {
        2
    }

    /**
     * A successful call with an empty or null panel list counts as unsuccessful and takes the
     * Unit-only branch, so nothing is saved.
     */
    private fun Data<PanelsResponse, DataError>.isResponseSuccessful(): Boolean = isSuccessful
            && result?.panels != null
            && result.panels.isNotEmpty()
}
