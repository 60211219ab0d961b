/*
 * Turns the home-screen panel list into a stream of the panels that should be visible, translated.
 * combineLatest pairs the latest panel list and active promotions with one translator, wrapped in
 * PanelsData. Each panel is filtered by its promotion rules and translated, and the survivors are
 * collected into one list per emission. Panels not flagged as translated are then dropped, and
 * equal consecutive lists are suppressed.
 */
package com.jalmevel.android.use_cases.home

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.objecttypes.homescreen.Panel
import com.jalmevel.android.objecttypes.panels.PanelsData
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.repositories.HomeScreenRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class GetPanelsUseCase @Inject constructor(
    private val homeScreenRepository: HomeScreenRepository,
    private val promotionsRepository: PromotionsRepository,
) : ReactiveUseCase.FlowableNoParamUseCase<List<Panel>> {
    override fun getAction(): Flowable<List<Panel>> {
        // combineLatest emits nothing until all three sources have emitted once. The translator
        // source emits a single value, so later lists are driven only by the panel and promotion
        // streams.
        return Flowable
            .combineLatest(
                homeScreenRepository.getPanelsStream(),
                Flowable.just<Translator>(ApplicationController.instance.translationManagerObject)
                    .subscribeOn(Schedulers.io()),
                promotionsRepository.getPromotionsStream()
            ) { plainPanels: List<Panel>, translationManager: Translator, activePromotions: List<Promotion> ->
                PanelsData(
                    plainPanels,
                    translationManager,
                    activePromotions
                )
            }
            .flatMap { panelsData: PanelsData ->
                Flowable.fromIterable<Panel>(panelsData.panels)
                    .filter { panel: Panel ->
                        shouldShowPanel(
                            panel,
                            panelsData
                        )
                    }
                    .doOnNext { panel: Panel -> panel.translate(panelsData.translationManager) }
                    .toList()
                    .toFlowable()
            }
            // Only panels that were translated successfully are shown
            .map<List<Panel>> { panels: List<Panel> ->
                panels.filter { it.translated }
            }
            .distinctUntilChanged()
    }

    private fun shouldShowPanel(
        panel: Panel,
        panelsData: PanelsData
    ): Boolean {

        // A PROMOTION panel uses its meta as the promotion handle. Any other panel is gated only
        // when requiredPromo is non-empty.
        if (panel.action == "PROMOTION") {
            return shouldShowPromotionPanel(panel.meta, panelsData.activePromotions)
        } else if (!panel.requiredPromo.isNullOrEmpty()) {
            return shouldShowPromotionPanel(panel.requiredPromo, panelsData.activePromotions)
        }

        // Panels with neither rule are always shown.
        return true
    }

    private fun shouldShowPromotionPanel(
        promotionHandle: String?,
        activePromotions: List<Promotion>
    ): Boolean {
        // Needs an exact handle match, so an empty promotions list hides every gated panel.
        return activePromotions
            .any { promotion ->
                promotion.handle == promotionHandle
            }
    }
}
