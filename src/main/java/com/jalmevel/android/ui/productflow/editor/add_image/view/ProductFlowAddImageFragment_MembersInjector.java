package com.jalmevel.android.ui.productflow.editor.add_image.view;

import com.jalmevel.android.ui.productflow.editor.add_image.viewmodel.ProductFlowAddImageViewModel;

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
public final class ProductFlowAddImageFragment_MembersInjector implements MembersInjector<ProductFlowAddImageFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ProductFlowAddImageViewModel.Factory> viewModelProvider;

  public ProductFlowAddImageFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductFlowAddImageViewModel.Factory> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ProductFlowAddImageFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ProductFlowAddImageViewModel.Factory> viewModelProvider) {
    return new ProductFlowAddImageFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ProductFlowAddImageFragment instance) {
    // The injector is resolved here with get(), so the fragment keeps one instance. This happens
    // before the view-model provider is set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The provider itself is stored, not a factory, so the fragment decides when to call get().
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment.viewModelProvider")
  public static void injectViewModelProvider(ProductFlowAddImageFragment instance,
      Provider<ProductFlowAddImageViewModel.Factory> viewModelProvider) {
    // Writes the field directly, so the field must stay non-private and keep the name given in the
    // signature above.
    instance.viewModelProvider = viewModelProvider;
  }
}
