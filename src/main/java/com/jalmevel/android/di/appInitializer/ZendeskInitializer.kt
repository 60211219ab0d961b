package com.jalmevel.android.di.appInitializer

import android.app.Application
import com.jalmevel.android.database.managers.TNAccountManager
import javax.inject.Inject
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

class ZendeskInitializer
@Inject constructor(
	val accountManager: TNAccountManager
) : AppInitializer {
	override fun init(application: Application) {
		// Help-centre requests carry the stored user's name and email from the first launch on;
		// sign-in replaces the identity through AccountRepository.
		Zendesk.INSTANCE.setIdentity(
			AnonymousIdentity.Builder()
				.withNameIdentifier("${accountManager.userFirstName} ${accountManager.userLasttName}")
				.withEmailIdentifier(accountManager.userEmail)
				.build()
		)
	}
}
