/*
 * Supplies CardSelectorHostViewModel instances for Dagger: create() returns one shared factory,
 * and each get() builds a fresh view model through newInstance(), because the constructor takes no
 * dependencies.
 */
package com.jalmevel.android.ui.themes.card_type_selector.host.viewmodel;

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
public final class CardSelectorHostViewModel_Factory implements Factory<CardSelectorHostViewModel> {
  @Override
  public CardSelectorHostViewModel get() {
    return newInstance();
  }

  public static CardSelectorHostViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CardSelectorHostViewModel newInstance() {
    return new CardSelectorHostViewModel();
  }

  // Holder idiom: the JVM creates INSTANCE lazily and thread-safely when create() first touches
  // this class.
  public static final class InstanceHolder {
    private static final CardSelectorHostViewModel_Factory INSTANCE = new CardSelectorHostViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
