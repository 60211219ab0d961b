/*
 * Obtains Branch's auto-managed instance for the application, so the Branch SDK is set up at
 * startup.
 */
package com.jalmevel.android.di.appInitializer

import android.app.Application
import io.branch.referral.Branch
import javax.inject.Inject

class BranchIoInitializer
@Inject constructor() : AppInitializer {
	override fun init(application: Application) {
		Branch.getAutoInstance(application)
	}
}
