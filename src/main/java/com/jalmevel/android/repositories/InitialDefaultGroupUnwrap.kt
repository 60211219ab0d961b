/*
 * Stateless RxJava mapping function that takes the group entity out of its OptionalResult; it
 * expects a present value, so it belongs after a presence filter.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.TemplateGroupEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

import io.reactivex.functions.Function

object InitialDefaultGroupUnwrap : Function<OptionalResult<TemplateGroupEntity>, TemplateGroupEntity> {
    override fun apply(entityOptional: OptionalResult<TemplateGroupEntity>): TemplateGroupEntity {
        return entityOptional.get()
    }
}
