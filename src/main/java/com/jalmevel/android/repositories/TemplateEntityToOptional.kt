/*
 * Stateless RxJava mapping function that wraps each template entity it receives in a present
 * OptionalResult, so later steps can test isPresent instead of checking for null.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

import io.reactivex.functions.Function

/**
 * Maps the DB {@link TemplateEntity} into an {@link OptionalResult}
 */
object TemplateEntityToOptional : Function<TemplateEntity, OptionalResult<TemplateEntity>> {
    override fun apply(entity: TemplateEntity): OptionalResult<TemplateEntity> {
        return OptionalResult.of(entity)
    }
}
