/*
 * Checks whether an order has an image for every viewport of its template. Subclasses supply the
 * template uuid and the image list. getAction loads the template and turns the count of uncovered
 * viewports into Success when it is zero, or MissingImages otherwise.
 */
package com.jalmevel.android.use_cases.common

import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.use_cases.UseCaseRxV2
import io.reactivex.Flowable

abstract class BaseAddImageNextUseCase<T : Order2>(
    private val templatesRepository: TemplatesRepository
) : UseCaseRxV2<T, BaseAddImageNextUseCase.Result>() {

    sealed class Result {
        object Success : Result()
        data class MissingImages(val missing: Int) : Result()
    }

    abstract fun getTemplateUuid(order: T): String
    abstract fun getImages(order: T): List<TNImage>?

    private fun getMissingImageCount(template: Template?, images: List<TNImage>?): Int {
        // A null template or viewport group requires zero viewports, which yields Success.
        val requiredViewport = template?.viewportGroup?.getViewportCount() ?: 0

        // With no images, every required viewport is missing: four viewports give
        // MissingImages(4).
        if (images.isNullOrEmpty()) {
            return requiredViewport
        }

        // A viewport counts as missing when it has no image or an empty uri.
        val presentViewport = images.map { it.imagePosition to it.uri }.toMap()
        // Example: three viewports, with images at positions 0 and 2 that have uris, gives 1.
        // Positions outside the range are ignored, and for a duplicate position toMap keeps the
        // last image.
        return (0 until requiredViewport).count{ presentViewport[it]?.toString().isNullOrEmpty() }
    }

    override fun getAction(order: T): Flowable<Result> {
        return templatesRepository.getTemplateByUuidOnce(getTemplateUuid(order))
                .map { templateUi -> getMissingImageCount(templateUi, getImages(order)) }
                .map { if (it == 0) Result.Success else Result.MissingImages(it) }
    }
}
