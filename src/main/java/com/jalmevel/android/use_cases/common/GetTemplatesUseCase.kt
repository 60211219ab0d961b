/*
 * Streams the templates of one template group for a product as a sorted, translated list of item
 * holders. getAction subscribes to the repository's group stream and keeps only the group that
 * matches the requested uuid. It expands each template into a TemplateItemHolder, sorts the
 * holders, then translates them with the latest translation manager. The field
 * currentRequestedTemplateGroupId is shared across calls, so results from an earlier call are
 * dropped once a later call asks for another group.
 */
package com.jalmevel.android.use_cases.common

import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.templates.TemplateGroup
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.repositories.data.TemplateItemHolder
import com.jalmevel.android.use_cases.UseCaseRxV2
import com.jalmevel.android.utils.translation.TranslationManager
import io.reactivex.Flowable
import io.reactivex.Single

class GetTemplatesUseCase(private val templatesRepository: TemplatesRepository) : UseCaseRxV2<GetTemplatesUseCase.Params, List<TemplateItemHolder>>() {

    data class Params(val groupUuid: String,
                      val product: Product)

    /**
     * Holds the group uuid from the most recent getAction call; each call overwrites it, and the
     * filter in every earlier stream compares against it.
     */
    private var currentRequestedTemplateGroupId = ""

    override fun getAction(input: Params): Flowable<List<TemplateItemHolder>> {
        currentRequestedTemplateGroupId = input.groupUuid
        // Each emission of the group stream yields one sorted list, e.g. a matching group with 3
        // templates gives one list of 3 holders.
        return templatesRepository.getActiveGroupsWithTemplatesForProductStream(input.product)
                .flatMap { groups -> getTemplateItemsForTemplateGroup(groups.filter { isThisTheGroupToDisplay(it, input.groupUuid) }) }
                // drop results of a group that is no longer the requested one
                .filter { input.groupUuid == currentRequestedTemplateGroupId }
                .flatMap { translateResults(it) }
    }

    override fun getActionSingle(input: Params): Single<List<TemplateItemHolder>> {
        return Single.just(null)
    }

    private fun getItemsFromGroupTemplates(group: TemplateGroup): Flowable<TemplateItemHolder> {
        return Flowable.fromIterable(group.templates)
                .map({ t -> TemplateItemHolder(t) })
    }

    /**
     * Every translation manager emission translates the same holder objects in place and emits
     * them again as a new list.
     */
    private fun translateResults(items: List<TemplateItemHolder>): Flowable<List<TemplateItemHolder>> {
        return templatesRepository.getTranslationManagerStream().flatMap { tm ->
            Flowable.fromIterable<TemplateItemHolder>(items)
                    .map({ item ->
                        item.translate(tm as TranslationManager)
                        item
                    })
                    .toList()
                    .toFlowable()
        }
    }

    /**
     * Flattens the templates of all passed groups into one list, ordered by the holders' own
     * comparison; with no matching group it emits an empty list.
     */
    private fun getTemplateItemsForTemplateGroup(groups: List<TemplateGroup>): Flowable<MutableList<TemplateItemHolder>> {
        return Flowable.fromIterable(groups)
                .flatMap { getItemsFromGroupTemplates(it) }
                .toSortedList()
                .toFlowable()
    }

    /**
     * A null uuid selects the default group; otherwise any group whose uuidApi equals it matches.
     */
    private fun isThisTheGroupToDisplay(group: TemplateGroup, groupUuid: String?): Boolean {
        return (groupUuid == null && group.isDefault)
        || (groupUuid != null && groupUuid.equals(group.uuidApi))
    }

    private fun getGroupItem(group: TemplateGroup): Flowable<TemplateItemHolder> {
        return Flowable.just(TemplateItemHolder(group))
    }
}
