/*
 * Supplies CardSelectorCoordinator instances for Dagger through one lazily created shared factory.
 * get() builds a new coordinator on every call, because the class has no dependencies and keeps no
 * cache.
 */
package com.jalmevel.android.ui.themes.card_type_selector.navigation;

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
public final class CardSelectorCoordinator_Factory implements Factory<CardSelectorCoordinator> {
  @Override
  public CardSelectorCoordinator get() {
    return newInstance();
  }

  public static CardSelectorCoordinator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardSelectorCoordinator newInstance() {
    return new CardSelectorCoordinator();
  }

  // The JVM initializes INSTANCE only when create() first loads this holder class.
  public static final class InstanceHolder {
    private static final CardSelectorCoordinator_Factory INSTANCE = new CardSelectorCoordinator_Factory();

    private InstanceHolder() {
    }
  }
}
