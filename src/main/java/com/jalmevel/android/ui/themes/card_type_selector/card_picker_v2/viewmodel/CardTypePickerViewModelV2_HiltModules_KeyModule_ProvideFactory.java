/*
 * Supplies the String key that registers CardTypePickerViewModelV2 in Hilt's view model key set.
 * The key comes from CardTypePickerViewModelV2_HiltModules.KeyModule.provide. get simply calls the
 * static provide, and create returns one shared factory.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewmodel;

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
public final class CardTypePickerViewModelV2_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardTypePickerViewModelV2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so a null key is never supplied.
    return Preconditions.checkNotNullFromProvides(CardTypePickerViewModelV2_HiltModules.KeyModule.provide());
  }

  // The single factory is built lazily when this holder class is first initialized, and JVM class
  // initialization keeps that thread-safe.
  public static final class InstanceHolder {
    private static final CardTypePickerViewModelV2_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardTypePickerViewModelV2_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
