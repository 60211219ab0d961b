/*
 * Predicate that filters streams of optional template entities down to those that hold a value.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.utils.OptionalResult

internal object OptionalIsPresent : (OptionalResult<TemplateEntity>) -> Boolean {
    override fun invoke(it: OptionalResult<TemplateEntity>) = it.isPresent
}
