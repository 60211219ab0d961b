/*
 * Syncs themes from the API into BlocksRepository, choosing a full fetch or an incremental update
 * from the stored timestamp. Incremental updates arrive as a list of events, and each event is
 * applied as a save or a delete. The fetch timestamp is refreshed only after the whole chain
 * succeeds.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.network.entities.responses.blocks.ApiThemesUpdatesResponse
import com.jalmevel.android.repositories.BlocksRepository
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

class SaveThemesUseCase @Inject constructor(
    private val blocksRepository: BlocksRepository
) : ReactiveUseCase.SingleUseCase<Boolean, Any> {

    fun saveThemesUpdates(themeEvents: List<ApiThemesUpdatesResponse.ThemeEvent>?): Single<*> {
        // A null or empty event list yields a placeholder single, so the chain still succeeds and
        // the timestamp is still updated.
        if (themeEvents.isNullOrEmpty()) return Single.just("")
        return Flowable.fromIterable(themeEvents)
            .flatMapSingle(::performThemeEvent)
            .toList()
    }

    private fun performThemeEvent(event: ApiThemesUpdatesResponse.ThemeEvent): Single<*> {
        return when (event.event) {
            // Created and updated events both go through saveTheme, and unknown event types are
            // ignored with a placeholder result.
            ThemeEventCreated, ThemeEventUpdated -> blocksRepository.saveTheme(event.theme)

            ThemeEventDeleted -> blocksRepository.deleteTheme(event.themeId)

            else -> Single.just("")
        }
    }

    override fun getAction(forceFetchAll: Boolean): Single<Any> {
        val lastTimestamp = blocksRepository.themesLastFetchTimestamp

        val action =
            // Full fetch when nothing was fetched before or when forced, otherwise only the updates since the last fetch.
            if (lastTimestamp != 0L && !forceFetchAll) {
                blocksRepository.getThemesUpdatesFromApi(lastTimestamp)
                    .flatMap { it.result?.themeEvents.let(::saveThemesUpdates) }
            } else {
                blocksRepository.getThemesFromApi()
                    .flatMap { blocksRepository.saveThemes(it.result?.themes) }
            }

        // Because the timestamp is stored only on success, a failed fetch starts again from the
        // same point next time.
        return action.doOnSuccess { blocksRepository.setThemesLastFetchTimestamp() }
    }

    private companion object {
        private const val ThemeEventCreated = "created"
        private const val ThemeEventUpdated = "updated"
        private const val ThemeEventDeleted = "deleted"
    }
}
