/*
 * Supplies the String key that registers CardTypePickerViewModel in Hilt's view model key set. The
 * key comes from CardTypePickerViewModel_HiltModules.KeyModule.provide. get and the static provide
 * return the same value, and create returns one shared factory.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CardTypePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardTypePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so a null key never reaches the
    // set.
    return Preconditions.checkNotNullFromProvides(CardTypePickerViewModel_HiltModules.KeyModule.provide());
  }

  // The single factory is built on first access to this holder, and class initialization makes
  // that thread-safe.
  public static final class InstanceHolder {
    private static final CardTypePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardTypePickerViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
