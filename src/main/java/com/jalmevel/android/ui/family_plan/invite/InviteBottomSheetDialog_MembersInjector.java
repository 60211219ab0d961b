package com.jalmevel.android.ui.family_plan.invite;

import com.jalmevel.android.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class InviteBottomSheetDialog_MembersInjector implements MembersInjector<InviteBottomSheetDialog> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public InviteBottomSheetDialog_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InviteBottomSheetDialog> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new InviteBottomSheetDialog_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InviteBottomSheetDialog instance) {
    // The provider is asked again on each call, so the binding's scope decides whether two dialogs
    // get the same factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.family_plan.invite.InviteBottomSheetDialog.viewModelFactory")
  public static void injectViewModelFactory(InviteBottomSheetDialog instance,
      ViewModelFactory viewModelFactory) {
    // The field is assigned directly, so it must stay non-private.
    instance.viewModelFactory = viewModelFactory;
  }
}
