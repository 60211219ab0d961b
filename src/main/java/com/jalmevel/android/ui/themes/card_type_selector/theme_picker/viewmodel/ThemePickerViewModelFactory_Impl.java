/*
 * Implements ThemePickerViewModelFactory by forwarding the caller's CardSelectorScreenParams to
 * ThemePickerViewModel_Factory.get, which adds the injected use case and analytics interactor.
 */
package com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewmodel;

import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ThemePickerViewModelFactory_Impl implements ThemePickerViewModelFactory {
  private final ThemePickerViewModel_Factory delegateFactory;

  public ThemePickerViewModelFactory_Impl(ThemePickerViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ThemePickerViewModel create(CardSelectorScreenParams args) {
    return delegateFactory.get(args);
  }

  public static Provider<ThemePickerViewModelFactory> create(
      ThemePickerViewModel_Factory delegateFactory) {
    // InstanceFactory wraps this single implementation, so each get() on the returned Provider
    // yields the same ThemePickerViewModelFactory_Impl, while each create() call on it still
    // builds a new view model.
    return InstanceFactory.create(new ThemePickerViewModelFactory_Impl(delegateFactory));
  }
}
