package com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.ui;

import com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.viewmodel.YourChristmasListViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills YourChristmasListFragment's injected fields. It holds only the two providers and no
 * per-fragment state, so it can be reused across instances.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class YourChristmasListFragment_MembersInjector implements MembersInjector<YourChristmasListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<YourChristmasListViewModel> viewModelProvider;

  public YourChristmasListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<YourChristmasListViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<YourChristmasListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<YourChristmasListViewModel> viewModelProvider) {
    return new YourChristmasListFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(YourChristmasListFragment instance) {
    // The inherited DaggerFragment field is set before the subclass field, and its injector is
    // fetched right away.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Hands over the Provider rather than a view model, so each fragment decides when to call
    // get().
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.christmas_list.your_christmas_list.ui.YourChristmasListFragment.viewModelProvider")
  public static void injectViewModelProvider(YourChristmasListFragment instance,
      Provider<YourChristmasListViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
