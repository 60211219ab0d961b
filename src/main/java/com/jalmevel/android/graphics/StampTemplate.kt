/*
 * Builds one fixed stamp template from hard-coded identifiers in two forms: a Template holding a
 * ViewportGroup of ViewportSpec objects, and a TemplateEntity holding ViewPortEntity rows. Both
 * forms describe the same two viewports, one landscape and one portrait, each spanning the full
 * range from 0 to 1 on both axes. The object keeps no state and each call builds new instances, so
 * the two forms must be edited together to stay matching.
 */
package com.jalmevel.android.graphics

import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.entities.ViewPortEntity
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.objecttypes.templates.ViewportGroup
import com.jalmevel.android.objecttypes.templates.ViewportSpec

/**
 * Generate a template for a stamp product
 */
object StampTemplate {

    /**
     * JvmStatic lets Java callers call this as a static method on StampTemplate.
     */
    @JvmStatic
    fun getTemplate(): Template {
        // groupUuid is STAMP-GROUP, while the name STAMP-VP equals the viewports' groupUuid and
        // the entity's viewportUuid.
        return Template(
            uuid = "STAMP-TEMPLATE",
            groupUuid = "STAMP-GROUP",
            name = "STAMP-VP",
            handle = "STAMP-HANDLE",
            viewportGroup = getViewportGroup(),
        )
    }

    /**
     * Entity counterpart of getViewportGroup; uuids, orientation and bounds here must stay equal
     * to the specs built there.
     */
    private fun getViewPortEntities(): List<ViewPortEntity> {
        return mutableListOf(
            ViewPortEntity(
                uuid = "STAMP-VP-LAND",
                groupUuid = "STAMP-VP",
                isLandscape = true,
                left = 0.0f,
                top = 0.0f,
                right = 1.0f,
                bottom = 1.0f
            ),
            ViewPortEntity(
                uuid = "STAMP-VP-PORT",
                groupUuid = "STAMP-VP",
                isLandscape = false,
                left = 0.0f,
                top = 0.0f,
                right = 1.0f,
                bottom = 1.0f
            )
        )
    }

    private fun getViewportGroup(): ViewportGroup {
        val landViewport = ViewportSpec(
            uuid = "STAMP-VP-LAND",
            groupUuid = "STAMP-VP",
            isLandscape = true,
            left = 0.0f,
            top = 0.0f,
            right = 1.0f,
            bottom = 1.0f
        )
        val portViewpoort = ViewportSpec(
            uuid = "STAMP-VP-PORT",
            groupUuid = "STAMP-VP",
            isLandscape = false,
            left = 0.0f,
            top = 0.0f,
            right = 1.0f,
            bottom = 1.0f
        )

        val viewports = mutableListOf(landViewport, portViewpoort)

        return ViewportGroup(allViewports = viewports)
    }

    /**
     * A getter, not a stored value: each access builds a new entity, so changes to one returned
     * instance are not seen by the next access.
     */
    val templateEntity: TemplateEntity get() {
        val templateEntity = TemplateEntity(
            uuid = "STAMP-TEMPLATE",
            handle = "STAMP-HANDLE",
            groupUuid = "STAMP-GROUP",
            viewportUuid = "STAMP-VP",
            isFullImageDownloaded = false,
            isThumbnailImageDownloaded = false,
            isActive = true,
            isBundled = false
        )
        // The viewport list is assigned after construction because the constructor call here does
        // not take it.
        templateEntity.viewports = getViewPortEntities()

        return templateEntity
    }
}
