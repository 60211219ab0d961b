package com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view;

import com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.viewmodel.CardTypePickerViewModelV2;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CardTypePickerFragmentV2_MembersInjector implements MembersInjector<CardTypePickerFragmentV2> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CardTypePickerViewModelV2.Factory> viewModelProvider;

  public CardTypePickerFragmentV2_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CardTypePickerViewModelV2.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CardTypePickerFragmentV2> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CardTypePickerViewModelV2.Factory> viewModelProvider) {
    return new CardTypePickerFragmentV2_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CardTypePickerFragmentV2 instance) {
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
  @InjectedFieldSignature("com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view.CardTypePickerFragmentV2.viewModelProvider")
  public static void injectViewModelProvider(CardTypePickerFragmentV2 instance,
      Provider<CardTypePickerViewModelV2.Factory> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
