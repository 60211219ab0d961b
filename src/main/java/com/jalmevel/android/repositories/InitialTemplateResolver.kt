/*
 * RxJava flatMap function that turns an optional template into a Flowable of templates. If the
 * optional is empty, it falls back to the database: it reads the current product's classic group
 * as an optional and drops empty results. It then asks the templates DAO for the first template
 * among that group's ids, loads the entity's data through the repository and converts it to a
 * Template. A missing group or template gives a Flowable that completes without emitting anything.
 */
package com.jalmevel.android.repositories

import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters

import io.reactivex.Flowable
import io.reactivex.functions.Function

import org.reactivestreams.Publisher

/**
 * Resolves the template to use as the initial one: the given template if present,
 * otherwise the first template in the classic template group of the current product
 */
internal class InitialTemplateResolver(private val repository: TemplatesRepository, private val currentProduct: Product) : Function<Optional<Template>, Publisher<out Template>> {

    override fun apply(template: Optional<Template>): Publisher<out Template> {
        return if (template.isPresent) {
            Flowable.just(template.get())
        }
        else repository.getClassicTemplateGroup(currentProduct)
                .toFlowable()
                .filter { groupOptional -> groupOptional.isPresent }
                .map { entityOptional -> entityOptional.get()}
                .flatMap { group ->
                    return@flatMap repository.templatesDao.getFirstTemplateForGroupSingle(
                           group.templateIds ?: emptyList()).toFlowable()
                            .filter { entityOptional -> entityOptional.isPresent }
                            .map { entityOptional -> entityOptional.get() }
                            .flatMapSingle { templateEntity -> repository.getTemplateData(templateEntity) }
                            .map { templateEntity -> ObjectTypeAdapters.TemplatesAdapter.entityToTemplate(templateEntity) }
                }
    }
}
