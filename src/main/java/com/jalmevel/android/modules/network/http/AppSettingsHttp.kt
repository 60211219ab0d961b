/*
 * Wraps the CMS app-settings call as a Single, passing each emitted raw result through
 * Data.evaluate with the AppSettingsResponse class.
 */
package com.jalmevel.android.modules.network.http

import com.jalmevel.android.modules.network.api.CMSApi
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.responses.app_settings.AppSettingsResponse

import io.reactivex.Single

class AppSettingsHttp(private val cmsApi: CMSApi) {

    /**
     * This is a computed getter, so every read calls getAppSettings again; nothing is cached here.
     */
    val appSettings: Single<Data<AppSettingsResponse>>
        get() {
        return cmsApi.getAppSettings().map { appSettingsResponseData -> Data.evaluate(appSettingsResponseData, AppSettingsResponse::class) }
    }
}
