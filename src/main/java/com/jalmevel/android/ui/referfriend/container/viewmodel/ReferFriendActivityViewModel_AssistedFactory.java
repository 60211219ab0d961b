/*
 * Implements the no-argument ReferFriendActivityViewModel.Factory by building a fresh view model
 * on every create call, with nothing injected.
 */
package com.jalmevel.android.ui.referfriend.container.viewmodel;

import javax.inject.Inject;

public final class ReferFriendActivityViewModel_AssistedFactory implements
		ReferFriendActivityViewModel.Factory {
	@Inject
	public ReferFriendActivityViewModel_AssistedFactory() {
	}

	@Override
	public ReferFriendActivityViewModel create() {
		return new ReferFriendActivityViewModel();
	}
}
