/*
 * Initialises Firebase first, because the getInstance calls below use the default app. It then
 * starts three independent asynchronous requests: the installation id is stored in
 * DeviceRepository, remote config is fetched and activated, and the analytics app instance id is
 * added to Branch request metadata.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jalmevel.android.repositories.DeviceRepository
import io.branch.referral.Branch
import javax.inject.Inject

class FirebaseInitializer @Inject constructor(
    val deviceRepository: DeviceRepository
): AppInitializer {

    override fun init(application: Application) {
        FirebaseApp.initializeApp(application)
        FirebaseInstallations
            .getInstance()
            .id
            .addOnCompleteListener(this::onFirebaseIdComplete)
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A minimum fetch interval of 0 seconds means each startup fetches from the server instead
        // of using cached values.
        remoteConfig
            .fetch(0)
            .addOnCompleteListener { activateRemoteConfig(remoteConfig, it) }
        FirebaseAnalytics
            .getInstance(application)
            .appInstanceId
            .addOnCompleteListener(this::setBranchInstanceId)
    }

    private fun onFirebaseIdComplete(task: Task<String>) {
        if (task.isSuccessful) {
            deviceRepository.firebaseUserId = task.result
        }
    }

    private fun activateRemoteConfig(remoteConfig: FirebaseRemoteConfig, task: Task<Void>) {
        remoteConfig.activate()
    }

    private fun setBranchInstanceId(task: Task<String?>) {
        if (task.isSuccessful && task.result != null) {
            // The backslash stops Kotlin from reading the dollar sign as a string template.
            Branch.getInstance().setRequestMetadata("\$firebase_app_instance_id", task.result)
        }
    }
}
