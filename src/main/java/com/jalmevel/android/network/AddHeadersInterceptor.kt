package com.jalmevel.android.network

import android.os.Looper
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.BackendUrl
import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.repositories.legacy.AccountRepository
import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber
import java.io.IOException
import java.util.UUID
import javax.inject.Inject

/**
 * Adds the app's access, request, device and user headers to the calls of the legacy API clients
 * that go to the app's own hosts. The tokens come from the device and account repositories; when
 * no graph has injected them, from the application's.
 */
class AddHeadersInterceptor : Interceptor {

    @Inject
    lateinit var deviceRepository: DeviceRepository

    @Inject
    lateinit var accountRepository: AccountRepository

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = request.url.host

        // Other hosts get the request untouched.
        if (!host.contains("jalmevel") && !BackendUrl.isHost(host)) {
            return chain.proceed(request)
        }
        if (!::deviceRepository.isInitialized) {
            deviceRepository = ApplicationController.instance.deviceRepository
        }
        if (!::accountRepository.isInitialized) {
            accountRepository = ApplicationController.instance.accountRepository
        }

        val requestBuilder = request.newBuilder()
            .header("Access-Token", "YOUR_ACCESS_TOKEN")
            .header("Request-Token", UUID.randomUUID().toString())
            .header("Content-Type", "application/json")
        val deviceToken = deviceRepository.deviceServerToken
        if (deviceToken.isNotBlank()) {
            requestBuilder.header("Device-Token", deviceToken)
        }
        val userToken = accountRepository.getUserAuthToken()
        if (userToken.isNotBlank()) {
            requestBuilder.header("Authorization", userToken)
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            Timber.e("NetworkOnMainThread - calling ${request.url} on ui thread")
        }

        return chain.proceed(requestBuilder.build())
    }
}
