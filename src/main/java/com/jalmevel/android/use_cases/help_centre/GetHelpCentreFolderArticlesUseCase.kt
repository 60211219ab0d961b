/*
 * Fetches the articles of one help-centre folder from the repository by the folder's id and maps
 * each one into a UI model. The model keeps the article's id, title, description and folder name,
 * and holds its created and updated times as epoch milliseconds.
 */
package com.jalmevel.android.use_cases.help_centre

import com.jalmevel.android.repositories.HelpCentreRepository
import com.jalmevel.android.ui.help_centre.home.ArticleUi
import com.jalmevel.android.ui.help_centre.home.ArticlesFolderUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import java.text.SimpleDateFormat
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class GetHelpCentreFolderArticlesUseCase @Inject constructor(val helpCentreRepository: HelpCentreRepository) :
    CoroutineUseCase.UseCase<ArticlesFolderUi, List<ArticleUi>> {

    override suspend fun getAction(folder: ArticlesFolderUi): List<ArticleUi> {
        Dispatchers.IO

        // The quoted 'Z' is matched as a literal, so the format's time zone is set to UTC
        // explicitly.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        // Both timestamps are read as UTC, so 2020-01-01T00:00:00Z becomes 1577836800000, and a
        // parse that returns null falls back to 0. A null dataResult gives an empty list.
        return helpCentreRepository.getFolderArticles(folder.id).dataResult?.map {

            val createdAt = dateFormat.parse(it.created_at)?.time

            val updatedAt = dateFormat.parse(it.updated_at)?.time ?: 0L

            ArticleUi(
                id = it.id,
                title = it.title,
                description = it.description,
                folderName = it.folder_name,
                updatedAt = updatedAt,
                createdAt = createdAt?: 0L
            )
        }?: listOf()
    }
}
