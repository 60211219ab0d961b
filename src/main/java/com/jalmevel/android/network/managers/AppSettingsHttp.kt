/*
 * Fetches app settings through cmsApi and turns each HTTP response into a Data holder built from
 * its success flag, its body and a server error.
 */
package com.jalmevel.android.network.managers

import com.jalmevel.android.modules.network.data.responses.app_settings.AppSettingsResponse
import com.jalmevel.android.repositories.data.Data
import com.jalmevel.android.repositories.data.DataError

import io.reactivex.Single

class AppSettingsHttp : BaseHttp() {

    /**
     * Only maps the response. A non-success reply still emits a Data with its flag false, and
     * errors from the call itself reach subscribers as Single errors.
     */
    fun getAppSettings(): Single<Data<AppSettingsResponse, DataError>> {
        return cmsApi.getAppSettings()
                .map { appSettingsResponse ->
                    Data(appSettingsResponse.isSuccessful,
                            appSettingsResponse.body(),
                            errorBuilder.getServerDataError(appSettingsResponse))
                }
    }

}
