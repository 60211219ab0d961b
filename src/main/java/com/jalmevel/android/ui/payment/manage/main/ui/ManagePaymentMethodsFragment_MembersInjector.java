package com.jalmevel.android.ui.payment.manage.main.ui;

import com.jalmevel.android.ui.payment.manage.main.viewmodel.ManagePaymentMethodsViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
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
public final class ManagePaymentMethodsFragment_MembersInjector implements MembersInjector<ManagePaymentMethodsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ManagePaymentMethodsViewModel> viewModelProvider;

  public ManagePaymentMethodsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ManagePaymentMethodsViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ManagePaymentMethodsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ManagePaymentMethodsViewModel> viewModelProvider) {
    return new ManagePaymentMethodsFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ManagePaymentMethodsFragment instance) {
    // The DaggerFragment field is filled before the fragment's own field, so the base class is
    // injected first.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Stores the Provider itself, not a view model, so the fragment decides when get is called and
    // how many instances it obtains.
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.payment.manage.main.ui.ManagePaymentMethodsFragment.viewModelProvider")
  public static void injectViewModelProvider(ManagePaymentMethodsFragment instance,
      Provider<ManagePaymentMethodsViewModel> viewModelProvider) {
    // Writes the field directly, so viewModelProvider must stay visible to this package. Making it
    // private breaks this assignment.
    instance.viewModelProvider = viewModelProvider;
  }
}
