/*
 * Turns a list of font entities into a Flowable that emits each one in list order; an empty list
 * simply completes.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.modules.database.entities.FontEntity
import io.reactivex.Flowable
import kotlin.jvm.functions.Function1
import org.reactivestreams.Publisher

internal object TemplatesRepositoryDownloadFonts1 : Function1<List<FontEntity>, Publisher<out FontEntity>> {
    override fun invoke(it: List<FontEntity>) = Flowable.fromIterable(it)
}
