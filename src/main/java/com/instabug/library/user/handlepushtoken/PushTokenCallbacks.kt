/*
 * Handles the push token request result: success logs the response code and runs the optional
 * runnable, while failure only logs the error, so the runnable runs on success alone.
 */
package com.instabug.library.user.handlepushtoken

import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.request.Request
import com.instabug.library.util.InstabugSDKLogger

class PushTokenCallbacks(private val runnable: Runnable?) : Request.Callbacks<RequestResponse, Throwable> {

    override fun onSucceeded(response: RequestResponse) {
        InstabugSDKLogger.v("IBG-Core", "Push Notification Token Send successfully " + response.responseCode)
        runnable?.run()
    }

    override fun onFailed(throwable: Throwable) {
        InstabugSDKLogger.e("IBG-Core", "Push Notification Token failed to send $throwable")
    }

}
