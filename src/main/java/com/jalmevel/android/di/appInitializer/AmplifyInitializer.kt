/*
 * Sets up Amplify with the Cognito auth and S3 storage plugins on an IO coroutine at startup.
 * Because the launched job belongs to its own scope, not to runBlocking, init returns before
 * configuration finishes.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import android.util.Log
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.Amplify
import com.amplifyframework.storage.s3.AWSS3StoragePlugin
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class AmplifyInitializer @Inject constructor(): AppInitializer {
    override fun init(application: Application) {
        runBlocking {
            // Separate scope: configuration runs in the background without blocking init
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Plugins are added before configure, since Amplify accepts plugins only
                    // before it is configured.
                    Amplify.addPlugin(AWSCognitoAuthPlugin())
                    Amplify.addPlugin(AWSS3StoragePlugin())
                    Amplify.configure(application.applicationContext)
                } catch (error: AmplifyException) {
                    // Only AmplifyException is caught; the failure is logged and startup continues
                    // without Amplify.
                    Log.e("AmplifyInitializer", "Could not initialize Amplify", error)
                }
            }
        }
    }
}
