/*
 * Supplies the string returned by YourChristmasListViewModel_HiltModules.KeyModule.provide(),
 * qualified as a member of Hilt's view-model key set. The factory holds no state: create() returns
 * the single instance from InstanceHolder, and get() forwards to the static provide().
 */
package com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class YourChristmasListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YourChristmasListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException when provide() returns null, so no
    // null key is contributed.
    return Preconditions.checkNotNullFromProvides(YourChristmasListViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final YourChristmasListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YourChristmasListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
