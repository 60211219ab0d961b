/*
 * Fills the TemplateEntity given at construction from five combined lookups: three optional
 * message captions, its viewports and its captions. The same instance is changed and returned, so
 * a second apply overwrites the fields the first one set.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.TemplateCaptionEntity
import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.entities.ViewPortEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

import io.reactivex.functions.Function5

internal class TemplateEntityFiller(
    private val template: TemplateEntity
) : Function5<OptionalResult<TemplateCaptionEntity>, OptionalResult<TemplateCaptionEntity>,
        OptionalResult<TemplateCaptionEntity>, List<ViewPortEntity>,
        List<TemplateCaptionEntity>, TemplateEntity> {

    override fun apply(
        message1: OptionalResult<TemplateCaptionEntity>,
        message2: OptionalResult<TemplateCaptionEntity>,
        message3: OptionalResult<TemplateCaptionEntity>,
        viewports: List<ViewPortEntity>,
        captions: List<TemplateCaptionEntity>
    ): TemplateEntity {
        with(template) {
            // An absent OptionalResult leaves the message field null.
            this.message1 = message1.orNull()
            this.message2 = message2.orNull()
            this.message3 = message3.orNull()
            // Both lists are assigned by reference, so the entity shares them with the caller.
            this.viewports = viewports
            this.captions = captions
        }
        return template
    }
}
