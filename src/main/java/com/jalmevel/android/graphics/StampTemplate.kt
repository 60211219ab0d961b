package com.jalmevel.android.graphics

import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.entities.ViewPortEntity
import com.jalmevel.android.objecttypes.templates.CaptionTemplate
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.objecttypes.templates.ViewportGroup
import com.jalmevel.android.objecttypes.templates.ViewportSpec

/**
 * Generate a template for a stamp product
 */
object StampTemplate {

    @JvmStatic
    fun getTemplate(): Template {
        // The same caption template instance is shared by front, back and inside
        val captionTemplate = CaptionTemplate()
        return Template(
            uuid = "STAMP-TEMPLATE",
            connectionUuid = "STAMP",
            connectionPath = "",
            thumbPath = "",
            hasFilledPostcard = true,
            groupUuid = "STAMP-GROUP",
            number = 0,
            name = "STAMP-VP",
            unpackedPath = "",
            version = "",
            md5 = "",
            uuidSplits = emptyList(),
            backgroundColor = "",
            handle = "STAMP-HANDLE",
            viewportGroup = getViewportGroup(),
            canKeepEdit = true,
            backReplaceable = true,
            textAreaTemplates = emptyList(),
            frontTemplate = captionTemplate,
            backTemplate = captionTemplate,
            insideTemplate = captionTemplate,
        )
    }

    /**
     * Must mirror the specs in getViewportGroup. Both cover the full 0..1 range on each axis, one
     * landscape and one portrait, under group "STAMP-VP".
     */
    private fun getViewPortEntities(): List<ViewPortEntity> {
        return mutableListOf(
            ViewPortEntity(
                uuid = "STAMP-VP-LAND",
                groupUuid = "STAMP-VP",
                isLandscape = true,
                minX = 0.0f,
                minY = 0.0f,
                maxX = 1.0f,
                maxY = 1.0f
            ),
            ViewPortEntity(
                uuid = "STAMP-VP-PORT",
                groupUuid = "STAMP-VP",
                isLandscape = false,
                minX = 0.0f,
                minY = 0.0f,
                maxX = 1.0f,
                maxY = 1.0f
            )
        )
    }

    /**
     * Builds a new group on every call. Uuids and bounds must stay in step with
     * getViewPortEntities.
     */
    private fun getViewportGroup(): ViewportGroup {
        val landViewport = ViewportSpec(
            uuid = "STAMP-VP-LAND",
            groupUuid = "STAMP-VP",
            isLandscape = true,
            minX = 0.0f,
            minY = 0.0f,
            maxX = 1.0f,
            maxY = 1.0f
        )
        val portViewpoort = ViewportSpec(
            uuid = "STAMP-VP-PORT",
            groupUuid = "STAMP-VP",
            isLandscape = false,
            minX = 0.0f,
            minY = 0.0f,
            maxX = 1.0f,
            maxY = 1.0f
        )

        val viewports = mutableListOf(landViewport, portViewpoort)

        return ViewportGroup(viewports = viewports)
    }

    /**
     * Database form of getTemplate. Uuid, handle, connection and group ids are identical, so both
     * forms name the same template, and viewportGroupUuid matches each viewport's groupUuid.
     */
    fun getTemplateEntity(): TemplateEntity {
        val templateEntity = TemplateEntity(
            uuid = "STAMP-TEMPLATE",
            handle = "STAMP-HANDLE",
            connectionUuid = "STAMP",
            groupUuid = "STAMP-GROUP",
            viewportGroupUuid = "STAMP-VP",
            hasFilledPostcard = true,
            isAvailable = true,
            canKeepEdit = true,
            backReplaceable = true
        )
        // Viewports are not a constructor argument, so they are attached after creation.
        templateEntity.viewports = getViewPortEntities()

        return templateEntity
    }
}
