/*
 * Sends a push token by building a POST request that carries the token as a parameter and passing
 * it to the sessions network manager's doRequestOnSameThread, with the outcome reported through
 * PushTokenCallbacks wrapping the given runnable.
 */
package com.instabug.library.user.handlepushtoken

import com.instabug.library.networkv2.request.Request
import com.instabug.library.networkv2.request.RequestParameter
import com.instabug.library.sessionV3.di.SessionsServiceLocator

class PushTokenSender {
    fun sendPushToken(pushToken: String, runnable: Runnable?) {
        val requestCallback = PushTokenCallbacks(runnable)
        val pushNotificationTokenRequest = buildRequest(pushToken)
        // When the builder returns null nothing is sent and neither callback fires, so the
        // runnable never runs.
        if (pushNotificationTokenRequest != null) {
            SessionsServiceLocator.networkManager
                .doRequestOnSameThread(1, pushNotificationTokenRequest, requestCallback)
        }
    }

    private fun buildRequest(token: String): Request? {
        return Request.Builder()
            .method(POST)
            .endpoint(PUSH_NOTIFICATION_TOKEN)
            .addParameter(RequestParameter(PUSH_NOTIFICATION_TOKEN_PARAM, token))
            .build()
    }

    companion object {
        private const val POST = "POST"
        private const val PUSH_NOTIFICATION_TOKEN = "/push_token"
        private const val PUSH_NOTIFICATION_TOKEN_PARAM = "push_token"
    }
}
