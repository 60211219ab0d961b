/*
 * Stateless RxJava predicate that lets through only optional group results that hold a value, so a
 * later unwrap step such as InitialDefaultGroupUnwrap receives only present results.
 */
package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.TemplateGroupEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

import io.reactivex.functions.Predicate

object InitialDefaultGroupPresent : Predicate<OptionalResult<TemplateGroupEntity>> {
    override fun test(entityOptional: OptionalResult<TemplateGroupEntity>): Boolean {
        return entityOptional.isPresent
    }
}
