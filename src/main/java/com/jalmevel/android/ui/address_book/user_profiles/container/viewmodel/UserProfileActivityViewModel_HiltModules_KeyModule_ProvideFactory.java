/*
 * Provides the String key that marks UserProfileActivityViewModel in Hilt's view model key set, as
 * the qualifier names. Both get and the static provide end in KeyModule.provide.
 */
package com.jalmevel.android.ui.address_book.user_profiles.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UserProfileActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserProfileActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null. A missing key therefore
    // fails at lookup instead of becoming a null entry in the set.
    return Preconditions.checkNotNullFromProvides(UserProfileActivityViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Single stateless instance, created when InstanceHolder is first loaded.
     */
    private static final UserProfileActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserProfileActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
