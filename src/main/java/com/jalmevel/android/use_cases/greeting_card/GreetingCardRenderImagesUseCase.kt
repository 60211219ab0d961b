/*
 * Loads an order by uuid and, if it is a greeting card order, looks up its card's template,
 * falling back to a fixed template uuid when that lookup is empty. The order is paired with the
 * template optional and moved to the computation scheduler, where the template entity is adapted
 * and render requests are made. Each request is handed to the render manager with a post-render
 * action that holds the order and greeting card repository. The stream then emits true, whether or
 * not any request was made.
 */
package com.jalmevel.android.use_cases.greeting_card

import com.jalmevel.android.graphics.rendering.RenderManager
import com.jalmevel.android.graphics.rendering.RenderParams
import com.jalmevel.android.graphics.rendering.post_render.GreetingCardFrontFullPostRenderAction
import com.jalmevel.android.graphics.rendering.post_render.GreetingCardFrontThumbPostRenderAction
import com.jalmevel.android.graphics.rendering.requests.GreetingCardFrontFullRenderRequest
import com.jalmevel.android.graphics.rendering.requests.GreetingCardFrontThumbRenderRequest
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.TemplateRepositoryRefactored
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class GreetingCardRenderImagesUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
    private val greetingCardRepository: GreetingCardRepository,
    internal val templatesRepository: TemplateRepositoryRefactored,
    private val renderManager: RenderManager
) : ReactiveUseCase.FlowableUseCase<RenderParams, Boolean> {

    /**
     * A non-greeting-card order is dropped by the filter, so the flowable completes without
     * emitting and nothing is rendered.
     */
    override fun getAction(input: RenderParams): Flowable<Boolean> {

        return orderRepository.getOrderByUuidOnceRefactored(input.orderUuid)
            .toFlowable()
            .filter { it is GreetingCardOrder }
            .cast(GreetingCardOrder::class.java)
            .take(1)
            .flatMap(
                { order ->
                    templatesRepository.getTemplateByUuid(order.baseCard.templateUuid)
                        .toFlowable()
                        .flatMapSingle {
                            // An empty optional triggers a second lookup by a hard-coded uuid,
                            // while a present one passes through unchanged.
                            if (!it.isPresent) {
                                templatesRepository.getTemplateByUuid("f842e708-17ff-4b81-a5c6-184f65254170")
                            } else {
                                Single.just(it)
                            }
                        }
                },
                { a, b ->
                    return@flatMap Pair(a, b)
                }
            )
            .observeOn(BaseRxSchedulers.schedulerComputationV2)
            .doOnNext { it ->
                val order = it.first
                // Converts the stored template entity into the Template type the render requests
                // take.
                val template: Template = ObjectTypeAdapters.TemplatesAdapter.entityV2ToTemplate(it.second.get())
                // Runs synchronously inside doOnNext, so true is emitted only after render
                // returns.
                render(order, template, input.renderThumb, input.renderFull)
            }
            .map { true }
    }

    /**
     * The flags are independent: with both true the thumb request goes out before the full one,
     * and with both false nothing is requested.
     */
    private fun render(order: GreetingCardOrder, template: Template, renderThumb: Boolean, renderFull: Boolean) {
        for (it in order.baseCard.images) {
            // The safe-call chain maps a null image, uri or path to -1, so a null image (-1) and
            // an empty path (0) are skipped, while a path such as "/a.jpg" (6) triggers rendering.
            if ((it?.uri?.path?.length ?: -1) > 0) {
                if (renderThumb) renderThumb(order, template)
                if (renderFull) renderFull(order, template)
                // Render only once, for the first image that has a path
                break
            }
        }
    }

    private fun renderFull(order: GreetingCardOrder, template: Template) {
        val request = GreetingCardFrontFullRenderRequest(template, order.baseCard)
        val action = GreetingCardFrontFullPostRenderAction(order, greetingCardRepository)
        renderManager.requestRender(request, action)
    }

    /**
     * Mirrors renderFull, building a thumbnail request and post-render action instead.
     */
    private fun renderThumb(order: GreetingCardOrder, template: Template) {
        val request = GreetingCardFrontThumbRenderRequest(template, order.baseCard)
        val action = GreetingCardFrontThumbPostRenderAction(order, greetingCardRepository)
        renderManager.requestRender(request, action)
    }
}
