/*
 * Describes a tap on the contact-us action inside a help-centre article as an in-house analytics
 * event named articleSubmitCtaTapped, carrying the article's id and title. reportsToService and
 * getAnalyticsDataForService agree on one service, IN_HOUSE, so reportsToService should be checked
 * before requesting data, because any other service makes the data call throw.
 */
package com.jalmevel.android.analytics.events.help_centre

import com.jalmevel.android.analytics.AnalyticsReport
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.data_types.AnalyticsData
import com.jalmevel.android.analytics.data_types.InHouseAnalyticsData
import zendesk.support.Article

class ArticleContactUsTappedAnalyticsReport(private val article: Article) : AnalyticsReport {

    /**
     * Builds a new map on each call, with both values turned into strings.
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
                return InHouseAnalyticsData("articleSubmitCtaTapped", getInHouseData())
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
