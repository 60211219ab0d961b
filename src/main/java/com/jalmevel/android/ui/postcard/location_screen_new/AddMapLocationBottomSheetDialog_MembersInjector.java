/*
 * Supplies the bottom-sheet dialog's viewModelFactory field from a Dagger provider: injectMembers
 * takes one factory from the provider and hands it to the static setter, which assigns the field
 * directly.
 */
package com.jalmevel.android.ui.postcard.location_screen_new;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class AddMapLocationBottomSheetDialog_MembersInjector implements MembersInjector<AddMapLocationBottomSheetDialog> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public AddMapLocationBottomSheetDialog_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddMapLocationBottomSheetDialog> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new AddMapLocationBottomSheetDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddMapLocationBottomSheetDialog instance) {
    // The provider is asked again on every injectMembers call, so whether two dialogs share one
    // factory depends only on how that provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.postcard.location_screen_new.AddMapLocationBottomSheetDialog.viewModelFactory")
  public static void injectViewModelFactory(AddMapLocationBottomSheetDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
