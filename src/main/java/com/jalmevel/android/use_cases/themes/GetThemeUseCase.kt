/*
 * Resolves a theme id to a ThemeItemUi on the IO dispatcher by checking the blocks repository's
 * themes and only then asking the artwork repository for that one id; it returns null when neither
 * source has it.
 */
package com.jalmevel.android.use_cases.themes

import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.BlocksRepository
import com.jalmevel.android.repositories.mapper.assets.ApiThemeToThemeUiMapper
import com.jalmevel.android.ui.blocks.entities.ThemeItemUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class GetThemeUseCase @Inject constructor(
    private val blockRepository: BlocksRepository,
    private val artworkRepository: ArtworkRepository,
) : CoroutineUseCase.UseCase<String, ThemeItemUi?> {

    override suspend fun getAction(themeId: String): ThemeItemUi? {
        return withContext(Dispatchers.IO) {
            // If this await fails, the error leaves getAction rather than falling back to the
            // artwork lookup.
            val themes = blockRepository.themes.await()
            // Search in the block repository's themes first
            val theme = themes.firstOrNull { it.themeId == themeId }
            if (theme != null) return@withContext theme

            // Fetch by id only when not found there
            val data = artworkRepository.getThemesByIds(listOf(themeId))
            val themesResponse = data.dataResult
            // This takes the first returned theme without rechecking its id, and a null dataResult
            // or themes list yields null.
            val apiTheme = themesResponse?.themes?.firstOrNull()
            // Map API theme to ThemeItemUi
            apiTheme?.let { ApiThemeToThemeUiMapper.map(it) }
        }
    }
}
