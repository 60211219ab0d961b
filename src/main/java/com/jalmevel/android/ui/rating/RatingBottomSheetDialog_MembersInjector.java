package com.jalmevel.android.ui.rating;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects RatingBottomSheetDialog's viewModelFactory field. The field must stay non-private,
 * because the static setter below assigns it directly from this package.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RatingBottomSheetDialog_MembersInjector implements MembersInjector<RatingBottomSheetDialog> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public RatingBottomSheetDialog_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RatingBottomSheetDialog> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new RatingBottomSheetDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RatingBottomSheetDialog instance) {
    // get() runs on every injection, so each dialog gets whatever instance the binding yields at
    // that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.rating.RatingBottomSheetDialog.viewModelFactory")
  public static void injectViewModelFactory(RatingBottomSheetDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
