/*
 * Injects the ThemePickerViewModelFactory that ThemePickerFragment keeps in its viewModelProvider
 * field. injectMembers takes one factory from the provider and passes it to the static
 * injectViewModelProvider, which assigns the field directly.
 */
package com.jalmevel.android.ui.themes.card_type_selector.theme_picker.view;

import com.jalmevel.android.ui.themes.card_type_selector.theme_picker.viewmodel.ThemePickerViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ThemePickerFragment_MembersInjector implements MembersInjector<ThemePickerFragment> {
  // The fragment receives a factory rather than a view model, because building a
  // ThemePickerViewModel needs CardSelectorScreenParams, which the caller passes to
  // ThemePickerViewModelFactory.create.
  private final Provider<ThemePickerViewModelFactory> viewModelProvider;

  public ThemePickerFragment_MembersInjector(
      Provider<ThemePickerViewModelFactory> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ThemePickerFragment> create(
      Provider<ThemePickerViewModelFactory> viewModelProvider) {
    return new ThemePickerFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(ThemePickerFragment instance) {
    injectViewModelProvider(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.themes.card_type_selector.theme_picker.view.ThemePickerFragment.viewModelProvider")
  public static void injectViewModelProvider(ThemePickerFragment instance,
      ThemePickerViewModelFactory viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
