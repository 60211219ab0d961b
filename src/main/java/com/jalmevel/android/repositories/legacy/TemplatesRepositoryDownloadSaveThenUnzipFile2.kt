/*
 * Chooses the step after a save: if params asks for unzipping, it unzips the file named by the
 * Data2 result and keeps only true outcomes; otherwise it emits one false.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.repositories.data.Data2
import io.reactivex.Flowable
import kotlin.jvm.functions.Function1
import org.reactivestreams.Publisher

internal class TemplatesRepositoryDownloadSaveThenUnzipFile2(
    private val params: SaveFileParams<*>,
    private val templatesRepository: TemplatesRepository
) : Function1<Data2<SaveFileParams<*>?>, Publisher<out Any?>> {
    override fun invoke(data: Data2<SaveFileParams<*>?>): Publisher<out Any?> {
        // The branch is decided by the params given at construction, not by anything inside data.
        val result: Flowable<out Any?> = if (params.shouldUnzip()) {
            // data.result is nullable in the type, so this branch requires it to hold a
            // SaveFileParams; a null result makes the cast throw.
            templatesRepository.unzipFile(data.result as SaveFileParams<*>)
                .filter { TemplatesRepositoryDownloadSaveThenUnzipFile21(it) }
        } else {
            // Without unzipping, downstream gets exactly one false instead of an empty stream.
            Flowable.just(false)
        }
        return result
    }

}
