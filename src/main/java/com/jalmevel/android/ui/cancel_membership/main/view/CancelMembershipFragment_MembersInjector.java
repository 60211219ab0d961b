package com.jalmevel.android.ui.cancel_membership.main.view;

import com.jalmevel.android.ui.cancel_membership.main.viewmodel.CancelMembershipViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CancelMembershipFragment_MembersInjector implements MembersInjector<CancelMembershipFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CancelMembershipViewModel> viewModelProvider;

  public CancelMembershipFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CancelMembershipViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CancelMembershipFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CancelMembershipViewModel> viewModelProvider) {
    return new CancelMembershipFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  /**
   * The android injector from DaggerFragment is set before the fragment's own field.
   */
  @Override
  public void injectMembers(CancelMembershipFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Stores the provider itself rather than a view model from get(), so the fragment decides when
    // and how often one is built.
    injectViewModelProvider(instance, viewModelProvider);
  }

  /**
   * The string must name the field exactly. The field must be a Provider of
   * CancelMembershipViewModel and cannot be private.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.cancel_membership.main.view.CancelMembershipFragment.viewModelProvider")
  public static void injectViewModelProvider(CancelMembershipFragment instance,
      Provider<CancelMembershipViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
