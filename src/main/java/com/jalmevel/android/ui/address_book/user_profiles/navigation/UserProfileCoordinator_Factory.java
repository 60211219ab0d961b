/*
 * Builds UserProfileCoordinator objects for Dagger. get() pulls a RelationshipPickerNavHelper from
 * the stored provider and passes it to newInstance, which calls the coordinator's constructor.
 * create() is the static way to wrap a provider in a new factory.
 */
package com.jalmevel.android.ui.address_book.user_profiles.navigation;

import com.jalmevel.android.ui.address_book.relationship_picker.navigation.RelationshipPickerNavHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserProfileCoordinator_Factory implements Factory<UserProfileCoordinator> {
  private final Provider<RelationshipPickerNavHelper> navHelperProvider;

  public UserProfileCoordinator_Factory(Provider<RelationshipPickerNavHelper> navHelperProvider) {
    this.navHelperProvider = navHelperProvider;
  }

  @Override
  public UserProfileCoordinator get() {
    // The provider is asked again on every call, so whether two coordinators share one nav helper
    // depends on the provider's scope, not on this factory.
    return newInstance(navHelperProvider.get());
  }

  public static UserProfileCoordinator_Factory create(
      Provider<RelationshipPickerNavHelper> navHelperProvider) {
    return new UserProfileCoordinator_Factory(navHelperProvider);
  }

  public static UserProfileCoordinator newInstance(RelationshipPickerNavHelper navHelper) {
    return new UserProfileCoordinator(navHelper);
  }
}
