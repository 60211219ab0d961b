/*
 * Turns a tap on a help-centre article into an in-house analytics event named articleTapped, with
 * the article's id and title as string fields. Only IN_HOUSE is accepted: reportsToService returns
 * true for it alone, and getAnalyticsDataForService throws IllegalStateException for every other
 * service.
 */
package com.jalmevel.android.analytics.events.help_centre

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import zendesk.support.Article

class ArticleTappedAnalyticsReport(private val article: Article) : AnalyticsReport {

    /**
     * Uses the same two keys as ArticleContactUsTappedAnalyticsReport, so both article events
     * describe the article with identical field names.
     */
    private fun getInHouseData(): Map<String, String> {
        val data = HashMap<String, String>()
        data["supportArticleId"] = article.id.toString()
        data["supportArticleSubject"] = article.title.toString()
        return data
    }

    override fun getAnalyticsDataForService(service: AnalyticsService): AnalyticsData<*> {
        when (service) {
            AnalyticsService.IN_HOUSE -> {
                return InHouseAnalyticsData("articleTapped", getInHouseData())
            }
            else -> throw IllegalStateException("Unsupported Analytics Service")
        }
    }

    override fun reportsToService(service: AnalyticsService): Boolean {
        return when (service) {
            AnalyticsService.IN_HOUSE -> true
            else -> false
        }
    }
}
