package com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view;

import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.viewmodel.PayWallV3MainViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets the fragment's own view model factory provider.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayWallV3MainFragment_MembersInjector implements MembersInjector<PayWallV3MainFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PayWallV3MainViewModel.Factory> viewModelProvider;

  public PayWallV3MainFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PayWallV3MainViewModel.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<PayWallV3MainFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PayWallV3MainViewModel.Factory> viewModelProvider) {
    return new PayWallV3MainFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(PayWallV3MainFragment instance) {
    // The base-class member is injected first, so the inherited injector is set before the
    // subclass field. It is resolved right away with get().
    // Passed as a provider, unlike the injector above. The fragment must call get() and then
    // create() with its product type to obtain a view model.
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.view.PayWallV3MainFragment.viewModelProvider")
  public static void injectViewModelProvider(PayWallV3MainFragment instance,
      Provider<PayWallV3MainViewModel.Factory> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
