package com.jalmevel.android.ui.family_plan.edit;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EditBottomSheetDialog_MembersInjector implements MembersInjector<EditBottomSheetDialog> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EditBottomSheetDialog_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditBottomSheetDialog> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new EditBottomSheetDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditBottomSheetDialog instance) {
    // get() runs on every injection, so the binding's scope decides whether dialogs share one
    // factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.family_plan.edit.EditBottomSheetDialog.viewModelFactory")
  public static void injectViewModelFactory(EditBottomSheetDialog instance,
      ViewModelFactory viewModelFactory) {
    // The field is assigned directly, so it must stay non-private.
    instance.viewModelFactory = viewModelFactory;
  }
}
