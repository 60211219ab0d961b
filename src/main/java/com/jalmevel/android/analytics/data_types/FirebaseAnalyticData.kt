/*
 * Pairs a nullable key with a nullable Bundle payload as AnalyticsData.
 */
package com.jalmevel.android.analytics.data_types

import android.os.Bundle

class FirebaseAnalyticData(
    key: String?,
    data: Bundle?
) : AnalyticsData<Bundle?>(key, data)
