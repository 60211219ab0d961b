package com.jalmevel.android.ui.productflow.confirmation.view;

import com.jalmevel.android.ui.productflow.confirmation.viewmodel.ProductFlowConfirmationViewModel;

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
public final class ProductFlowConfirmationV2Fragment_MembersInjector implements MembersInjector<ProductFlowConfirmationV2Fragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProductFlowConfirmationViewModel.Factory> viewModelProvider;

  public ProductFlowConfirmationV2Fragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductFlowConfirmationViewModel.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductFlowConfirmationV2Fragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductFlowConfirmationViewModel.Factory> viewModelProvider) {
    return new ProductFlowConfirmationV2Fragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProductFlowConfirmationV2Fragment instance) {
    // The injector is resolved here with get(), so the fragment keeps one instance. This runs
    // before the view-model provider is set, matching the base class's field order.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The provider itself is stored, not a factory, so the fragment decides when to call get().
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.confirmation.view.ProductFlowConfirmationV2Fragment.viewModelProvider")
  public static void injectViewModelProvider(ProductFlowConfirmationV2Fragment instance,
      Provider<ProductFlowConfirmationViewModel.Factory> viewModelProvider) {
    // Writes the field directly, so the field must stay non-private and keep the name given in the
    // signature above.
    instance.viewModelProvider = viewModelProvider;
  }
}
