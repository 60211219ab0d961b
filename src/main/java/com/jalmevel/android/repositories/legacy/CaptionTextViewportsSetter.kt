/*
 * Stores a loaded viewport list on one caption as its text viewports, for use as a map step after
 * a viewport query.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.TemplateCaptionEntity
import com.jalmevel.android.modules.database.entities.ViewPortEntity

internal class CaptionTextViewportsSetter(val caption: TemplateCaptionEntity) : (List<ViewPortEntity>) -> TemplateCaptionEntity {
    override fun invoke(viewports: List<ViewPortEntity>): TemplateCaptionEntity {
        // Changes the caption passed to the constructor and returns that same object.
        caption.textViewports = viewports
        return caption
    }
}
