package com.jalmevel.android.ui.themes.card_type_selector.card_picker.view;

import com.jalmevel.android.ui.themes.card_type_selector.card_picker.viewmodel.CardTypePickerViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CardTypePickerFragment_MembersInjector implements MembersInjector<CardTypePickerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CardTypePickerViewModel.Factory> viewModelProvider;

  public CardTypePickerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CardTypePickerViewModel.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CardTypePickerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CardTypePickerViewModel.Factory> viewModelProvider) {
    return new CardTypePickerFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CardTypePickerFragment instance) {
    // The superclass field is set first, using an injector that is fetched again through get() on
    // every call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The Provider itself is stored rather than a Factory, so the fragment gets the Factory only
    // when it calls get().
    injectViewModelProvider(instance, viewModelProvider);
  }

  /**
   * This writes the field directly, so the field must stay non-private and keep the name given in
   * this signature.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.themes.card_type_selector.card_picker.view.CardTypePickerFragment.viewModelProvider")
  public static void injectViewModelProvider(CardTypePickerFragment instance,
      Provider<CardTypePickerViewModel.Factory> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
