/*
 * Injects a ProductFlowConfirmationFragment with a Provider of
 * ProductFlowConfirmationViewModel.Factory, so the factory, and through it anything it builds, is
 * created after injection rather than during it. create and the constructor only capture
 * providers; the field write happens in the static injectViewModelProvider, which injectMembers
 * delegates to.
 */
package com.jalmevel.android.ui.productflow.confirmation.view;

import com.jalmevel.android.ui.productflow.confirmation.viewmodel.ProductFlowConfirmationViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductFlowConfirmationFragment_MembersInjector implements MembersInjector<ProductFlowConfirmationFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  // Despite its name, this yields ProductFlowConfirmationViewModel.Factory objects, not view
  // models.
  private final Provider<ProductFlowConfirmationViewModel.Factory> viewModelProvider;

  public ProductFlowConfirmationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductFlowConfirmationViewModel.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  // Static entry point; the argument order must match the constructor, with the android injector
  // provider first and then the factory provider.
  public static MembersInjector<ProductFlowConfirmationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductFlowConfirmationViewModel.Factory> viewModelProvider) {
    return new ProductFlowConfirmationFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  // Sets the view model factory provider. That Provider is stored without get(), so ProductFlowConfirmationViewModel.Factory is only resolved
  // when the fragment asks for it.
  @Override
  public void injectMembers(ProductFlowConfirmationFragment instance) {
    injectViewModelProvider(instance, viewModelProvider);
  }

  // Assigns the field directly, so ProductFlowConfirmationFragment.viewModelProvider must be
  // reachable from this package; calling it again replaces the previous provider.
  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.confirmation.view.ProductFlowConfirmationFragment.viewModelProvider")
  public static void injectViewModelProvider(ProductFlowConfirmationFragment instance,
      Provider<ProductFlowConfirmationViewModel.Factory> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
