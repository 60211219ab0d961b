/*
 * Fills the two injected fields of ProductFlowMainFragment. injectMembers takes one value from
 * each stored provider and writes it straight into the matching field, the image repository first
 * and then the photo filter provider. The static per-field methods can also set a single field on
 * their own. Because they assign the fields directly from another class, those fields cannot be
 * private.
 */
package com.jalmevel.android.ui.productflow.main.view;

import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.utils.TnPhotoFilterProvider;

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
public final class ProductFlowMainFragment_MembersInjector implements MembersInjector<ProductFlowMainFragment> {
  // Both providers are resolved only when injectMembers runs, not when the injector is built.
  private final Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

  private final Provider<TnPhotoFilterProvider> tnPhotoFilterProvider;

  public ProductFlowMainFragment_MembersInjector(
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<TnPhotoFilterProvider> tnPhotoFilterProvider) {
    this.imageRepositoryRefactoredProvider = imageRepositoryRefactoredProvider;
    this.tnPhotoFilterProvider = tnPhotoFilterProvider;
  }

  // Returns a new injector that wraps the given providers; it does not share a cached instance.
  public static MembersInjector<ProductFlowMainFragment> create(
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<TnPhotoFilterProvider> tnPhotoFilterProvider) {
    return new ProductFlowMainFragment_MembersInjector(imageRepositoryRefactoredProvider, tnPhotoFilterProvider);
  }

  @Override
  public void injectMembers(ProductFlowMainFragment instance) {
    // Injecting the same fragment twice asks the providers again and overwrites both fields.
    injectImageRepositoryRefactored(instance, imageRepositoryRefactoredProvider.get());
    injectTnPhotoFilterProvider(instance, tnPhotoFilterProvider.get());
  }

  // The annotation records the exact field this method writes,
  // ProductFlowMainFragment.imageRepositoryRefactored.
  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment.imageRepositoryRefactored")
  public static void injectImageRepositoryRefactored(ProductFlowMainFragment instance,
      ImageRepositoryRefactored imageRepositoryRefactored) {
    instance.imageRepositoryRefactored = imageRepositoryRefactored;
  }

  // The annotation ties this method to the fragment's tnPhotoFilterProvider field.
  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.main.view.ProductFlowMainFragment.tnPhotoFilterProvider")
  public static void injectTnPhotoFilterProvider(ProductFlowMainFragment instance,
      TnPhotoFilterProvider tnPhotoFilterProvider) {
    instance.tnPhotoFilterProvider = tnPhotoFilterProvider;
  }
}
