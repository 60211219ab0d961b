/*
 * Chooses which feature how-to video, if any, to show for a product flow editor step, and marks it
 * as seen in PostcardRepositoryRefactored so each video is offered once. getAction reads the
 * repository's seen flags, zips them into a Single and picks one FeatureVideo in the combiner. The
 * seen flag is written only inside the combiner, so nothing is marked until the Single is
 * subscribed.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.postcard

import com.jalmevel.android.repositories.PostcardRepositoryRefactored
import com.jalmevel.android.ui.productflow.howToVideo.view.FeatureVideo
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep
import com.jalmevel.android.use_cases.ReactiveUseCase

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class GetHowToVideoUseCase @Inject constructor(
    val postcardRepositoryRefactored: PostcardRepositoryRefactored
): ReactiveUseCase.SingleUseCase<GetHowToVideoUseCase.Params, FeatureVideo> {

    override fun getAction(params: Params): Single<FeatureVideo> {
        // Outside the cutout flow, nothing is offered while pcFlowTimesSeen is still 0, so that
        // pass returns EmptyFeatureVideo for every step.
        if (postcardRepositoryRefactored.pcFlowTimesSeen == 0 && !params.isCutoutFlow) {
            return Single.just(FeatureVideo.EmptyFeatureVideo)
        }

        // The flags are read when getAction is called, not at subscription; the combiner decides
        // on these captured values.
        val hasSeenStampsVideo = postcardRepositoryRefactored.hasSeenStampsVideo
        val hasSeenTemplatesVideo = postcardRepositoryRefactored.hasSeenTemplatesVideo
        val hasSeenStickersVideo = postcardRepositoryRefactored.hasSeenStickersVideo
        val hasSeenCutoutsVideo = postcardRepositoryRefactored.hasSeenCutoutsVideo

        return Singles.zip(
            Single.just(hasSeenStampsVideo).subscribeOn(Schedulers.io()),
            Single.just(hasSeenTemplatesVideo).subscribeOn(Schedulers.io()),
            Single.just(hasSeenStickersVideo).subscribeOn(Schedulers.io()),
            Single.just(hasSeenCutoutsVideo).subscribeOn(Schedulers.io()),
        ) { hasStampsVideo, hasTemplatesVideo, hasStickersVideo, hasCutoutsVideo ->

            if (params.step == ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CutoutsCardFrontStep ||
                params.step == ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CutoutsCardFrontStep ||
                params.isCutoutFlow) {
                // Cutout steps from either the Pc or Gc editor, or any step with isCutoutFlow set,
                // consider only the cutouts video and ignore the other flags.
                if (!hasCutoutsVideo) {
                    postcardRepositoryRefactored.hasSeenCutoutsVideo = true
                    FeatureVideo.CutoutsFeatureVideo
                } else {
                    FeatureVideo.EmptyFeatureVideo
                }
            } else {
                // Stamps, templates and stickers are checked strictly in that order, and only the
                // first unseen one counts. With stamps unseen and step CardFrontStep, the result
                // is EmptyFeatureVideo even if templates are also unseen.
                if (!hasStampsVideo) {
                    if (params.step == ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardBackStep) {
                        postcardRepositoryRefactored.hasSeenStampsVideo = true
                        FeatureVideo.StampFeatureVideo
                    } else {
                        FeatureVideo.EmptyFeatureVideo
                    }
                } else if (!hasTemplatesVideo) {
                    if (params.step == ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardFrontStep) {
                        postcardRepositoryRefactored.hasSeenTemplatesVideo = true
                        FeatureVideo.TemplateFeatureVideo
                    } else {
                        FeatureVideo.EmptyFeatureVideo
                    }
                } else if (!hasStickersVideo) {
                    // Templates and stickers share CardFrontStep, so one call returns templates
                    // and a later call returns stickers.
                    if (params.step == ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardFrontStep) {
                        postcardRepositoryRefactored.hasSeenStickersVideo = true
                        FeatureVideo.StickerFeatureVideo
                    } else {
                        FeatureVideo.EmptyFeatureVideo
                    }
                } else {
                    FeatureVideo.EmptyFeatureVideo
                }
            }
        }
    }

    /**
     * isCutoutFlow defaults to false, so callers that omit it get the step-based choice and the
     * pcFlowTimesSeen check.
     */
    data class Params(val step: ProductFlowStep, val isCutoutFlow: Boolean = false)
}
