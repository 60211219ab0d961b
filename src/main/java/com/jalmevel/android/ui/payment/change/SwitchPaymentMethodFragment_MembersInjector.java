package com.jalmevel.android.ui.payment.change;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SwitchPaymentMethodFragment_MembersInjector implements MembersInjector<SwitchPaymentMethodFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SwitchPaymentMethodFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SwitchPaymentMethodFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SwitchPaymentMethodFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SwitchPaymentMethodFragment instance) {
    // A value is fetched from the provider on each call, so every injected fragment gets whatever
    // the provider yields at injection time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // The annotation names the target field. The direct assignment below needs that field to be
  // visible from this package.
  @InjectedFieldSignature("com.jalmevel.android.ui.payment.change.SwitchPaymentMethodFragment.viewModelFactory")
  public static void injectViewModelFactory(SwitchPaymentMethodFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
