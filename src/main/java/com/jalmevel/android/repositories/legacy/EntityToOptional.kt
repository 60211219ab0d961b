/*
 * Wraps a template entity in an OptionalResult, so it can go through streams that also carry
 * absent results.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

internal object EntityToOptional : (TemplateEntity) -> OptionalResult<TemplateEntity> {
    override fun invoke(it: TemplateEntity) = OptionalResult.of(it)
}
