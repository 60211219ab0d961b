/*
 * Entry point that an activity-scoped Hilt component implements. Hilt_UserProfileActivity casts
 * its component to this type and calls injectUserProfileActivity on itself.
 */
package com.jalmevel.android.ui.address_book.user_profiles.container.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserProfileActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface UserProfileActivity_GeneratedInjector {
  void injectUserProfileActivity(UserProfileActivity userProfileActivity);
}
