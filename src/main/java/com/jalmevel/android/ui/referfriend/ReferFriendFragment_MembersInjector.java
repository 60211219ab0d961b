package com.jalmevel.android.ui.referfriend;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects ReferFriendFragment's viewModelFactory, typed as the androidx ViewModelProvider.Factory
 * interface. No superclass injector is called, so any inherited fields are left untouched.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReferFriendFragment_MembersInjector implements MembersInjector<ReferFriendFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReferFriendFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReferFriendFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReferFriendFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReferFriendFragment instance) {
    // get() is called once per injected instance, so every fragment instance receives the
    // binding's current result.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.referfriend.ReferFriendFragment.viewModelFactory")
  public static void injectViewModelFactory(ReferFriendFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
