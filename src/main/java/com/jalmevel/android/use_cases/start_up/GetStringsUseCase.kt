/*
 * Builds a Completable that first stores the local strings in the database and then fetches the
 * latest string translations, with both steps subscribed on the IO scheduler.
 */
package com.jalmevel.android.use_cases.start_up

import com.jalmevel.android.repositories.TranslationsRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import io.reactivex.Completable
import javax.inject.Inject

class GetStringsUseCase @Inject constructor(private val translationsRepository: TranslationsRepository) :
    ReactiveUseCase.CompletableNoParamsUseCase {
    override fun getAction(): Completable {
        val saveLocalStringsCompletable = Completable.fromObservable(
            translationsRepository.saveLocalStringsToDB().toObservable()
        )
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        val getLatestTranslationsCompletable =
            Completable.fromObservable(
                translationsRepository.getStringTranslations().toObservable()
            )
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)

        // andThen subscribes to the fetch only after the local save completes, so an error in the
        // save skips the fetch.
        return saveLocalStringsCompletable.andThen(getLatestTranslationsCompletable)




    }


}
