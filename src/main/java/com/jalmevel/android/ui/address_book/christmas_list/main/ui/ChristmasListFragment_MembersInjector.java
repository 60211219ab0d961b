package com.jalmevel.android.ui.address_book.christmas_list.main.ui;

import com.jalmevel.android.ui.address_book.christmas_list.main.viewmodel.ChristmasListViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the fields ChristmasListFragment receives by injection. It keeps only providers, so one
 * instance can serve any number of fragments.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChristmasListFragment_MembersInjector implements MembersInjector<ChristmasListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ChristmasListViewModel> viewModelProvider;

  public ChristmasListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ChristmasListViewModel> viewModelProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ChristmasListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ChristmasListViewModel> viewModelProvider) {
    return new ChristmasListFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ChristmasListFragment instance) {
    // The supertype field goes first. The DaggerFragment injector is fetched from its provider
    // here, once per fragment.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The provider itself is stored, so the fragment gets its view model only when it calls get().
    injectViewModelProvider(instance, viewModelProvider);
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.address_book.christmas_list.main.ui.ChristmasListFragment.viewModelProvider")
  public static void injectViewModelProvider(ChristmasListFragment instance,
      Provider<ChristmasListViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
