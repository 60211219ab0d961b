/*
 * Searches help-centre articles by a query string on the IO dispatcher and keeps only those whose
 * category_id equals USERS_CATEGORY. It maps the matches to UI models with UTC-parsed timestamps
 * in epoch milliseconds. The date format is built inside the withContext block, so each call gets
 * its own SimpleDateFormat instance.
 */
package com.jalmevel.android.use_cases.help_centre

import com.jalmevel.android.repositories.HelpCentreRepository
import com.jalmevel.android.ui.help_centre.home.ArticleUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import java.text.SimpleDateFormat
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchHelpCentreArticlesUseCase @Inject constructor(val helpCentreRepository: HelpCentreRepository) : CoroutineUseCase.UseCase<String, List<ArticleUi>> {

    override suspend fun getAction(query: String): List<ArticleUi> {
        return withContext(Dispatchers.IO) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        helpCentreRepository.searchArticles(query)
            .dataResult?.filter { // the category we want to get
                it.category_id == USERS_CATEGORY
            }?.map {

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

    companion object {
        const val USERS_CATEGORY = 103000072335L
    }
}
