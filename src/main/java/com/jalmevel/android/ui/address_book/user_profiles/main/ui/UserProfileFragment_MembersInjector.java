package com.jalmevel.android.ui.address_book.user_profiles.main.ui;

import com.jalmevel.android.ui.address_book.user_profiles.main.viewmodel.UserProfileViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<UserProfileViewModel> viewModelProvider;

  public UserProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserProfileViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<UserProfileViewModel> viewModelProvider) {
    return new UserProfileFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // The base fragment's field is injected first, then this class's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Stores the provider itself rather than a view model, so the fragment obtains view models
    // later, when it asks for them.
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.user_profiles.main.ui.UserProfileFragment.viewModelProvider")
  public static void injectViewModelProvider(UserProfileFragment instance,
      Provider<UserProfileViewModel> viewModelProvider) {
    // Writes the field directly, so it cannot be private to the fragment.
    instance.viewModelProvider = viewModelProvider;
  }
}
