/*
 * Builds a UserProfileActivityViewModel with no arguments, and its injectable no-argument
 * constructor lets Dagger create this factory itself.
 */
package com.jalmevel.android.ui.address_book.user_profiles.container.viewmodel;

import javax.inject.Inject;

public final class UserProfileActivityViewModel_AssistedFactory {
    @Inject public UserProfileActivityViewModel_AssistedFactory() {
    }

    public UserProfileActivityViewModel create() {
        return new UserProfileActivityViewModel();
    }
}
