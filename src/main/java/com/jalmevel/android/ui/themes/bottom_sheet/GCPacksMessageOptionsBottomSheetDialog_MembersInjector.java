package com.jalmevel.android.ui.themes.bottom_sheet;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injector for GCPacksMessageOptionsBottomSheetDialog. It sets only viewModelFactory, with no
 * androidInjector or base-class fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class GCPacksMessageOptionsBottomSheetDialog_MembersInjector implements MembersInjector<GCPacksMessageOptionsBottomSheetDialog> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public GCPacksMessageOptionsBottomSheetDialog_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<GCPacksMessageOptionsBottomSheetDialog> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new GCPacksMessageOptionsBottomSheetDialog_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Assigns the field directly, so it must not be private. The annotation names the field written.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.themes.bottom_sheet.GCPacksMessageOptionsBottomSheetDialog.viewModelFactory")
  public static void injectViewModelFactory(GCPacksMessageOptionsBottomSheetDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(GCPacksMessageOptionsBottomSheetDialog instance) {
    // Calls get() again on each injection. The scope of the ViewModelFactory binding decides
    // whether the instance is shared.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
