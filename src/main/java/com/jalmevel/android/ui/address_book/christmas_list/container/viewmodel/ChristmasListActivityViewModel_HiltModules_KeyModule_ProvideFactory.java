/*
 * Supplies the String key that registers ChristmasListActivityViewModel in Hilt's view model key
 * set. get() and the static provide() both return
 * ChristmasListActivityViewModel_HiltModules.KeyModule.provide(), passed through
 * checkNotNullFromProvides, which throws if the value is null. The factory has no state, so
 * create() always returns one shared instance.
 */
package com.jalmevel.android.ui.address_book.christmas_list.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChristmasListActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChristmasListActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChristmasListActivityViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Class loading sets this field on first access, so no synchronization is needed.
     */
    private static final ChristmasListActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChristmasListActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
