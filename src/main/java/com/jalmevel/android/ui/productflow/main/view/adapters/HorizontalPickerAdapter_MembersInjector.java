package com.jalmevel.android.ui.productflow.main.view.adapters;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HorizontalPickerAdapter_MembersInjector implements MembersInjector<HorizontalPickerAdapter> {
  // Fills the two injected fields of an already constructed HorizontalPickerAdapter. The fields
  // are assigned directly, so they must not be private or final. Their names must match the
  // InjectedFieldSignature values.
  private final Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider;

  private final Provider<TnPhotoFilterProvider> tnPhotoFilterProvider;

  public HorizontalPickerAdapter_MembersInjector(
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<TnPhotoFilterProvider> tnPhotoFilterProvider) {
    this.imageRepositoryRefactoredProvider = imageRepositoryRefactoredProvider;
    this.tnPhotoFilterProvider = tnPhotoFilterProvider;
  }

  public static MembersInjector<HorizontalPickerAdapter> create(
      Provider<ImageRepositoryRefactored> imageRepositoryRefactoredProvider,
      Provider<TnPhotoFilterProvider> tnPhotoFilterProvider) {
    return new HorizontalPickerAdapter_MembersInjector(imageRepositoryRefactoredProvider, tnPhotoFilterProvider);
  }

  @Override
  public void injectMembers(HorizontalPickerAdapter instance) {
    // Each call resolves both Providers once and sets the image repository before the filter
    // provider. No value is null-checked, so whatever a Provider returns is stored as is.
    injectImageRepositoryRefactored(instance, imageRepositoryRefactoredProvider.get());
    injectTnPhotoFilterProvider(instance, tnPhotoFilterProvider.get());
  }

  // Static so that a single field can be set without an injector instance. The same applies to the
  // setter below.
  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.main.view.adapters.HorizontalPickerAdapter.imageRepositoryRefactored")
  public static void injectImageRepositoryRefactored(HorizontalPickerAdapter instance,
      ImageRepositoryRefactored imageRepositoryRefactored) {
    instance.imageRepositoryRefactored = imageRepositoryRefactored;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.main.view.adapters.HorizontalPickerAdapter.tnPhotoFilterProvider")
  public static void injectTnPhotoFilterProvider(HorizontalPickerAdapter instance,
      TnPhotoFilterProvider tnPhotoFilterProvider) {
    instance.tnPhotoFilterProvider = tnPhotoFilterProvider;
  }
}
