/*
 * Fills the userProfileCoordinator field of a UserProfileActivity. injectMembers takes one
 * coordinator from the provider and hands it to the static helper, which assigns the field.
 */
package com.jalmevel.android.ui.address_book.user_profiles.container.ui;

import com.jalmevel.android.ui.address_book.user_profiles.navigation.UserProfileCoordinator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  // Asked once per injectMembers call, so whether activities share a coordinator depends on what
  // this provider returns.
  private final Provider<UserProfileCoordinator> userProfileCoordinatorProvider;

  public UserProfileActivity_MembersInjector(
      Provider<UserProfileCoordinator> userProfileCoordinatorProvider) {
    this.userProfileCoordinatorProvider = userProfileCoordinatorProvider;
  }

  public static MembersInjector<UserProfileActivity> create(
      Provider<UserProfileCoordinator> userProfileCoordinatorProvider) {
    return new UserProfileActivity_MembersInjector(userProfileCoordinatorProvider);
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    // The provider is read before the assignment, so if the provider throws, the field stays
    // unchanged.
    injectUserProfileCoordinator(instance, userProfileCoordinatorProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.user_profiles.container.ui.UserProfileActivity.userProfileCoordinator")
  public static void injectUserProfileCoordinator(UserProfileActivity instance,
      UserProfileCoordinator userProfileCoordinator) {
    // Plain field assignment, so the field cannot be private, and a second injection overwrites
    // the first value.
    instance.userProfileCoordinator = userProfileCoordinator;
  }
}
