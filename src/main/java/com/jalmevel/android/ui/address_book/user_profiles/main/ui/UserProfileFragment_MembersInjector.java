/*
 * Meets Dagger's MembersInjector contract for UserProfileFragment. create() returns a new injector
 * on each call, and injectMembers leaves whatever instance it receives unchanged, even null.
 */
package com.jalmevel.android.ui.address_book.user_profiles.main.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * An UserProfileFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  public UserProfileFragment_MembersInjector() {
  }

  public static MembersInjector<UserProfileFragment> create() {
    return new UserProfileFragment_MembersInjector();
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
  }
}
