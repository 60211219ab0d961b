/*
 * Fetches the help-centre articles as one flat list through the support SDK's help-centre provider
 * and groups them into sections for the home screen. getAction wraps the callback-based provider
 * call in a Single, then turns the result into one section model per distinct section that has
 * articles. The provider is looked up once, when the use case is built, and a missing provider
 * surfaces as an error from the Single.
 */
package com.jalmevel.android.use_cases.help_centre

import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.ui.help_centre.home.ArticleModel
import com.jalmevel.android.ui.help_centre.home.SectionModel
import com.jalmevel.android.use_cases.ReactiveUseCase
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.reactivex.Single
import zendesk.support.FlatArticle
import zendesk.support.HelpCenterProvider
import zendesk.support.ListArticleQuery
import zendesk.support.Support

@StabilityInferred(parameters = 0)
class GetHelpCentreArticlesUseCase : ReactiveUseCase.SingleUseCase<Any, List<SectionModel>> {

    /**
     * Null when the SDK has no provider or no help-centre provider at construction time; it is not
     * looked up again later.
     */
    val articlesProvider: HelpCenterProvider? = Support.INSTANCE.provider()?.helpCenterProvider()

    /**
     * The input is ignored, so any value may be passed.
     */
    override fun getAction(input: Any): Single<List<SectionModel>> {
        return getFlatArticles()
            .map { it.toSectionModels() }
    }

    // build sections with their respective articles
    private fun List<FlatArticle>.toSectionModels(): List<SectionModel> {
        val articleModels = this.map { flatArticle ->
            val article = flatArticle.article
            val section = flatArticle.section

            return@map ArticleModel(article, section)
        }
        // Sections keep first-seen order, and each one's articles keep list order, e.g. articles
        // in sections A, B, A give [A with two articles, B with one].
        return asSequence()
            .distinctBy { it.section }
            .map { it.section }
            .map { section -> articleModels.filter { it.parentSection.id == section.id } }
            .filter { it.isNotEmpty() }
            .map { articles -> SectionModel(articles.first().parentSection, articles, false) }
            .toList()
    }

    /**
     * Flat list of articles.
     */
    private fun getFlatArticles(): Single<List<FlatArticle>> {
        val query = ListArticleQuery()
        // Only one request is made, so at most one page of up to 500 articles is returned.
        query.setResultsPerPage(500)

        return Single.create { emitter ->
            if (articlesProvider == null) {
                emitter.onError(Exception("provider is null"))
            } else {
                articlesProvider.listArticlesFlat(query, object : ZendeskCallback<List<FlatArticle>>() {
                    override fun onSuccess(categories: List<FlatArticle>) {
                        emitter.onSuccess(categories)
                    }

                    override fun onError(error: ErrorResponse) {
                        // Only the error's reason text is carried into the emitted exception.
                        emitter.onError(Exception(error.reason))
                    }
                })
            }
        }
    }

    data class Params(val groupUuid: String, val product: Product, val includingGroups: Boolean = true)
}
