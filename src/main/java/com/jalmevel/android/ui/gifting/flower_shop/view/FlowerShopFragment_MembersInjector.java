package com.jalmevel.android.ui.gifting.flower_shop.view;

import com.jalmevel.android.ui.gifting.flower_shop.viewmodel.FlowerShopViewModel;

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
public final class FlowerShopFragment_MembersInjector implements MembersInjector<FlowerShopFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FlowerShopViewModel> viewModelProvider;

  public FlowerShopFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FlowerShopViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<FlowerShopFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FlowerShopViewModel> viewModelProvider) {
    return new FlowerShopFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(FlowerShopFragment instance) {
    // The android injector is resolved here, once per injection, unlike the view model, which
    // stays behind its Provider.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.gifting.flower_shop.view.FlowerShopFragment.viewModelProvider")
  public static void injectViewModelProvider(FlowerShopFragment instance,
      Provider<FlowerShopViewModel> viewModelProvider) {
    // The fragment receives a Provider of FlowerShopViewModel itself, not a factory. Each get()
    // returns whatever the graph supplies for that type, and no runtime arguments can be passed
    // in.
    instance.viewModelProvider = viewModelProvider;
  }
}
