/*
 * Fetches the help-centre article folders and maps each one to a UI model that holds its id and
 * name.
 */
package com.jalmevel.android.use_cases.help_centre

import com.jalmevel.android.repositories.HelpCentreRepository
import com.jalmevel.android.ui.help_centre.home.ArticlesFolderUi
import com.jalmevel.android.use_cases.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class GetHelpCentreFoldersUseCase @Inject constructor(val helpCentreRepository: HelpCentreRepository) :
    CoroutineUseCase.NoParamUseCase<List<ArticlesFolderUi>> {

    override suspend fun getAction(): List<ArticlesFolderUi> {
        Dispatchers.IO
        // A null dataResult gives an empty list rather than null, so callers always receive a
        // list.
        return helpCentreRepository.getArticleFolders().dataResult?.map {
            ArticlesFolderUi(it.id, it.name)
        }?: listOf()
    }
}
