/*
 * Meets Dagger's MembersInjector contract for HorizontalPickerAdapter. create wraps the image
 * repository and photo filter Providers in an injector, and injectMembers is the call the graph
 * makes on an adapter that already exists. Because injectMembers uses neither Provider, the stored
 * Providers are never asked for a value in this class.
 */
package com.jalmevel.android.ui.productflow.main.view.adapters;

import com.jalmevel.android.repositories.ImageRepositoryRefactored;
import com.jalmevel.android.utils.TnPhotoFilterProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HorizontalPickerAdapter_MembersInjector implements MembersInjector<HorizontalPickerAdapter> {
  private final Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

  private final Provider<TnPhotoFilterProvider> tnPhotoFilterProvider;

  public HorizontalPickerAdapter_MembersInjector(
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<TnPhotoFilterProvider> tnPhotoFilterProvider) {
    this.imageRepositoryRefactoredProvider = imageRepositoryRefactoredProvider;
    this.tnPhotoFilterProvider = tnPhotoFilterProvider;
  }

  // Returns the interface type, so callers depend only on
  // MembersInjector<HorizontalPickerAdapter>, and calling injectMembers on any adapter leaves it
  // unchanged.
  public static MembersInjector<HorizontalPickerAdapter> create(
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<TnPhotoFilterProvider> tnPhotoFilterProvider) {
    return new HorizontalPickerAdapter_MembersInjector(imageRepositoryRefactoredProvider, tnPhotoFilterProvider);
  }

  @Override
  public void injectMembers(HorizontalPickerAdapter instance) {
    // The adapter takes the image repository and the filter provider through its constructor and
    // has no injected fields.
  }
}
