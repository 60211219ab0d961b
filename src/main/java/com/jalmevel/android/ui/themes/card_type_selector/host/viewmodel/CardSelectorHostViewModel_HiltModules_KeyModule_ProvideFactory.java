/*
 * Provides the String key under which CardSelectorHostViewModel is entered in Hilt's view-model
 * key set, as the qualifier names it. One shared factory, reached through create(), delegates each
 * get() to provide().
 */
package com.jalmevel.android.ui.themes.card_type_selector.host.viewmodel;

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
public final class CardSelectorHostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CardSelectorHostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide() yields null, so this factory never
    // hands a null key to the key set.
    return Preconditions.checkNotNullFromProvides(CardSelectorHostViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final CardSelectorHostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CardSelectorHostViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
