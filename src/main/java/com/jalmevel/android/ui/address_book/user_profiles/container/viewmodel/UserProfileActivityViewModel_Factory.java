/*
 * Supplies UserProfileActivityViewModel objects, which take no constructor arguments. Each get
 * returns a new view model, while the factory itself is a single shared object.
 */
package com.jalmevel.android.ui.address_book.user_profiles.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UserProfileActivityViewModel_Factory implements Factory<UserProfileActivityViewModel> {
  @Override
  public UserProfileActivityViewModel get() {
    return newInstance();
  }

  public static UserProfileActivityViewModel_Factory create() {
    // The factory keeps no per-instance state, so the one object in InstanceHolder serves all
    // callers.
    return InstanceHolder.INSTANCE;
  }

  public static UserProfileActivityViewModel newInstance() {
    return new UserProfileActivityViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Built once, on first access to InstanceHolder.
     */
    private static final UserProfileActivityViewModel_Factory INSTANCE = new UserProfileActivityViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
