package com.jalmevel.android.repositories

import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

import io.reactivex.functions.Predicate

/**
 * Filter the presence/absence of a OptionalResult containing a {@link TemplateEntity}
 */
object UuidTemplatePresent : Predicate<OptionalResult<TemplateEntity>> {
    override fun test(entityOptional: OptionalResult<TemplateEntity>): Boolean {
        // Returns true only when a template entity is present; absent results fail and get
        // dropped.
        return entityOptional.isPresent
    }
}
