/*
 * Builds the design picker's template list for the current product on the IO dispatcher. It
 * resolves the product's template groups, falling back to the classic group when the lookup finds
 * none, and drops groups with no template ids. It keeps the product's group order, then fetches
 * the groups' templates in that order and maps them to DesignImageUi.
 */
package com.jalmevel.android.use_cases.refactored_product_flow

import com.jalmevel.android.repositories.ProductRepositoryRefactored
import com.jalmevel.android.repositories.TemplateRepositoryRefactored
import com.jalmevel.android.repositories.mapper.productflow.picker.TemplateV2EntityToDesignImageMapper
import com.jalmevel.android.ui.productflow.photopicker.view.data.DesignImageUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetTemplatesForProductUseCase @Inject constructor(
        private val productRepositoryRefactored: ProductRepositoryRefactored,
        private val templateRepositoryRefactored: TemplateRepositoryRefactored
) : CoroutineUseCase.NoParamUseCase<List<DesignImageUi>> {

    override suspend fun getAction(): List<DesignImageUi> {
        return withContext(Dispatchers.IO) {
            // With no current product the result is an empty list, not an error.
            val product = productRepositoryRefactored.getCurrentProductSuspend() ?: return@withContext emptyList<DesignImageUi>()

            var templatesGroupUuids =
                    product.templateGroups?.toMutableList()?.apply {
                        // Example: handle "GC" with groups [a, b] queries
                        // [template_group_id_classic, a, b], so the classic group sorts first.
                        if (product.groupHandle == "GC") {
                            add(0, "template_group_id_classic")
                        }
                    }

            var templateGroups = templateRepositoryRefactored.getTemplateGroupsByUuids(templatesGroupUuids ?: emptyList())
            if (templateGroups.isEmpty()) {
                templateGroups =
                        templateRepositoryRefactored.getTemplateGroupsByUuids(mutableListOf("template_group_id_classic"))
            }

            templateGroups = templateGroups.filter { it.templateIds?.isNotEmpty() ?: false }

            if (templateGroups.isNotEmpty() && templateGroups.size > 1) {
                // Groups missing from the uuid list get index -1 and sort first; when the uuid
                // list is null every key is null, and the stable sort keeps fetch order.
                templateGroups = templateGroups.sortedBy { templatesGroupUuids?.indexOf(it.uuid) }
            }

            val templateIds = mutableListOf<String>()
            // Groups with null or empty templateIds were filtered out above.
            templateGroups.forEach { templateIds.addAll(it.templateIds!!) }

            var templates = templateRepositoryRefactored.getTemplatesByUuids(templateIds)

            if (templates.isNotEmpty() && templates.size > 1) {
                // Templates follow their group order; a duplicated id sorts by its first
                // occurrence.
                templates = templates.sortedBy { templateIds.indexOf(it.uuid) }
            }

            TemplateV2EntityToDesignImageMapper.mapList(templates)
        }
    }
}
