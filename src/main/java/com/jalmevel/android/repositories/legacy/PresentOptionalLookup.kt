/*
 * For a present template entity, loads its full data through the repository and wraps the result
 * again as an OptionalResult.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.TemplateEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import io.reactivex.Single
import io.reactivex.SingleSource

internal class PresentOptionalLookup(val repository: TemplatesRepository) : (OptionalResult<TemplateEntity>) -> SingleSource<out OptionalResult<TemplateEntity>> {
    /**
     * An absent input is emitted as the same instance, without a repository call.
     */
    override fun invoke(it: OptionalResult<TemplateEntity>) = if (it.isPresent) {
        repository.getTemplateData(it.get()).map(EntityToOptional)
    } else Single.just(it)
}
